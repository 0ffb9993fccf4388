/*
 * Holds one reading-type filter option. The constructor's id, icon and colour arguments are copied
 * into mutable properties, which TypeFilterViewHolder reads to style the option as selected or
 * unselected.
 */
package com.milatec.newApp.presentation.fragments.readings_history.filter_types

class TypeFilter(
    var position: Int,
    typeId: Int,
    var title: String,
    circleIcon: Int,
    icon: Int,
    fillColor: Int,
    timerSensitive: Int
) {
    var id: Int = typeId
    var iconDrawableResIdSelected: Int = circleIcon
    var iconDrawableResIdUnSelected: Int = icon
    var selectedColor: Int = fillColor
    var unselectedColor: Int = timerSensitive
}
