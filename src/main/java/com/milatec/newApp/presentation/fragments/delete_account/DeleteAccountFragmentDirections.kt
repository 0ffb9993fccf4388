/*
 * Builds the NavDirections for leaving the delete-account screen. The home action carries a
 * PaymentResultHomeDialog argument that defaults to NONE, and the subscription action is delegated
 * to MainNavGraphDirections. The private constructor leaves the companion functions as the only
 * way in.
 */
package com.milatec.newApp.presentation.fragments.delete_account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel
import java.io.Serializable

class DeleteAccountFragmentDirections private constructor() {
  private data class ActionDeleteAccountFragmentToHomeFragment(
    val paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_deleteAccountFragment_to_homeFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // This checks the argument's class at runtime and tries Parcelable first, then Serializable;
      // if it is neither, the Bundle is returned without the argument.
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
    fun actionDeleteAccountFragmentToHomeFragment(
      paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE
    ): NavDirections = ActionDeleteAccountFragmentToHomeFragment(paymentResultHomeDialog)

    /**
     * Forwards unchanged to the graph-wide action, so this screen can also reach the subscription
     * flow.
     */
    fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode):
        NavDirections = MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
  }
}
