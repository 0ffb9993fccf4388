/*
 * Navigation factories for the onboarding screen. One wraps the login action id with no arguments;
 * the other passes the subscription mode to the main graph's subscription-flow action.
 */
package com.milatec.newApp.presentation.fragments.welcome_onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel

class WelcomeOnboardingFragmentDirections private constructor() {
  companion object {
    fun actionWelcomeOnboardingFragmentToMainLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeOnboardingFragment_to_mainLoginFragment)

    fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections =
        MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
  }
}
