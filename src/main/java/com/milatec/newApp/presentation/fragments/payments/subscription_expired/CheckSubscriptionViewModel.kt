/*
 * Picks what the subscription screen shows when the view model is created, based on whether the
 * user is a caregiver and on the given mode. For non-caregiver users in the trial-over or
 * subscription-over modes, it fetches pending payments through RxJava and turns the result into a
 * State in subscriptionModeLiveData. Caregiver users get either the isShowMethods or the
 * isShowBlockScreen flag instead. sendReminder posts a payment-reminder message and reports
 * progress through loaderState. Every Rx subscription goes into one CompositeDisposable, which is
 * cleared in onCleared.
 */
package com.milatec.newApp.presentation.fragments.payments.subscription_expired

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.MessagesDataCenterManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.PaymentsHistoryResponse
import com.milatec.newApp.network.ProfileNetworkManager
import com.milatec.newApp.network.controllers.messages.MessageDataBase
import com.milatec.newApp.network.controllers.messages.MessagesNetwork
import com.milatec.newApp.presentation.fragments.payments.PaymentsLog
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.UUIDCreator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.parcel.Parcelize

class CheckSubscriptionViewModel(
    val subscriptionMode: SubscriptionMode
) : AppBaseViewModel<CheckSubscriptionModel>() {

    /**
     * Holds the pending-payment request from init and every reminder request, so that onCleared
     * can dispose all of them together.
     */
    private val compositeDisposable = CompositeDisposable()
    private val userDataManager = UserDataManager.getInstance()

    val subscriptionModeLiveData by lazy { MutableLiveData<State>() }

    val isShowBlockScreen by lazy { MutableLiveData<Boolean>() }
    val isShowMethods by lazy { MutableLiveData<Boolean>() }
    val loaderState = MutableLiveData<Int>()

    init {
        // Non-caregiver users are the only ones who drive subscriptionModeLiveData; caregiver
        // users only set one of the two Boolean flags.
        if (!userDataManager.isCaregiverUser) {
            // StartPayment needs no network check and publishes Data at once. Any other mode that
            // does not match these branches, such as StartPaymentCG for a non-caregiver, leaves
            // subscriptionModeLiveData unset.
            if (subscriptionMode == SubscriptionMode.StartPayment) {
                subscriptionModeLiveData.value = State.Data(subscriptionMode)
            } else if (subscriptionMode == SubscriptionMode.TrialOverMessage ||
                subscriptionMode == SubscriptionMode.SubscriptionOverMessage
            ) {
                // Loading is posted when the request is subscribed. Results arrive on the main
                // thread, so the handlers below can assign value directly.
                compositeDisposable.add(
                    ProfileNetworkManager()
                        .getPaymentsHistory(
                            UserDataManager.getInstance().userProfile.token,
                            PaymentsHistoryResponse.TransactionStatus.PENDING
                        )
                        .doOnSubscribe { subscriptionModeLiveData.postValue(State.Loading) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            result.firstOrNull { it.transactionStatus == PaymentsHistoryResponse.TransactionStatus.PENDING }?.let { item ->
                                PaymentsLog.logEvent(
                                    "Found Pending Payment - Code: ${item.productCode}\nId: ${item.id}" +
                                            "\nSubscription Mode: ${subscriptionMode::class.java.simpleName}"
                                )
                                // Only the first item whose status is PENDING is used. Its id
                                // becomes the paymentOrderId, and the mode itself is not
                                // published.
                                subscriptionModeLiveData.value = State.PendingPayment(item.id)
                            } ?: run {
                                PaymentsLog.logEvent(
                                    "No Pending Items found." +
                                            "\nSubscription Mode: ${subscriptionMode::class.java.simpleName}"
                                )
                                // With no pending item, for example on an empty list, the screen
                                // falls back to the content for the current mode.
                                subscriptionModeLiveData.value = State.Data(subscriptionMode)
                            }
                        }, { error ->
                            PaymentsLog.logError(
                                "Failed to check Pending Payments: ${error.message}" +
                                        "\nSubscription Mode: ${subscriptionMode::class.java.simpleName}"
                            )
                            // A failed lookup is logged and treated the same as having no pending
                            // payment, so the screen still gets the mode content.
                            subscriptionModeLiveData.value = State.Data(subscriptionMode)
                        })
                )
            }
        } else {
            // StartPaymentCG is the only mode that shows payment methods to a caregiver; every
            // other mode shows the block screen.
            if (subscriptionMode is SubscriptionMode.StartPaymentCG) {
                isShowMethods.postValue(true)
            } else {
                isShowBlockScreen.postValue(true)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes any in-flight requests, so their callbacks no longer update LiveData after the
        // view model is gone.
        compositeDisposable.clear()
    }

    fun sendReminder() {
        // 0 = loading, 1 = sent, -1 = failed
        loaderState.postValue(0)
        // If addMessageRequest returns null, nothing is subscribed and loaderState stays at 0.
        MessagesNetwork()
            .addMessageRequest(
                MessageDataBase(
                    message_id = UUIDCreator.getUUID(),
                    title = "TITLE",
                    body = "BODY",
                    created_at = DateUtil.getCurrentDateByPattern(),
                    receiver_id = userDataManager.userProfile.patient?.end_user_id,
                    sender_id = userDataManager.userProfile.userId,
                    type = MessagesDataCenterManager.MessageTypes.PAYMENT_REMINDER.ordinal
                )
            )
            ?.subscribe { success, _ -> loaderState.postValue(if (success) 1 else -1) }
            ?.let { compositeDisposable.add(it) }

    }

    /**
     * Read from the profile each time it is accessed, not cached.
     */
    val patientName
        get() = userDataManager.userProfile.patientName

    /**
     * Loading comes first, then either Data with the mode to render or PendingPayment with the id
     * of the pending payment.
     */
    sealed class State {
        object Loading : State()
        data class Data(val subscriptionMode: SubscriptionMode) : State()
        data class PendingPayment(val paymentOrderId: String) : State()
    }

    /**
     * Builds the view model with the given mode and casts it to T without checking modelClass.
     */
    class CheckSubscriptionViewModelFactory(private val subscriptionMode: SubscriptionMode) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CheckSubscriptionViewModel(subscriptionMode) as T
        }
    }

    /**
     * Parcelable so the mode can be passed between screens. The three text keys default to empty
     * strings, and only TrialOverMessage and SubscriptionOverMessage override them.
     */
    sealed class SubscriptionMode : Parcelable {
        open val titleKey = ""
        open val subTitleKey = ""
        open val buttonKey = ""

        @Parcelize
        object StartPayment : SubscriptionMode()

        @Parcelize
        object StartPaymentCG : SubscriptionMode()

        @Parcelize
        object TrialOverMessage : SubscriptionMode() {
            override val titleKey = "TRAIL_IS_OVER_PLEASE_PAY_TITLE"
            override val subTitleKey = "YOU_WILL_NOT_BE_ABLE_TO_USE_APP_WITHOUT_PAYMENT_TITLE"
            override val buttonKey = "PAY_TO_USE_THE_APP_TITLE"
        }

        @Parcelize
        object SubscriptionOverMessage : SubscriptionMode() {
            override val titleKey = "PAYMENT_IS_OVERDUE_TITLE"
            override val subTitleKey = "YOU_WILL_NOT_BE_ABLE_TO_USE_APP_WITHOUT_PAYMENT_TITLE"
            override val buttonKey = "PAY_TO_USE_THE_APP_TITLE"
        }
    }
}
