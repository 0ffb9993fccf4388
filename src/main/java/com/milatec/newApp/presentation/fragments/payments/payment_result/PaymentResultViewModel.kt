/*
 * Polls an order's payment status every five seconds from construction and exposes Processing,
 * Success or Error through paymentResultLiveData. When reportCancel is set, it first reports a
 * cancellation. Once a non-pending status arrives, it records that status and fetches the profile.
 * On success it also deletes the payment request and subscription reminder messages, both on the
 * server and in the local active list. The final status is handled on the main thread, which
 * updates the LiveData and the stored process state; onCleared stops the polling through
 * compositeDisposable.
 */
package com.milatec.newApp.presentation.fragments.payments.payment_result

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.MessagesDataCenterManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.PaymentsHistoryResponse.TransactionStatus
import com.milatec.newApp.network.ProfileNetworkManager
import com.milatec.newApp.network.controllers.messages.MessagesDelete
import com.milatec.newApp.network.controllers.messages.MessagesNetwork
import com.milatec.newApp.presentation.fragments.payments.PaymentsLog
import com.milatec.newApp.utils.SharedPrefManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PaymentResultViewModel(orderId: String, reportCancel: Boolean) : AppBaseViewModel<PaymentResultModel>() {

    companion object {
        private const val POLL_INTERVAL_SECONDS = 5L
    }

    /**
     * Makes the cancellation report go out once, on the first tick, even though every later poll
     * tick passes through the same step.
     */
    private var cancelReportedToBE = false

    /**
     * Holds the payment process state; when the manager or file lookup gives null, the final
     * writes are skipped.
     */
    private var mPurchasedSharedPref: SharedPreferences?

    private val messagesNetwork = MessagesNetwork()
    private val messagesDataCenterManager = MessagesDataCenterManager.getInstance()

    val context = MainApplication.appContext

    private val compositeDisposable = CompositeDisposable()

    val paymentResultLiveData: MutableLiveData<PaymentResultState> = MutableLiveData()

    init {
        mPurchasedSharedPref = SharedPrefManager.getInstance(context)?.getSharedPref("payment_process_file")
        // Written by a later stage and read by the final handlers, so they know the non-pending
        // status after the stream has moved on to profile and message results.
        var paymentStatus: TransactionStatus? = null
        // The token and language are read once for the profile fetch, while the cancel and status
        // calls re-read the token on each tick.
        val requestToken = UserDataManager.getInstance().userProfile.token
        val language = UserDataManager.getInstance().userProfile.language

        // Poll the order status until it is no longer pending; on success, delete the
        // payment request and subscription reminder messages before reporting the result.
        val checkPaymentDisposable: Disposable? =
            Observable.interval(0, POLL_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .doOnSubscribe { _ -> paymentResultLiveData.postValue(PaymentResultState.Processing) }
                .flatMapSingle {
                    // With reportCancel set, only the first tick takes this branch; all other
                    // ticks get a dummy Single so the chain still reaches the status check.
                    if (reportCancel && !cancelReportedToBE) {
                        cancelReportedToBE = true
                        ProfileNetworkManager().reportPaymentCanceled(orderId, UserDataManager.getInstance().userProfile.token)
                    } else {
                        Single.just(Unit)
                    }
                }
                .flatMapSingle { ProfileNetworkManager().checkPaymentOrderStatus(orderId, UserDataManager.getInstance().userProfile.token) }
                .takeUntil { it.transactionStatus != TransactionStatus.PENDING }
                .doOnNext { PaymentsLog.logEvent("Payment Polling = ${it.transactionStatus} for order $orderId") }
                .filter { it.transactionStatus != TransactionStatus.PENDING }
                .flatMapSingle {
                    // takeUntil ends the stream after the first non-pending status and filter
                    // drops pending ones, so this runs at most once. For example, if ticks at 0, 5
                    // and 10 seconds return PENDING, PENDING, SUCCESS, only the third arrives
                    // here.
                    paymentStatus = it.transactionStatus
                    ProfileNetworkManager().getProfile(requestToken, language, null)
                }
                .flatMap {
                    // Any status other than SUCCESS passes the profile result straight through, so
                    // the handler takes its failure branch.
                    if (paymentStatus == TransactionStatus.SUCCESS) {
                        (messagesNetwork.getMessages(MessagesDataCenterManager.MessageTypes.PAYMENT_REQUEST.ordinal))?.flatMap { messagesDataPayReq ->
                            val deleteRequestIds = mutableListOf<String>()
                            Log.d("TEST_MESSAGE", "PaymentResultViewModel flatMap pat req")
                            // Collects every payment request id; the nested reminder step appends
                            // to the same list so that a single combined delete is sent.
                            for (payRequestMessage in messagesDataPayReq) {
                                deleteRequestIds.add(payRequestMessage.message_id.toString())
                            }
                            // Nesting makes the delete request wait until both message lists have
                            // been read.
                            messagesNetwork.getMessages(MessagesDataCenterManager.MessageTypes.SUBSCRIPTION_REMINDER.ordinal)?.flatMapSingle { messagesDataSubReminder ->
                                Log.d("TEST_MESSAGE", "PaymentResultViewModel flatMap sub reminder")
                                for (subReminderMessage in messagesDataSubReminder) {
                                    deleteRequestIds.add(subReminderMessage.message_id.toString())
                                }
                                // The local active list is updated only when the delete reports
                                // success, and it uses the same ids sent to the server.
                                messagesNetwork.deleteMessageRequest(MessagesDelete(deleteRequestIds))?.doOnEvent { result, performed ->
                                    if (result) {
                                        Log.d("TEST_MESSAGE", "PaymentResultViewModel doOnEvent success")
                                        messagesDataCenterManager.removeFromMessagesActiveList(ArrayList (deleteRequestIds))
                                    }
                                }
                            }
                        }
                    } else {
                        Observable.just(it)
                    }
                }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { handlePaymentStatusResult(orderId, paymentStatus, null) },
                    { error ->
                        handlePaymentStatusResult(orderId, paymentStatus, error.message)
                        // An error from any stage lands here. If it happened before a non-pending
                        // status was seen, paymentStatus is still null and the handler reports
                        // failure.
                        PaymentsLog.logError("Payment Failed for order $orderId\nUnknown reason: ${error.message}")
                    }
                )

        // Registered so that onCleared can dispose of the polling.
        checkPaymentDisposable?.let { compositeDisposable.add(it) }
    }



    /**
     * SUCCESS marks the stored process as finished, and any other status, including null, marks it
     * as failed. Both branches clear the stored order string.
     */
    private fun handlePaymentStatusResult(orderId: String, paymentStatus: TransactionStatus?, errorFlow: String?) {
        when (paymentStatus) {
            TransactionStatus.SUCCESS -> {
                PaymentsLog.logEvent("Payment Success ${orderId}\nError In Flow? $errorFlow")
                // Set directly rather than posted, because the subscription observes on the main
                // thread.
                paymentResultLiveData.value = PaymentResultState.Success
                mPurchasedSharedPref?.edit()?.putString("process_state", "payment_Finished")?.apply()
                mPurchasedSharedPref?.edit()?.putString("payment_order_string", "")?.apply()

            }

            else -> {
                PaymentsLog.logError("Payment Failed for order $orderId\nStatus: $paymentStatus\nError In Flow? $errorFlow")
                paymentResultLiveData.value = PaymentResultState.Error
                mPurchasedSharedPref?.edit()?.putString("process_state", "payment_Failed")?.apply()
                mPurchasedSharedPref?.edit()?.putString("payment_order_string", "")?.apply()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops further status requests after the view model is cleared.
        compositeDisposable.clear()
    }

    /**
     * Processing is posted when polling subscribes; Success or Error is set once the final status
     * is handled.
     */
    sealed class PaymentResultState {

        object Processing : PaymentResultState()

        object Success : PaymentResultState()

        object Error : PaymentResultState()
    }
}
