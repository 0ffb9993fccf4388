/*
 * Model tied to PaymentsHistoryViewModel, adding nothing to AppBaseModel.
 */
package com.milatec.newApp.presentation.fragments.payments.history

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel

class PaymentsHistoryModel : AppBaseModel<PaymentsHistoryViewModel>() {
}
