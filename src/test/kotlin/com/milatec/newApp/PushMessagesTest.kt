package com.milatec.newApp

import android.app.NotificationManager
import android.content.Context
import com.alibaba.sdk.android.push.CloudPushService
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
import com.milatec.newApp.support.viewWithText
import com.milatec.newApp.support.visibleTexts
import com.milatec.newApp.support.waitUntil
import com.milatec.newApp.utils.TimeUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.util.Date
import java.util.UUID

/** J-07, J-08, J-09: push messages handed to the app's receiver the way the push service delivers them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class PushMessagesTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() {
        Backend.running
        DeviceClock.useAfternoonZone()
    }

    @After
    fun tearDown() = DeviceClock.restore()

    private fun push(title: String, summary: String, vararg extras: Pair<String, String>) {
        CloudPushService.sendNotification(context, title, summary, mapOf(*extras))
        waitUntil(1000) { false }
    }

    private fun silent(event: String, service: String, entityId: String) = push("", "", "IsSilentNotification" to "true",
        "ServiceEvent" to event, "ServiceName" to service, "ServiceData" to """{"EntityId":"$entityId"}""")

    private fun home(account: TestUsers.Account, greeting: String): MainActivity = launchHome(account).also { activity ->
        assertTrue(waitUntil { shown(activity, greeting) != null })
    }

    private fun shown(activity: MainActivity, text: String) = viewWithText(activity.window.decorView, text)

    @Test
    fun silentPushesFetchOrDropTheItemAndRefreshHome() {
        val patient = TestUsers.signUp()
        val hourAgo = DeviceClock.localTime(-60)
        val aspirin = Seed.medicationPlan(patient, "Aspirin", hourAgo, DeviceClock.localTime(60))
        val activity = home(TestUsers.caregiverOf(patient), "Good afternoon Carl")
        assertNotNull(shown(activity, "Aspirin"))
        assertTrue(activity.window.decorView.findViewById<android.widget.TextView>(R.id.text_view_main_medication_info)
            .text.endsWith("1 Medications"))

        // the patient takes the missed dose: the consumption is fetched and the missed item goes
        val consumption = UUID.randomUUID().toString()
        TestUsers.call("POST", "medicationconsumption/api/v2/medicationConsumption", mapOf("consumption_id" to consumption,
            "medications_plan_id" to aspirin, "consumption_date_time" to localNow(0), "assigned_consumption_date_time" to DeviceClock.todayAt(hourAgo),
            "is_skipped" to false, "time_zone_offset" to TimeUtil.getGmtOffset(), "state" to 2), patient.accessToken)
        silent("ADDED", "CONSUMPTION", consumption)
        val ok = waitUntil { visibleTexts(activity.window.decorView).count { it == "Show history" } == 2 }
        if (!ok) println("TEXTS " + visibleTexts(activity.window.decorView).joinToString("|") + " COUNTER " +
            com.milatec.newApp.data.managers.HomePageDataManager.getHomePageRepository().medicationCounterFirstTime + " MISSING " +
            com.milatec.newApp.data.managers.HomePageDataManager.getHomePageRepository().missingSchedulersList.size)
        assertTrue(ok)

        // a new reading plan is fetched into the schedule; the deleted medication plan leaves it
        val pressure = Seed.readingPlan(patient, 1, DeviceClock.localTime(90))
        silent("ADDED", "READINGS_PLAN", pressure)
        assertTrue(waitUntil { shown(activity, "Blood pressure") != null })
        TestUsers.call("DELETE", "medicationsplan-api/api/v2/medicationsPlan/$aspirin", null, patient.accessToken)
        silent("DELETED", "MEDICATION_PLAN", aspirin)
        assertTrue(waitUntil { shown(activity, "Aspirin") == null })
        assertNotNull(shown(activity, "Blood pressure"))
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun visiblePushShowsANotificationWhoseTapOpensItsScreen() {
        val patient = TestUsers.signUp()
        val caregiver = TestUsers.caregiverOf(patient)
        TestUsers.call("POST", "messages/api/v2/messages", mapOf("type" to 3, "title" to "t", "body" to "b"), caregiver.accessToken)
        TestUsers.signInApp(patient)

        push("Carl", "asks you to renew your subscription", "ServiceAction" to "SUBSCRIPTION_REMINDER", "ServiceData" to "{}")
        push("Carl", "sent you a message", "ServiceData" to "{}")
        val shown = notifications.associateBy { it.extras.getCharSequence("android.text").toString() }
        assertEquals(setOf("Carl: asks you to renew your subscription", "Carl: sent you a message"), shown.keys)
        val plain = shadowOf(shown.getValue("Carl: sent you a message").contentIntent).savedIntent
        assertFalse(plain.hasExtra("MESSAGE_CLICK"))

        // the tap starts the app, which goes through the splash to the payment status
        val tap = shadowOf(shown.getValue("Carl: asks you to renew your subscription").contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.paymentStatusFragment })
        assertTrue(waitUntil { Backend.running.store().messages.values.none { it.receiver_id == patient.userId && it.type == 3 } })
    }

    @Test
    fun paidSubscriptionPushClearsTheSubscriptionRemindersOnTheServer() {
        val patient = TestUsers.signUp()
        val caregiver = TestUsers.caregiverOf(patient)
        TestUsers.call("POST", "messages/api/v2/messages", mapOf("type" to 4, "title" to "t", "body" to "b"), patient.accessToken)
        TestUsers.signInApp(caregiver)
        push("Dana", "paid for the subscription", "ServiceData" to "{}")
        assertTrue(waitUntil { Backend.running.store().messages.values.none { it.receiver_id == caregiver.userId && it.type == 4 } })
        assertEquals(1, notifications.size)
    }

    @Test
    fun patientDeletedAccountClearsTheCaregiversDataAndReminders() {
        val patient = TestUsers.signUp()
        Seed.medicationPlan(patient, "Aspirin", DeviceClock.localTime(60))
        val activity = home(TestUsers.caregiverOf(patient), "Good afternoon Carl")
        assertNotNull(shown(activity, "Aspirin"))
        // a reminder this device had set before
        ScheduleListNotificationCreator.getInstance(context)!!.notificationSchedulersCreator(arrayListOf(
            ReminderObject(3, "Aspirin", "plan", localNow(60), true)))
        val alarms = shadowOf(context.getSystemService(android.app.AlarmManager::class.java))
        assertTrue(alarms.scheduledAlarms.any { it.operation != null && shadowOf(it.operation).savedIntent.hasExtra("planList") })

        val plans = MedicationDataManager.getInstance(context)!!.medicationPlanList
        assertEquals(listOf("Aspirin"), plans.map { it.medicationName })
        push("", "", "ServiceAction" to "PATIENT_DELETED_ACCOUNT", "IsSilentNotification" to "true", "ServiceData" to "{}")
        assertTrue(waitUntil { alarms.scheduledAlarms.none { it.operation != null && shadowOf(it.operation).savedIntent.hasExtra("planList") } })
        assertTrue(UserDataManager.getInstance().isPatientDeleteAccount)
        assertTrue(waitUntil { plans.isEmpty() && HomePageDataManager.getHomePageRepository().mainSchedulersList.isEmpty() })

        // home shows the patient's deletion
        activity.navController().navigate(R.id.homeFragment)
        assertTrue(waitUntil { shown(activity, "Your patient account was deleted") != null })
        assertTrue(waitUntil { shown(activity, "Aspirin") == null })
    }

    private fun localNow(minutes: Int): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:00").format(Date(System.currentTimeMillis() + minutes * 60_000L))
}
