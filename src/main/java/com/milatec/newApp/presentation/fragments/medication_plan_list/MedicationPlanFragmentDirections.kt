/*
 * Builds the NavDirections for each action leaving the medication plan list screen. Actions
 * without arguments use ActionOnlyNavDirections, which carries only an action id. The two actions
 * that carry a value use private data classes whose getArguments packs that value into a Bundle,
 * choosing putParcelable or putSerializable from a runtime type check. The outer constructor is
 * private, so callers obtain directions only through the companion object. The subscription action
 * is delegated to MainNavGraphDirections.
 */
package com.milatec.newApp.presentation.fragments.medication_plan_list

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.data.model.MedicationPlan
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel

import java.io.Serializable

class MedicationPlanFragmentDirections private constructor() {
    /**
     * As a data class, two instances holding the same dialog value compare equal. The dialog value
     * defaults to PaymentResultHomeDialog.NONE.
     */
    private data class ActionMedicationPlanListFragmentToHomeFragment(
        val paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_medicationPlanListFragment_to_homeFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
                result.putParcelable("paymentResultHomeDialog", this.paymentResultHomeDialog as
                        Parcelable)
            } else
            if (Serializable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
                result.putSerializable("paymentResultHomeDialog", this.paymentResultHomeDialog as
                        Serializable)
            }
            // When PaymentResultHomeDialog is neither Parcelable nor Serializable, this returns an
            // empty bundle instead of throwing. The destination then finds no
            // paymentResultHomeDialog entry.
            return result
        }
    }

    private data class ActionMedicationPlanListFragmentToAddMedicationPlanFragment(
        val medicationPlan: MedicationPlan
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_medicationPlanListFragment_to_addMedicationPlanFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MedicationPlan::class.java)) {
                result.putParcelable("medicationPlan", this.medicationPlan as Parcelable)
            } else
            if (Serializable::class.java.isAssignableFrom(MedicationPlan::class.java)) {
                result.putSerializable("medicationPlan", this.medicationPlan as Serializable)
            }
            else {
                // The type check runs when getArguments is called, not when the directions object
                // is constructed. A type that is neither Parcelable nor Serializable therefore
                // fails only at navigation time.
                throw UnsupportedOperationException(MedicationPlan::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * The settings, history, caregiver and onboarding actions send no arguments, only their
         * action id.
         */
        fun actionMedicationPlanListFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_medicationPlanListFragment_to_settingsFragment)

        /**
         * Calling this without an argument sends PaymentResultHomeDialog.NONE.
         */
        fun actionMedicationPlanListFragmentToHomeFragment(
            paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE
        ): NavDirections =
            ActionMedicationPlanListFragmentToHomeFragment(paymentResultHomeDialog)

        fun actionMedicationPlanListFragmentToAddMedicationPlanFragment(medicationPlan:
                MedicationPlan): NavDirections =
            ActionMedicationPlanListFragmentToAddMedicationPlanFragment(medicationPlan)

        fun actionMedicationPlanListFragmentToMedicationHistoryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_medicationPlanListFragment_to_medicationHistoryFragment)

        fun actionMedicationPlanListFragmentToCaregiverEcouragementFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_medicationPlanListFragment_to_caregiverEcouragementFragment)

        fun actionMedicationPlanListFragmentToHomeOnBoardingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_medicationPlanListFragment_to_homeOnBoardingFragment)

        /**
         * This screen uses the graph-wide subscription action, and the subscription mode is passed
         * through unchanged.
         */
        fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode):
                NavDirections = MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
    }
}
