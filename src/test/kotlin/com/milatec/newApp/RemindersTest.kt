/*
 * Checks the app's local reminder alarms and notifications through Robolectric's shadow
 * AlarmManager and NotificationManager. It covers which alarms the home schedule sets, what fired
 * reminders say, how Snooze sets them again, and how ScheduleListNotificationCreator groups and
 * cancels alarms. It also covers the daily refresh alarm and a caregiver's device setting none.
 * Alarms are found through the Intent saved in each PendingIntent and fired by broadcasting that
 * Intent directly. Due times come from the real clock in the afternoon zone set before each test,
 * so a formatted time parses back to the epoch value an alarm holds.
 */
package com.milatec.newApp

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.milatec.newApp.data.model.ReminderObject
import com.milatec.newApp.services.RemindersServiceReceiver
import com.milatec.newApp.services.ScheduleListNotificationCreator
import com.milatec.newApp.support.Backend
import com.milatec.newApp.support.DeviceClock
import com.milatec.newApp.support.Seed
import com.milatec.newApp.support.TestUsers
import com.milatec.newApp.support.launchHome
import com.milatec.newApp.support.viewWithText
import com.milatec.newApp.support.waitUntil
import com.milatec.newApp.utils.NotificationReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/** Local reminders scheduled from the home schedule, shown with Snooze, and the daily refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class RemindersTest {
    /**
     * These are getters, so each use asks the current application for its service, and shadowOf
     * exposes what was scheduled or posted.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        Backend.running
        DeviceClock.useAfternoonZone()
    }

    @After
    fun tearDown() = DeviceClock.restore()

    private fun ScheduledAlarm.intent(): Intent = shadowOf(operation).savedIntent

    /**
     * Keeps only alarms that target NotificationReceiver. This leaves out the daily
     * RemindersServiceReceiver alarm and any alarm without a PendingIntent.
     */
    private fun reminderAlarms() = alarms.scheduledAlarms.filter {
        it.operation != null && it.intent().component?.className == NotificationReceiver::class.java.name
    }

    /**
     * After the broadcast it waits the full second on a condition that never holds, giving the
     * receiver time to post or schedule.
     */
    private fun fire(alarm: ScheduledAlarm) {
        context.sendBroadcast(alarm.intent())
        waitUntil(1000) { false }
    }

    private fun text(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /**
     * The seconds are fixed at 00, so at 14:37:42 localTime(60) gives the string for 15:37:00 that
     * day, in the default zone.
     */
    private fun localTime(minutes: Int): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:00").format(Date(System.currentTimeMillis() + minutes * 60_000L))

    @Test
    fun homeScheduleSetsRemindersThatShowWithSnooze() {
        val patient = TestUsers.signUp()
        val dueAt = localTime(60)
        // Characters 11 to 16 of "yyyy-MM-ddTHH:mm:00" are the HH:mm part, for example "15:37".
        val hhmm = dueAt.substring(11, 16)
        // Aspirin has one time half an hour ago and one at hhmm, and only the future time may give
        // an alarm.
        Seed.medicationPlan(patient, "Aspirin", DeviceClock.localTime(-30), hhmm, reminders = true)
        Seed.medicationPlan(patient, "Vitamin D", hhmm, reminders = true)
        Seed.readingPlan(patient, 1, hhmm, reminders = true)
        Seed.medicationPlan(patient, "Quiet", DeviceClock.localTime(90), reminders = false)
        launchHome(patient)

        // one alarm per time and kind, none for past items or plans without reminders
        assertTrue(waitUntil { reminderAlarms().size == 2 })
        val byType = reminderAlarms().associateBy { it.intent().getIntExtra("entityTypeId", 0) }
        assertEquals(setOf(2, 3), byType.keys)
        // Type 3 carries the two medications and type 2 the single reading.
        assertEquals(2, byType[3]!!.intent().getIntExtra("numOfPlans", 0))
        assertEquals(1, byType[2]!!.intent().getIntExtra("numOfPlans", 0))
        // Parsing uses the same default zone as localTime, so the value equals the trigger time
        // the app computed.
        val due = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dueAt)!!.time
        assertTrue(reminderAlarms().all { it.triggerAtTime == due && it.type == AlarmManager.RTC_WAKEUP })

        // the alarms show the reminders, each with a Snooze action
        fire(byType[3]!!)
        fire(byType[2]!!)
        val shown = notifications.allNotifications
        // The medication reminder gives a count of plans, while the reading reminder names its
        // time and type.
        assertEquals(setOf("It's time to take 2 Medication", "It's time to take your reading: $hhmm Blood pressure"),
            shown.map { text(it) }.toSet())
        assertTrue(shown.all { it.actions.single().title == "Notifications snooze" })

        // Snooze on the reading's (the last shown), after a restart that forgot the last alarm,
        // sets it again in ten minutes and takes it away
        NotificationReceiver.type = null; NotificationReceiver.num = null; NotificationReceiver.planList = null
        val before = System.currentTimeMillis()
        val reading = shown.single { text(it).endsWith("Blood pressure") }
        context.sendBroadcast(shadowOf(reading.actions.single().actionIntent).savedIntent)
        waitUntil(1000) { false }
        val snoozed = reminderAlarms().single { it.intent().getBooleanExtra("isSnooze", false) }
        // The snooze time is taken while the broadcast is handled, so it must lie between ten
        // minutes after the start and ten minutes after the end.
        assertTrue(snoozed.triggerAtTime in before + TimeUnit.MINUTES.toMillis(10)..System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10))
        assertEquals(2, snoozed.intent().getIntExtra("entityTypeId", 0))
        // Snoozing takes down the reading's notification and leaves only the medication one.
        assertEquals(1, notifications.allNotifications.size)
        // so does Snooze on the older medication summary, with the reading's snooze kept
        val medication = shown.single { text(it).endsWith("Medication") }
        context.sendBroadcast(shadowOf(medication.actions.single().actionIntent).savedIntent)
        waitUntil(1000) { false }
        assertTrue(notifications.allNotifications.isEmpty())
        // Both snoozes stay scheduled, each still carrying its own type and plan count.
        assertEquals(setOf(2 to 1, 3 to 2), reminderAlarms().filter { it.intent().getBooleanExtra("isSnooze", false) }
            .map { it.intent().getIntExtra("entityTypeId", 0) to it.intent().getIntExtra("numOfPlans", 0) }.toSet())

        fire(snoozed)
        // Only the snooze reminder carries a title, so the title picks it out among the posted
        // notifications.
        val again = notifications.allNotifications.single { it.extras.getCharSequence(Notification.EXTRA_TITLE) != null }
        assertEquals("Notification snooze reminder", again.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertTrue(text(again).endsWith("Blood pressure"))
    }

    @Test
    fun remindersAreGroupedByTimeAndKindAndCancelledTogether() {
        val (soon, later) = listOf(localTime(30), localTime(45))
        val creator = ScheduleListNotificationCreator.getInstance(context)!!
        // The past entry and the one with reminders off are dropped. The remaining four group by
        // time and type into three alarms.
        creator.notificationSchedulersCreator(arrayListOf(
            ReminderObject(3, "Aspirin", "a", soon, true),
            ReminderObject(3, "Vitamin D", "b", soon, true),
            ReminderObject(2, "Blood pressure", "c", soon, true),
            ReminderObject(3, "Iron", "d", later, true),
            ReminderObject(3, "Old", "e", localTime(-5), true),
            ReminderObject(3, "Off", "f", localTime(50), false)))
        fun at(time: String) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(time)!!.time
        val groups = reminderAlarms().map { Triple(it.intent().getIntExtra("entityTypeId", 0), it.intent().getIntExtra("numOfPlans", 0), it.triggerAtTime) }
        assertEquals(setOf(Triple(3, 2, at(soon)), Triple(2, 1, at(soon)), Triple(3, 1, at(later))), groups.toSet())
        // Checking the size as well as the set rules out duplicate alarms for the same group.
        assertEquals(3, groups.size)
        assertTrue(reminderAlarms().single { it.intent().getIntExtra("numOfPlans", 0) == 2 }.intent()
            .getStringExtra("planList")!!.let { it.contains("Aspirin") && it.contains("Vitamin D") })

        // A single call cancels every reminder alarm the creator set.
        creator.unscheduledNotification()
        assertTrue(reminderAlarms().isEmpty())
    }

    @Test
    fun dailyAlarmFetchesTheDaysScheduleAndSetsItsReminders() {
        val patient = TestUsers.signUp()
        Seed.medicationPlan(patient, "Aspirin", DeviceClock.localTime(60), reminders = true)
        launchHome(patient)
        val daily = alarms.scheduledAlarms.single {
            it.operation != null && it.intent().component?.className == RemindersServiceReceiver::class.java.name
        }
        // The refresh alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval)
        // 05:00 in the zone the app's calendar took when its class loaded: on the hour
        assertEquals(0L, daily.triggerAtTime / 1000 % 3600)

        // overnight the reminders are gone; the 05:00 alarm sets the day's again
        ScheduleListNotificationCreator.getInstance(context)!!.unscheduledNotification()
        Seed.readingPlan(patient, 1, DeviceClock.localTime(90), reminders = true)
        // Firing the refresh fetches the schedule again, giving the Aspirin alarm back plus one
        // for the newly seeded reading.
        fire(daily)
        assertTrue(waitUntil { reminderAlarms().size == 2 })
    }

    @Test
    fun aCaregiversDeviceSetsNoReminders() {
        val patient = TestUsers.signUp()
        Seed.medicationPlan(patient, "Aspirin", DeviceClock.localTime(60), reminders = true)
        val caregiver = TestUsers.caregiverOf(patient)
        // the caregiver mode the invitation link set on this device
        context.getSharedPreferences("caregiver_mode_file", Context.MODE_PRIVATE).edit().putBoolean("isCaregiverMode", true).commit()
        val activity = launchHome(caregiver)
        assertTrue(waitUntil { viewWithText(activity.window.decorView, "Aspirin") != null })
        // The schedule is on screen, yet the caregiver flag keeps any reminder alarm from being
        // set.
        assertTrue(reminderAlarms().isEmpty())
    }
}
