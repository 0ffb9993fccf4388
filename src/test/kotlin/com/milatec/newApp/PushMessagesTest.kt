/*
 * Drives the app under Robolectric against a test backend and checks that what one account does on
 * the server reaches another account's running app through pushes. Each test signs up a patient,
 * gets its caregiver, and launches one app at home. It waits until the store shows that app's
 * device as registered; only then does it act as the other party, through TestUsers.call or by
 * editing the store. Results are read from the app's views, the shadowed NotificationManager and
 * AlarmManager, and the backend store. Most checks go through waitUntil, since pushes and fetches
 * land asynchronously. setUp and tearDown set the device clock's zone before each test and restore
 * it after.
 */
package com.milatec.newApp

import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.managers.MedicationDataManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.ReminderObject
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.services.ScheduleListNotificationCreator
import com.milatec.newApp.support.Backend
import com.milatec.newApp.support.DeviceClock
import com.milatec.newApp.support.Seed
import com.milatec.newApp.support.TestUsers
import com.milatec.newApp.support.navController
import com.milatec.newApp.support.launchHome
import com.milatec.newApp.support.tapTab
import com.milatec.newApp.support.viewWithText
import com.milatec.newApp.support.visibleTexts
import com.milatec.newApp.support.waitUntil
import com.milatec.newApp.utils.TimeUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.UUID

/**
 * What the other party does through the server reaches the running app as the
 * server's pushes, through the push SDK the app registered with at its start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class PushMessagesTest {
    /**
     * These are getters, not stored values: each read fetches the current application,
     * notification list and store, so checks inside waitUntil see notifications posted after the
     * wait began.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
    private val store get() = Backend.running.store()

    @Before
    fun setUp() {
        // Read only for what its getter does on access; the value is dropped here, and the tests
        // reach it again through store().
        Backend.running
        DeviceClock.useAfternoonZone()
    }

    @After
    fun tearDown() = DeviceClock.restore()

    /** [account]'s app started at home, showing [text], its device registered for pushes on the server. */
    private fun home(account: TestUsers.Account, text: String? = null): MainActivity = launchHome(account).also { activity ->
        text?.let { assertTrue(waitUntil { shown(activity, it) != null }) }
        // Fails with the "registered" message when the store never gets a non-empty device id; the
        // !! throws if the store has no entry for the account at all.
        assertTrue("registered", waitUntil { !store.accounts[account.userId]!!.device_id.isNullOrEmpty() })
    }

    private fun shown(activity: MainActivity, text: String) = viewWithText(activity.window.decorView, text)

    /** A message of [type] sent as the app sends it (a payment request names its plan). */
    private fun message(from: TestUsers.Account, type: Int) = TestUsers.call("POST", "messages/api/v2/messages",
        mapOf("message_id" to UUID.randomUUID().toString(), "title" to "TITLE", "body" to "BODY", "type" to type,
            "message_data" to if (type == 2) mapOf("product_plan_id" to "monthly") else emptyMap()), from.accessToken)

    /**
     * Keys each posted notification by its body text, the android.text extra; two notifications
     * with the same text collapse into one key, and the later one is kept.
     */
    private fun notificationTexts() = notifications.associateBy { it.extras.getCharSequence("android.text").toString() }

    @Test
    fun thePatientsDoseAndPlansReachTheCaregiversHome() {
        // west of UTC, where a plan's start date read as UTC twice falls on the day before
        DeviceClock.useAfternoonZone(west = true)
        val patient = TestUsers.signUp()
        // hourAgo is reused below as the consumption's assigned time, so the dose posted for the
        // patient falls on the plan's time that has already passed.
        val hourAgo = DeviceClock.localTime(-60)
        val aspirin = Seed.medicationPlan(patient, "Aspirin", hourAgo, DeviceClock.localTime(60))
        val activity = home(TestUsers.caregiverOf(patient), "Aspirin")
        // Only Aspirin is seeded so far, so the summary line must end with "1 Medications".
        assertTrue(activity.findViewById<TextView>(R.id.text_view_main_medication_info).text.endsWith("1 Medications"))

        // the patient takes the missed dose on its device: the caregiver's app fetches it and the missed item goes
        TestUsers.call("POST", "medicationconsumption/api/v2/medicationConsumption", mapOf("consumption_id" to UUID.randomUUID().toString(),
            "medications_plan_id" to aspirin, "consumption_date_time" to localNow(0), "assigned_consumption_date_time" to DeviceClock.todayAt(hourAgo),
            "is_skipped" to false, "time_zone_offset" to TimeUtil.getGmtOffset(), "state" to 2), patient.accessToken)
        // The wait ends once exactly two "Show history" labels are visible, the count this test
        // expects after the caregiver's app has fetched the patient's consumption.
        assertTrue(waitUntil { visibleTexts(activity.window.decorView).count { it == "Show history" } == 2 })

        // the reading and medication plans the patient adds come into the schedule; the medication plan it deletes leaves it
        Seed.readingPlan(patient, 1, DeviceClock.localTime(90))
        Seed.medicationPlan(patient, "Atorvastatin", DeviceClock.localTime(90))
        assertTrue(waitUntil { shown(activity, "Blood pressure") != null && shown(activity, "Atorvastatin") != null })
        TestUsers.call("DELETE", "medicationsplan-api/api/v2/medicationsPlan/$aspirin", null, patient.accessToken)
        assertTrue(waitUntil { shown(activity, "Aspirin") == null })
        assertNotNull(shown(activity, "Blood pressure"))
        // None of the patient's dose and plan changes may post a notification on the caregiver's
        // device.
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun theCaregiversMessagesShowAsNotificationsAndATapOpensItsScreen() {
        val patient = TestUsers.signUp()
        val caregiver = TestUsers.caregiverOf(patient)
        val activity = home(patient)
        TestUsers.call("POST", "encouragement/api/v2/encouragement/notify", mapOf("message_body" to "Well done today",
            "receiver_id" to patient.userId, "correlationId" to UUID.randomUUID().toString()), caregiver.accessToken)
        // Type 3 goes out with empty message_data; the test expects it shown as the request to
        // renew the subscription.
        message(caregiver, 3)
        assertTrue(waitUntil { notifications.size == 2 })
        val shown = notificationTexts()
        assertEquals(setOf("Carl Giver: Well done today", "Carl Giver: asks you to renew your subscription"), shown.keys)
        // The encouragement's tap intent must carry no MESSAGE_CLICK extra.
        assertFalse(shadowOf(shown.getValue("Carl Giver: Well done today").contentIntent).savedIntent.hasExtra("MESSAGE_CLICK"))

        // the reminder's tap starts the app anew, which goes through the splash to the payment status
        activity.finish()
        val tap = shadowOf(shown.getValue("Carl Giver: asks you to renew your subscription").contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        val opened = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        assertTrue(waitUntil { opened.navController().currentDestination?.id == R.id.paymentStatusFragment })
        // Opening the payment status must also lead to the type-3 message addressed to the patient
        // being removed from the store.
        assertTrue(waitUntil { store.messages.values.none { it.receiver_id == patient.userId && it.type == 3 } })
    }

    @Test
    fun thePatientsRequestShowsOnTheCaregiversAppAndItsPaymentClearsTheEndingReminders() {
        val patient = TestUsers.signUp()
        val caregiver = TestUsers.caregiverOf(patient)
        // three days of trial left: the caregiver's app keeps the "will end soon" reminders
        store.accounts[patient.userId]!!.trial_end = LocalDateTime.now(ZoneOffset.UTC).plusDays(3).plusHours(1)
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
        // The trial end above is in the store before the caregiver's app starts; the extra hour
        // keeps it past three whole days from now while the test runs.
        home(caregiver)
        message(patient, 2)
        message(patient, 4)
        assertTrue(waitUntil { notifications.size == 2 })
        assertEquals(setOf("Dana Levi: asks you to pay the subscription", "Dana Levi: the subscription will end soon"),
            notificationTexts().keys)
        // The condition never holds, so this only lets the wait with limit 1000 run out, and its
        // result is ignored; the app gets time to act on the reminders before the store is
        // checked.
        waitUntil(1000) { false }
        // the reminder stays until the patient is paid
        assertTrue(store.messages.values.any { it.receiver_id == caregiver.userId && it.type == 4 })

        // Once the patient is marked paid, the type-4 reminder addressed to the caregiver must
        // leave the store, and a "paid" notification must appear.
        store.setPaid(patient.userId, 30)
        assertTrue(waitUntil { store.messages.values.none { it.receiver_id == caregiver.userId && it.type == 4 } })
        assertTrue(notificationTexts().containsKey("Dana Levi: paid for the subscription"))
    }

    @Test
    fun thePatientsAccountDeletionClearsTheCaregiversDataAndReminders() {
        val patient = TestUsers.signUp()
        Seed.medicationPlan(patient, "Aspirin", DeviceClock.localTime(60))
        val activity = home(TestUsers.caregiverOf(patient), "Good afternoon Carl")
        assertNotNull(shown(activity, "Aspirin"))
        // a reminder this device had set before
        ScheduleListNotificationCreator.getInstance(context)!!.notificationSchedulersCreator(arrayListOf(
            ReminderObject(3, "Aspirin", "plan", localNow(60), true)))
        // Alarms are matched by the planList extra on their PendingIntent; alarms with no
        // operation are skipped before shadowOf is called.
        val alarms = shadowOf(context.getSystemService(android.app.AlarmManager::class.java))
        assertTrue(alarms.scheduledAlarms.any { it.operation != null && shadowOf(it.operation).savedIntent.hasExtra("planList") })
        // The list object is captured now and polled after the deletion, so the wait below
        // succeeds only if the manager empties this same list rather than replacing it.
        val plans = MedicationDataManager.getInstance(context)!!.medicationPlanList
        assertEquals(listOf("Aspirin"), plans.map { it.medicationName })

        TestUsers.call("DELETE", "accountmanagement/api/v2/account", null, patient.accessToken)
        // Deleting the patient's account must cancel every planList alarm on the caregiver's
        // device.
        assertTrue(waitUntil { alarms.scheduledAlarms.none { it.operation != null && shadowOf(it.operation).savedIntent.hasExtra("planList") } })
        assertTrue(UserDataManager.getInstance().isPatientDeleteAccount)
        assertTrue(waitUntil { plans.isEmpty() && HomePageDataManager.getHomePageRepository().mainSchedulersList.isEmpty() })

        // home, once shown again, tells of the deletion
        activity.tapTab(R.id.medicationHistoryFragment, R.id.medicationPlanListFragment)
        activity.tapTab(R.id.homeFragment, R.id.homeFragment)
        assertTrue(waitUntil { shown(activity, "Your patient account was deleted") != null })
        assertNull(shown(activity, "Aspirin"))
    }

    /**
     * Gives local wall time the given number of minutes from now, in the default zone and in
     * pattern yyyy-MM-dd'T'HH:mm:00. At 14:37:12 with minutes 60 it gives 15:37:00 of that day.
     * The 60_000L keeps the product in Long.
     */
    private fun localNow(minutes: Int): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:00").format(Date(System.currentTimeMillis() + minutes * 60_000L))
}
