/*
 * Describes a reading plan: its reading type, repeat rule and days, reminder times, date range and
 * whether reminders are shown. Gson maps annotated fields from the named JSON keys, and
 * unannotated ones from their own names.
 */
package com.milatec.newApp.data.model

import com.google.android.material.chip.ChipGroup
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The day and reminder lists and repeatsIsDaily have no defaults, so code creating a plan in
 * Kotlin must pass them.
 */
data class ReadingPlan(
    @SerializedName("readings_plan_id")
    var readingsPlanId: String?,
    @SerializedName("readings_type")
    var readingsTypeId: ReadingPlanHeader? = null,
    @SerializedName("repeat_event_id")
    var repeatEventId: String? = null,
    @SerializedName("repeat_event_days")
    var repeatEventDays: List<String>,
    @SerializedName("event_reminder_times")
    var eventReminderTimes: List<String>,
    @SerializedName("start_date")
    var startDate: String?,
    @SerializedName("end_date")
    var endDate: String?,
    @SerializedName("display_reminders")
    var displayReminders: Boolean?,
    var planTypeIcon: Int? = null,
    var planChipGroup: ChipGroup? = null,
    var repeatsIsDaily: Boolean

) : Serializable
