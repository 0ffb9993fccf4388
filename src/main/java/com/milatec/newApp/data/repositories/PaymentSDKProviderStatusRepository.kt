/*
 * Relays payment-provider results through one process-wide BehaviorSubject: a producer pushes each
 * status with updatePaymentStatus, and subscribers from observePaymentStatus get the latest status
 * when they subscribe, then every later one.
 */
package com.milatec.newApp.data.repositories

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

object PaymentSDKProviderStatusRepository {

    data class PaymentOrderDetails(
        val extraData: String?,
        var planId: String? = null,
        var paymentOrderId: String? = null,
    ) {
        /**
         * Because these fields are vars, this call changes equals and hashCode of this instance
         * and of any status that already holds it.
         */
        fun updatePaymentData(planId: String?, paymentOrderId: String?) {
            this.planId = planId
            this.paymentOrderId = paymentOrderId
        }
    }

    sealed class PaymentSDKProviderResultStatus {
        abstract val paymentOrderDetails: PaymentOrderDetails

        data class Success(override val paymentOrderDetails: PaymentOrderDetails) :
            PaymentSDKProviderResultStatus()

        data class Loading(override val paymentOrderDetails: PaymentOrderDetails) :
            PaymentSDKProviderResultStatus()

        data class Canceled(override val paymentOrderDetails: PaymentOrderDetails) :
            PaymentSDKProviderResultStatus()

        data class Error(
            val errorMessage: String,
            override val paymentOrderDetails: PaymentOrderDetails
        ) : PaymentSDKProviderResultStatus()
    }


    /**
     * It is created without a starting value, so a subscriber that arrives before the first update
     * gets nothing until a status is pushed.
     */
    private val paymentStatusObservable: BehaviorSubject<PaymentSDKProviderResultStatus> =
        BehaviorSubject.create()

    fun observePaymentStatus(): Observable<PaymentSDKProviderResultStatus> {
        return paymentStatusObservable
    }

    fun updatePaymentStatus(paymentStatus: PaymentSDKProviderResultStatus) {
        paymentStatusObservable.onNext(paymentStatus)
    }
}
