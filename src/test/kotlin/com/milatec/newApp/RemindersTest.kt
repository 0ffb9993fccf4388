package com.milatec.newApp

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.milatec.newApp.data.model.ReminderObject
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.services.RemindersServiceReceiver
import com.milatec.newApp.services.ScheduleListNotificationCreator
import com.milatec.newApp.support.Backend
import com.milatec.newApp.support.Plans
import com.milatec.newApp.support.TestUsers
import com.milatec.newApp.support.navController
import com.milatec.newApp.support.waitUntil
import com.milatec.newApp.utils.NotificationReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/** J-10: local reminders scheduled from the home schedule, shown with Snooze, and the daily refresh. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        Backend.running
        Plans.useAfternoonZone()
    }

    @After
    fun tearDown() = Plans.restoreZone()

    private fun ScheduledAlarm.intent(): Intent = shadowOf(operation).savedIntent

    private fun reminderAlarms() = alarms.scheduledAlarms.filter {
        it.operation != null && it.intent().component?.className == NotificationReceiver::class.java.name
    }

    private fun fire(alarm: ScheduledAlarm) {
        context.sendBroadcast(alarm.intent())
        waitUntil(1000) { false }
    }

    private fun text(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    private fun localTime(minutes: Int): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:00").format(Date(System.currentTimeMillis() + minutes * 60_000L))

    @Test
    fun homeScheduleSetsRemindersThatShowWithSnooze() {
        val patient = TestUsers.signUp()
        val dueAt = localTime(60)
        val hhmm = dueAt.substring(11, 16)
        Plans.medication(patient, "Aspirin", listOf(Plans.localTime(-30), hhmm))
        Plans.medication(patient, "Vitamin D", listOf(hhmm))
        Plans.reading(patient, 1, listOf(hhmm))
        Plans.medication(patient, "Quiet", listOf(Plans.localTime(90)), reminders = false)
        TestUsers.signInApp(patient)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.homeFragment })

        // one alarm per time and kind, none for past items or plans without reminders
        assertTrue(waitUntil { reminderAlarms().size == 2 })
        val byType = reminderAlarms().associateBy { it.intent().getIntExtra("entityTypeId", 0) }
        assertEquals(setOf(2, 3), byType.keys)
        assertEquals(2, byType[3]!!.intent().getIntExtra("numOfPlans", 0))
        assertEquals(1, byType[2]!!.intent().getIntExtra("numOfPlans", 0))
        val due = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dueAt)!!.time
        assertTrue(reminderAlarms().all { it.triggerAtTime == due && it.type == AlarmManager.RTC_WAKEUP })

        // the alarms show the reminders, each with a Snooze action
        fire(byType[3]!!)
        fire(byType[2]!!)
        val shown = notifications.allNotifications
        assertEquals(listOf("It's time to take 2 Medication", "It's time to take your reading: $hhmm Blood pressure"),
            shown.map { text(it) })
        assertTrue(shown.all { it.actions.single().title == "Notifications snooze" })

        // Snooze sets the reading's reminder again in ten minutes and takes the notification away
        val before = System.currentTimeMillis()
        context.sendBroadcast(shadowOf(shown[1].actions.single().actionIntent).savedIntent)
        waitUntil(1000) { false }
        val snoozed = reminderAlarms().single { it.intent().getBooleanExtra("isSnooze", false) }
        assertTrue(snoozed.triggerAtTime in before + TimeUnit.MINUTES.toMillis(10)..System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10))
        assertEquals(2, snoozed.intent().getIntExtra("entityTypeId", 0))
        assertEquals(1, notifications.allNotifications.size)

        fire(snoozed)
        val again = notifications.allNotifications.last()
        assertEquals("Notification snooze reminder", again.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertTrue(text(again).endsWith("Blood pressure"))
    }

    @Test
    fun remindersAreGroupedByTimeAndKindAndCancelledTogether() {
        val (soon, later) = listOf(localTime(30), localTime(45))
        val creator = ScheduleListNotificationCreator.getInstance(context)!!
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
        assertEquals(3, groups.size)
        assertTrue(reminderAlarms().single { it.intent().getIntExtra("numOfPlans", 0) == 2 }.intent()
            .getStringExtra("planList")!!.let { it.contains("Aspirin") && it.contains("Vitamin D") })

        creator.unscheduledNotification()
        assertTrue(reminderAlarms().isEmpty())
    }

    @Test
    fun dailyAlarmFetchesTheDaysScheduleAndSetsItsReminders() {
        val patient = TestUsers.signUp()
        Plans.medication(patient, "Aspirin", listOf(Plans.localTime(60)))
        TestUsers.signInApp(patient)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.homeFragment })
        val daily = alarms.scheduledAlarms.single {
            it.operation != null && it.intent().component?.className == RemindersServiceReceiver::class.java.name
        }
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval)
        val five = java.util.Calendar.getInstance().apply { timeInMillis = daily.triggerAtTime }
        assertEquals(5, five.get(java.util.Calendar.HOUR_OF_DAY))

        // overnight the reminders are gone; the 05:00 alarm sets the day's again
        ScheduleListNotificationCreator.getInstance(context)!!.unscheduledNotification()
        Plans.reading(patient, 1, listOf(Plans.localTime(90)))
        fire(daily)
        assertTrue(waitUntil { reminderAlarms().size == 2 })
    }
}
