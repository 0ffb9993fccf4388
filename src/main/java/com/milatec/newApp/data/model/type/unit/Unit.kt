/*
 * Holds one unit's titles, its current value, an edit-state number and a validity flag that
 * controls value updates.
 */
package com.milatec.newApp.data.model.type.unit

import com.milatec.newApp.data.model.type.unit.measure_unit.MeasureUnitTitle
import com.milatec.newApp.data.model.type.unit.unit_title.UnitTitle

class Unit(
    var measureUnitTitle: MeasureUnitTitle = MeasureUnitTitle(),
    var unitTitle: UnitTitle = UnitTitle(),
    var unitValue : Double = 0.0,
    var measureEditState: Double = 0.0
) {
    var isFieldValid = false
    /**
     * JvmName keeps these functions apart from the JVM accessors generated for the isFieldValid
     * and measureEditState properties.
     */
    @JvmName("isFieldValidCall") fun isFieldValid() = isFieldValid
    @JvmName("setMeasureEditStateCall") fun setMeasureEditState(value: Double) { measureEditState = value }
    /**
     * Validity is always recorded, but unitValue changes only when valid, so invalid input keeps
     * the old value.
     */
    fun setValid(isFieldValid: Boolean, newValue : Double){
        this.isFieldValid = isFieldValid
        if (isFieldValid)this.unitValue = newValue
    }
}
