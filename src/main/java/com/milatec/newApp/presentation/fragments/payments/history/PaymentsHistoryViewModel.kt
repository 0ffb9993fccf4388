/*
 * Loads the payment history once, when the view model is created, and publishes it through
 * paymentsHistoryLiveData. The request uses the current user's token. It posts Loading on
 * subscribe, then Data with the returned list or Error with the failure message. The subscription
 * is disposed in onCleared.
 */
package com.milatec.newApp.presentation.fragments.payments.history

import androidx.lifecycle.MutableLiveData
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.PaymentsHistoryResponse
import com.milatec.newApp.network.ProfileNetworkManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class PaymentsHistoryViewModel : AppBaseViewModel<PaymentsHistoryModel>() {
    private val compositeDisposable = CompositeDisposable()
    val paymentsHistoryLiveData = MutableLiveData<PaymentHistoryState>()

    /**
     * These are the states the fragment switches on. Data may carry an empty list, and Error's
     * message is only logged by the fragment.
     */
    sealed class PaymentHistoryState {
        object Loading : PaymentHistoryState()

        data class Data(val payments: List<PaymentsHistoryResponse.PaymentItem>) : PaymentHistoryState()

        data class Error(val errorMessage: String) : PaymentHistoryState()
    }

    init {
        compositeDisposable.add(
            ProfileNetworkManager().getPaymentsHistory(
                UserDataManager.getInstance().userProfile.token
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Set at subscription time, before any result arrives.
                    paymentsHistoryLiveData.value = PaymentHistoryState.Loading
                }
                .subscribe(
                    { paymentList ->
                        paymentsHistoryLiveData.value = PaymentHistoryState.Data(paymentList)
                    },
                    { error ->
                        paymentsHistoryLiveData.value =
                            PaymentHistoryState.Error("Failed to fetch payments: ${error.message}")
                    }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the request if the view model is cleared before it completes, so no later state
        // is posted.
        compositeDisposable.clear()
    }
}
