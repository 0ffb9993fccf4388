/*
 * Contract exposing a unit's title and its measure-unit title as read-only properties.
 */
package com.milatec.newApp.data.model.type.unit

import com.milatec.newApp.data.model.type.unit.measure_unit.MeasureUnitTitle
import com.milatec.newApp.data.model.type.unit.unit_title.UnitTitle

interface IUnit {
    val unit : UnitTitle
    val measureUnit : MeasureUnitTitle
}
