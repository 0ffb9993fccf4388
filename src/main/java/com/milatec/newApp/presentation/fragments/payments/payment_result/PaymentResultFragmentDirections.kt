/*
 * Builds the NavDirections for the four navigation actions that leave the payment result screen.
 * Each companion factory wraps its argument in a private data class. That class's getActionId
 * names the action, and its getArguments packs the argument into a Bundle. Before storing the
 * argument under a fixed key, getArguments checks at runtime whether the argument's type
 * implements Parcelable or Serializable and uses the matching put call. Callers see only the
 * NavDirections interface, so the private classes can change shape without affecting them.
 */
package com.milatec.newApp.presentation.fragments.payments.payment_result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.milatec.newApp.R
import com.milatec.newApp.data.model.SubscriptionPlanResponse.SubscriptionPlan
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel.SubscriptionMode
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class PaymentResultFragmentDirections private constructor() {
  private data class ActionPaymentResultToHome(
    val paymentResultHomeDialog: PaymentResultHomeDialog
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_PaymentResult_to_Home

    @Suppress("CheckResult")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check is on the declared class, not on the instance, so every call takes the same
      // branch, and Parcelable wins when a type implements both interfaces.
      if (Parcelable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
        result.putParcelable("paymentResultHomeDialog", this.paymentResultHomeDialog as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
        result.putSerializable("paymentResultHomeDialog", this.paymentResultHomeDialog as
            Serializable)
      } else {
        // This is reached only when the type implements neither interface, and it fails on each
        // getArguments call rather than when the directions are built.
        throw UnsupportedOperationException(PaymentResultHomeDialog::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionPaymentResultFragmentToCheckSubscriptionFragment(
    val subscriptionMode: SubscriptionMode
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentResultFragment_to_checkSubscriptionFragment

    @Suppress("CheckResult")
    override fun getArguments(): Bundle {
      val result = Bundle()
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

  private data class ActionPaymentResultFragmentToPaymentMethodsFragment(
    val productPlan: SubscriptionPlan? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentResultFragment_to_paymentMethodsFragment

    @Suppress("CheckResult")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The safe cast keeps a null productPlan as null, so the key is still written, holding a
      // null value.
      if (Parcelable::class.java.isAssignableFrom(SubscriptionPlan::class.java)) {
        result.putParcelable("productPlan", this.productPlan as? Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SubscriptionPlan::class.java)) {
        result.putSerializable("productPlan", this.productPlan as? Serializable)
      }
      return result
    }
  }

  private data class ActionPaymentResultFragmentToPaymentMethodsFragmentGC(
    val productPlan: SubscriptionPlan? = null
  ) : NavDirections {
    /**
     * Argument handling is the same as in the action above; only the action id differs.
     */
    override fun getActionId(): Int = R.id.action_paymentResultFragment_to_paymentMethodsFragment_GC

    @Suppress("CheckResult")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SubscriptionPlan::class.java)) {
        result.putParcelable("productPlan", this.productPlan as? Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SubscriptionPlan::class.java)) {
        result.putSerializable("productPlan", this.productPlan as? Serializable)
      }
      return result
    }
  }

  companion object {
    fun actionPaymentResultToHome(paymentResultHomeDialog: PaymentResultHomeDialog):
        NavDirections = ActionPaymentResultToHome(paymentResultHomeDialog)

    fun actionPaymentResultFragmentToCheckSubscriptionFragment(subscriptionMode:
        SubscriptionMode): NavDirections =
        ActionPaymentResultFragmentToCheckSubscriptionFragment(subscriptionMode)

    /**
     * productPlan defaults to null, so this factory can be called with no argument.
     */
    fun actionPaymentResultFragmentToPaymentMethodsFragment(productPlan: SubscriptionPlan? =
        null): NavDirections = ActionPaymentResultFragmentToPaymentMethodsFragment(productPlan)

    fun actionPaymentResultFragmentToPaymentMethodsFragmentGC(productPlan: SubscriptionPlan? =
        null): NavDirections = ActionPaymentResultFragmentToPaymentMethodsFragmentGC(productPlan)
  }
}
