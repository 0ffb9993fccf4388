/*
 * Builds navigation actions for the reading-units screen. One returns to settings with no
 * arguments, and the other hands a subscription mode to the main graph's subscription-flow action.
 */
package com.milatec.newApp.presentation.fragments.reading_units_settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class ReadingUnitsFragmentDirections private constructor() {
  companion object {
    fun actionReadingUnitsFragmentToSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_readingUnitsFragment_to_settingsFragment)

    fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections = MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
  }
}
