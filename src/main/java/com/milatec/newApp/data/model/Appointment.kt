/*
 * Holds one appointment as Gson reads it from JSON and as it travels between screens through
 * Serializable. Only appointmentId counts toward equals and hashCode, so copies that differ in
 * date, notes, room or reminder still count as the same appointment in sets and list lookups.
 */
package com.milatec.newApp.data.model

import android.view.View
import com.google.gson.annotations.SerializedName
import com.milatec.newApp.data.managers.UserDataManager

import java.io.Serializable

data class Appointment(
    var roomId: Long?,
    @SerializedName("doctor_name")
    var doctorName: String?,
    @SerializedName("doctor_expertise")
    var doctorExpertise: String?,
    @SerializedName("appointment_date")
    var appointmentDate: String?,
    @SerializedName("appointment_time")
    var appointmentTime: String?,
    @SerializedName("notes")
    var notes: String?,
    @SerializedName("appointment_id")
    var appointmentId: String?,
    @SerializedName("reminder_id")
    var reminderId: Int?,
    @SerializedName("reminder_date")
    var reminderDate: String?
) : Serializable {
    private val isCaregiverMode = UserDataManager.getInstance().isCaregiverUser
    /**
     * This reads the caregiver flag on every access, so it follows the current user's state rather
     * than the state when the object was built.
     */
    val actionsButtonsVisibility: Int
        get() = if (UserDataManager.getInstance().isCaregiverUser) {
            View.GONE
        } else {
            View.VISIBLE
        }

    /**
     * Two appointments whose appointmentId values are both null count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        other as Appointment
        return appointmentId == other.appointmentId
    }

    /**
     * Hashes the appointmentId alone, as equals compares; a null id contributes 0.
     */
    override fun hashCode(): Int {
        return appointmentId.hashCode()
    }
}
