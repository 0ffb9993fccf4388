/*
 * Builds the body Gson sends when saving a reading plan. It carries the plan and type ids, repeat
 * days, reminder times, start and end dates, a reminder flag, a correlation id and a note, under
 * mostly snake_case JSON keys. The secondary constructor takes the form's values by position and
 * forwards them, so the time-zone offset keeps its default.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName
import com.milatec.newApp.utils.TimeUtil

/**
 * The offset default calls TimeUtil.getGmtOffset() at construction whenever no offset is given.
 * personal_note becomes an empty string only when the argument is omitted; an explicit null stays
 * null.
 */
data class ReadingPlanBodyRequest(
    @SerializedName("readings_plan_id")
    var readingsPlanId: String,
    @SerializedName("readings_type_id")
    var readingsTypeId: Int,
    @SerializedName("repeat_event_id")
    var repeatEventId: String,
    @SerializedName("repeat_event_days")
    var repeatEventDays: ArrayList<String>,

    @SerializedName("start_date")
    var startDate: String,

    @SerializedName("end_date")
    var endDate: String,

    @SerializedName("display_reminders")
    var displayReminders: Boolean,

    @SerializedName("event_reminder_times")
    var repeatEventTimes: ArrayList<String>,

    @SerializedName("correlationId")
    var correlationId: String?,

    @SerializedName("personal_note")
    var personal_note: String? = "",

    @SerializedName("time_zone_offset")
    var offset :String = TimeUtil.getGmtOffset()
) {
    /** The plan form's names for the same fields, in the same order; the offset is the device's. */
    constructor(id: String, readingType: Int, planId: String, repeatSchedule: ArrayList<String>, appointmentStartDate: String,
                appointmentAddDateTime: String, addReminder: Boolean, appointmentTime: ArrayList<String>, notifier: String?,
                notes: String?) :
            this(readingsPlanId = id, readingsTypeId = readingType, repeatEventId = planId, repeatEventDays = repeatSchedule,
                startDate = appointmentStartDate, endDate = appointmentAddDateTime, displayReminders = addReminder,
                repeatEventTimes = appointmentTime, correlationId = notifier, personal_note = notes)
}
