/*
 * Navigation directions from the payment status screen. The companion factories return
 * NavDirections for the subscription flow, the payment history and a global main-to-subscription
 * action. Only the subscription-flow action carries an argument, a SubscriptionMode, which it
 * stores in a Bundle under the key "subscriptionMode".
 */
package com.milatec.newApp.presentation.fragments.payments.payment_status

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel.SubscriptionMode
import java.io.Serializable

class PaymentStatusFragmentDirections private constructor() {
  private data class ActionStatusFragmentToSubscriptionFlow(
    val subscriptionMode: SubscriptionMode
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_statusFragment_to_subscriptionFlow

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable. A plain Kotlin enum is Serializable through
        // java.lang.Enum and would take the second branch. Any other type throws when the
        // arguments are built during navigation.
        if (Parcelable::class.java.isAssignableFrom(SubscriptionMode::class.java)) {
          result.putParcelable("subscriptionMode", this.subscriptionMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionMode::class.java)) {
          result.putSerializable("subscriptionMode", this.subscriptionMode as Serializable)
        } else {
          throw UnsupportedOperationException(SubscriptionMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionStatusFragmentToSubscriptionFlow(subscriptionMode: SubscriptionMode):
        NavDirections = ActionStatusFragmentToSubscriptionFlow(subscriptionMode)

    public fun actionStatusFragmentToPaymentHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_statusFragment_to_paymentHistory)

    /**
     * Delegates to the graph-wide action in MainNavGraphDirections.
     */
    public fun actionMainFlowToSubscriptionFlow(subscriptionMode: SubscriptionMode):
        NavDirections = MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
  }
}
