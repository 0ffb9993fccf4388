/*
 * Builds the navigation actions that leave the phone code check screen. There are three: a plain
 * action to the user profile, an action to home that carries a PaymentResultHomeDialog argument
 * defaulting to NONE, and a pass-through to the graph-wide subscription action.
 */
package com.milatec.newApp.presentation.fragments.login.check_code

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel
import java.io.Serializable

/**
 * The private constructor means callers only use the companion factory methods.
 */
class PhoneNumberLoginCheckCodeFragmentDirections private constructor() {
  /**
   * As a data class, two actions with the same dialog value compare equal.
   */
  private data class ActionPhoneNumberCheckCodeFragmentToHomeFragment(
    public val paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_phoneNumberCheckCodeFragment_to_homeFragment

    /**
     * The Bundle key must match the argument name the home destination reads. Parcelable is tried
     * before Serializable. If the type is neither, the Bundle is returned empty.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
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

  companion object {
    public fun actionPhoneNumberCheckCodeFragmentToUserProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phoneNumberCheckCodeFragment_to_userProfileFragment)

    public fun actionPhoneNumberCheckCodeFragmentToHomeFragment(
        paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE):
        NavDirections = ActionPhoneNumberCheckCodeFragmentToHomeFragment(paymentResultHomeDialog)

    /**
     * Delegates to MainNavGraphDirections, so this uses the global action id and argument handling
     * rather than a screen-local one.
     */
    public fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections =
        MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
  }
}
