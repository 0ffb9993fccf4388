/*
 * Checks the home screen's header and dialog states beyond the schedule. These are the trial
 * banner and its pay-now link, the pure state function behind that banner, the payment-result
 * dialog opened through HomeFragment arguments, and what a caregiver sees when the patient's
 * account is gone or the schedule is empty. UI tests launch home for a fresh account and wait for
 * that account's afternoon greeting. Server data is changed through the backend store or its API
 * before launch, and the clock zone is set before each test and restored after.
 */
package com.milatec.newApp

import android.view.View
import android.widget.TextView
import com.milatec.newApp.data.model.SubscriptionStatusResponse.SubscriptionStatus
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.home.HomeFragmentArgs
import com.milatec.newApp.presentation.fragments.home.helpers.SubscriptionMessageHelper
import com.milatec.newApp.presentation.fragments.home.helpers.SubscriptionMessageHelper.HomePageStatusHeaderState
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import com.milatec.newApp.support.Backend
import com.milatec.newApp.support.DeviceClock
import com.milatec.newApp.support.Seed
import com.milatec.newApp.support.TestUsers
import com.milatec.newApp.support.navController
import com.milatec.newApp.support.clickInDialog
import com.milatec.newApp.support.launchHome
import com.milatec.newApp.support.shownDialog
import com.milatec.newApp.support.viewWithText
import com.milatec.newApp.support.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** The trial banner, the payment-result dialog and the caregiver's states on home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class HomeStatesTest {
    @Before
    fun setUp() {
        // Read only for its getter's effect, before any account is made.
        Backend.running
        // The greetings awaited below are afternoon ones, so the zone is switched before any
        // launch.
        DeviceClock.useAfternoonZone()
    }

    @After
    fun tearDown() = DeviceClock.restore()

    /**
     * The greeting differs by account, so the caller passes the one to wait for.
     */
    private fun home(account: TestUsers.Account, greeting: String): MainActivity = launchHome(account).also { activity ->
        assertTrue(waitUntil { shown(activity, greeting) != null })
    }

    private fun shown(activity: MainActivity, text: String) = viewWithText(activity.window.decorView, text)

    @Test
    fun trialBannerOffersPayNowInTheLastFiveDays() {
        val patient = TestUsers.signUp()
        // Three days ahead in UTC, written to the account record without a zone before home loads
        // it.
        val end = LocalDateTime.now(ZoneOffset.UTC).plusDays(3)
        Backend.running.store().accounts[patient.userId]!!.trial_end = end.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
        val activity = home(patient, "Good afternoon Dana")
        // days left as the device counts them: from its date to the trial's last day
        val days = ChronoUnit.DAYS.between(LocalDate.now(), end.toLocalDate())
        assertNotNull(shown(activity, "There are $days days until the trial ends"))
        shown(activity, "Pay now")!!.performClick()
        // Pay now lands on a screen whose parent graph is the subscription flow.
        assertTrue(waitUntil { activity.navController().currentDestination?.parent?.id == R.id.subscriptionFlow })
    }

    @Test
    fun bannerStates() {
        // A trial ending daysLeft days from today at noon; the second argument is false in every
        // case here.
        fun trial(daysLeft: Long) = SubscriptionStatus.Trial(LocalDate.now().plusDays(daysLeft).atTime(12, 0).toString(), false)
        // By default there is no patient status and this is not the first visit.
        fun state(user: SubscriptionStatus, patient: SubscriptionStatus? = null, first: Boolean = false) =
            SubscriptionMessageHelper.getHomePageStatusState(first, user, patient)

        // Six days left shows the count without pay-now.
        assertEquals(HomePageStatusHeaderState.TrialDaysLeft(6, HomePageStatusHeaderState.None, false), state(trial(6)))
        // At five days the flag turns true, giving the last-five-days pay-now.
        assertEquals(HomePageStatusHeaderState.TrialDaysLeft(5, HomePageStatusHeaderState.None, true), state(trial(5)))
        // An end two days past still yields 0 days, not a negative count, with pay-now offered.
        assertEquals(HomePageStatusHeaderState.TrialDaysLeft(0, HomePageStatusHeaderState.None, true), state(trial(-2)))
        // On the first visit, a 14-day trial gives the welcome state instead of the days-left one.
        assertEquals(HomePageStatusHeaderState.WelcomeToTrial(14, HomePageStatusHeaderState.None), state(trial(14), first = true))
        // a paid user sees no banner; an inactive patient shows through the user's state
        assertEquals(HomePageStatusHeaderState.None, state(SubscriptionStatus.Subscribed(LocalDate.now().plusDays(30).atTime(12, 0).toString(), false)))
        assertEquals(HomePageStatusHeaderState.PatientInactive, state(SubscriptionStatus.UNKNOWN, SubscriptionStatus.Inactive))
        // When the user has a banner of their own, the inactive patient is carried as the nested
        // state instead of replacing it.
        assertEquals(HomePageStatusHeaderState.TrialDaysLeft(6, HomePageStatusHeaderState.PatientInactive, false),
            state(trial(6), SubscriptionStatus.Inactive))
    }

    /**
     * Throws if no dialog is shown, so callers wait for one first.
     */
    private fun dialogTitle() = shownDialog()!!.findViewById<TextView>(R.id.title_dialog).text.toString()

    @Test
    fun paymentResultDialogOnHome() {
        val activity = home(TestUsers.signUp(), "Good afternoon Dana")
        // Navigating to home again with the result argument is what opens the dialog.
        activity.navController().navigate(R.id.homeFragment, HomeFragmentArgs(PaymentResultHomeDialog.SUCCESS).toBundle())
        assertTrue(waitUntil { shownDialog() != null })
        assertEquals("Payment approved", dialogTitle())
        // On success, yes only closes the dialog.
        clickInDialog(R.id.yesBtn)
        assertTrue(waitUntil { shownDialog() == null })

        // a failed payment offers to try again, in the subscription flow
        activity.navController().navigate(R.id.homeFragment, HomeFragmentArgs(PaymentResultHomeDialog.ERROR).toBundle())
        assertTrue(waitUntil { shownDialog() != null })
        assertEquals("Payment failed", dialogTitle())
        clickInDialog(R.id.yesBtn)
        assertTrue(waitUntil { activity.navController().currentDestination?.parent?.id == R.id.subscriptionFlow })
    }

    @Test
    fun caregiverSeesThePatientDeletedPopupOnceAndTheEmptiedHome() {
        val patient = TestUsers.signUp()
        // The caregiver is linked to the patient before the deletion.
        val caregiver = TestUsers.caregiverOf(patient)
        // The plan lets the test show that the emptied home hides data the patient had.
        Seed.medicationPlan(patient, "Aspirin", DeviceClock.localTime(60))
        // The patient deletes their own account through the API with their own token, before the
        // caregiver opens the app.
        TestUsers.call("DELETE", "accountmanagement/api/v2/account", null, patient.accessToken)
        val activity = home(caregiver, "Good afternoon Carl")
        assertTrue(waitUntil { shownDialog() != null })
        assertEquals("Your patient has deleted his account", dialogTitle())
        clickInDialog(R.id.yesBtn)
        assertTrue(waitUntil { shownDialog() == null })
        // Once the popup is dismissed, the home shows the deleted-patient message in place of the
        // schedule.
        assertNotNull(shown(activity, "Your patient account was deleted"))
        assertNull(shown(activity, "Whats next"))
        assertNull(shown(activity, "Aspirin"))

        // back on home later: the state stays, the popup does not come again
        activity.navController().navigate(R.id.settingsFragment)
        // Not asserted; the wait only lets the settings screen settle before going back.
        waitUntil { activity.navController().currentDestination?.id == R.id.settingsFragment }
        activity.navController().popBackStack()
        assertTrue(waitUntil { shown(activity, "Your patient account was deleted") != null })
        // Returning to home must not raise the popup a second time.
        assertNull(shownDialog())
    }

    @Test
    fun caregiverMessagesThePatientFromTheEmptySchedule() {
        val patient = TestUsers.signUp()
        // The patient has no plans, so the caregiver's schedule is empty.
        val activity = home(TestUsers.caregiverOf(patient), "Good afternoon Carl")
        val message = activity.window.decorView.findViewById<View>(R.id.text_view_message_caregiver)
        // isShown needs the view and all its ancestors visible, so the message link is really on
        // screen.
        assertTrue(message.isShown)
        message.performClick()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.caregiverEcouragementFragment })
    }
}
