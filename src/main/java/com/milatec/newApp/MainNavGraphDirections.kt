/*
 * Builds the navigation action from the main flow to the subscription flow, carrying a
 * SubscriptionMode argument. Callers can obtain it only through the companion factory, because the
 * outer constructor is private and the direction class is private.
 */
package com.milatec.newApp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel.SubscriptionMode
import java.io.Serializable

class MainNavGraphDirections private constructor() {
  private data class ActionMainFlowToSubscriptionFlow(
    val subscriptionMode: SubscriptionMode
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mainFlow_to_subscriptionFlow

    override fun getArguments(): Bundle {
        val result = Bundle()
        // A runtime type check picks how the mode is stored: Parcelable first, then Serializable
        // (which Kotlin enums are), otherwise an exception. Either way the key is
        // "subscriptionMode".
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
    /**
     * The returned direction reports action_mainFlow_to_subscriptionFlow as its action id.
     */
    fun actionMainFlowToSubscriptionFlow(subscriptionMode: SubscriptionMode): NavDirections =
        ActionMainFlowToSubscriptionFlow(subscriptionMode)
  }
}
