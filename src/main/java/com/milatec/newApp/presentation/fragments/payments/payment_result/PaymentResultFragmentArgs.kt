/*
 * Carries the arguments for the payment result screen: a required order id and two Boolean flags
 * that default to false. toBundle writes each value under its property name, and fromBundle reads
 * the same keys back, so the keys in both must change together.
 */
package com.milatec.newApp.presentation.fragments.payments.payment_result

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentResultFragmentArgs(
  val paymentOrderId: String,
  val reportCanceled: Boolean = false,
  val isAliPay: Boolean = false
) : NavArgs {
  @Suppress("CheckResult")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("paymentOrderId", this.paymentOrderId)
    result.putBoolean("reportCanceled", this.reportCanceled)
    result.putBoolean("isAliPay", this.isAliPay)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentResultFragmentArgs {
      // Gives the bundle this class's loader before any value is read from it.
      bundle.setClassLoader(PaymentResultFragmentArgs::class.java.classLoader)
      val __paymentOrderId : String?
      if (bundle.containsKey("paymentOrderId")) {
        __paymentOrderId = bundle.getString("paymentOrderId")
        if (__paymentOrderId == null) {
          throw IllegalArgumentException("Argument \"paymentOrderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentOrderId\" is missing and does not have an android:defaultValue")
      }
      val __reportCanceled : Boolean
      // An absent flag falls back to false, the same as the constructor default, so a bundle
      // holding only paymentOrderId yields both flags false.
      if (bundle.containsKey("reportCanceled")) {
        __reportCanceled = bundle.getBoolean("reportCanceled")
      } else {
        __reportCanceled = false
      }
      val __isAliPay : Boolean
      if (bundle.containsKey("isAliPay")) {
        __isAliPay = bundle.getBoolean("isAliPay")
      } else {
        __isAliPay = false
      }
      return PaymentResultFragmentArgs(__paymentOrderId, __reportCanceled, __isAliPay)
    }
  }
}
