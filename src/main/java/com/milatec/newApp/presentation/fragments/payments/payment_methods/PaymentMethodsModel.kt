/*
 * Binds PaymentMethodsViewModel to AppBaseModel and adds no members of its own.
 */
package com.milatec.newApp.presentation.fragments.payments.payment_methods

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel

class PaymentMethodsModel : AppBaseModel<PaymentMethodsViewModel>()
