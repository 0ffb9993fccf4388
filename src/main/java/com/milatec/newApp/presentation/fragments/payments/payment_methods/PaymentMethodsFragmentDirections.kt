/*
 * Builds the navigation actions that lead into and out of the payment methods screen. Each
 * companion method returns a NavDirections that pairs an action id with a Bundle of arguments.
 * Actions with arguments use private data classes whose getArguments writes each field under a
 * fixed key. Actions without arguments use ActionOnlyNavDirections. Class-typed arguments are
 * stored as Parcelable or Serializable, depending on which interface the class implements, and
 * this is checked at runtime on each call.
 */
package com.milatec.newApp.presentation.fragments.payments.payment_methods

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.milatec.newApp.R
import com.milatec.newApp.data.model.SubscriptionPlanResponse
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import java.io.Serializable

/**
 * The private constructor means only the companion methods are usable.
 */
class PaymentMethodsFragmentDirections private constructor() {
  private data class ActionSubscriptionPlansFragmentToPaymentMethodsFragment(
    val productPlan: SubscriptionPlanResponse.SubscriptionPlan? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_subscriptionPlansFragment_to_paymentMethodsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
          val result = Bundle()
          // Parcelable is checked first, so a class that implements both interfaces is stored as
          // Parcelable. If it implements neither, productPlan is skipped and the Bundle stays
          // empty, with no error.
          if (Parcelable::class.java.isAssignableFrom(SubscriptionPlanResponse.SubscriptionPlan::class.java)) {
            // The nullable cast lets a null plan through, so the key is written with a null value.
            result.putParcelable("productPlan", this.productPlan as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(SubscriptionPlanResponse.SubscriptionPlan::class.java)) {
            result.putSerializable("productPlan", this.productPlan as Serializable?)
          }
          return result
        }
  }

  private data class ActionPaymentMethodToPaymentResult(
    val paymentOrderId: String,
    val reportCanceled: Boolean = false,
    val isAliPay: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentMethod_to_paymentResult

    /**
     * All three keys are always written, so a receiver sees false for any flag the caller left at
     * its default.
     */
    override fun getArguments(): Bundle {
          val result = Bundle()
          result.putString("paymentOrderId", this.paymentOrderId)
          result.putBoolean("reportCanceled", this.reportCanceled)
          result.putBoolean("isAliPay", this.isAliPay)
          return result
        }
  }

  private data class ActionPaymentMethodToHome(
    val paymentResultHomeDialog: PaymentResultHomeDialog
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_PaymentMethod_to_Home

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
          val result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
            result.putParcelable("paymentResultHomeDialog", this.paymentResultHomeDialog as
                Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
            result.putSerializable("paymentResultHomeDialog", this.paymentResultHomeDialog as
                Serializable)
          } else {
            // This is thrown when getArguments runs, during navigation, not when the action object
            // is created.
            throw UnsupportedOperationException(PaymentResultHomeDialog::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }
  }

  companion object {
    public fun actionSubscriptionPlansFragmentToPaymentMethodsFragment(
      productPlan: SubscriptionPlanResponse.SubscriptionPlan? = null
    ): NavDirections =
        ActionSubscriptionPlansFragmentToPaymentMethodsFragment(productPlan)

    /**
     * Carries only the action id, with no arguments.
     */
    public fun actionPaymentMethodsFragmentToPaymentStatusFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentMethodsFragment_to_paymentStatusFragment)

    public fun actionPaymentMethodToPaymentResult(
      paymentOrderId: String,
      reportCanceled: Boolean = false,
      isAliPay: Boolean = false
    ): NavDirections = ActionPaymentMethodToPaymentResult(paymentOrderId, reportCanceled,
        isAliPay)

    /**
     * The dialog argument is required and non-null, unlike the optional plan on the entry action.
     */
    public fun actionPaymentMethodToHome(paymentResultHomeDialog: PaymentResultHomeDialog):
        NavDirections = ActionPaymentMethodToHome(paymentResultHomeDialog)

    public fun actionPaymentMethodToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_PaymentMethod_to_HomeFragment)
  }
}
