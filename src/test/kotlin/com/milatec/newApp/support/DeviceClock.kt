package com.milatec.newApp.support

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The device's time zone, set so that it is early afternoon there now: times an hour or two either
 * side of now fall on today, and the home greeting is the afternoon one, at any hour of the run.
 */
object DeviceClock {
    private var savedZone: TimeZone? = null

    /**
     * Moves the device to the whole-hour zone where it is 14:xx now, or with [west] to a zone west of
     * UTC where it is between 07:00 and 19:59; [restore] undoes it.
     */
    fun useAfternoonZone(west: Boolean = false) {
        if (savedZone == null) savedZone = TimeZone.getDefault()
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        var offset = 14 - utcHour
        if (offset < -12) offset += 24
        if (west && offset >= 0) offset = if (offset <= 6) -1 else -12
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+03d:00".format(offset)))
    }

    fun restore() {
        savedZone?.let { TimeZone.setDefault(it) }
        savedZone = null
    }

    /** Local "HH:mm" at [minutes] from now. */
    fun localTime(minutes: Int): String = SimpleDateFormat("HH:mm").format(Date(System.currentTimeMillis() + minutes * 60_000L))

    /** Today's local date and time at "HH:mm", as the app's requests carry it. */
    fun todayAt(time: String): String = SimpleDateFormat("yyyy-MM-dd").format(Date()) + "T$time:00"

    /** Today's (or [daysAgo] days back) local [time] ("HH:mm") as the server keeps it: in UTC, "yyyy-MM-dd'T'HH:mm:ss". */
    fun utcOfToday(time: String, daysAgo: Long = 0): String = LocalDateTime.parse(todayAt(time)).minusDays(daysAgo).atZone(ZoneId.systemDefault())
        .withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
}
