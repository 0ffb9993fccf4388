/*
 * Shows the screen that blocks the app when there is no active subscription, and routes the user
 * on from it. CheckSubscriptionViewModel is built with the subscription mode passed in as a
 * navigation argument, and its LiveData drives the screen. The observers set up in onCreateView
 * switch between the loader and the content container, fill in the title, explanation and button
 * texts, or navigate to payment methods or the payment result. The pay button sends a reminder
 * when the user is a caregiver and opens payment methods for everyone else.
 */
package com.milatec.newApp.presentation.fragments.payments.subscription_expired

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.databinding.FragmentCheckSubscriptionBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.payments.PaymentsLog
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel.State
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel.SubscriptionMode
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView

class CheckSubscriptionFragment : AppBaseFragment<CheckSubscriptionViewModel, FragmentCheckSubscriptionBinding>() {

    /**
     * subscriptionMode from these arguments goes to the view model factory, so the view model
     * starts with the mode this screen was opened with.
     */
    private val args: CheckSubscriptionFragmentArgs by navArgs()

    override fun provideViewModelProvider(): CheckSubscriptionViewModel {
        // The factory is used only when this fragment has no view model yet, so the mode passed on
        // first creation is kept across configuration changes.
        return ViewModelProvider(this,
                CheckSubscriptionViewModel.CheckSubscriptionViewModelFactory(args.subscriptionMode)).get(CheckSubscriptionViewModel::class.java)
    }

    override fun isNeedShowBackButton(): Boolean {
        return false
    }

    override fun isNeedShowSettingsButton(): Boolean {
        return true
    }

    override fun getSettingsActionId(): Int {
        return R.id.action_checkSubscription_to_settingsFragment
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_check_subscription
    }

    /**
     * Left empty because the observers below update the views through findViewById instead of data
     * binding.
     */
    override fun bindViewModel(viewDataBinding: FragmentCheckSubscriptionBinding?, viewModel: CheckSubscriptionViewModel?) {

    }

    override fun onCreateView(savedInstanceState: Bundle?, hasViewModel: Boolean) {
        super.onCreateView(savedInstanceState, hasViewModel)
        // Only true shows the caregiver texts. False leaves the screen unchanged.
        getViewModel()?.isShowBlockScreen?.observe (viewLifecycleOwner, {
            if (it) {
                showExpiredByCaregiverState()
            }
        })
        // True skips this screen and goes straight to payment methods.
        getViewModel()?.isShowMethods?.observe(viewLifecycleOwner, {
            if (it) {
                navigateToPayment()
            }
        })
        getViewModel()?.subscriptionModeLiveData?.observe(this, {
            // Loading shows only the progress bar. Data shows the container. PendingPayment hides
            // both and opens the payment result.
            if (it is CheckSubscriptionViewModel.State.Loading) {
                requireView().findViewById<ProgressBar>(R.id.progressLoading).visibility = VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.container).visibility = GONE
            } else if (it is CheckSubscriptionViewModel.State.Data) {
                requireView().findViewById<ConstraintLayout>(R.id.container).visibility = VISIBLE
                requireView().findViewById<ProgressBar>(R.id.progressLoading).visibility = GONE
                // StartPayment navigates at once. The two message modes fill the title,
                // explanation and button from the string keys carried by the mode. Any other mode
                // keeps the texts from the layout.
                when (it.subscriptionMode) {
                    SubscriptionMode.StartPayment -> {
                        navigateToPayment()
                    }
                    SubscriptionMode.TrialOverMessage, SubscriptionMode.SubscriptionOverMessage -> {
                        requireView().findViewById<RazTextView>(R.id.trialPeriodIsOverTextView).setText(StringProvider.getInstance()?.getString(it.subscriptionMode.titleKey))
                        requireView().findViewById<RazTextView>(R.id.trialPeriodIsOverExplanationTextView).setText(StringProvider.getInstance()?.getString(it.subscriptionMode.subTitleKey))
                        requireView().findViewById<RazTextView>(R.id.payNowButton).setText(StringProvider.getInstance()?.getString(it.subscriptionMode.buttonKey))
                    }
                    else -> {}
                }
            } else if (it is State.PendingPayment) {
                requireView().findViewById<ProgressBar>(R.id.progressLoading).visibility = GONE
                requireView().findViewById<ConstraintLayout>(R.id.container).visibility = GONE
                // The pending order id is passed on so the result screen can show that payment.
                findNavController().navigate(CheckSubscriptionFragmentDirections.actionCheckSubscriptionToPaymentResult(it.paymentOrderId))
            }
        })
    }

    /**
     * Uses fixed string keys instead of a SubscriptionMode. It makes the container visible itself
     * because it can run without a Data state ever arriving.
     */
    private fun showExpiredByCaregiverState() {
        requireView().findViewById<RazTextView>(R.id.trialPeriodIsOverTextView).
        setText(StringProvider.getInstance()?.getString("SUBSCRIPTION_EXPIRED_TITLE").toString())
        val messageStringTemplate = StringProvider.getInstance()?.
        getString("PATIENT_SUBSCRIPTION_EXPIRED_CAREGIVER_MESSAGE").toString()

        val patientFirstName = getViewModel()?.patientName.toString()
        // The same first name fills both placeholders of the template. If the view model or
        // patientName is null, toString() turns it into the text "null", and a missing
        // StringProvider does the same to the template.
        val message = String.format(messageStringTemplate, patientFirstName, patientFirstName)

        requireView().findViewById<RazTextView>(R.id.trialPeriodIsOverExplanationTextView).
        setText(message)
        requireView().findViewById<RazTextView>(R.id.payNowButton).
        setText(StringProvider.getInstance()?.getString("SEND_SUBSCRIPTION_REMINDER_TO_PATIENT_BUTTON").toString())
        requireView().findViewById<ConstraintLayout>(R.id.container).visibility = VISIBLE
        requireView().findViewById<ProgressBar>(R.id.progressLoading).visibility = GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.hideBottomNavigation()
        // One button serves two roles. Caregivers send a reminder to the patient, and other users
        // log the click and open payment methods in the expired-state route.
        requireView().findViewById<RazTextView>(R.id.payNowButton).setOnClickListener {
            if (UserDataManager.getInstance().isCaregiverUser) {
                getViewModel()?.sendReminder()
            } else {
                PaymentsLog.logEvent("App block - No Subscription. Pay now Clicked")
                findNavController().
                navigate(R.id.action_checkSubscription_to_paymentMethodsFragment_expired_state)
            }
        }

        getViewModel()?.loaderState?.observe(viewLifecycleOwner, {
                // The loader state goes to the activity-wide loader, not to this fragment's
                // progress bar.
                val mainActivity = activity as MainActivity
                mainActivity.changeLoaderState(it)
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? MainActivity)?.hideBottomNavigation()

        // Replaces the settings button's click so the settings screen opens with false as its
        // navigation argument.
        settingsButton?.setOnClickListener {
            val action = CheckSubscriptionFragmentDirections.actionCheckSubscriptionToSettingsFragment(false)
            findNavController().navigate(action)
        }
    }

    private fun navigateToPayment() {
        // Shared by the isShowMethods observer and the StartPayment mode, so both lead to the same
        // payment methods route.
        findNavController().navigate(CheckSubscriptionFragmentDirections.actionCheckSubscriptionToPaymentMethodsFragment())
    }

    override fun getTitleText(): String {
        return ""
    }
}
