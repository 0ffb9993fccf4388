/*
 * Binds a model type to PaymentResultViewModel through AppBaseModel's type parameter.
 */
package com.milatec.newApp.presentation.fragments.payments.payment_result

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel

class PaymentResultModel: AppBaseModel<PaymentResultViewModel>()
