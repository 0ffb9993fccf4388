/*
 * Holds one reading lobby entry: the reading's type, scheduled and taken times, measured value,
 * ids and skip state, plus optional display fields. The user's caregiver status is read when the
 * entry is built and drives the menu visibility.
 */
package com.milatec.newApp.data.model

import android.view.View
import com.milatec.newApp.data.managers.UserDataManager

data class ReadingLobbyItem
    (
    var itemType: Int,
    var itemTime: String,
    var itemTakenTime: String,
    var itemMeasureValue: Double,
    var readingId: String,
    var readingsPlanId: String,
    var isSkipped: Boolean,
    var iconRes: Int? = 0,
    var measureUnitTitle: String? = "",
    var titleName: String? = "",
    var unitId: Int? = 0
    ) {

    // Declared in the body, so Kotlin leaves it out of equals, copy and toString; a null manager
    // or null flag counts as not a caregiver.
    val isCaregiverUser = UserDataManager.getInstance()?.isCaregiverUser ?: false

    // Caregivers don't get the item's three-dots menu
    fun getThreeDotsVisibility(): Int {
        return if (isCaregiverUser) View.GONE else View.VISIBLE
    }
}
