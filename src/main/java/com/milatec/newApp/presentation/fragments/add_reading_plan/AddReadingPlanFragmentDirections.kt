/*
 * Builds the navigation actions available from the reading plan screen; the private constructor
 * leaves only the companion factories. The settings action carries no arguments. The list action
 * bundles a ReadingPlan under "readingPlan". The subscription action is taken from
 * MainNavGraphDirections.
 */
package com.milatec.newApp.presentation.fragments.add_reading_plan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.data.model.ReadingPlan
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel
import java.io.Serializable

class AddReadingPlanFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal plans compare equal. A new bundle is built on
     * every getArguments call.
     */
    private data class ActionReadingPlanFragmentToReadingPlanListFragment(val readingPlan: ReadingPlan) : NavDirections {
        override fun getActionId(): Int = R.id.action_readingPlanFragment_to_readingPlanListFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried before Serializable. A ReadingPlan that implements neither makes
            // getArguments throw instead of returning a bundle.
            if (Parcelable::class.java.isAssignableFrom(ReadingPlan::class.java)) {
                result.putParcelable("readingPlan", this.readingPlan as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReadingPlan::class.java)) {
                result.putSerializable("readingPlan", this.readingPlan as Serializable)
            } else {
                throw UnsupportedOperationException(ReadingPlan::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionReadingPlanFragmentToSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_readingPlanFragment_to_settingsFragment)

        fun actionReadingPlanFragmentToReadingPlanListFragment(readingPlan: ReadingPlan):
                NavDirections = ActionReadingPlanFragmentToReadingPlanListFragment(readingPlan)

        /**
         * Returns the graph-wide action, so this screen uses the same id and arguments as any
         * other caller of it.
         */
        fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections = MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
    }
}
