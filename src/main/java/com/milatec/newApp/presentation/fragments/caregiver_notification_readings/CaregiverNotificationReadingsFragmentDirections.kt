/*
 * Builds navigation directions for the readings screen. One function returns a plain action to the
 * caregiver notification fragment. The other passes the subscription mode to the main graph's
 * global action into the subscription flow.
 */
package com.milatec.newApp.presentation.fragments.caregiver_notification_readings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel

class CaregiverNotificationReadingsFragmentDirections private constructor() {
  companion object {
    fun actionCaregiverNotificationReadingsFragmentToCaregiverNotificationFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_caregiverNotificationReadingsFragment_to_caregiverNotificationFragment)
    
    fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections =
        MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
  }
}
