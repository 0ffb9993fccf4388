/*
 * Carries the home screen's payment result dialog choice as a navigation argument, writing it into
 * a Bundle under the key paymentResultHomeDialog and reading it back, with NONE used whenever the
 * key is absent.
 */
package com.milatec.newApp.presentation.fragments.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import java.io.Serializable

data class HomeFragmentArgs(
    val paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE
) : NavArgs {
    fun toBundle() = Bundle().apply {
        // Parcelable is checked first; if PaymentResultHomeDialog implements neither interface,
        // nothing is stored and fromBundle later yields NONE.
        if (Parcelable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
            putParcelable("paymentResultHomeDialog", this@HomeFragmentArgs.paymentResultHomeDialog as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
            putSerializable("paymentResultHomeDialog", this@HomeFragmentArgs.paymentResultHomeDialog as Serializable)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // The class loader lets the Bundle resolve PaymentResultHomeDialog when unparceling
            // the stored value.
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            val paymentResultHomeDialog: PaymentResultHomeDialog = if (!bundle.containsKey("paymentResultHomeDialog")) {
                PaymentResultHomeDialog.NONE
            } else {
                if (!(Parcelable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java))) {
                    throw UnsupportedOperationException(PaymentResultHomeDialog::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key mapped to null raises IllegalArgumentException; a value of another
                // type raises ClassCastException from the cast.
                bundle["paymentResultHomeDialog"] as PaymentResultHomeDialog?
                    ?: throw IllegalArgumentException("Argument \"paymentResultHomeDialog\" is marked as non-null but was passed a null value.")
            }
            return HomeFragmentArgs(paymentResultHomeDialog)
        }
    }
}
