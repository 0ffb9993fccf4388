/*
 * Checks where the splash sends a fresh launch for each kind of stored or server-side user state.
 * Each test first sets that state: a preference, an account on the backend's store, or a session
 * in the app. It does this before calling AppProcess.launch, because the route is chosen while the
 * app starts. The launch helper returns only after the destination has moved off the splash, or
 * after its 15-second limit. The test then compares the navigation destination id.
 */
package com.milatec.newApp

import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel.SubscriptionMode
import com.milatec.newApp.support.AppProcess
import com.milatec.newApp.support.Backend
import com.milatec.newApp.support.TestUsers
import com.milatec.newApp.support.navController
import com.milatec.newApp.support.screen
import com.milatec.newApp.support.shownDialog
import com.milatec.newApp.support.visibleTexts
import com.milatec.newApp.support.waitUntil
import com.milatec.newApp.utils.StringProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    /**
     * Reading the lazy value starts the backend on first access and sets the base URL system
     * property. Later reads return the same server, so its store keeps accounts made by earlier
     * tests.
     */
    @Before
    fun backend() {
        Backend.running
    }

    /**
     * The result is the splash's own id if the launch timed out before routing. It is null if
     * there is no destination, so either case fails the comparison.
     */
    private fun launchAndWaitForRoute(): Int? = AppProcess.launch().screen()

    /** The blocked screen's mode, after a launch that must end there. */
    private fun launchToBlockedScreen(): SubscriptionMode? {
        val activity = AppProcess.launch()
        // The route is asserted first, so a wrong route fails with destination ids rather than
        // with a null mode.
        assertEquals(R.id.checkSubscriptionFragment, activity.screen())
        // The mode comes from the destination's "subscriptionMode" argument. A missing argument
        // yields null and fails the caller's equality check.
        return activity.navController().currentBackStackEntry?.arguments?.getParcelable("subscriptionMode")
    }

    @Test
    fun noUserOnFirstLaunchGoesToWelcome() {
        assertEquals(R.id.welcomeOnboardingFragment, launchAndWaitForRoute())
    }

    @Test
    fun noUserAfterTheFirstLaunchGoesToLogin() {
        // Writes the flag the app reads to decide between the welcome pager and login. The write
        // uses commit rather than apply, so the value is stored before the launch reads it. Mode 0
        // is MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences("first_launch_welcome_file", 0).edit()
            .putBoolean("is_welcome_screens_file", false).commit()
        assertEquals(R.id.mainLoginFragment, launchAndWaitForRoute())
    }

    @Test
    fun patientInTrialGoesHome() {
        // Signs in with signInApp's default firstLaunchDone. The next test passes false and lands
        // on the home onboarding instead.
        TestUsers.signInApp(TestUsers.signUp())
        assertEquals(R.id.homeFragment, launchAndWaitForRoute())
    }

    @Test
    fun newPatientInTrialGoesToHomeOnboarding() {
        TestUsers.signInApp(TestUsers.signUp(), firstLaunchDone = false)
        assertEquals(R.id.homeOnBoardingFragment, launchAndWaitForRoute())
    }

    @Test
    fun expiredTrialIsBlocked() {
        val account = TestUsers.signUp()
        // Sets trial_end directly in the server's store to a past local timestamp, so the account
        // is already out of trial when the app asks.
        Backend.running.store().accounts[account.userId]!!.trial_end = "2020-01-01T00:00:00"
        TestUsers.signInApp(account)
        assertEquals(SubscriptionMode.TrialOverMessage, launchToBlockedScreen())
    }

    @Test
    fun inactiveSubscriptionIsBlocked() {
        val account = TestUsers.signUp()
        // Status 3 is the value these tests pair with an inactive subscription and
        // SubscriptionOverMessage.
        Backend.running.store().setSubscriptionStatus(account.userId, 3)
        TestUsers.signInApp(account)
        assertEquals(SubscriptionMode.SubscriptionOverMessage, launchToBlockedScreen())
    }

    @Test
    fun unknownSubscriptionStatusCountsAsSignedOut() {
        val account = TestUsers.signUp()
        // Status 7 is not one the app routes to a blocked screen. The splash treats the account as
        // signed out and goes to login.
        Backend.running.store().setSubscriptionStatus(account.userId, 7)
        TestUsers.signInApp(account)
        assertEquals(R.id.mainLoginFragment, launchAndWaitForRoute())
    }

    @Test
    fun tokenTheServerRejectsShowsTheErrorAndLeavesForLogin() {
        // Only the access token is replaced, so the account exists but the profile request made
        // with this token fails.
        TestUsers.signInApp(TestUsers.signUp().copy(accessToken = "rejected.by.server"))
        val activity = AppProcess.launch()
        assertTrue(waitUntil { shownDialog() != null })
        // The expected text is looked up by its key, so the check does not depend on the wording
        // of the loaded strings.
        val error = StringProvider.getInstance()!!.getString("GENERAL_ERROR_MESSAGE")
        assertTrue(visibleTexts(shownDialog()!!.window!!.decorView).contains(error))
        // the profile failed, and so did the data preload: the splash leaves for login
        assertEquals(R.id.mainLoginFragment, activity.screen())
    }
}
