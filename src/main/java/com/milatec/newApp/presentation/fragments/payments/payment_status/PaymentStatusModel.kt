/*
 * Model layer tied to PaymentStatusViewModel through AppBaseModel, adding no members.
 */
package com.milatec.newApp.presentation.fragments.payments.payment_status

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel

class PaymentStatusModel : AppBaseModel<PaymentStatusViewModel>()
