/*
 * Builds the navigation directions for leaving the add-reading screen. A companion object offers
 * one factory per destination, and each factory returns a NavDirections that pairs an action id
 * with an argument Bundle. Destinations without arguments use ActionOnlyNavDirections.
 * Destinations with an argument use private data classes, which keep the value and pack it into a
 * Bundle only when getArguments is called. The subscription route is taken from
 * MainNavGraphDirections, and the private constructor forces all callers through the companion.
 */
package com.milatec.newApp.presentation.fragments.add_reading

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.data.model.ReadingPlan
import com.milatec.newApp.data.model.ReadingPlanDto
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel
import java.io.Serializable

class AddReadingFragmentDirections private constructor() {
    /**
     * Carries the payment-result dialog choice to the home screen; as a data class, two instances
     * holding the same dialog value compare equal.
     */
    private data class ActionAddReadingFragmentToHomeFragment(
        val paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE
    ) : NavDirections {
        override fun getActionId() = R.id.action_addReadingFragment_to_homeFragment

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Chooses the Bundle writer by checking at runtime whether PaymentResultHomeDialog
            // implements Parcelable, then Serializable; if it implements neither, no branch
            // matches and an empty Bundle is returned without throwing, unlike the two actions
            // below.
            if (Parcelable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
                result.putParcelable("paymentResultHomeDialog",
                        this.paymentResultHomeDialog as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
                result.putSerializable("paymentResultHomeDialog",
                        this.paymentResultHomeDialog as Serializable)
            }
            return result
        }
    }

    /**
     * The key "readingPlan" is also used by the list action below, but here it holds a
     * ReadingPlanDto, so the receiving screen must read it as that type.
     */
    private data class ActionAddReadingFragmentToReadingPlanFragment(val readingPlan: ReadingPlanDto) :
            NavDirections {
        override fun getActionId() = R.id.action_addReadingFragment_to_readingPlanFragment

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ReadingPlanDto::class.java)) {
                result.putParcelable("readingPlan", this.readingPlan as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReadingPlanDto::class.java)) {
                result.putSerializable("readingPlan", this.readingPlan as Serializable)
            } else {
                // Reached only when ReadingPlanDto implements neither interface; the exception is
                // raised when getArguments runs, not when the action is created.
                throw UnsupportedOperationException(ReadingPlanDto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Same key as the action above, but the value is a ReadingPlan rather than a ReadingPlanDto.
     */
    private data class ActionAddReadingFragmentToReadingPlanListFragment(val readingPlan: ReadingPlan) :
            NavDirections {
        override fun getActionId() = R.id.action_addReadingFragment_to_readingPlanListFragment

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ReadingPlan::class.java)) {
                result.putParcelable("readingPlan", this.readingPlan as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReadingPlan::class.java)) {
                result.putSerializable("readingPlan", this.readingPlan as Serializable)
            } else {
                throw UnsupportedOperationException(ReadingPlan::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * Calling this with no argument sends PaymentResultHomeDialog.NONE, the same default the
         * data class uses.
         */
        fun actionAddReadingFragmentToHomeFragment(
            paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE
        ): NavDirections = ActionAddReadingFragmentToHomeFragment(paymentResultHomeDialog)

        /**
         * These destinations take no arguments, so the action id alone is enough.
         */
        fun actionAddReadingFragmentToReadingsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_addReadingFragment_to_readingsFragment)

        fun actionAddReadingFragmentToSettingsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_addReadingFragment_to_settingsFragment)

        fun actionAddReadingFragmentToReadingPlanFragment(readingPlan: ReadingPlanDto): NavDirections =
                ActionAddReadingFragmentToReadingPlanFragment(readingPlan)

        fun actionAddReadingFragmentToReadingPlanListFragment(readingPlan: ReadingPlan): NavDirections =
                ActionAddReadingFragmentToReadingPlanListFragment(readingPlan)

        /**
         * Delegates to MainNavGraphDirections, so the action id and arguments for this route come
         * from there, not from this class.
         */
        fun actionMainFlowToSubscriptionFlow(
            subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode
        ): NavDirections =
                MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
    }
}
