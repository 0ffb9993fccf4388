/*
 * Holds a reading plan read from JSON, plus a roomId that Gson maps under its field name, and is
 * Serializable. Identity rests only on readingsPlanId, because equals and hashCode both use it.
 * Sets and maps therefore treat two plans with the same id as one.
 */
package com.milatec.newApp.data.model

import android.view.View
import com.google.gson.annotations.SerializedName
import com.milatec.newApp.data.managers.UserDataManager
import java.io.Serializable

data class ReadingPlanDto(
    var roomId: Long?,

    @SerializedName("readings_plan_id")
    var readingsPlanId: String?,

    @SerializedName("readings_type")
    var readingsTypeId: Int? = null,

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

    @SerializedName("personal_note")
    var personal_note: String? = "",

) : Serializable {

    private val isCaregiverMode: Boolean = UserDataManager.getInstance()?.isCaregiverUser!!

    // Action buttons are hidden for caregiver users.
    val actionsButtonsVisibility: Int get() {
        // Re-reads the user manager on every access. A missing manager or a null flag falls
        // through to View.VISIBLE.
        return if (UserDataManager.getInstance()?.isCaregiverUser != null && UserDataManager.getInstance()?.isCaregiverUser!!) View.GONE else View.VISIBLE
    }

    /**
     * Replaces the data-class equals. roomId, the dates and the note are ignored, so two plans
     * with id "a" but different notes compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other == null)
            false
        else
            (this.readingsPlanId == (other as ReadingPlanDto).readingsPlanId)
    }

    /**
     * Hashes readingsPlanId alone, as equals compares; a null id adds 0.
     */
    override fun hashCode(): Int {
        return readingsPlanId?.hashCode() ?: 0
    }
}
