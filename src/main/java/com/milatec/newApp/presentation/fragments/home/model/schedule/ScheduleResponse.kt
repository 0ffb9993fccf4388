/*
 * Top-level schedule payload: Gson fills it from schedule_events, and both the list and its items
 * may be null.
 */
package com.milatec.newApp.presentation.fragments.home.model.schedule

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScheduleResponse(
    @SerializedName("schedule_events")
    var scheduleEventResponses: List<ScheduleEventResponse?>? = mutableListOf()
) : Serializable
