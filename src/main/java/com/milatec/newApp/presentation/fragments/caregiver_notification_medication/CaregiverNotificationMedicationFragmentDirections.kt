/*
 * Provides NavDirections out of the medication notification screen. One goes back to the caregiver
 * notification menu by a bare action id; the other reaches the subscription flow through the
 * graph-wide MainNavGraphDirections.
 */
package com.milatec.newApp.presentation.fragments.caregiver_notification_medication

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel

class CaregiverNotificationMedicationFragmentDirections private constructor() {
  companion object {
    fun actionCaregiverNotificationMedicationFragmentToCaregiverNotificationFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_caregiverNotificationMedicationFragment_to_caregiverNotificationFragment)

    /**
     * Same delegate as in the menu's directions, so both screens use one subscription action.
     */
    fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections =
        MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
  }
}
