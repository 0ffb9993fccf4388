/*
 * Holds the display strings and flags for a patient details screen. Payment texts, name and phone
 * are plain mutable fields that callers fill in, while the expiry text and the no-previous-payment
 * text are built here from localized strings. Expiry visibility is read live from the shared
 * MessagesDataCenterManager singleton on every access, so it never goes stale.
 */
package com.milatec.newApp.presentation.fragments.patient_details.data

import com.milatec.newApp.data.managers.MessagesDataCenterManager
import com.milatec.newApp.utils.StringProvider

class PatientDetailsData {

    private val messagesDataCenterManager = MessagesDataCenterManager.getInstance()

    var paymentPeriodText: String = ""
    var paymentDateText: String = ""
    var paymentPriceText: String = ""
    var paymentExpiredText: String = ""

    var patientName: String = ""
    var patientPhone: String = ""
    var noPreviousPayment: String = ""
    var paidBy: String = ""

    var noPreviousPaymentState: Boolean = false

    val isNeedShowExpiredText: Boolean get() {
        return messagesDataCenterManager.isSubscriptionExpired()
    }

    fun setPaymentExpiredText() {
        val expiresTextTemplate = StringProvider.getInstance()?.getString("PATIENT_DETAILS_SUBSCRIPTION_WILL_EXPIRE_IN_MESSAGE").toString()

        val expiresDays = messagesDataCenterManager.createExpiresDays()
        // The localized template is expected to hold a format placeholder, which receives the day
        // count from createExpiresDays as a string.
        paymentExpiredText =  String.format(expiresTextTemplate,expiresDays.toString())
    }

    fun addNoPreviousPaymentState() {
        noPreviousPayment = StringProvider.getInstance()?.getString("NO_PREVIOUS_PAYMENT_TITLE").toString()
        // The text and the flag are always set together, so the flag marks that noPreviousPayment
        // has been filled.
        noPreviousPaymentState = true
    }

}
