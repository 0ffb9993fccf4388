/*
 * Pairs an event's date_time string with the entities nested under it, as Gson maps each
 * schedule_events item; both fields may be null.
 */
package com.milatec.newApp.presentation.fragments.home.model.schedule

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScheduleEventResponse(
    @SerializedName("date_time")
    var dateTime: String?,
    @SerializedName("schedule_event_entities")
    var scheduleEventEntitiesListResponse: List<ScheduleEventEntityResponse>?
) : Serializable
