package com.milatec.newApp.presentation.fragments.readings_history.filter_types

/**
 * The colors are passed directly as color ints, and the icons are drawable resource ids.
 */
class TypeFilter(
    var position: Int,
    var id: Int,
    var title: String,
    var iconDrawableResIdSelected: Int,
    var iconDrawableResIdUnSelected: Int,
    var selectedColor: Int,
    var unselectedColor: Int
)
