package com.milatec.newApp.milatec.picker_fragment.model

import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory.Companion.Picker

/**
 * Result handed to the picker's consumer: which picker produced it and its value.
 */
class PickerData(
    // Describes which picker it is.
    var pickerStateBase: Picker,
    var data: String
)
