/*
 * Builds the NavDirections objects for the actions that leave the home onboarding destination. The
 * constructor is private, so the companion's factory functions are the only way to get them. Three
 * actions return a plain ActionOnlyNavDirections, and two wrap a plan in a private data class that
 * packs it into a Bundle. The subscription action is delegated to MainNavGraphDirections.
 */
package com.milatec.newApp.presentation.fragments.on_boarding_home

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.data.model.MedicationPlanBodyRequest
import com.milatec.newApp.data.model.ReadingPlan
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel

import java.io.Serializable

class HomeOnBoardingFragmentDirections private constructor() {
    companion object {
        fun actionHomeOnBoardingFragmentToReadingPlanListFragment(readingPlan: ReadingPlan): NavDirections {
            return ActionHomeOnBoardingFragmentToReadingPlanListFragment(readingPlan)
        }

        fun actionHomeOnBoardingFragmentToMedicationPlanListFragment(medicationPlan: MedicationPlanBodyRequest): NavDirections {
            return ActionHomeOnBoardingFragmentToMedicationPlanListFragment(medicationPlan)
        }

        fun actionHomeOnBoardingFragmentToPatientDetails(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeOnBoardingFragment_to_patientDetails)
        }

        fun actionHomeOnBoardingFragmentToPaymentStatus(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeOnBoardingFragment_to_paymentStatus)
        }

        fun actionHomeOnBoardingFragmentToSettingsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeOnBoardingFragment_to_settingsFragment)
        }
        fun actionMainFlowToSubscriptionFlow(
            subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode
        ): NavDirections {
            // This is a global action of the main graph, so its id and argument packing come from
            // MainNavGraphDirections rather than from this class.
            return MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
        }
    }

    /**
     * Because this is a data class, two directions holding equal reading plans compare equal.
     */
    private data class ActionHomeOnBoardingFragmentToReadingPlanListFragment(val readingPlan: ReadingPlan) :
        NavDirections {
        override fun getActionId(): Int {
            return R.id.action_homeOnBoardingFragment_to_readingPlanListFragment
        }

        /**
         * Each call builds a new Bundle with the plan under the key readingPlan, and the
         * destination must read it by that same key.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check uses the declared class, so every call takes the same branch; Parcelable
            // is tried first, so a type that implements both is stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ReadingPlan::class.java)) {
                result.putParcelable("readingPlan", this.readingPlan as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReadingPlan::class.java)) {
                result.putSerializable("readingPlan", this.readingPlan as Serializable)
            } else {
                // If the type implements neither interface, no Bundle can be built, and the
                // exception is thrown only when the arguments are requested.
                throw UnsupportedOperationException(ReadingPlan::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
    }

    private data class ActionHomeOnBoardingFragmentToMedicationPlanListFragment(val medicationPlan: MedicationPlanBodyRequest) :
        NavDirections {
        override fun getActionId(): Int {
            return R.id.action_homeOnBoardingFragment_to_medicationPlanListFragment
        }

        /**
         * Follows the same Parcelable-then-Serializable scheme as the reading plan directions,
         * with the key medicationPlan.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MedicationPlanBodyRequest::class.java)) {
                result.putParcelable(
                    "medicationPlan",
                    this.medicationPlan as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(MedicationPlanBodyRequest::class.java)) {
                result.putSerializable(
                    "medicationPlan",
                    this.medicationPlan as Serializable
                )
            } else {
                throw UnsupportedOperationException(MedicationPlanBodyRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
    }
}
