/*
 * Gives this screen a navigation action that delegates to the main graph's global action. Callers
 * use it to open the subscription flow in a chosen SubscriptionMode.
 */
package com.milatec.newApp.presentation.fragments.payments.history

import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel

/**
 * The private constructor leaves the companion as the only entry point.
 */
class PaymentsHistoryFragmentDirections private constructor() {
    companion object {
        // Returning the NavDirections object that represents the action
        fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections {
            return MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
        }
    }
}
