package com.milatec.newApp.data.model

import java.io.Serializable

/**
 * One medication event of a history day, the medication twin of Measurement: it sits beside the
 * measurements in Reading.historyMeasurement, built from a MedicationScheduleHistoryEventEntities.
 */
data class MedicationHistoryItem(
    var medicationName: String = "",
    var dosageAmount: Double = 0.0,
    var dosageTypeId: Int = 0,
    var assignedTime: String? = "",
    var takenTime: String? = "",
    var state: Int? = null,
    val planId: String? = ""
) : GlobalObject(), Serializable
