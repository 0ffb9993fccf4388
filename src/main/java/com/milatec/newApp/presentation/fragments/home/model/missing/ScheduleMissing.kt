/*
 * Gson-mapped top-level object combining a compliance summary with the list of missing schedule
 * events.
 */
package com.milatec.newApp.presentation.fragments.home.model.missing

import com.google.gson.annotations.SerializedName

data class ScheduleMissing(
    @SerializedName("compliance_summary")
    var missingSummary: MissingSummary? = null,
    @SerializedName("missing_schedule_events")
    var missingScheduleEventsList: List<MissingScheduleEvent> = ArrayList<MissingScheduleEvent>()
)
