/*
 * Contract for a reading category: its id, title, icon and color values, the units it accepts, and
 * its filter labels.
 */
package com.milatec.newApp.data.model.type.reading_type

import com.milatec.newApp.data.model.type.unit.Unit

import java.util.ArrayList

interface IReadingType {
    val typeId: Int

    val title: String

    var unitsList: ArrayList<Unit>

    val circleIcon: Int

    val colorClick: Int

    fun getUnitNameByUnitType(type: Int?): String

    val iconUnselected: Int

    val filterTitle: String

    val filterTitleKey: String
}
