package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the medication history call; holds the "schedule_history_events" array, null when the
 * response omits that key (the medication twin of ReadingHistoryServerDto).
 */
data class MedicationHistoryServerDto(
    @SerializedName("schedule_history_events")
    var medicationsPlanDto: List<MedicationHistory>?
)
