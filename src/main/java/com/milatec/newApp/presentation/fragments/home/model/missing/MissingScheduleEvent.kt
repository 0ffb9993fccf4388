/*
 * Gson-mapped record pairing a date_time string with its list of nested entity records; either
 * field may be null.
 */
package com.milatec.newApp.presentation.fragments.home.model.missing

import com.google.gson.annotations.SerializedName

data class MissingScheduleEvent(
    @SerializedName("date_time")
    var dateTime: String?,
    @SerializedName("missing_schedule_event_entities")
    var missingScheduleEventEntities: List<MissingScheduleEventEntity>?
)
