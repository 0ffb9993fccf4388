/*
 * Checks what a signed-in caregiver does for its linked patient: encouragement messages, a patient
 * who has left, pull-to-refresh of plan lists, patient details and calling, subscription
 * reminders, notification choices, and declining a payment request. Before each test, setUp makes
 * a fresh patient and a caregiver account for that patient. start() signs an account in and opens
 * the app at home. The tests then drive screens through the support helpers and check the outcome
 * in the backend's store, mostly as messages filtered by type and receiver. All tests run on a 400
 * by 1400 dp screen set by the class qualifier.
 */
package com.milatec.newApp

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.support.AppProcess
import com.milatec.newApp.support.Backend
import com.milatec.newApp.support.Seed
import com.milatec.newApp.support.TestUsers
import com.milatec.newApp.support.click
import com.milatec.newApp.support.clickAndWait
import com.milatec.newApp.support.clickInDialog
import com.milatec.newApp.support.clickText
import com.milatec.newApp.support.currentScreen
import com.milatec.newApp.support.passTime
import com.milatec.newApp.support.rows
import com.milatec.newApp.support.screen
import com.milatec.newApp.support.shownDialog
import com.milatec.newApp.support.shownViewNear
import com.milatec.newApp.support.tapTab
import com.milatec.newApp.support.type
import com.milatec.newApp.support.viewWithText
import com.milatec.newApp.support.visibleTexts
import com.milatec.newApp.support.waitAdvancing
import com.milatec.newApp.support.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** A caregiver's jobs for the linked patient, and what it sees in place of the patient's controls. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class CaregiverJobsTest {
    /**
     * A getter, so each access returns the application Robolectric built for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Re-read on every access, so each check sees the store's current contents.
     */
    private val store get() = Backend.running.store()
    /**
     * Set again in setUp before every test, so no account carries over between tests.
     */
    private lateinit var patient: TestUsers.Account
    private lateinit var caregiver: TestUsers.Account

    @Before
    fun setUp() {
        // Read only for its effect; the value is dropped.
        Backend.running
        patient = TestUsers.signUp()
        // A fresh caregiver account is made for this test's patient, after the patient exists.
        caregiver = TestUsers.caregiverOf(patient)
    }

    /** [account] signed in on this device, the app started anew, at home. */
    private fun start(account: TestUsers.Account, again: Boolean = false): MainActivity {
        // Signing in first means the launch starts signed in; with again set, relaunch is used for
        // a second start within the same test; either way the app must land on home.
        TestUsers.signInApp(account)
        return (if (again) AppProcess.relaunch() else AppProcess.launch()).also { assertEquals(R.id.homeFragment, it.screen()) }
    }

    /**
     * Filters anew on each call, so a waitUntil around it sees messages that arrive later.
     */
    private fun messages(type: Int, to: TestUsers.Account) = store.messages.values.filter { it.type == type && it.receiver_id == to.userId }

    /**
     * Returns the result of waitUntil, which is true once a view with that text appears under the
     * window.
     */
    private fun MainActivity.shows(text: String) = waitUntil { viewWithText(window.decorView, text) != null }

    /** The patient's trial ends [days] from now (negative: it has ended). */
    private fun trialEndsIn(days: Long) {
        // The added hour keeps a whole number of days left despite the time the test takes: 3
        // gives now plus 3 days 1 hour, and -2 gives now minus 1 day 23 hours, still in the past.
        // The time is written in UTC with no zone.
        store.accounts[patient.userId]!!.trial_end = LocalDateTime.now(ZoneOffset.UTC).plusDays(days).plusHours(1)
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
    }

    /** Home, then the settings row [row], waiting for [destination]. */
    private fun MainActivity.settingsRow(row: String, destination: Int) {
        // The settings icon may not exist until home has laid out, so this waits for it before
        // clicking.
        assertTrue(waitUntil { findViewById<View>(R.id.image_view_setting_icon) != null })
        findViewById<View>(R.id.image_view_setting_icon).performClick()
        assertTrue(waitUntil { screen() == R.id.settingsFragment })
        clickText(currentScreen().requireView(), row)
        // This also waits for the destination's view to exist, since callers read it through
        // requireView.
        assertTrue(waitUntil { screen() == destination && currentScreen().view != null })
    }

    /** A finger drawn down [distance] px from just inside the top of [view]. */
    private fun MainActivity.drag(view: View, distance: Int = 600) {
        // Window coordinates of the view: x is its centre and y is 5 px below its top, so the
        // press starts inside the list.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + 5f
        val time = SystemClock.uptimeMillis()
        // All events share the same down time, with event times offset by dt, and each is recycled
        // right after dispatch.
        fun send(action: Int, dy: Float, dt: Long) = MotionEvent.obtain(time, time + dt, action, x, y + dy, 0)
            .also { window.decorView.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, 0f, 0)
        // Twenty moves 16 ms apart: with the default 600 px, each step adds 30 px, reaching 600 at
        // i = 20; the up follows at 336 ms.
        for (i in 1..20) send(MotionEvent.ACTION_MOVE, distance * i / 20f, i * 16L)
        send(MotionEvent.ACTION_UP, distance.toFloat(), 21 * 16L)
        passTime(500)
    }

    /**
     * Pulls the list [listId] of the screen down to refresh it: the first drag leaves the list at rest
     * at its top, which turns pull-to-refresh on; the second pulls the spinner past its mark. Robolectric
     * draws no frames, and the spinner tells its layout it is in place from the frame that ends its move,
     * so that end is played here once the spinner is moving.
     */
    private fun MainActivity.pullToRefresh(layoutId: Int, listId: Int) {
        val screen = currentScreen().requireView()
        val layout = screen.findViewById<SwipeRefreshLayout>(layoutId)
        drag(screen.findViewById(listId))
        drag(screen.findViewById(listId))
        // The second drag must have started the refresh; if it has not, the spinner step below
        // cannot end it.
        assertTrue("spinning", layout.isRefreshing)
        // mCircleView is the private spinner field of SwipeRefreshLayout, reached by reflection,
        // so this depends on that field name.
        val spinner = SwipeRefreshLayout::class.java.getDeclaredField("mCircleView").apply { isAccessible = true }.get(layout)
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        // Refreshing ends only once the reload the pull started has finished.
        assertTrue("refreshed", waitUntil { !layout.isRefreshing })
    }

    // ------------------------------------------------------------------

    @Test
    fun caregiverEncouragesThePatientFromTheMedicationAndAppointmentScreens() {
        val activity = start(caregiver)
        activity.tapTab(R.id.medicationHistoryFragment, R.id.medicationPlanListFragment)
        // For a caregiver, the add-plan button is relabelled to message the patient instead.
        assertEquals("Message your patient", activity.currentScreen().requireView().findViewById<TextView>(R.id.add_plan_btn).text.toString())
        activity.clickAndWait(R.id.add_plan_btn, R.id.caregiverEcouragementFragment)
        assertTrue(activity.shows("Encourage Levi Dana"))
        // an empty message sends nothing and stays
        activity.click(R.id.send_button)
        assertEquals(R.id.caregiverEcouragementFragment, activity.screen())
        // The message is typed only after the empty send has been shown to stay on the screen.
        activity.type(R.id.raz_edit_text_view, "Well done today")
        activity.click(R.id.send_button)
        assertTrue(waitAdvancing { activity.screen() == R.id.medicationPlanListFragment })

        activity.tapTab(R.id.appointmentsFragment, R.id.appointmentsFragment)
        assertEquals("Message your patient", activity.currentScreen().requireView().findViewById<TextView>(R.id.add_appointment_btn).text.toString())
        activity.clickAndWait(R.id.add_appointment_btn, R.id.caregiverEcouragementFragment)
        activity.type(R.id.raz_edit_text_view, "See you Sunday")
        activity.click(R.id.send_button)
        assertTrue(waitAdvancing { activity.screen() == R.id.appointmentsFragment })
        // One message from each screen; the bodies are compared as a set, so the order the store
        // holds them in does not matter.
        assertTrue(waitUntil { messages(1, patient).size == 2 })
        assertEquals(setOf("Well done today", "See you Sunday"), messages(1, patient).map { it.body }.toSet())
        assertTrue(messages(1, patient).all { it.sender_id == caregiver.userId })
    }

    @Test
    fun aCaregiverWhosePatientIsGoneIsToldThePatientIsNotActiveAndSentHome() {
        // The patient's account is deleted through the API before the caregiver's app starts.
        TestUsers.call("DELETE", "accountmanagement/api/v2/account", null, patient.accessToken)
        val activity = start(caregiver)
        assertTrue(waitUntil { shownDialog() != null })
        clickInDialog(R.id.yesBtn) // the patient deleted the account
        activity.tapTab(R.id.readingsFragment, R.id.readingPlanListFragment)
        // Opening the encouragement screen for a patient who is gone raises the not-active dialog;
        // yes sends the caregiver home.
        activity.clickAndWait(R.id.add_plan_btn, R.id.caregiverEcouragementFragment)
        assertTrue(waitUntil { shownDialog() != null })
        assertTrue(visibleTexts(shownDialog()!!.window!!.decorView).contains("Unable to send message patient not active"))
        clickInDialog(R.id.yesBtn)
        assertTrue(waitUntil { activity.screen() == R.id.homeFragment })
    }

    // ------------------------------------------------------------------

    @Test
    fun caregiverPullsToRefreshThePatientsPlans() {
        val activity = start(caregiver)
        // no push reaches this device, so only the pull brings the patient's new plans
        assertTrue(waitUntil { store.accounts[caregiver.userId]!!.device_id != null })
        // Once the app has registered its device, clearing the id leaves the backend no device to
        // push to.
        store.accounts[caregiver.userId]!!.device_id = null
        activity.tapTab(R.id.readingsFragment, R.id.readingPlanListFragment)
        // The plan is seeded after the list has loaded, so only the pull can bring it in.
        Seed.readingPlan(patient, 8, "10:00")
        activity.pullToRefresh(R.id.swipeRefreshReading, R.id.reading_fragment_recycler)
        rows(activity.currentScreen().requireView(), R.id.reading_plan_list_recycler, 1)

        activity.tapTab(R.id.medicationHistoryFragment, R.id.medicationPlanListFragment)
        // The same check is run on the medication tab, with its own refresh layout and list.
        Seed.medicationPlan(patient, "Aspirin", "10:00")
        activity.pullToRefresh(R.id.swipeRefreshMedication, R.id.fragment_recycler)
        assertTrue(activity.shows("Aspirin"))
    }

    @Test
    fun aPatientsPlanListsDoNotRefreshOnAPull() {
        val activity = start(patient)
        activity.tapTab(R.id.readingsFragment, R.id.readingPlanListFragment)
        val screen = activity.currentScreen().requireView()
        activity.drag(screen.findViewById(R.id.reading_fragment_recycler))
        activity.drag(screen.findViewById(R.id.reading_fragment_recycler))
        assertFalse(screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReading).isRefreshing)
    }

    // ------------------------------------------------------------------

    @Test
    fun patientDetailsShowTheNameAndPhoneAndCallThePatient() {
        val activity = start(caregiver)
        activity.settingsRow("Patient details", R.id.patientDetailsFragment)
        assertTrue(activity.shows("Levi Dana"))
        // The phone is shown as the patient's account holds it.
        assertTrue(activity.shows(patient.phone))
        assertTrue(activity.shows("No previous payment"))
        // 14 days of trial left: nothing to remind of
        assertFalse(activity.findViewById<View>(R.id.text_view_send_reminder).isShown)
        assertFalse(activity.findViewById<View>(R.id.text_view_expired_payment).isShown)

        // The permission is granted just before the tap; the started intent must be ACTION_CALL
        // with a tel: uri of that phone.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        activity.click(R.id.call_patient)
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:${patient.phone}", call.dataString)
    }

    // ------------------------------------------------------------------

    @Test
    fun caregiverRemindsThePatientWhoseTrialHasEnded() {
        // The trial is set to have ended two days ago, before the app starts.
        trialEndsIn(-2)
        TestUsers.signInApp(caregiver)
        // launch() is called directly rather than start(), because this start lands on the
        // subscription check and not on home.
        val activity = AppProcess.launch()
        assertEquals(R.id.checkSubscriptionFragment, activity.screen())
        assertTrue(activity.shows("The subscription of Levi Dana has expired. Remind Levi Dana to pay."))
        clickText(activity.window.decorView, "Send subscription reminder to patient")
        // Exactly one message of type 3 to the patient, and it must come from the caregiver.
        assertTrue(waitUntil { messages(3, patient).size == 1 })
        assertEquals(caregiver.userId, messages(3, patient).single().sender_id)
    }

    @Test
    fun patientDetailsOfferTheReminderInTheTrialsLastDays() {
        // Three days left is inside the last days, so the reminder that was hidden with 14 days
        // left is shown.
        trialEndsIn(3)
        val activity = start(caregiver)
        activity.settingsRow("Patient details", R.id.patientDetailsFragment)
        assertTrue(activity.findViewById<View>(R.id.text_view_send_reminder).isShown)
        activity.click(R.id.text_view_send_reminder)
        assertTrue(waitUntil { messages(3, patient).size == 1 })
    }

    // ------------------------------------------------------------------

    private fun MainActivity.switchOf(title: String): CompoundButton =
        shownViewNear(currentScreen().requireView(), title, R.id.switch_compat_caregiver) as CompoundButton

    @Test
    fun caregiverNotificationChoicesReachTheServerAndComeBack() {
        val activity = start(caregiver)
        activity.settingsRow("Caregiver notification setting type", R.id.caregiverNotificationFragment)
        clickText(activity.currentScreen().requireView(), "Medication setting type")
        assertTrue(waitUntil { activity.screen() == R.id.caregiverNotificationMedicationFragment && activity.shows("Patient skipped a medication") })
        // This switch starts on; one click turns it off and writes false to the caregiver's
        // settings on the server.
        assertTrue(activity.switchOf("Patient skipped a medication").isChecked)
        activity.switchOf("Patient skipped a medication").performClick()
        val settings = store.accounts[caregiver.userId]!!.notifications
        assertTrue(waitUntil { settings["receive_push_notifications_for_skipped_medication"] == false })
        activity.onBackPressed()
        assertTrue(waitUntil { activity.screen() == R.id.caregiverNotificationFragment })
        clickText(activity.currentScreen().requireView(), "Readings")
        assertTrue(waitUntil { activity.screen() == R.id.caregiverNotificationReadingsFragment && activity.shows("Patient missed a reading") })
        activity.switchOf("Patient missed a reading").performClick()
        assertTrue(waitUntil { settings["receive_push_notifications_for_missed_reading"] == false })
        // Only the two changed keys are stored; the switches that were not touched write nothing.
        assertEquals(2, settings.size)

        // a later start reads them back from the server
        val again = start(caregiver, again = true)
        again.settingsRow("Caregiver notification setting type", R.id.caregiverNotificationFragment)
        clickText(again.currentScreen().requireView(), "Readings")
        assertTrue(waitUntil { again.screen() == R.id.caregiverNotificationReadingsFragment && again.shows("Patient missed a reading") })
        assertFalse(again.switchOf("Patient missed a reading").isChecked)
        assertTrue(again.switchOf("Patient took a reading").isChecked)
    }

    @Test
    fun withSystemNotificationsOffTheSwitchSnapsBackAndTheDialogOpensTheAppsSettings() {
        // System notifications are turned off before the app starts, so the app sees them off from
        // the first screen.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = start(caregiver)
        activity.settingsRow("Caregiver notification setting type", R.id.caregiverNotificationFragment)
        clickText(activity.currentScreen().requireView(), "Medication setting type")
        assertTrue(waitUntil { activity.screen() == R.id.caregiverNotificationMedicationFragment && activity.shows("Patient took a medication") })
        val switch = activity.switchOf("Patient took a medication")
        assertFalse(switch.isChecked)
        switch.performClick()
        passTime(200)
        // With notifications off, the click does not stick and the switch goes back to off.
        assertFalse(switch.isChecked)
        assertTrue(waitUntil { shownDialog() != null })
        clickInDialog(R.id.yesBtn)
        val settings = shadowOf(app).nextStartedActivity
        // The dialog's yes opens the system's details page for this app's package.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
        // The refused switch writes nothing to the server.
        assertTrue(store.accounts[caregiver.userId]!!.notifications.isEmpty())
    }

    // ------------------------------------------------------------------

    @Test
    fun caregiverDeclinesThePaymentRequestAndThePatientSeesTheRejection() {
        // The patient posts a type 2 message, naming a plan, before the caregiver's app starts.
        TestUsers.call("POST", "messages/api/v2/messages", mapOf("title" to "t", "body" to "b", "type" to 2,
            "message_data" to mapOf("product_plan_id" to "yearly")), patient.accessToken)
        val activity = start(caregiver)
        assertTrue(activity.shows("Dana asks you to pay the subscription"))
        clickText(activity.window.decorView, "Dana asks you to pay the subscription")
        assertTrue(waitUntil { activity.screen() == R.id.paymentMethodsFragment && activity.shows("Caregiver decline payment request") })
        // The caregiver's payment screen leaves out the option to ask a caregiver to pay.
        assertNull(viewWithText(activity.window.decorView, "Ask caregiver to pay"))
        clickText(activity.window.decorView, "Caregiver decline payment request")
        assertTrue(waitUntil { shownDialog() != null })
        assertTrue(visibleTexts(shownDialog()!!.window!!.decorView).contains("Refuse the payment request of Dana?"))
        clickInDialog(R.id.yesBtn)
        assertTrue(waitAdvancing { activity.screen() == R.id.homeFragment })
        // Declining removes the request addressed to the caregiver and leaves one type 5 message
        // for the patient.
        assertTrue(waitUntil { messages(2, caregiver).isEmpty() && messages(5, patient).size == 1 })

        // The patient's app is started anew, so the rejection must come from the server.
        val patientApp = start(patient, again = true)
        assertTrue(patientApp.shows("Carl rejected payment"))
    }
}
