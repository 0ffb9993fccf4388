/*
 * Builds the navigation actions available from the caregiver-choice login screen as NavDirections
 * objects for a NavController. Routes without arguments use ActionOnlyNavDirections. The home
 * route carries a PaymentResultHomeDialog in its Bundle, and the subscription route delegates to
 * MainNavGraphDirections.
 */
package com.milatec.newApp.presentation.fragments.login.choose_caregiver

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel

import java.io.Serializable

class ChooseCaregiverLoginFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding the same dialog value compare equal.
   */
  private data class ActionChooseCaregiverLoginFragmentToHomeFragment(
    val paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_chooseCaregiverLoginFragment_to_homeFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Chooses the Bundle method by checking the enum's type at runtime under the key
      // "paymentResultHomeDialog"; if the type is neither Parcelable nor Serializable, an empty
      // Bundle is returned.
      if (Parcelable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
        result.putParcelable("paymentResultHomeDialog", this.paymentResultHomeDialog as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
        result.putSerializable("paymentResultHomeDialog", this.paymentResultHomeDialog as
            Serializable)
      }
      return result
    }
  }

  companion object {
    fun actionChooseCaregiverLoginFragmentToEditCaregiverLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseCaregiverLoginFragment_to_editCaregiverLoginFragment)

    fun actionChooseCaregiverLoginFragmentToHomeOnBoardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseCaregiverLoginFragment_to_homeOnBoardingFragment)

    /**
     * The NONE default lets callers navigate home without passing a dialog value.
     */
    fun actionChooseCaregiverLoginFragmentToHomeFragment(paymentResultHomeDialog: PaymentResultHomeDialog =
        PaymentResultHomeDialog.NONE): NavDirections =
        ActionChooseCaregiverLoginFragmentToHomeFragment(paymentResultHomeDialog)

    fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections =
        MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
  }
}
