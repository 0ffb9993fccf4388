package com.milatec.newApp.support

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.UUID

/**
 * Plans made through the backend with the bodies the app's plan screens send, and a device time
 * zone in which the local time is early afternoon, so that times an hour either side of now fall
 * on today.
 */
object Plans {
    private val everyDay = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
    private var savedZone: TimeZone? = null

    /** Moves the device to a whole-hour zone where it is 14:xx now; [restoreZone] undoes it. */
    fun useAfternoonZone() {
        if (savedZone == null) savedZone = TimeZone.getDefault()
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        var offset = 14 - utcHour
        if (offset < -12) offset += 24
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+03d:00".format(offset)))
    }

    fun restoreZone() {
        savedZone?.let { TimeZone.setDefault(it) }
        savedZone = null
    }

    /** Local "HH:mm" at [minutes] from now. */
    fun localTime(minutes: Int): String = SimpleDateFormat("HH:mm").format(Date(System.currentTimeMillis() + minutes * 60_000L))

    /** Today's local date and time for a "HH:mm" of today, as the app's requests carry it. */
    fun todayAt(time: String): String = SimpleDateFormat("yyyy-MM-dd").format(Date()) + "T$time:00"

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd'T'00:00:00").format(Date())

    fun offset(): String {
        val ms = TimeZone.getDefault().getOffset(System.currentTimeMillis())
        return "%s%02d:%02d".format(if (ms >= 0) "+" else "-", Math.abs(ms / 3_600_000), Math.abs(ms / 60_000 % 60))
    }

    fun medication(account: TestUsers.Account, name: String, times: List<String>, reminders: Boolean = true): String {
        val id = UUID.randomUUID().toString()
        TestUsers.call("POST", "medicationsplan-api/api/v2/medicationsPlan", mapOf(
            "medications_plan_id" to id, "medication_name" to name, "frequency_type_id" to 1, "dosage_type_id" to 1,
            "dosage_amount" to 2.0, "instructions_type_id" to 1, "repeat_event_id" to id, "repeat_event_days" to everyDay,
            "start_date" to today(), "end_date" to "", "display_reminders" to reminders, "event_reminder_times" to times,
            "correlationId" to UUID.randomUUID().toString(), "personal_note" to "", "time_zone_offset" to offset()),
            account.accessToken)
        return id
    }

    fun reading(account: TestUsers.Account, readingType: Int, times: List<String>, reminders: Boolean = true): String {
        val id = UUID.randomUUID().toString()
        TestUsers.call("POST", "readingsplan-api/api/v2/readingsplan", mapOf(
            "readings_plan_id" to id, "readings_type_id" to readingType, "repeat_event_id" to id,
            "repeat_event_days" to everyDay, "start_date" to today(), "end_date" to "", "display_reminders" to reminders,
            "event_reminder_times" to times, "correlationId" to UUID.randomUUID().toString(), "personal_note" to "",
            "time_zone_offset" to offset()), account.accessToken)
        return id
    }
}
