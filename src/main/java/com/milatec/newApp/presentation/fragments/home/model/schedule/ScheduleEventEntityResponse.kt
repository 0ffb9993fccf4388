/*
 * Holds one entity of a scheduled event as Gson reads it from JSON; each property is bound to a
 * snake_case key by @SerializedName, and all of them are nullable.
 */
package com.milatec.newApp.presentation.fragments.home.model.schedule

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Not a data class, so equality is by identity; appointmentDate defaults to an empty string only
 * when Kotlin code omits it.
 */
class ScheduleEventEntityResponse(
    @SerializedName("dosage_type_id")
    var dosageTypeId: Int?,
    @SerializedName("dosage_amount")
    var dosageAmount: Double?,
    @SerializedName("medication_name")
    var medicationName: String?,
    @SerializedName("instructions_type_id")
    var instructionsTypeId: Int?,
    @SerializedName("entity_id")
    var entityId: String?,
    @SerializedName("entity_type_id")
    var entityTypeId: Int?,
    @SerializedName("readings_type_id")
    var readingsTypeId: Int?,
    @SerializedName("appointment_date")
    var appointmentDate: String? = "",
    @SerializedName("display_reminders")
    var displayReminders: Boolean?
) : Serializable
