/*
 * Builds the NavDirections for leaving the caregiver notification menu. Three actions carry only
 * an action id and no arguments. The subscription action passes its mode on to the graph-wide
 * MainNavGraphDirections, so it is built the same way as from other screens.
 */
package com.milatec.newApp.presentation.fragments.caregiver_notification_main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel

class MainCaregiverNotificationFragmentDirections private constructor() {
  companion object {
    fun actionCaregiverNotificationFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_caregiverNotificationFragment_to_settingsFragment)

    fun actionCaregiverNotificationFragmentToCaregiverNotificationMedicationFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_caregiverNotificationFragment_to_caregiverNotificationMedicationFragment)

    fun actionCaregiverNotificationFragmentToCaregiverNotificationReadingsFragment(): NavDirections
        =
        ActionOnlyNavDirections(R.id.action_caregiverNotificationFragment_to_caregiverNotificationReadingsFragment)

    /**
     * Delegates instead of declaring an action id of its own; the mode is passed through
     * unchanged.
     */
    fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections =
        MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
  }
}
