/*
 * Builds the navigation actions that leave the reading plan list screen, each a NavDirections that
 * pairs an R.id action with a Bundle of arguments. The class has a private constructor, so callers
 * go through the companion factories. Actions without arguments use ActionOnlyNavDirections.
 * Actions with arguments use private data classes whose getArguments packs the value at navigation
 * time, checking Parcelable before Serializable. The subscription action is forwarded to
 * MainNavGraphDirections.
 */
package com.milatec.newApp.presentation.fragments.readingPlanList

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.data.model.ArgAddReading
import com.milatec.newApp.data.model.ReadingPlanDto
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel
import java.io.Serializable

class ReadingPlanFragmentDirections private constructor() {
    /**
     * Being a data class gives value equality, so two directions built for equal plans compare
     * equal.
     */
    private data class ActionReadingPlanListFragmentToReadingPlanFragment(
        val readingPlan: ReadingPlanDto,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_readingPlanListFragment_to_readingPlanFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The plan is stored under the key "readingPlan", the same key
                // ReadingPlanFragmentArgs.fromBundle looks up, so the key string has to stay
                // identical on both sides.
                if (Parcelable::class.java.isAssignableFrom(ReadingPlanDto::class.java)) {
                    result.putParcelable("readingPlan", this.readingPlan as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReadingPlanDto::class.java)) {
                    result.putSerializable("readingPlan", this.readingPlan as Serializable)
                } else {
                    throw UnsupportedOperationException(ReadingPlanDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionReadingPlanListFragmentToHomeFragment(
        val paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_readingPlanListFragment_to_homeFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
                    result.putParcelable(
                        "paymentResultHomeDialog",
                        this.paymentResultHomeDialog as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
                    result.putSerializable(
                        "paymentResultHomeDialog",
                        this.paymentResultHomeDialog as Serializable
                    )
                }
                return result
            }
    }

    private data class ActionReadingPlanListFragmentToAddReadingFragment(
        val ArgAddReading: ArgAddReading,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_readingPlanListFragment_to_addReadingFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ArgAddReading::class.java)) {
                    result.putParcelable("ArgAddReading", this.ArgAddReading as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ArgAddReading::class.java)) {
                    result.putSerializable("ArgAddReading", this.ArgAddReading as Serializable)
                } else {
                    // This exception is raised only when getArguments runs during navigation, not
                    // when the factory builds the direction.
                    throw UnsupportedOperationException(ArgAddReading::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Argument-free actions need no bundle, so ActionOnlyNavDirections with just the action id
         * is enough.
         */
        fun actionReadingPlanListFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_readingPlanListFragment_to_settingsFragment)

        /**
         * The factory returns the NavDirections interface, which keeps the private data class
         * hidden from callers.
         */
        fun actionReadingPlanListFragmentToReadingPlanFragment(readingPlan: ReadingPlanDto):
                NavDirections = ActionReadingPlanListFragmentToReadingPlanFragment(readingPlan)

        /**
         * The same NONE default is repeated here so callers can invoke the factory with no
         * arguments.
         */
        fun actionReadingPlanListFragmentToHomeFragment(
            paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE,
        ): NavDirections = ActionReadingPlanListFragmentToHomeFragment(paymentResultHomeDialog)

        fun actionReadingPlanListFragmentToReadingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_readingPlanListFragment_to_readingsFragment)

        fun actionReadingPlanListFragmentToAddReadingFragment(ArgAddReading: ArgAddReading):
                NavDirections = ActionReadingPlanListFragmentToAddReadingFragment(ArgAddReading)

        fun actionReadingPlanListFragmentToCaregiverEcouragementFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_readingPlanListFragment_to_caregiverEcouragementFragment)

        fun actionReadingPlanListFragmentToHomeOnBoardingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_readingPlanListFragment_to_homeOnBoardingFragment)

        /**
         * Forwards subscriptionMode to MainNavGraphDirections, so the action id and the way the
         * argument is packed come from there rather than from this class.
         */
        fun actionMainFlowToSubscriptionFlow(
            subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode
        ): NavDirections =
            MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
    }
}
