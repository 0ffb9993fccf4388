/*
 * Picks the navigation action that leads back home from the screen last recorded with
 * addCurrentScreen. Three maps link fragment class names to action ids. The onboarding map is used
 * while "appFirstLaunch" in the "pref" preferences is true (default true) and the user is not a
 * caregiver. Otherwise the regular map is used, then the special map. One shared instance is kept,
 * bound to the context given on the first call.
 */
package com.milatec.newApp

import android.content.Context
import android.content.SharedPreferences
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.presentation.fragments.appointment_list.AppointmentPlanFragment
import com.milatec.newApp.presentation.fragments.home.HomeFragment
import com.milatec.newApp.presentation.fragments.medication_plan_list.MedicationPlanFragment
import com.milatec.newApp.presentation.fragments.on_boarding_home.HomeOnBoardingFragment
import com.milatec.newApp.presentation.fragments.payments.payment_methods.PaymentMethodsFragment
import com.milatec.newApp.presentation.fragments.readingPlanList.ReadingPlanFragment
import com.milatec.newApp.utils.SharedPrefManager

class ManagerRouter(val context: Context?) {
    /**
     * Starts empty, so nextPage returns null until addCurrentScreen has been called.
     */
    private var currentScreenName: String = ""
    private var mSharedPref: SharedPreferences? = null

    companion object {
        private var sInstance: ManagerRouter? = null
        @Synchronized
        fun getInstance(context: Context?): ManagerRouter? {
            if (sInstance == null) {
                sInstance = ManagerRouter(context)
            }
            return sInstance
        }

        /**
         * Marks the home screen itself; it is a sentinel rather than an action id.
         */
        const val HOME_PAGE_ID = -1 // Home page
    }

    /**
     * Map Screen -> Next page. If 'appFirstLaunch' select onBoarding actions.
     */
    private val mainScreens = mapOf(
        HomeFragment::class.java.name to HOME_PAGE_ID, //Home page
        ReadingPlanFragment::class.java.name to R.id.action_readingPlanListFragment_to_homeFragment,
        MedicationPlanFragment::class.java.name to R.id.action_medicationPlanListFragment_to_homeFragment,
        AppointmentPlanFragment::class.java.name to R.id.action_appointmentsFragment_to_homeFragment
    )

    private val mainScreensOnBoarding = mapOf(
        HomeOnBoardingFragment::class.java.name to HOME_PAGE_ID,
        ReadingPlanFragment::class.java.name to R.id.action_readingPlanListFragment_to_homeOnBoardingFragment,
        MedicationPlanFragment::class.java.name to R.id.action_medicationPlanListFragment_to_homeOnBoardingFragment,
        AppointmentPlanFragment::class.java.name to R.id.action_appointmentsFragment_to_homeOnBoardingFragment
    )

    /**
     * Only looked up outside onboarding mode.
     */
    private val specialScreens = mapOf(
        PaymentMethodsFragment::class.java.name to R.id.action_PaymentMethod_to_HomeFragment
    )

    init {
        // Read once at construction; a null context or manager leaves mSharedPref null.
        mSharedPref = SharedPrefManager.getInstance(context)?.getSharedPref("pref")
    }

    /**
     * Check if the currentScreenName is main or not
     */
    fun isMainScreen(screenName: String = currentScreenName): Boolean {
        // Checks all three maps regardless of onboarding state. For example,
        // PaymentMethodsFragment counts as a main screen even while onboarding is active.
        return mainScreensOnBoarding.containsKey(screenName) ||
                mainScreens.containsKey(screenName) ||
                specialScreens.containsKey(screenName)
    }

    /**
     * Get the next page to redirect to based on the currentScreenName
     */
    val nextPage: Int? get() {
        // The !! throws NullPointerException when no preferences were obtained at construction.
        return if (mSharedPref?.getBoolean("appFirstLaunch", true)!! &&
            !UserDataManager.getInstance().isCaregiverUser
        )
            // During onboarding the special screens are not consulted. For example,
            // PaymentMethodsFragment yields null here.
            mainScreensOnBoarding[currentScreenName]
        else
            mainScreens[currentScreenName] ?: specialScreens[currentScreenName]
    }

    /**
     * Add the current screen
     */
    fun addCurrentScreen(currentScreenName: String) {
        // Overwrites the previous value; only the latest screen is kept.
        this.currentScreenName = currentScreenName
    }
}
