/*
 * Holds one medication entry for the lobby list and derives display values from its raw strings: a
 * whole-number amount, a numeric type code, menu visibility, and taken or missed text. The
 * caregiver flag is read from UserDataManager once, when the item is built. The text methods read
 * isSkipped with !!, so it must be non-null before they are called.
 */
package com.milatec.newApp.data.model

import android.view.View
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.TimeUtil
import java.util.Date

data class MedicationLobbyItem(var medicationName: String,
                               var itemTime: String,
                               var itemTakenTime: String?,
                               var medicationQuantity: String,
                               var medicationType: String,
                               var medicationsPlanId: String,
                               var isSkipped: Boolean?,
                               var takenAt: String? = "",
                               var itemTimeRaw: String = "",
                               var takenAtRaw: String = "",
                               var eventReminderTimes: List<String>? = emptyList()) : GlobalObject() {
    val isCaregiverUser: Boolean = UserDataManager.getInstance()?.isCaregiverUser ?: false

    val amount: String get() {
        // Truncates rather than rounds, so "2.7" gives "2" and "3.0" gives "3".
        val amount = medicationQuantity.toDoubleOrNull()
        if (amount != null) {
            return amount.toInt().toString()
        }
        // Reached only when the text doesn't parse as a Double, so text such as "half" comes back
        // unchanged.
        return medicationQuantity.toIntOrNull()?.toString() ?: medicationQuantity
    }

    val medicationTypeId: Int get() = getMedicationTypeCode()

    fun getMedicationTypeCode(): Int {
        // Empty or non-numeric text maps to 0.
        return medicationType.toIntOrNull() ?: 0
    }

    fun getThreeDotsVisibility(): Int {
        // Caregiver users don't get the 3-dots menu
        return if (isCaregiverUser) View.GONE else View.VISIBLE
    }

    fun getItemTakenTimeText(): String? {
        // If StringProvider has no instance, toString() turns the null into the text "null".
        return if (isSkipped!!) StringProvider.getInstance()?.getString("MISSED_TITLE").toString() else itemTakenTime
    }

    fun getTakenText(): String {
        // The shown time comes from the current clock, not from takenAt or takenAtRaw.
        val medTakenDate = DateUtil.convertDateToStringByPattern(Date())
        val medTakenTime = TimeUtil.createTimeStringWithOutAMmPm(DateUtil.getDateByFullPattern(medTakenDate))
        return if (isSkipped!!) {
            StringProvider.getInstance()?.getString("MISSED_TITLE").toString()
        } else {
            StringProvider.getInstance()?.getString("MEDICATION_TAKEN_AT_TITLE")?.format(medTakenTime).toString()
        }
    }
}
