/*
 * Provides the navigation directions out of the phone-number login screen: one passes a
 * subscription mode on to the main graph's subscription-flow action, and the other wraps the
 * code-check action with no arguments.
 */
package com.milatec.newApp.presentation.fragments.login.phone_number

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class PhoneNumberLoginFragmentDirections private constructor() {
    companion object {
        fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections = MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
        fun actionPhoneNumberFragmentToPhoneNumberCheckCodeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_phoneNumberFragment_to_phoneNumberCheckCodeFragment)
    }
}
