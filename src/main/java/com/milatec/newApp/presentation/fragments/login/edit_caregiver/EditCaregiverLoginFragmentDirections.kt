/*
 * Gives this screen's navigation action to the subscription flow, with a SubscriptionMode
 * argument, by delegating to the main graph's directions; the private constructor leaves only the
 * companion method for callers.
 */
package com.milatec.newApp.presentation.fragments.login.edit_caregiver

import androidx.navigation.NavDirections

import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel

class EditCaregiverLoginFragmentDirections private constructor() {
    companion object {
        fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections =
            MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
    }
}
