/*
 * Provides this screen's navigation action from the main flow to the subscription flow. It
 * delegates to MainNavGraphDirections and passes along the given subscription mode. The private
 * constructor leaves only the companion function usable.
 */
package com.milatec.newApp.presentation.fragments.patient_details

import androidx.navigation.NavDirections

import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel

class PatientDetailsFragmentDirections private constructor() {
    companion object {
        fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections =
                MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
    }
}
