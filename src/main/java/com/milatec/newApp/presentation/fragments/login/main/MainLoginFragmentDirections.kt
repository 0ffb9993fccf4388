/*
 * Builds the navigation targets that leave the main login screen. Four of the actions carry no
 * arguments and wrap their resource ids in ActionOnlyNavDirections. The subscription route is
 * delegated to the graph-wide MainNavGraphDirections with a SubscriptionMode argument.
 */
package com.milatec.newApp.presentation.fragments.login.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel

/**
 * The private constructor leaves the companion functions as the only way to obtain these
 * directions.
 */
class MainLoginFragmentDirections private constructor() {
    companion object {
        fun actionMainLoginFragmentToChooseCaregiverLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainLoginFragment_to_chooseCaregiverLoginFragment)

        fun actionMainLoginFragmentToPhoneNumberFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainLoginFragment_to_phoneNumberFragment)

        fun actionMainLoginFragmentToPhoneNumberCheckCodeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainLoginFragment_to_phoneNumberCheckCodeFragment)

        fun actionMainLoginFragmentToUserProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainLoginFragment_to_userProfileFragment)

        /**
         * Reuses the global graph action instead of a local one and passes subscriptionMode
         * through unchanged.
         */
        fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections =
            MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
    }
}
