/*
 * Gson reads the history entries from the schedule_history_events key, leaving them null when the
 * key is absent.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class ReadingHistoryServerDto(
    @SerializedName( "schedule_history_events")
    var readingHistoryDto: List<ReadingHistory>?
)
