/*
 * Gson model of a reading schedule: the plan, user and reading type it belongs to, its repeat rule
 * and days, a date range, and reminder settings.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Dates, ids and reminder times are all kept as strings exactly as written in the JSON.
 */
data class ReadingTime(@SerializedName("readings_plan_id") var readingPlanId:String,
                       @SerializedName("end_user_id")var userId:String,
                       @SerializedName("readings_type_id")var readingsTypeId : String,
                       @SerializedName("repeat_event_id")var repeatEventId : String,
                       @SerializedName("repeat_event_days")var eventDays: List<String>,
                       @SerializedName("start_date")var startDate: String,
                       @SerializedName("end_date")var endDate: String,
                       @SerializedName("display_reminders") var displayReminder: Boolean,
                       @SerializedName("event_reminder_times")var remindersTimes: List<String>)
