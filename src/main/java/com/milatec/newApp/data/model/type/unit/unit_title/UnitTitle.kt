/*
 * Name and id of a unit, plus its minimum and maximum limits.
 */
package com.milatec.newApp.data.model.type.unit.unit_title

data class UnitTitle(
    var unitTitleName: String = "",
    var unitTitleId: Int = 0,
    var minLimit: Double = 0.0,
    var maxLimit: Double = 0.0
)
