/*
 * Builds the patient-details state from the stored user profile and the latest payment fetched
 * over the network, then publishes it through patientDetailsData for the screen to observe. It
 * also sends payment-reminder messages and reports their progress through loaderState. Every
 * network subscription is kept in compositeDisposable and is cleared in onCleared.
 */
package com.milatec.newApp.presentation.fragments.patient_details

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.MessagesDataCenterManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.PaymentsHistoryResponse
import com.milatec.newApp.network.ProfileNetworkManager
import com.milatec.newApp.network.controllers.messages.MessageDataBase
import com.milatec.newApp.network.controllers.messages.MessagesNetwork
import com.milatec.newApp.presentation.fragments.patient_details.data.PatientDetailsData
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.UUIDCreator
import com.milatec.newApp.utils.getCountryCodeSymbol
import io.reactivex.disposables.CompositeDisposable

class PatientDetailsViewModel: AppBaseViewModel<PatientDetailsModel>() {

    private val userDataManager = UserDataManager.getInstance()
    private val messagesDataCenterManager = MessagesDataCenterManager.getInstance()
    private val messagesNetwork = MessagesNetwork()
    /**
     * Posted once, when the payment request delivers its result.
     */
    val patientDetailsData: MutableLiveData<PatientDetailsData> = MutableLiveData()
    /**
     * 0 while a reminder is being sent, 1 on success, -1 on failure.
     */
    val loaderState: MutableLiveData<Int> = MutableLiveData()
    private val compositeDisposable = CompositeDisposable()
    init {
        val patientProfile = userDataManager.getUserProfile().patient

        val patientDetails = PatientDetailsData()
        // Runs before any payment field is filled.
        patientDetails.setPaymentExpiredText()
        // Last name then first name, with null parts dropped; if both are null the name is an
        // empty string.
        patientDetails.patientName = listOfNotNull(patientProfile?.last_name, patientProfile?.first_name).joinToString(" ")
        // A "+" is added when missing, so 15551234 becomes "+15551234" while "+15551234" is kept
        // as it is.
        val phone = patientProfile?.phone.toString()
        patientDetails.patientPhone = phone
        if (!phone.contains("+")) {
            patientDetails.patientPhone = "+" + phone
        }
        // The callback ignores its error argument, and the first element of the returned list is
        // the payment shown.
        compositeDisposable.add(
            ProfileNetworkManager().getPaymentsLast(UserDataManager.getInstance().userProfile.token_)
                .subscribe { list, _ ->
                    val paymentItem = list.firstOrNull()
                    // An empty list means there is no previous payment, and the screen shows the
                    // no-previous-payment message.
                    if (paymentItem != null) {
                        patientDetails.paymentPriceText = getPriceText(paymentItem)
                        patientDetails.paymentPeriodText = getPeriodText(paymentItem.period)
                        val paymentTimestamp = paymentItem.date
                        // The payment date is passed through createEndTime, and the result's
                        // toString() becomes the date text.
                        val pairData = messagesDataCenterManager.createEndTime(paymentTimestamp)
                        patientDetails.paymentDateText = pairData.toString()

                        //who paid
                        val payingUserId = paymentItem.paying_end_user_id
                        val caregiverProfile = userDataManager.getUserProfile()
                        // If the payer id matches the current user, that user's full name is used;
                        // otherwise a caregiver user sees the patient's name and anyone else sees
                        // the profile's caregiverName.
                        val patientName = if (caregiverProfile.userId == payingUserId) {
                            caregiverProfile.fullName
                        } else {
                            if (userDataManager.isCaregiverUser) {
                                listOfNotNull(caregiverProfile.patient?.last_name, caregiverProfile.patient?.first_name).joinToString(" ")
                            } else {
                                userDataManager.getUserProfile().caregiverName
                            }
                        }

                        // The localized label is used as a format string that receives the payer's
                        // name.
                        patientDetails.paidBy = String.format(
                                StringProvider.getInstance()?.getString("SUBSCRIPTION_PAID_BY_LABEL").toString(),
                                patientName
                            )
                    } else {
                        patientDetails.addNoPreviousPaymentState()
                    }
                    // postValue lets the callback publish from any thread.
                    patientDetailsData.postValue(patientDetails)
                    Log.d("TEST_MESSAGE", "T1: ${paymentItem?.toString()}")
                }
        )
    }

    /**
     * Uses the same "+" prefix rule as init, recomputed from the current profile.
     */
    fun getPhoneNumber(): String {
        val patientProfile = userDataManager.getUserProfile().patient
        val phone = patientProfile?.phone.toString()
        return if (!phone.contains("+")) {
            "+" + phone
        } else {
            phone
        }
    }

    /**
     * Sends a payment reminder from the current user to the patient's end_user_id with the current
     * date. The type is the enum ordinal, so reordering MessageTypes changes the code that is
     * sent.
     */
    fun clickOnSendReminder() {
        val patientProfile = userDataManager.getUserProfile().patient
        val message = MessageDataBase(
            UUIDCreator.getUUID(),
            "TITLE",
            "BODY",
            DateUtil.getCurrentDateByPattern(),
            patientProfile?.end_user_id,
            userDataManager.getUserProfile().userId,
            MessagesDataCenterManager.MessageTypes.PAYMENT_REMINDER.ordinal)
        // If addMessageRequest returns null, nothing is subscribed and loaderState does not
        // change.
        messagesNetwork.addMessageRequest(message)
                ?.doOnSubscribe {
                    // 0 is posted when the request is subscribed, before any result arrives.
                    loaderState.postValue(0)
                }
                ?.subscribe { isSuccess, errorMessage ->
                    loaderState.postValue(
                            if (isSuccess == true) {
                                // A null isSuccess counts as failure.
                                1
                            } else {
                                -1
                            }
                    )
                }?.let { compositeDisposable.add(it) }
    }

    private fun getPeriodText(period: Int): String {
        // Only exactly 30 gives the month label; any other value, such as 365 or 0, gives the year
        // label.
        return if (period == 30) {
            StringProvider.getInstance()?.getString("ONE_MONTH_PERIOD_LABEL").toString()
        } else {
            StringProvider.getInstance()?.getString("ONE_YEAR_PERIOD_LABEL").toString()
        }
    }

    private fun getPriceText(item: PaymentsHistoryResponse.PaymentItem): String {
        // The currency symbol is placed in front of the price, so symbol S with price 10 becomes
        // "S10".
        return getCountryCodeSymbol(item.currency) + item.price
    }

    fun isExpired() = messagesDataCenterManager.isSubscriptionExpired()

    override fun onCleared() {
        // Disposes the pending payment fetch and any reminder send, so their callbacks no longer
        // post into the LiveData.
        compositeDisposable.clear()
        super.onCleared()
    }
}
