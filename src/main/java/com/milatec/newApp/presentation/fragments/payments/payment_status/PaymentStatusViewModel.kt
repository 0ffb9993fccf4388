/*
 * Fetches the user's subscription status over the network and publishes it to statusLiveData as a
 * Loading, Data or Error resource. Each call cancels the request before it, and every request is
 * disposed when the view model is cleared.
 */
package com.milatec.newApp.presentation.fragments.payments.payment_status

import androidx.lifecycle.MutableLiveData

import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.SubscriptionStatusResponse.SubscriptionStatus
import com.milatec.newApp.network.ProfileNetworkManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class PaymentStatusViewModel : AppBaseViewModel<PaymentStatusModel>() {

    val compositeDisposable = CompositeDisposable()
    /**
     * Holds only the latest request, so the next call can cancel it.
     */
    private var statusDisposable: Disposable? = null
    val statusLiveData = MutableLiveData<StatusResource>()

    fun fetchSubscriptionStatus() {
        // Disposing the previous request first stops an older, slower response from overwriting
        // the result of a newer call.
        statusDisposable?.dispose()
        statusDisposable = ProfileNetworkManager().
        getSubscriptionStatus(UserDataManager.getInstance().getUserProfile().token).
            observeOn(AndroidSchedulers.mainThread()).
            doOnSubscribe {
            // doOnSubscribe runs on the subscribing thread, before observeOn applies, and setting
            // LiveData.value needs the main thread, so this method must be called from the main
            // thread.
            statusLiveData.value = StatusResource.Loading
        }.subscribe({
            subscriptionStatus ->
            if (subscriptionStatus == SubscriptionStatus.UNKNOWN) {
                statusLiveData.value = StatusResource.Error("Failed to fetch status")
            } else {
                statusLiveData.value = StatusResource.Data(subscriptionStatus)
            }
        }, {
                exception ->
            statusLiveData.value = StatusResource.Error("Failed to fetch status: ${exception.message}")
        })

        statusDisposable?.let {
            compositeDisposable.add(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing every tracked request stops any callback from writing to statusLiveData after
        // the view model is gone.
        compositeDisposable.clear()
    }

    /**
     * Each request emits Loading first, then one Data or Error unless it is disposed before it
     * finishes.
     */
    sealed class StatusResource {
        data class Data(val status: SubscriptionStatus) : StatusResource()
        data class Error(val errorMessage: String) : StatusResource()
        object Loading : StatusResource()
    }
}
