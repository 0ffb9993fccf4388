/*
 * Holds one medication plan as read from JSON, with Gson's SerializedName keys mapping the
 * snake_case fields, and is Serializable so a plan can be passed whole between components.
 * Explicit getter functions sit beside the property accessors. Whether action buttons show is
 * worked out from the user's caregiver flag in UserDataManager. Equality and hashing look only at
 * medicationPlanId.
 */
package com.milatec.newApp.data.model

import android.view.View
import com.google.gson.annotations.SerializedName
import com.milatec.newApp.data.managers.UserDataManager
import java.io.Serializable

/**
 * Every field is nullable, so a plan may have any value unset; roomId carries no SerializedName,
 * so its JSON key is its own name.
 */
data class MedicationPlan(
    var roomId: Long?,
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

    //is the medication instructions id.
    @SerializedName("instructions_type_id")
    var medicationInstructions: String?,

    @SerializedName("repeat_event_id")
    var repeatEventId: String?,

    @SerializedName("repeat_event_days")
    var repeatEventDays: List<String>?,

    @SerializedName("start_date")
    var startDate: String?,

    @SerializedName("end_date")
    var endDate: String?,

    @SerializedName("display_reminders")
    var displayReminders: Boolean?,

    @SerializedName("event_reminder_times")
    var eventReminderTimes: List<String>?,

    @SerializedName("medication_type")
    var medicationType: String?,

    @SerializedName("personal_note")
    var personal_note: String? = "",

    @SerializedName("created_at")
    var createdAt: String?
) : Serializable {
    // Java-style accessors, as the edit screen reads the plan.
    @JvmName("getMedicationPlanIdCall") fun getMedicationPlanId() = medicationPlanId
    /**
     * Each JvmName gives the function a JVM name ending in Call, since the plain name would clash
     * with the property getter the compiler already generates.
     */
    @JvmName("getMedicationNameCall") fun getMedicationName() = medicationName
    @JvmName("getDosageTypeIdCall") fun getDosageTypeId() = dosageTypeId
    @JvmName("getDosageAmountCall") fun getDosageAmount() = dosageAmount
    @JvmName("getMedicationInstructionsCall") fun getMedicationInstructions() = medicationInstructions
    @JvmName("getRepeatEventDaysCall") fun getRepeatEventDays() = repeatEventDays
    @JvmName("getStartDateCall") fun getStartDate() = startDate
    @JvmName("getEndDateCall") fun getEndDate() = endDate
    @JvmName("getDisplayRemindersCall") fun getDisplayReminders() = displayReminders
    @JvmName("getEventReminderTimesCall") fun getEventReminderTimes() = eventReminderTimes
    @JvmName("getPersonal_noteCall") fun getPersonal_note() = personal_note
    /**
     * Read once, when the plan is constructed.
     */
    private val isCaregiverMode = UserDataManager.getInstance()?.isCaregiverUser

    // Caregivers don't get the action buttons
    val actionsButtonsVisibility: Int
        get() {
            // Re-reads the flag on each call: null (no manager or no flag) falls through to
            // VISIBLE, true gives GONE, false gives VISIBLE.
            if (UserDataManager.getInstance()?.isCaregiverUser != null) {
                if (UserDataManager.getInstance()?.isCaregiverUser!!) {
                    return View.GONE
                }
            }
            return View.VISIBLE
        }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        // Only the id is compared, so two plans whose other fields differ, or whose ids are both
        // null, count as equal.
        return medicationPlanId == (other as MedicationPlan).medicationPlanId
    }

    // Hashes the one field equals compares, so equal plans hash alike.
    override fun hashCode(): Int = medicationPlanId.hashCode()
}
