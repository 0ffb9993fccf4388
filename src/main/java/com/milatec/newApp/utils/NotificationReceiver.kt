package com.milatec.newApp.utils

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.data.model.ReminderObject
import com.milatec.newApp.localDB.AppDatabase
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.milatec.MilatecConfiguration
import java.util.Date
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Shows reminder alarms. Extras read: entityTypeId (1 appointments, 2 readings, 3 medications,
 * going by the message keys), numOfPlans, notificationTime, isSnooze and planList as JSON.
 */
class NotificationReceiver : BroadcastReceiver() {

    //region vars and properties
    private var mContext: Context? = null
    /**
     * Resolved when the receiver is constructed, so MainApplication.appContext must already be
     * set. Only the pre-O path uses it.
     */
    private var mNotificationManager: NotificationManager? =
        MainApplication.appContext!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    private var mNotificationManagerCompat: NotificationManagerCompat? = null
    /**
     * Set from each alarm's extras; when true, the notification gets the snooze title.
     */
    private var isSnooze = false
    /** The alarm's plan list as it came, handed on to the snooze button. */
    private var planListJson: String? = null
    //endregion

    //region external vars
    private val channelId = "APPOINTMENT_NOTIFICATION_CHANNEL_ID"
    private val messageBodySingleReading =
        StringProvider.getInstance()?.getString("ITS_TIME_TO_TAKE_YOUR_READING_NOTIFICATION_MESSAGE")
    private val messageBodySingleMedication =
        StringProvider.getInstance()?.getString("ITS_TIME_TO_TAKE_YOUR_MEDICATION_NOTIFICATION_MESSAGE")
    private val messageBodyReadings =
        StringProvider.getInstance()?.getString("ITS_TIME_TO_TAKE_READINGS_NOTIFICATION_MESSAGE")
    private val messageBodyMedications =
        StringProvider.getInstance()?.getString("ITS_TIME_TO_TAKE_MEDICATIONS_NOTIFICATION_MESSAGE")
    private val messageBody =
        StringProvider.getInstance()?.getString("ITS_TIME_TO_TAKE_YOUR_NOTIFICATION_MESSAGE")
    private val medications = StringProvider.getInstance()?.getString("MEDICATION")
    val medication = StringProvider.getInstance()?.getString("MEDICATION_TITLE")
    val appointments = StringProvider.getInstance()?.getString("Appointments")
    val readings = StringProvider.getInstance()?.getString("READINGS_TITLE")
    val reading = StringProvider.getInstance()?.getString("READING_TITLE")
    private var mGson = Gson()
    var doctorName = ""
    private var appointmentTime = ""
    var appointmentDate = ""
    //endregion

    //region singleton
    companion object {
        /**
         * Holds the values of the last alarm received in this process, which its notification is
         * built from. The snooze button carries its own reminder's values.
         */
        var type: Int? = null
        var num: Int? = null
        var timeLong: Long? = null
        var planList: List<ReminderObject>? = null
    }
    //endregion

    //region life cycle
    override fun onReceive(context: Context, intent: Intent?) {
        Log.e("TEST_NOTIFICATION", "onReceive NotificationReceiver")
        if (intent?.extras != null) {
            // Missing extras default to 0, so an absent type matches no branch and an absent count
            // takes the single-reminder path.
            type = intent.getIntExtra("entityTypeId", 0)
            num = intent.getIntExtra("numOfPlans", 0)
            timeLong = intent.getLongExtra("notificationTime", 0L)
            isSnooze = intent.getBooleanExtra("isSnooze", false)
            planListJson = intent.getStringExtra("planList")
            Log.e("CCC", "onReceive entiteTyppe $type")
            val date = Date(timeLong ?: 0L)
            val time = TimeUtil.createTimeStringWithOutAMmPm(date)
            mContext = context
            // Must run before sendNotification, because it sets mNotificationManagerCompat, which
            // sendMessageNotification posts through.
            createChannelId()
            var notificationMessage = ""
            // A count of 0 or 1 is treated as a single reminder.
            if ((num ?: 0) > 1) { // multiple reminders - show a summary
                // Any other type leaves the message empty, and it is still sent.
                when (type) {
                    1 ->
                        notificationMessage =
                            messageBody?.format("$num $appointments").toString()
                    2 ->
                        notificationMessage =
                            messageBodyReadings?.format("$num $readings").toString()
                    3 ->
                        notificationMessage =
                            messageBodyMedications?.format("$num $medications").toString()
                }
                sendNotification(notificationMessage)
            } else {
                // Only the first ReminderObject of this array is used below.
                planList = (mGson.fromJson(intent.getStringExtra("planList"),
                    Array<ReminderObject>::class.java)).asList()
                if (type == 1) {
                    // Building the appointment text needs a database lookup, so it runs and is
                    // sent on a background executor. onReceive returns without waiting for it.
                    val thread = Executors.newSingleThreadExecutor()
                    thread.execute {
                        //Background work here
                        notificationMessage =
                            createNotificationAppointmentMessage(context)
                        sendNotification(notificationMessage)
                    }
                }
                when (type) {
                    2 ->
                        notificationMessage =
                            (messageBodySingleReading?.format("$time ${planList?.first()?.reminderTitle}").toString())
                    3 ->
                        notificationMessage =
                            (messageBodySingleMedication?.format("$time ${planList?.first()?.reminderTitle}").toString())
                }
                // Type 1 is sent from the executor above, so sending it here would post it twice.
                if (type != 1) // appointments already displayed!
                    sendNotification(notificationMessage)
            }
        }
    }
    //endregion

    //region create and send the notification
    private fun sendNotification(notificationMessage: String) {

        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // with channelID
            sendMessageNotification(notificationMessage) // with channelID
        } else { // without channelID
            sendMessageNotificationApi9(notificationMessage) // without channelID
        }
    }

    /**
     * When several appointments match the first plan's planId, the last one wins. With no match,
     * the fields keep their previous values, which start empty.
     */
    private fun createNotificationAppointmentMessage(context: Context): String {
        val appointmentDao = AppDatabase.getDatabase(context).appointmentsDao()
        val appointmentList = appointmentDao?.allAppointments
        Log.e("TEST_REMINDER", "${"NotificationReceiver -> onReceive if (type == 1) appointmentList: "}${appointmentList?.size}")


            appointmentList?.forEach {
                if (it.appointmentId == planList?.first()?.planId) {
                    Log.e("TEST_REMINDER", "NotificationReceiver -> onReceive raw DoctorName: ${it.doctorName}")
                    doctorName = "${it.doctorName}"
                    appointmentDate =
                        timeStampToDate("${it.appointmentDate}")
                    appointmentTime =
                        timeStampToTime("${it.appointmentDate}")

                }
            }

        // Strips the "%1s" placeholder to get the bare title. That title is then removed from the
        // stored name, so the reminder template does not show it twice.
        val drName = StringProvider.getInstance()?.getString("DR_TITLE")?.replace("%1s", "")?.trim()
        val finalDoctorName = doctorName.replace("$drName", "")
        Log.e("TEST_REMINDER", "NotificationReceiver -> onReceive finalDoctorName: $finalDoctorName")
        // Template arguments in order: doctor name, date, time.
        return String.format(
            StringProvider.getInstance()?.getString(
                "DOCTOR_APPOINTMENT_REMINDER_TEXT"
            ).toString(), finalDoctorName, appointmentDate, appointmentTime
        )
    }

    private fun sendMessageNotification(message: String) {
        // A random id keeps separate reminders from replacing each other. The snooze button carries
        // the same id, so ActionReceiver cancels this notification.
        val randomNum = Random().nextInt()
        val intent = Intent(mContext, MainActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Request code 1 with FLAG_UPDATE_CURRENT, so every notification shares one content
        // PendingIntent.
        val resultIntent = PendingIntent.getActivity(mContext, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        //got it from the reminder
        val buttonIntent = Intent(mContext, ActionReceiver::class.java)
        buttonIntent.action = "ACTION_SNOOZE"
        buttonIntent.putExtra("android.intent.extra.NOTIFICATION_ID", 0)
        buttonIntent.putExtra("action", "snooze")
        buttonIntent.putExtra("notificationRandomId", randomNum)
        // The reminder this notification shows, for the snooze to set again.
        buttonIntent.putExtra("entityTypeId", type)
        buttonIntent.putExtra("numOfPlans", num)
        buttonIntent.putExtra("planList", planListJson)
        Log.e("TEST_NOTIFICATION", "sendMessageNotification notificationRandomId: " +
                " $randomNum")
        // The id is the request code, so each notification's button keeps its own extras.
        val pendingButtonIntent = PendingIntent.getBroadcast(
            mContext,
            randomNum, buttonIntent, 0
        )

        val mBuilder = NotificationCompat.Builder(mContext!!, channelId)
            .setSmallIcon(R.drawable.lorravo_medical_logo)
            .setContentText(message)
            .setAutoCancel(true)
            .setChannelId(channelId)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setSound(soundUri)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setContentIntent(resultIntent)
            .addAction(R.drawable.clock_icon,
                MainApplication.getString("NOTIFICATIONS_SNOOZE_BUTTON_TITLE"), pendingButtonIntent)
        // Non-snooze reminders get no title, only the text.
        if (isSnooze)
            mBuilder.setContentTitle(MainApplication.getString("NOTIFICATION_SNOOZE_REMINDER_TITLE"))
        mNotificationManagerCompat?.notify(randomNum, mBuilder.build())
    }

    /**
     * Below API 26: no snooze action, and posted through the manager resolved at construction.
     */
    private fun sendMessageNotificationApi9(message: String) {
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val randomNum = Random().nextInt()
        val intent = Intent(mContext, MainActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val resultIntent = PendingIntent.getActivity(mContext,
            1, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val mBuilder = NotificationCompat.Builder(MainApplication.appContext!!, channelId)
            .setSmallIcon(R.drawable.lorravo_medical_logo)
            .setContentText(message)
            .setAutoCancel(true)
            .setChannelId(channelId)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setSound(soundUri)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setContentIntent(resultIntent)
            .build()

        mNotificationManager?.notify(randomNum, mBuilder)

    }

    /**
     * Creating a channel whose id already exists does not add a second one, so calling this on
     * every alarm is fine.
     */
    private fun createChannelId() {
        mNotificationManagerCompat = NotificationManagerCompat.from(mContext!!)

        val mNotificationManager =
            mContext!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "MESSAGE_CHANNEL",
                NotificationManager.IMPORTANCE_HIGH)
            mNotificationManager.createNotificationChannel(channel)
        }
    }
    //endregion

    private fun timeStampToDate(ts: String): String {
        // Expects a "yyyy-MM-dd..." timestamp. The first 10 characters are kept and "-" becomes
        // "/", giving "yyyy/MM/dd". Input shorter than 10 characters throws.
        val ts = ts.removeRange(10, ts.length)
        return "$ts".replace("-", "/")
    }

    private fun timeStampToTime(ts: String): String {
        // Drops "yyyy-MM-ddT" (11 characters), then ":ss" from "HH:mm:ss", leaving "HH:mm". Input
        // needs at least 19 characters.
        val ts = ts.removeRange(0, 11)
        return ("$ts").removeRange(5, 8)
    }

    //region Action Receiver
    class ActionReceiver : BroadcastReceiver() {
        /**
         * Snooze tap: reschedules the tapped notification's reminder after the snooze duration,
         * then cancels that notification.
         */
        override fun onReceive(context: Context, intent: Intent) {
            Log.e("TEST_NOTIFICATION", "onReceive ActionReceiver")
            //snooze the notification

            //get alarmManger instance
            val alarmManager = context
                .getSystemService(Context.ALARM_SERVICE) as AlarmManager

            //get reminderAlarmIntent instance
            val reminderAlarmIntent = NotificationHelper.getReminderAlarmIntent(context)

            //add the snooze duration (10 minutes by default) to System time in millis
            val snoozeTime =
                TimeUnit.MINUTES.toMillis(MilatecConfiguration.getInstance(MainApplication.appContext)?.snoozeDuration
                    ?: 10L) +
                        System.currentTimeMillis()

            //add extras ie. Set alarm according to Snooze Duration
            // These extras mirror what NotificationReceiver.onReceive reads, taken from the tapped
            // notification's button. notificationTime becomes the snooze time, so that is the time
            // the next notification displays. With a 10 minute duration, the alarm fires 600000 ms
            // from now.
            reminderAlarmIntent?.putExtra("planList", intent.getStringExtra("planList"))
            reminderAlarmIntent?.putExtra("entityTypeId", intent.getIntExtra("entityTypeId", 0))
            reminderAlarmIntent?.putExtra("notificationTime", snoozeTime)
            reminderAlarmIntent?.putExtra("numOfPlans", intent.getIntExtra("numOfPlans", 0))
            reminderAlarmIntent?.putExtra("isSnooze", true)

            //create pending intent from broadcast
            // The tapped notification's id is the request code, so one snooze does not cancel
            // another.
            val reminderAlarmpendingIntent = PendingIntent.getBroadcast(
                context, intent.getIntExtra("notificationRandomId", 1),
                reminderAlarmIntent, PendingIntent.FLAG_CANCEL_CURRENT)

            //get access to notificationManager from Main Application
            val notificationManager =
                MainApplication.appContext!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //setup reminder for Android 6 and above
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, snoozeTime,
                    reminderAlarmpendingIntent)
            } else { //setup reminder for Android versions lower than 6
                // setExactAndAllowWhileIdle (API 23+) also fires in Doze; older versions only have
                // setExact.
                alarmManager
                    .setExact(AlarmManager.RTC_WAKEUP,
                        snoozeTime, reminderAlarmpendingIntent)
            }

            // This is necessary to perform the actions which you want
            if (intent.getStringExtra("action").equals("snooze")) {
                performAction1()
            }

            // Dismiss the notification
            val notificationId = intent.getIntExtra("notificationRandomId", -1)

            Log.e("TEST_NOTIFICATION", "onReceive notificationManager?.cancel(notificationId): $notificationId")
            notificationManager?.cancel(notificationId) // cancel it after snozze

            // Close the notification after the click action is performed.
            val it = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            // Collapses the notification shade after the action.
            context.sendBroadcast(it)
        }

        private fun performAction1() {
            Log.e("TEST_NOTIFICATION", "onReceive performAction1")
        }
    }
    //endregion
}
