/*
 * Pairs a history timestamp with its schedule events. Gson leaves either one null when its key is
 * absent.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class ReadingHistory(
    @SerializedName("date_time") var dateTime: String?,
    @SerializedName("schedule_history_event_entities") var scheduleHistoryEventEntities: List<ReadingScheduleHistoryEventEntities>?
)
