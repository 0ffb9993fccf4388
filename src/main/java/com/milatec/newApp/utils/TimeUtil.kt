/*
 * Formats, parses and shifts times, mostly in the device's default time zone and locale. The Date
 * formatters read hour and minute, pad them through the two private converters and join them with
 * a colon. The string variants split "H:m" text and reuse the same converters. reaminnigTime turns
 * the gap to now into a label from StringProvider keys via getTimeText. The offset helpers build a
 * signed "+HH:mm" text from the default zone, which other methods URL-encode or apply to a parsed
 * date.
 */
package com.milatec.newApp.utils

import android.util.Log
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeUtil {

    companion object {


        /**
         * Read once when the companion object initializes; it is null if
         * StringProvider.getInstance returns null.
         */
        private val inBaseTimeText: String? = StringProvider.getInstance()?.getString("IN_X_BASE_LABEL")



        /**
         * 0 gives "00" and 7 gives "07"; values of 10 and above print unchanged.
         */
        private fun convertMinuteToString(minute: Int): String {
            return when (minute) {
                0 -> "00"
                in 0..9 -> "0$minute"
                else -> minute.toString()
            }
        }

        /**
         * Hours get the same padding, so 9 gives "09".
         */
        private fun convertHourToString(hour: Int): String {
            return when {
                hour < 10 && hour != 0 -> "0$hour"
                hour == 0 -> "00"
                else -> hour.toString()
            }
        }

        private fun createTimeStringwithAmPm(hour: String, minute: String, isCapitalAm: Boolean): String {
            // Fails with NumberFormatException when the hour is not a number
            hour.toInt()
            return "$hour:$minute"
        }

        /**
         * Null gives an empty string; otherwise hour and minute come from the Date in the default
         * zone, so 9:05 gives "09:05".
         */
        fun createTimeStringwithAmPm(fullDate: Date?, isCapitalAm: Boolean): String {
            if (fullDate == null) {
                return ""
            }

            val minute = fullDate.minutes
            val convertedMinute = convertMinuteToString(minute)
            return createTimeStringwithAmPm(convertHourToString(fullDate.hours), convertedMinute, isCapitalAm)
        }

        fun createTimeStringWithOutAMmPm(fullDate: Date?): String {
            if (fullDate == null) {
                return ""
            }

            val minute = fullDate.minutes
            val convertedMinute = convertMinuteToString(minute)
            return createTimeStringWithOutAmPm(convertHourToString(fullDate.hours), convertedMinute)
        }

        private fun createTimeStringWithOutAmPm(hour: String, minute: String): String {
            return "$hour:$minute"
        }

        /**
         * Parses "hh:mm:ss", reformats it as "hh:mm a" in the default locale, then strips the
         * English AM and PM and leaves a trailing space: "09:15:00" gives "09:15 ". Text that does
         * not match throws ParseException.
         */
        fun parseTime(tmpTime: String): String{
            var time = ""
            val _24HourSDF = SimpleDateFormat("hh:mm:ss")
            val _12HourSDF = SimpleDateFormat("hh:mm a")
            val _24HourDt = _24HourSDF.parse(tmpTime)
            time = _12HourSDF.format(_24HourDt)
            time = time.replace("AM","")
            time = time.replace("PM","")
            return time
        }

        /**
         * Keeps the current time of day but moves it to the date reached by adding days to date;
         * Calendar.add rolls over months and years. Seconds are zeroed, but milliseconds keep the
         * clock's value.
         */
        fun createFullDateFromStringPlusDays(date: Date = Date(), days: Int = 0): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.DAY_OF_MONTH, days)
            val currentDay = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH)
            val currentYear = calendar.get(Calendar.DAY_OF_MONTH)

            val cal = Calendar.getInstance()
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.YEAR, currentDay)
            cal.set(Calendar.MONTH, currentMonth)
            cal.set(Calendar.DAY_OF_MONTH, currentYear)
            return cal.time
        }

            /**
             * Puts the hour and minute from "H:m" text on date's calendar day, so "14:30" gives
             * 14:30:00. Null or empty text returns now, text with no colon gives midnight, and
             * non-numeric parts throw NumberFormatException.
             */
            fun createFullDateFromString(time: String?, date: Date = Date()): Date {


        val calendar = Calendar.getInstance()
        calendar.time = date
        val currentDay = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentYear = calendar.get(Calendar.DAY_OF_MONTH)
        if (time.isNullOrEmpty()){
            return Date()
        }
        var hour = 0
        var minutes = 0
        if (time.split(":").size >= 2 ){
            hour = time.split(":").first().toInt()
            minutes = time.split(":")[1].toInt()
        }
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minutes)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.YEAR, currentDay)
        cal.set(Calendar.MONTH, currentMonth)
        cal.set(Calendar.DAY_OF_MONTH, currentYear)
        return cal.time
    }

        /**
         * Pads "9:5" to "09:05", and null or empty text gives an empty string. Text without a
         * colon leaves hour empty, so the private join throws.
         */
        fun createTimeStringwithAmPmFromDString(time: String?, isCapitalAm: Boolean): String {
            if (time.isNullOrEmpty()){
                return ""
            }
            var hour = ""
            var minute = ""
            if (time.split(":").size >= 2 ){
                hour = convertHourToString(time.split(":").first().toInt())
                minute = convertMinuteToString(time.split(":")[1].toInt())
            }

             return createTimeStringwithAmPm(hour, minute, isCapitalAm)
        }

        /**
         * Reads local "yyyy-MM-dd'T'HH:mm" text; a mismatch throws ParseException.
         */
        fun reaminnigTime(dateTimeTitle: String): String {
            val initialDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm").parse(dateTimeTitle)
            return reaminnigTime(initialDate)

        }

        /**
         * Hours are taken modulo 24, so whole days drop out: 26 h 5 min ahead gives 2 and 5, shown
         * as "02:05". Division truncates toward zero, so both parts carry the gap's sign.
         */
        fun reaminnigTime(dateTimeTitle: Date): String {


            val timeLeft = dateTimeTitle.time - System.currentTimeMillis()
            val hours = (timeLeft / (60 * 60 * 1000) % 24).toInt()
            val minutes = (timeLeft / (1000 * 60) % 60).toInt()

            val formattedTimeLeft = String.format("%d hours, %d min", hours, minutes)
            Log.d("TEST_TIME", "TIME: $formattedTimeLeft")

            // Branch order matters. For a past time 1 h 10 min ago, hours is -1 and minutes is
            // -10, so only the past branch matches and it reports 70. Under a minute either
            // way falls to else.
            return when {
                hours >= 1 && minutes >= 1 -> getTimeText("IN_X_HOURS_LABEL", "${convertHourToString(hours)}:${convertMinuteToString(minutes)}")
                // The next four cases cover zero hours or zero minutes, and each picks its own
                // singular or plural key.
                minutes == 1 && hours == 0 -> getTimeText("IN_X_MINUTE_LABEL", minutes.toString())
                minutes in 2..59  -> getTimeText("IN_X_MINUTES_LABEL", minutes.toString())
                hours == 1 && minutes == 0 -> getTimeText("IN_X_HOUR_LABEL", hours.toString())
                hours > 1 && minutes == 0 -> getTimeText("IN_X_HOURS_LABEL", hours.toString())
                hours < 0 || minutes < 0 -> {
                    val absoluteMinutes = Math.abs(hours * 60 + minutes)
                    val isInTimeText = getTimeText("IS_IN_X_MINUTES", absoluteMinutes.toString())
                    val pastTimeText = getTimeText("PAST_LABEL", absoluteMinutes.toString())
                    "$pastTimeText $isInTimeText"
                }
                else -> StringProvider.getInstance()?.getString("LESS_THEN_A_MINUTES_LABEL").toString()
            }

        }

        /**
         * Formats the string stored under key with time; if getInstance or getString returns null,
         * toString yields the text "null".
         */
        private fun getTimeText(key: String, time: String): String {
            val preText = StringProvider.getInstance()?.getString(key)
            return preText?.let { String.format(it, time) }.toString()
        }

        fun getGmtOffset(): String {
            val newFormat = getCurrentTimezoneOffset()
            Log.d("TEST_GAME", "NEW NEW NEW currentTimezoneOffset: $newFormat")
            return newFormat
        }

        private fun getCurrentTimezoneOffset(): String {
            val tz = java.util.TimeZone.getDefault()
            val cal = java.util.GregorianCalendar.getInstance(tz)
            // getOffset includes daylight saving at this moment. Division truncates toward zero,
            // so -3:30 (-12600000 ms) gives -3 and -30; abs on each part plus the sign prefix
            // produces "-03:30".
            val offsetInMillis = tz.getOffset(cal.timeInMillis)

            var offset = String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs(offsetInMillis / 60000 % 60))
            offset = (if (offsetInMillis >= 0) "+" else "-") + offset
            return offset
        }

        /**
         * The formatter uses the default zone, so the result is the device offset in a form like
         * "+0530"; the GMT calendar only supplies the current instant.
         */
        private fun getGmtOffsetUrl(): String {
            val mCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())

            val currenLocalTime = mCalendar.time


            val date = SimpleDateFormat("Z")
            val localTime = date.format(currenLocalTime)
            Log.d("TEST_GAME", "localTime: ${date}")
            return localTime
        }

        /**
         * Shifts the parsed startDate forward by the default zone's raw offset plus any daylight
         * saving, then formats it through DateUtil.
         */
        fun getTimePlusOffset(startDate: String = ""): String {

            val current = Calendar.getInstance()
            println("current: " + current.time)

            current.time = DateUtil.convertStringToDateByFullPattern(startDate)

            val tz = current.timeZone
            // Daylight saving is judged at startDate.
            var offsetMillis = tz.rawOffset
            if (tz.inDaylightTime(current.time)) {
                offsetMillis = offsetMillis + tz.dstSavings
            }

            // +5:30 is 330 minutes, split into 5 and 30; for -3:30 the remainder keeps the sign
            // and gives -3 and -30, so both adds move the time back.
            val offsetTotalMinutes = offsetMillis / 1000 / 60

            val offsetHours = offsetTotalMinutes / 60
            val offsetMinutes = offsetTotalMinutes % 60

            println("offset: " + offsetHours)
            println("offset: " + offsetMinutes)

            current.add(Calendar.HOUR_OF_DAY, offsetHours)
            current.add(Calendar.MINUTE, offsetMinutes)
            val timePlusOffset = current.time
            return DateUtil.convertDateToStringByPattern(timePlusOffset)
        }



        /**
         * With the default pattern, the formatted text carries today's date and a literal 00:00:00
         * time. The parse always uses that fixed pattern, whatever pattern was passed in.
         */
        fun getCurrentDateByPattern(pattern: String = "yyyy-MM-dd'T'00:00:00"): Date {
            val currentDate = Calendar.getInstance()
            val currentDateString = SimpleDateFormat(pattern).format(currentDate.time)
            return DateUtil.convertStringToDate(currentDateString, "yyyy-MM-dd'T'00:00:00")
        }

        /**
         * Turns "+05:30" into "%2B05%3A30"; the catch returns an empty string.
         */
        fun getGmtOffsetEncodeValue(): String {
            return try {
                URLEncoder.encode(getGmtOffset(), StandardCharsets.UTF_8.displayName())
            } catch (e: UnsupportedEncodingException) {
                ""
            }
        }

        /**
         * On ParseException it prints the stack trace and returns the current instant.
         */
        private fun formatStringToDate(dateString: String): Date {
            val format = "yyyy-MM-dd'T'HH:mm"

            var formatted: Date = Date()

            try {
                formatted = SimpleDateFormat(format).parse(dateString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return formatted
        }


        /**
         * Rewrites the DateUtil-parsed time as "yyyy/MM/dd HH:mm:ss" and reads it back with
         * Date(String), which drops milliseconds. It then adds the default zone's offset at that
         * instant, so 10:00:00 in a +02:00 zone becomes 12:00:00.
         */
        fun convertUtcToLocalTime(timeString: String): String {
            val utcDate = formatStringToDate(timeString)
            val calendar = Calendar.getInstance()
            calendar.time = DateUtil.convertStringToDateByFullPattern(timeString)
            val cd1 = calendar.time
            val date = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            val localDate = date.format(cd1)
            val fromDateTime = Date(localDate)
            val tz = TimeZone.getDefault()

            val fromDateInmillis = fromDateTime.time + tz.getOffset(cd1.time)
            val fromDateTimeObj = Date(fromDateInmillis)
            val fromDate = date.format(fromDateTimeObj)
            return dateConvert(fromDate)
        }


        fun convertUtcToLocalTimeDate(timeString: String): Date {
            return DateUtil.convertStringToDateByFullPattern(convertUtcToLocalTime(timeString))
        }


        /**
         * Changes "yyyy/MM/dd HH:mm:ss" text to "yyyy-MM-dd'T'HH:mm:ss".
         */
        private fun dateConvert(s: String): String {
            var dt1 = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(s)
            var myFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            return myFormat.format(dt1)
        }

        /**
         * The bounds sit on today's date, and after and before are strict. A calendar from another
         * day is therefore outside the range, and the bounds themselves are excluded.
         */
        fun isMorningRange(currentDate: Calendar): Boolean {

            val startTime: Calendar = getTime(6, 0)  // 6 AM
            val endTime: Calendar = getTime(12, 0)  // 12 PM

            // Check if the current time falls within the specified range
            return currentDate.after(startTime) && currentDate.before(endTime)
        }
        fun isAfterMorningRange(currentDate: Calendar): Boolean {

            val startTime: Calendar = getTime(12, 0)  // 12 PM
            val endTime: Calendar = getTime(18, 0)  // 6 PM

            // Check if the current time falls within the specified range
            return currentDate.after(startTime) && currentDate.before(endTime)
        }

        /**
         * Because either side is enough, a calendar on any earlier or later day counts as night.
         */
        fun isNightRange(currentDate: Calendar): Boolean {

            val startTime: Calendar = getTime(18, 0)  // 6 PM
            val endTime: Calendar = getTime(6, 0)  // 6 AM

            // The range wraps past midnight, so either side of it counts
            return currentDate.after(startTime) || currentDate.before(endTime)
        }

        /**
         * Returns today at the given hour and minute, with seconds zeroed and milliseconds taken
         * from the current clock.
         */
        private fun getTime(hours: Int, minutes: Int): Calendar {
            val calendar: Calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, hours)
            calendar.set(Calendar.MINUTE, minutes)
            calendar.set(Calendar.SECOND, 0)
            return calendar
        }

    }

}
