/*
 * Holds the fields of a medication plan as a request body. Gson writes each Kotlin property under
 * the snake_case JSON key named in its @SerializedName. Implementing Serializable also lets an
 * instance pass through Java serialization.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName
import com.milatec.newApp.utils.TimeUtil
import java.io.Serializable

/**
 * Every property except offset is nullable. personal_note defaults to an empty string. offset
 * defaults to TimeUtil.getGmtOffset(), which runs each time an instance is built without it. The
 * correlationId key is camelCase, unlike the others.
 */
data class MedicationPlanBodyRequest(
    @SerializedName("medications_plan_id")
    var medicationPlanId: String?,

    @SerializedName("medication_name")
    var medicationName: String?,

    @SerializedName("frequency_type_id")
    var frequency: Int?,

    @SerializedName("dosage_type_id")
    var dosageTypeId: Int?,

    @SerializedName("dosage_amount")
    var dosageAmount: Double?,

    @SerializedName("instructions_type_id")
    var medicationInstructions: Int?,

    @SerializedName("repeat_event_id")
    var repeatEventId: String?,

    @SerializedName("repeat_event_days")
    var repeatEventDays: List<String>?,

    @SerializedName("start_date")
    var startDate: String?,

    // can be null
    @SerializedName("end_date")
    var endDate: String?,


    @SerializedName("display_reminders")
    var displayReminders: Boolean?,

    // can be null
    @SerializedName("event_reminder_times")
    var eventReminderTimes: List<String>?,

    @SerializedName("correlationId")
    var correlationId: String?,

    @SerializedName("personal_note")
    var personal_note: String? = "",
    @SerializedName("time_zone_offset")
    var offset: String = TimeUtil.getGmtOffset()
) : Serializable
