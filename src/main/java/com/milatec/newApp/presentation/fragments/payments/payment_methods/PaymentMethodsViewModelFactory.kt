/*
 * Gives PaymentMethodsViewModel the plan chosen earlier, which may be null, through
 * ViewModelProvider.
 */
package com.milatec.newApp.presentation.fragments.payments.payment_methods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.milatec.newApp.data.model.SubscriptionPlanResponse

class PaymentMethodsViewModelFactory(private val chosenProductPlan: SubscriptionPlanResponse.SubscriptionPlan? = null): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass, so every request yields this view model, and the unchecked cast
        // fails only where the caller uses the result.
        return PaymentMethodsViewModel(chosenProductPlan) as T
    }
}
