/*
 * Shows a patient's details and last-payment section. It lets the user phone the patient once the
 * CALL_PHONE permission is granted, and send a subscription reminder through the view model. When
 * the view is created, both sections are made transparent and their texts are set. The views and
 * the view model's patientDetailsData are handed to PatientDetailsViewHolder, and the loader state
 * is forwarded to MainActivity. A call runs through an Rx Observable that wraps Dexter's
 * permission check. Its subscription is held in compositeDisposable and is cleared in
 * onDestroyView.
 */
package com.milatec.newApp.presentation.fragments.patient_details

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.databinding.FragmentPaitientDetailsBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class PatientDetailsFragment : AppBaseFragment<PatientDetailsViewModel, FragmentPaitientDetailsBinding>() {
    /**
     * Collects the call subscriptions so they end with the view rather than with the fragment
     * instance.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getLayoutID(): Int = R.layout.fragment_paitient_details

    override fun getTitleText() = StringProvider.getInstance()?.getString("SETTING_TYPE_HEADER_TITLE").toString()

    override fun isNeedShowSettings() = false

    override fun isNeedShowSettingsButton() = false

    override fun bindViewModel(
            viewDataBinding: FragmentPaitientDetailsBinding?,
            viewModel: PatientDetailsViewModel?
    ) {
        viewDataBinding?.patientDetailsFragmentViewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both sections start fully transparent (alpha 0).
        view.findViewById<View>(R.id.container_view_patient_details).alpha = 0f

        view.findViewById<View>(R.id.container_view_last_payment_details).alpha = 0f

        view.findViewById<RazTextView>(R.id.text_view_patient_details).text =
                MainApplication.getString("PATIENT_DETAILS_TITLE")
        view.findViewById<View>(R.id.container_view_patient_details).findViewById<RazTextView>(R.id.call_patient)
                .setOnClickListener {
                    // Each tap starts its own permission check and subscription.
                    callPatient(requireActivity())
                }
        // Built with the root view, the view model's patientDetailsData and viewLifecycleOwner;
        // the instance is not kept here.
        PatientDetailsViewHolder(
                view,
                getViewModel()?.patientDetailsData,
                viewLifecycleOwner
        )

        val textViewSendReminder = view.findViewById<View>(R.id.container_view_last_payment_details).findViewById<RazTextView>(R.id.text_view_send_reminder)
        textViewSendReminder
                .apply {
                    text = MainApplication.getString("SEND_SUBSCRIPTION_REMINDER_TO_PATIENT_BUTTON")
                }.setOnClickListener {
                    // The reminder request is left to the view model.
                    getViewModel()?.clickOnSendReminder()
                }

        // The reminder is only offered when the patient's subscription has expired
        textViewSendReminder.visibility =
                if (getViewModel()?.isExpired() == true) {
                    // Checked once, when the view is created; a null view model makes the
                    // comparison false, so the button is hidden.
                    View.VISIBLE
                } else {
                    View.GONE
                }

        getViewModel()?.loaderState?.observe(
                viewLifecycleOwner,
                {
                    // Casts the host to MainActivity and hands each emitted loader state to
                    // changeLoaderState.
                    val mainActivity = activity as MainActivity
                    mainActivity.changeLoaderState(it)
                }
        )
    }

    private fun callPatient(activity: FragmentActivity) {
        // A denied permission emits false, which the filter drops, so nothing happens; a grant
        // dials the view model's phone number directly with ACTION_CALL, so a number "X" becomes
        // the URI "tel:X".
        compositeDisposable.add(
                isPermissionGranted(activity)
                        .filter { it }
                        .doOnNext {
                            val phone = getViewModel()?.getPhoneNumber()
                            val dialIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:${phone}"))
                            startActivity(dialIntent)
                        }
                        .subscribe()
        )
    }

    /**
     * Emits one Boolean per Dexter check and never completes, so the subscription in callPatient
     * lasts until compositeDisposable is cleared.
     */
    private fun isPermissionGranted(activity: Activity): Observable<Boolean> =
            Observable.create {
                Dexter
                        .withActivity(activity)
                        .withPermissions(
                                Manifest.permission.CALL_PHONE
                        )
                        .withListener(object : BaseMultiplePermissionsListener() {
                            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                                super.onPermissionsChecked(report)
                                // Only CALL_PHONE is requested, so this is true exactly when that
                                // permission is granted.
                                if (report.areAllPermissionsGranted()) {
                                    it.onNext(true)
                                } else {
                                    it.onNext(false)
                                }
                            }
                        })
                        .check()
            }

    override fun onDestroyView() {
        // clear rather than dispose keeps compositeDisposable usable when the fragment instance
        // gets a new view later.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
