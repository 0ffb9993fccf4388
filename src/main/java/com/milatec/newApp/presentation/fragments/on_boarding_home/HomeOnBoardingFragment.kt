/*
 * Shows the home onboarding screen: it binds the view model, shows the bottom navigation, pushes
 * subscription state into the subscription status view and sends taps and notification clicks to
 * other destinations. Once setCallback runs in onCreateView, the view model calls back into the
 * fragment through HomeOnBoardingActionBtns. Each callback navigates and then records the matching
 * tab on MainActivity. onViewCreated also reads a notification extra from the activity intent and
 * can jump straight to patient details or payment status.
 */
package com.milatec.newApp.presentation.fragments.on_boarding_home

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController

import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragmentSpecial
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.databinding.FragmentHomeOnboardingBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.home.helpers.SubscriptionMessageHelper
import com.milatec.newApp.views.HomePageSubscriptionStatusView
import com.milatec.newApp.views.RazTextView

class HomeOnBoardingFragment :
    AppBaseFragmentSpecial<HomeOnBoardingViewModel, FragmentHomeOnboardingBinding>(HomeOnBoardingFragment::class.java.name),
    HomeOnBoardingViewModel.HomeOnBoardingActionBtns {
    override fun getLayoutID(): Int {
        return R.layout.fragment_home_onboarding
    }

    override fun bindViewModel(
        viewDataBinding: FragmentHomeOnboardingBinding?,
        viewModel: HomeOnBoardingViewModel?
    ) {
        (activity as MainActivity).showBottomNavigation()
        viewDataBinding?.homeOnBoardingFragmentViewModel = viewModel
        observe(viewModel)
    }

    private fun observe(viewModel: HomeOnBoardingViewModel?) {
        // Each emitted header state goes into the subscription view, which is looked up in the
        // current view on every emission; the fragment itself is the lifecycle owner of the
        // observation.
        viewModel?.subscriptionTrialState?.observe(
            this
        ) { state: SubscriptionMessageHelper.HomePageStatusHeaderState? ->
            val subscriptionView =
                requireView().findViewById<HomePageSubscriptionStatusView>(R.id.subscriptionView)
            subscriptionView.setSubscriptionState((state)!!)
        }
    }

    override fun onCreateView(savedInstanceState: Bundle?, hasViewModel: Boolean) {
        super.onCreateView(savedInstanceState, hasViewModel)
        // Registers this fragment as the view model's action handler, so the view model can reach
        // onClickedMedicationPlan and onClickedReadingPlan below.
        viewModel?.setCallback(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When MainApplication.Companion.laterInit is set, initCloudChannel is called from here.
        if (MainApplication.Companion.laterInit)
            MainApplication.Companion.initCloudChannel()
        view.findViewById<RazTextView>(R.id.home_onboarding_title)
            .setOnClickListener { v: View? ->
                findNavController().navigate(R.id.action_homeOnBoardingFragment_to_settingsFragment)
            }
        (activity as MainActivity).tabPosition = MainActivity.HOME_FRAGMENT
        // Caregiver users do not see the subscription status view; GONE also removes it from the
        // layout, though the observer still sets its state.
        if (UserDataManager.getInstance().isCaregiverUser) {
            val subscriptionView =
                requireView().findViewById<HomePageSubscriptionStatusView>(R.id.subscriptionView)
            subscriptionView.visibility = View.GONE
        }
        // activity is null once the fragment is detached, and in that case no notification routing
        // happens.
        activity?.let {
            generateNextPage(it)
        }
    }

    private fun generateNextPage(activity: FragmentActivity) {
        // MESSAGE_CLICK holds a navigation action id; 0 is also the default for a missing extra
        // and means there is nothing to handle.
        val intExtra = activity.getIntent().getIntExtra("MESSAGE_CLICK", 0)
        if (intExtra != 0) {
            // The extra is reset before navigating, so a later onViewCreated that reads the same
            // activity intent does not replay this navigation.
            clearIntentMessage(activity)
            viewModel?.onClickNotificationMessage(intExtra)
            // Example: an extra equal to R.id.action_homeFragment_to_paymentStatusFragment opens
            // paymentStatus; any other non-zero id is only passed to the view model.
            if (intExtra == R.id.action_homeFragment_to_patientDetailsFragment) {
                findNavController().navigate(R.id.action_homeOnBoardingFragment_to_patientDetails)
            } else if (intExtra == R.id.action_homeFragment_to_paymentStatusFragment) {
                findNavController().navigate(R.id.action_homeOnBoardingFragment_to_paymentStatus)
            }
        }
    }

    private fun clearIntentMessage(activity: FragmentActivity) {
        val intent = activity.getIntent()
        intent?.putExtra("MESSAGE_CLICK", 0)
    }


    //Callbacks
    override fun onClickedMedicationPlan() {
        findNavController().navigate(R.id.action_homeOnBoardingFragment_to_medicationPlanListFragment)
        (activity as MainActivity).tabPosition = MainActivity.MEDICATION_FRAGMENT
    }

    override fun onClickedReadingPlan() {
        findNavController().navigate(R.id.action_homeOnBoardingFragment_to_readingPlanListFragment)
        (activity as MainActivity).tabPosition = MainActivity.READINGS_FRAGMENT
    }
}
