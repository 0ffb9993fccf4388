/*
 * Carries the appointment fields as a request body that Gson serializes under the snake_case keys,
 * plus the device's GMT offset. The offset is computed once, when the object is built, unless a
 * caller passes one. A request kept and sent later therefore still holds the offset from its
 * creation. The secondary constructor never passes an offset, so it always takes the default.
 * equals and hashCode both cover all nine properties, including offset.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName
import com.milatec.newApp.utils.TimeUtil

import java.io.Serializable

data class AppointmentBodyRequest(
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
    var reminderDate: String?,
    @SerializedName("time_zone_offset")
    var offset: String = TimeUtil.getGmtOffset()
) : Serializable {
    /** The appointment form's names for the same fields, in the same order. */
    constructor(doctoName: String?, speciality: String?, appointmentDate: String?, appointmentTime: String?, note: String?,
                id: String?, reminder: Int?, reminderDate: String?) :
            this(doctorName = doctoName, doctorExpertise = speciality, appointmentDate = appointmentDate,
                appointmentTime = appointmentTime, notes = note, appointmentId = id, reminderId = reminder, reminderDate = reminderDate)

    /**
     * Two requests with the same appointment details but built under different offsets are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other is AppointmentBodyRequest) {
            doctorName == other.doctorName &&
                    doctorExpertise == other.doctorExpertise &&
                    appointmentDate == other.appointmentDate &&
                    appointmentTime == other.appointmentTime &&
                    notes == other.notes &&
                    appointmentId == other.appointmentId &&
                    reminderId == other.reminderId &&
                    reminderDate == other.reminderDate &&
                    offset == other.offset
        } else false
    }

    /**
     * Each property's hash is folded in with multiplier 31, and a null property adds 0. For
     * example, with only doctorName set, hashing to h, the result is h·31^8, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = doctorName.hashCode()
        result = 31 * result + doctorExpertise.hashCode()
        result = 31 * result + appointmentDate.hashCode()
        result = 31 * result + appointmentTime.hashCode()
        result = 31 * result + notes.hashCode()
        result = 31 * result + appointmentId.hashCode()
        result = 31 * result + reminderId.hashCode()
        result = 31 * result + reminderDate.hashCode()
        result = 31 * result + offset.hashCode()
        return result
    }

}
