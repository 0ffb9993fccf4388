/*
 * One chart point: time taken, type and unit ids, and measured value.
 */
package com.milatec.newApp.data.model

/**
 * Ids default to -1 yet may also be null.
 */
data class DataChart(
    var takenTime: String = "",
    var measureTypeId: Int? = -1,
    var measureUnitId: Int? = -1,
    var readingTypeId: Int? = -1,
    var valueMeasure: Double = 0.0
)
