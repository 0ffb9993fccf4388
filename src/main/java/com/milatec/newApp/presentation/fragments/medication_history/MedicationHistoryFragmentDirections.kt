/*
 * Builds the NavDirections used to leave the medication history screen. The private constructor
 * means callers only use the companion factories. The plan-list action carries a
 * MedicationPlanBodyRequest under the "medicationPlan" key. The settings action carries no
 * arguments, and the subscription action is passed through to MainNavGraphDirections.
 */
package com.milatec.newApp.presentation.fragments.medication_history

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.data.model.MedicationPlanBodyRequest
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel

import java.io.Serializable

class MedicationHistoryFragmentDirections private constructor() {
  companion object {
    fun actionMedicationHistoryFragmentToMedicationPlanListFragment(medicationPlan:
        MedicationPlanBodyRequest): NavDirections =
        ActionMedicationHistoryFragmentToMedicationPlanListFragment(medicationPlan)

    fun actionMedicationHistoryFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_medicationHistoryFragment_to_settingsFragment)

    fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode):
        NavDirections = MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
  }

  /**
   * As a data class, two actions holding equal plans compare equal.
   */
  private data class ActionMedicationHistoryFragmentToMedicationPlanListFragment(
    val medicationPlan: MedicationPlanBodyRequest
  ) : NavDirections {
    override fun getArguments(): Bundle {
      // A new Bundle is built on every call, so the result can be changed freely.
      val result = Bundle()
      // The type is checked at run time and Parcelable is preferred over Serializable. If the type
      // is neither, the failure surfaces only when arguments are requested during navigation, not
      // when the action is created.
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

    override fun getActionId(): Int =
        R.id.action_medicationHistoryFragment_to_medicationPlanListFragment
  }
}
