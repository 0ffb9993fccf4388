/*
 * Fills the patient-details screen from one PatientDetailsData at a time: the patient name, phone
 * and call label, plus a last-payment block that either shows payment fields or a
 * no-previous-payment message. The constructor observes an optional LiveData with the view
 * lifecycle owner, and every emission goes through bindData. bindData fills the payment container
 * first, then the patient container, and only then fades both containers in while the loading
 * spinner fades out.
 */
package com.milatec.newApp.presentation.fragments.patient_details

import android.view.View
import android.widget.ProgressBar
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.patient_details.data.PatientDetailsData
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView

class PatientDetailsViewHolder(
    private val view: View, patientDetailsData: MutableLiveData<PatientDetailsData>?,
    viewLifecycleOwner: LifecycleOwner
) {

    /**
     * Holds the most recently bound data; inside init the name refers to the constructor's
     * LiveData parameter, not this field.
     */
    private var patientDetailsData: PatientDetailsData? = null

    init {
        // With a null LiveData nothing is observed and bindData must be called directly;
        // observation ends when the lifecycle owner is destroyed.
        patientDetailsData?.observe(viewLifecycleOwner) {

            bindData(it)

        }
    }

    /**
     * Can run several times, once per emission, and each call rewrites every text and replays the
     * fades.
     */
    fun bindData(patientDetailsData: PatientDetailsData) {
        this.patientDetailsData = patientDetailsData

        val lastPaymentDetailsContainer = view.findViewById<View>(R.id.container_view_last_payment_details)
        initPatientPayment(lastPaymentDetailsContainer, patientDetailsData)

        val patientDetailsContainer = view.findViewById<View>(R.id.container_view_patient_details)
        iniPatientDetails(patientDetailsContainer, patientDetailsData)

        // The fades only change alpha over 200 ms, so the spinner stays in the layout and is just
        // transparent.
        animateAlphaView(view.findViewById(R.id.container_view_patient_details), 1F)
        animateAlphaView(view.findViewById(R.id.container_view_last_payment_details), 1F)
        animateAlphaView(view.findViewById<ProgressBar>(R.id.loading_data), 0F)
    }

    private fun initPatientPayment(
        containerViewLastPaymentDetails: View,
        patientDetailsData: PatientDetailsData
    ) {
        val lastPayment: RazTextView = containerViewLastPaymentDetails.findViewById(R.id.text_view_last_payment)
        lastPayment.text = MainApplication.getString("LAST_PAYMENT_TITLE")
        val expirePayment: RazTextView =
            containerViewLastPaymentDetails.findViewById(R.id.text_view_expired_payment)
        expirePayment.text = patientDetailsData.paymentExpiredText
        val paymentDate: RazTextView =
            containerViewLastPaymentDetails.findViewById(R.id.text_view_payment_date)
        paymentDate.text = patientDetailsData.paymentDateText
        val paymentPeriod: RazTextView =
            containerViewLastPaymentDetails.findViewById(R.id.text_view_payment_period)
        paymentPeriod.text = patientDetailsData.paymentPeriodText
        val paymentPrice: RazTextView =
            containerViewLastPaymentDetails.findViewById(R.id.text_view_payment_price)
        paymentPrice.text = patientDetailsData.paymentPriceText
        val paidBy: RazTextView = containerViewLastPaymentDetails.findViewById(R.id.text_view_pay_by)
        paidBy.text = patientDetailsData.paidBy
        // Set before the no-payment branch, which overrides it to hidden when that state applies.
        expirePayment.isVisible = patientDetailsData.isNeedShowExpiredText

        // Without a previous payment the message is shown, the expired text is removed (GONE), and
        // the other fields become INVISIBLE so they keep their layout space.
        if (patientDetailsData.noPreviousPaymentState) {
            containerViewLastPaymentDetails.findViewById<RazTextView>(R.id.text_view_no_previous).apply {
                this.isVisible = true
                this.text = patientDetailsData.noPreviousPayment
            }
            expirePayment.isVisible = false
            paymentDate.isInvisible = true
            paymentPeriod.isInvisible = true
            paymentPrice.isInvisible = true
            paidBy.isInvisible = true
        }
    }

    private fun iniPatientDetails(
        containerViewPatientDetails: View,
        patientDetailsData: PatientDetailsData
    ) {
        val patientName: RazTextView = containerViewPatientDetails.findViewById(R.id.text_view_patient_details_name)
        patientName.text = patientDetailsData.patientName
        val patientPhone: RazTextView = containerViewPatientDetails.findViewById(R.id.text_view_patient_phone)
        patientPhone.text = patientDetailsData.patientPhone
        val call: RazTextView = containerViewPatientDetails.findViewById(R.id.call_patient)
        // If getInstance() returns null, toString() on the null result gives the text "null".
        call.text = StringProvider.getInstance()?.getString("CALL_BUTTON").toString()
    }

    /**
     * The animation starts from the view's current alpha, so calling it again while already at the
     * target changes nothing.
     */
    private fun animateAlphaView(view: View, alpha: Float) {
        view.animate().alpha(alpha).setDuration(200).start()
    }

}
