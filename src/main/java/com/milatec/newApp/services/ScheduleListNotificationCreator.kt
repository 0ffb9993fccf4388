package com.milatec.newApp.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.milatec.newApp.data.model.ReminderObject
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.NotificationHelper
import java.text.ParseException

/**
 * Turns the day's reminders into AlarmManager broadcasts to NotificationReceiver: one alarm per
 * (time, entity type) with the extras it reads. The request codes of the scheduled alarms are kept
 * in preferences, so unscheduledNotification can cancel them after a restart too.
 */
class ScheduleListNotificationCreator private constructor(private val context: Context) {

    companion object {
        private const val PREF_FILE = "scheduled_reminders_file"
        private const val KEY_COUNT = "scheduled_reminders_count"
        private const val FIRST_REQUEST_CODE = 1000

        private var instance: ScheduleListNotificationCreator? = null

        /** One instance per application context; a null context returns the current one. */
        @Synchronized
        fun getInstance(context: Context?): ScheduleListNotificationCreator? {
            val appContext = context?.applicationContext ?: return instance
            if (instance?.context !== appContext) instance = ScheduleListNotificationCreator(appContext)
            return instance
        }
    }

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val prefs = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Schedules the reminders still ahead whose reminder is on. Reminders of one type at one time
     * share an alarm; NotificationReceiver shows a summary when there are several.
     */
    fun notificationSchedulersCreator(reminders: ArrayList<ReminderObject>) {
        var count = prefs.getInt(KEY_COUNT, 0)
        val now = System.currentTimeMillis()
        reminders.filter { it.setReminder != false && it.notificationTime != null }
            .groupBy { Pair(it.notificationTime, it.reminderTypeId) }
            .forEach { (key, plans) ->
                val time = try {
                    DateUtil.convertStringToDateByFullPattern(key.first.toString()).time
                } catch (e: ParseException) {
                    Log.d("TEST_REMINDER", "ScheduleListNotificationCreator bad time: ${key.first}")
                    return@forEach
                }
                if (time <= now) return@forEach
                val intent = NotificationHelper.getReminderAlarmIntent(context)
                intent.putExtra("entityTypeId", key.second ?: 0)
                intent.putExtra("numOfPlans", plans.size)
                intent.putExtra("notificationTime", time)
                intent.putExtra("isSnooze", false)
                intent.putExtra("planList", gson.toJson(plans))
                val pendingIntent = PendingIntent.getBroadcast(context, FIRST_REQUEST_CODE + count, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent)
                else
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent)
                count++
            }
        prefs.edit().putInt(KEY_COUNT, count).apply()
    }

    /** Cancels every reminder alarm scheduled here. */
    fun unscheduledNotification() {
        val count = prefs.getInt(KEY_COUNT, 0)
        for (i in 0 until count) {
            val pendingIntent = PendingIntent.getBroadcast(context, FIRST_REQUEST_CODE + i,
                NotificationHelper.getReminderAlarmIntent(context),
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
            if (pendingIntent != null) {
                alarmManager.cancel(pendingIntent)
                pendingIntent.cancel()
            }
        }
        prefs.edit().putInt(KEY_COUNT, 0).apply()
    }
}
