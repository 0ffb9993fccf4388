/*
 * Supplies the order id and cancel flag that PaymentResultViewModel needs in its constructor,
 * which a no-argument factory cannot provide.
 */
package com.milatec.newApp.presentation.fragments.payments.payment_result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PaymentResultViewModelFactory(private val orderId: String, private val reportCancel: Boolean)
    : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PaymentResultViewModel(orderId, reportCancel) as T
        }
}
