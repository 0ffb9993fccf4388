/*
 * Builds navigation directions out of the account settings screen: one to the delete account
 * destination, and one to the subscription flow that carries the chosen mode.
 */
package com.milatec.newApp.presentation.fragments.account_settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel

/**
 * The private constructor leaves only the companion's factory functions.
 */
class MainAccountSettingFragmentDirections private constructor() {
  companion object {
    fun actionAccountSettingsFragmentToDeleteAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountSettingsFragment_to_deleteAccountFragment)

    fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections =
        MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
  }
}
