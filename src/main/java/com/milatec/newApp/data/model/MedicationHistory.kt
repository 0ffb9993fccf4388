/*
 * Pairs one date_time with its list of schedule history events. Both are left null when absent.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class MedicationHistory(
    @SerializedName("date_time") var dateTime: String?,
    @SerializedName("schedule_history_event_entities") var scheduleHistoryEventEntities: List<MedicationScheduleHistoryEventEntities>?
)
