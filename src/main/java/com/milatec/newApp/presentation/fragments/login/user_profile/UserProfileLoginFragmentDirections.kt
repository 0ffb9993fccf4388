/*
 * Builds the navigation actions that leave the user profile login screen. Going to
 * choose-caregiver is a plain action with no arguments. Going home carries a
 * PaymentResultHomeDialog argument, which is written into a Bundle. The subscription-flow action
 * is passed through from MainNavGraphDirections.
 */
package com.milatec.newApp.presentation.fragments.login.user_profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel
import java.io.Serializable

class UserProfileLoginFragmentDirections private constructor() {
  /**
   * Data class, so two instances with the same dialog value are equal.
   */
  private data class ActionUserProfileFragmentToHomeFragment(
    val paymentResultHomeDialog: PaymentResultHomeDialog =
        PaymentResultHomeDialog.NONE
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_userProfileFragment_to_homeFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The argument's type is checked at runtime and Parcelable is tried first; if it implements
      // neither interface, the returned Bundle is empty.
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
    fun actionUserProfileFragmentToChooseCaregiverLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfileFragment_to_chooseCaregiverLoginFragment)

    /**
     * With no argument the home screen receives PaymentResultHomeDialog.NONE.
     */
    fun actionUserProfileFragmentToHomeFragment(paymentResultHomeDialog: PaymentResultHomeDialog =
        PaymentResultHomeDialog.NONE): NavDirections =
        ActionUserProfileFragmentToHomeFragment(paymentResultHomeDialog)

    /**
     * Returns the main graph's own directions object unchanged.
     */
    fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections =
        MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
  }
}
