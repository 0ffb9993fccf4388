/*
 * Creates navigation directions for two actions. One is an action-only direction to the
 * delete-account screen; the other hands the subscription mode to the main graph's
 * subscription-flow action. The private constructor leaves only the companion functions usable.
 */
package com.milatec.newApp.presentation.fragments.about_lorravo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel

class MainAboutLorravoFragmentDirections private constructor() {
    companion object {
        fun actionAccountSettingsFragmentToDeleteAccountFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_accountSettingsFragment_to_deleteAccountFragment)
        }
        fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections {
            return MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
        }
    }
}
