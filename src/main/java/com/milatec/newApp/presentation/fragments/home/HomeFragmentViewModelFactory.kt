/*
 * Supplies HomeFragmentViewModel to a ViewModelProvider with the payment result dialog given at
 * construction. modelClass is ignored, so the unchecked cast holds only when HomeFragmentViewModel
 * is the class requested.
 */
package com.milatec.newApp.presentation.fragments.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog

class HomeFragmentViewModelFactory(private val paymentResultHomeDialog: PaymentResultHomeDialog): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Always builds HomeFragmentViewModel, which needs the dialog argument of the navigation.
        return HomeFragmentViewModel(paymentResultHomeDialog) as T
    }
}
