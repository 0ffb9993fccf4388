/*
 * Implements IReadingType mostly by storing constructor values, except for two properties: the
 * filter title, which is looked up through StringProvider on each read, and unit names, which are
 * found by measure-unit id.
 */
package com.milatec.newApp.data.model.type.reading_type

import com.milatec.newApp.data.model.type.unit.Unit
import com.milatec.newApp.utils.StringProvider

import java.util.ArrayList

class ReadingType(
    typeId: Int,
    titleByType: String,
    circleIcon: Int,
    colorClick: Int,
    unitsList: ArrayList<Unit>,
    private val iconByTypeUnSelected: Int,
    private val filterTitleByType: String,
    filterTitleKey: String
) : IReadingType {

    override val typeId: Int = typeId
    override val title: String = titleByType
    override val circleIcon: Int = circleIcon
    override val colorClick: Int = colorClick
    override var unitsList: ArrayList<Unit> = unitsList
    override val filterTitleKey = filterTitleKey
    override val iconUnselected: Int
        get() = iconByTypeUnSelected
    /**
     * getInstance() may return null, and the safe call then gives null, which toString turns into
     * the text "null".
     */
    override val filterTitle: String
        get() = StringProvider.getInstance()?.getString(filterTitleKey).toString()

    var readingTypeName: String? = null
    var readingTypedId: String? = null
    var readingTypeIcon: Int? = null
    var background: Int? = null

    var selected: Boolean = false

    /**
     * Returns the name of the first unit whose measure-unit id equals type, leaving forEach by a
     * non-local return. For units with ids 1 and 2 and type 2, the second name is returned. A null
     * type never matches, and no match returns an empty string.
     */
    override fun getUnitNameByUnitType(type: Int?): String {
        unitsList.forEach {
            with(it.measureUnitTitle) {
                if (measureUnitTitleId == type) return measureUnitTitleName
            }
        }
        return ""
    }
}
