/*
 * Builds the navigation actions that leave the add-medication-plan screen: to settings with no
 * arguments, to home with an optional PaymentResultHomeDialog, to the medication plan list with a
 * MedicationPlanBodyRequest, and to the subscription flow through MainNavGraphDirections. Callers
 * get NavDirections only from the companion functions, because the outer constructor and the
 * argument classes are private. Each NavDirections pairs an action ID with the Bundle from
 * getArguments. The keys in that Bundle must match the ones the destination reads.
 */
package com.milatec.newApp.presentation.fragments.add_medication_plan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.data.model.MedicationPlanBodyRequest
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel
import java.io.Serializable

class AddMedicationPlanFragmentDirections private constructor() {
  /**
   * As a data class, two home actions with the same dialog value compare equal.
   */
  private data class ActionAddMedicationPlanFragmentToHomeFragment(
    val paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_addMedicationPlanFragment_to_homeFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Unlike the list action, this branch does not throw if PaymentResultHomeDialog implements
      // neither interface. The Bundle is then returned without the argument.
      if (Parcelable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
        result.putParcelable("paymentResultHomeDialog", this.paymentResultHomeDialog as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
        result.putSerializable("paymentResultHomeDialog", this.paymentResultHomeDialog as Serializable)
      }
      return result
    }
  }

  private data class ActionAddMedicationPlanFragmentToMedicationPlanListFragment(
    val medicationPlan: MedicationPlanBodyRequest
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_addMedicationPlanFragment_to_medicationPlanListFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable wins over Serializable. If neither applies, the exception is raised when
      // getArguments runs, not when the action is created.
      if (Parcelable::class.java.isAssignableFrom(MedicationPlanBodyRequest::class.java)) {
        result.putParcelable("medicationPlan", this.medicationPlan as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MedicationPlanBodyRequest::class.java)) {
        result.putSerializable("medicationPlan", this.medicationPlan as Serializable)
      } else {
        throw UnsupportedOperationException(MedicationPlanBodyRequest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries only the action ID and an empty argument Bundle.
     */
    fun actionAddMedicationPlanFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addMedicationPlanFragment_to_settingsFragment)

    /**
     * The NONE default lets callers go home without choosing a dialog.
     */
    fun actionAddMedicationPlanFragmentToHomeFragment(
      paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE
    ): NavDirections =
        ActionAddMedicationPlanFragmentToHomeFragment(paymentResultHomeDialog)

    fun actionAddMedicationPlanFragmentToMedicationPlanListFragment(medicationPlan: MedicationPlanBodyRequest):
        NavDirections = ActionAddMedicationPlanFragmentToMedicationPlanListFragment(medicationPlan)

    /**
     * Delegates to the graph-wide action, so this screen can open the subscription flow with the
     * given mode.
     */
    fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections =
        MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
  }
}
