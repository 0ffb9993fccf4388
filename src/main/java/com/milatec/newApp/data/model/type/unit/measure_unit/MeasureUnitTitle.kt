/*
 * Name and numeric id of a measure unit; ReadingType matches units by this id.
 */
package com.milatec.newApp.data.model.type.unit.measure_unit

data class MeasureUnitTitle(
    var measureUnitTitleName: String = "",
    var measureUnitTitleId: Int = 0
)
