/*
 * Decides where the app goes after the splash screen. bindViewModel loads and re-saves the
 * first-launch flags, then waits for both the view model's user validation result and its
 * data-ready signal. The validation state alone then either shows an error through MainActivity or
 * is handed to navigateNextPage. A separate dataHomePageNotReady stream can navigate on its own
 * when it emits true. All subscriptions share one CompositeDisposable that onDestroyView disposes.
 */
package com.milatec.newApp.presentation.fragments.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import com.bugfender.sdk.Bugfender
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragmentSpecial
import com.milatec.newApp.data.managers.ErrorManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.databinding.SplashFragmentBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.wang.avi.AVLoadingIndicatorView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

class SplashFragment : AppBaseFragmentSpecial<SplashViewModel, SplashFragmentBinding>() {

    private var mSharedPref: SharedPreferences? = null
    private var mSharedPrefWelcomeScreens: SharedPreferences? = null
    /**
     * The three first-launch flags default to true and are loaded from the pref file in
     * bindViewModel; nothing here sets them to false.
     */
    private var appFirstLaunch = true
    private var medicationPlanFirstLaunch = true
    private var readingPlanFirstLaunch = true
    private val compositeDisposable = CompositeDisposable()
    private var aviLoaderView: AVLoadingIndicatorView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).hideBottomNavigation()

        aviLoaderView?.show()
        Bugfender.d("TEST_COM", "SplashFragment onViewCreated")
    }

    override fun getLayoutID(): Int {
        return R.layout.splash_fragment
    }

    @SuppressLint("CheckResult")
    override fun bindViewModel(viewDataBinding: SplashFragmentBinding?, viewModel: SplashViewModel?) {
        Bugfender.d("TEST_COM", "SplashFragment bindViewModel")

        mSharedPref = activity?.getSharedPreferences("pref", Context.MODE_PRIVATE)
        mSharedPrefWelcomeScreens = activity?.getSharedPreferences("first_launch_welcome_file", Context.MODE_PRIVATE)
        appFirstLaunch = mSharedPref?.getBoolean("appFirstLaunch", true) ?: true
        medicationPlanFirstLaunch = mSharedPref?.getBoolean("medicationPlanFirstLaunch", true) ?: true
        readingPlanFirstLaunch = mSharedPref?.getBoolean("readingPlanFirstLaunch", true) ?: true
        // Writing the values just read back stores each key with its current value, so a missing
        // key is saved as true.
        mSharedPref?.edit()?.putBoolean("appFirstLaunch", appFirstLaunch)?.apply()
        mSharedPref?.edit()?.putBoolean("medicationPlanFirstLaunch", medicationPlanFirstLaunch)?.apply()
        mSharedPref?.edit()?.putBoolean("readingPlanFirstLaunch", readingPlanFirstLaunch)?.apply()

        viewDataBinding?.splashFragmentViewModel = viewModel

        // combineLatest emits only after both isUserValid and dataReady have emitted. The data
        // flag is discarded, so dataReady only gates when the validation state is delivered on the
        // main thread.
        compositeDisposable.add(
            Observable.combineLatest(
                viewModel?.isUserValid(this.requireContext(), requireActivity()),
                viewModel?.dataReady(this),
                BiFunction<SplashViewModel.UserValidationState, Boolean, SplashViewModel.UserValidationState>{it, _ ->
                    it
                })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A non-empty error goes to MainActivity's loader with text from ErrorManager and
                // no navigation happens; an empty error leads to navigation.
                if(it.error.isNotEmpty()){
                    Log.d("TEST_USER_VALID", "if (it.error.isNotEmpty()): ${it.error}")
                    if (it.error.isNotEmpty()){
                        (activity as MainActivity).changeLoaderState(-11,
                            ErrorManager().getErrorText(it.error))
                    }
                } else {
                    navigateNextPage(it)
                }
            }
        )

        // Navigates to getNextPage only for true items; the disposable is added to
        // compositeDisposable so that onDestroyView ends it.
        viewModel?.dataHomePageNotReady(this)?.let {
            it.subscribe {
                if (it) {
                    (activity as MainActivity).changeLoaderState(-11)
                    findNavController().navigate(viewModel.getNextPage(mSharedPrefWelcomeScreens))
                }
            }?.let { compositeDisposable.add(it) }
        }

    }

    private fun navigateNextPage(it: SplashViewModel.UserValidationState) {
        // shouldWelcomeTheUser is true only when haveWeWelcomedTheUser is stored as false or
        // absent. On a first run the default false gives true, then the key is set to true, so
        // later runs give false. A null mSharedPref gives null, and the flag is false.
        val sharedValue = mSharedPref?.getBoolean("haveWeWelcomedTheUser", false)
        with(UserDataManager.instance) {
            shouldWelcomeTheUser = sharedValue == false
        }
        mSharedPref?.edit()?.putBoolean("haveWeWelcomedTheUser", true)?.apply()
        if (it.isValidUser) {
            val navController = findNavController()
            // Onboarding is shown only when appFirstLaunch is true and isCaregiverUser is exactly
            // false; a null view model goes to the home page.
            navController.navigate(when{
                appFirstLaunch && viewModel?.isCaregiverUser == false -> R.id.action_splashFragment_to_homeOnBoardingFragment
                else -> R.id.action_splashFragment_to_homeFragment
            })
        } else if (it.subscriptionMode != null) {
            // The non-null subscriptionMode is passed as the navigation argument to the
            // subscription check screen.
            val action = SplashFragmentDirections.actionSplashToCheckSubscriptionFragment(it.subscriptionMode)
            findNavController().navigate(action)
        } else {
            with(UserDataManager.instance) {
                // When the deep-link state is set, caregiver mode is added before the next page is
                // chosen.
                if (isOnClickDeepLinkState) {
                    addCaregiverMode()
                }
            }
            val navController = findNavController()
            // Falls back to the login screen when there is no view model
            navController.navigate(viewModel?.getNextPage(mSharedPrefWelcomeScreens) ?: R.id.action_splashFragment_to_mainLoginFragment)
        }
    }


    override fun onDestroyView() {
        compositeDisposable.dispose()
        super.onDestroyView()
    }

}
