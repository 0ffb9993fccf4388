/*
 * Stateless date helpers for the app, all reached through the companion object. Most methods build
 * a fresh SimpleDateFormat or Calendar on each call, using the device's default locale and time
 * zone, so calls share no mutable state. parseDate instead uses the threetenbp formatters. Parsers
 * throw on text that does not match the pattern, except parseDate, which returns null. Other
 * groups build from_date/to_date query strings, shift the current time, turn month and weekday
 * numbers into names, and compare calendar days.
 */
package com.milatec.newApp.utils

import android.util.Log
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class DateUtil {

    companion object {
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        private const val questionMark = "?"
        private const val from = "from_date="
        private const val to = "&to_date="

        /**
         * Returns null on any failure, including a null dateString (the !! throws inside the try).
         * The converted text must parse as an ISO local date-time for LocalDateTime.parse to
         * succeed. It is then formatted with alternativeFormat, or with dd/MM/yyyy when none is
         * given.
         */
        fun parseDate(dateString: String?, alternativeFormat: DateTimeFormatter? = null): String? {
            return try {
                val convertedDate = TimeUtil.convertUtcToLocalTime(dateString!!)
                if (alternativeFormat != null) {
                    alternativeFormat.format(
                        LocalDateTime.parse(convertedDate)
                    )
                        ?: DATE_FORMATTER.format(
                            LocalDateTime.parse(convertedDate)
                        )
                } else {
                    DATE_FORMATTER.format(
                        LocalDateTime.parse(convertedDate)
                    )
                }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Example: ("A", "B") gives "?from_date=A&to_date=B". The values are inserted as given.
         */
        fun getSchedulerTimeQuery(startDate: String, endDateString: String): String {
            return "$questionMark$from$startDate$to$endDateString"
        }

        /**
         * dataType is a Calendar field constant, read from a date parsed with
         * yyyy-MM-dd'T'HH:mm:ss. For example, Calendar.MONTH yields a zero-based month.
         */
        fun getDataFromDate(date: String, dataType: Int): Int {
            val c = Calendar.getInstance()
            c.time = convertStringToDateByFullPattern(date)
            return c.get(dataType)
        }

        /**
         * Same as getSchedulerTimeQuery but without the leading "?".
         */
        fun getReadingHistoryTimeQuery(startDate: String, endDateString: String): String {
            return "$from$startDate$to$endDateString"
        }

        fun getMissingSchedulerTimeQuery(startDate: String, endDateString: String): String {
            return "$questionMark$from$startDate$to$endDateString"
        }

        /**
         * The result is the current time plus one minute, not the exact current time.
         */
        fun getCurrentDateByPattern(pattern: String = "yyyy-MM-dd'T'HH:mm:ss"): String {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MINUTE, +1)
            val currentDate = SimpleDateFormat(pattern)
            return currentDate.format(calendar.time)
        }

        /**
         * The time part is a quoted literal, so only the date comes from the clock and the time is
         * always 23:59:00.
         */
        fun getCurrentDateAtMidnightByPattern(pattern: String = "yyyy-MM-dd'T'23:59:00"): String {
            val calendar = Calendar.getInstance()
            val currentDate = SimpleDateFormat(pattern)
            return currentDate.format(calendar.time)
        }

        fun getCurrentDateByPatternPlusDay(pattern: String = "yyyy-MM-dd'T'HH:mm:ss"): String {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, +1)
            val currentDate = SimpleDateFormat(pattern)
            return currentDate.format(calendar.time)
        }

        /**
         * Advances the clock by 30 seconds, not a full minute.
         */
        fun getCurrentDateByPatternPlusMinute(pattern: String = "yyyy-MM-dd'T'HH:mm:ss"): String {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.SECOND, +30)
            val currentDate = SimpleDateFormat(pattern)
            return currentDate.format(calendar.time)
        }

        /**
         * The defaults are evaluated on each call, giving the current time and a new formatter.
         * format receives the epoch milliseconds as a Number, which DateFormat accepts.
         */
        fun convertDateToStringByPattern(
            date: Date = Date(),
            pattern: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        ): String {
            return pattern.format(date.time)
        }

        /**
         * An empty string yields the current time instead of a parse error.
         */
        fun getDateByFullPattern(date: String): Date {
            Calendar.getInstance()
            val currentDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            return if (date.isEmpty()) Date() else currentDate.parse(date)
        }

        /**
         * Calendar.MONTH is zero-based, hence the +1. Neither part is zero-padded, so day 5 with
         * month index 2 gives "5/3".
         */
        fun getMonthAndDayFromDate(date: Date): String {
            val c = Calendar.getInstance()
            c.time = date
            val month = c.get(Calendar.MONTH) + 1
            return "${c.get(Calendar.DAY_OF_MONTH)}/$month"
        }

        fun getDateByPattern(date: String, pattern: String = "yyyy-MM-dd"): Date {
            Calendar.getInstance()
            return SimpleDateFormat(pattern).parse(date)
        }

        fun convertStringToDate(date: String, pattern: String = "yyyy-MM-dd"): Date {
            return SimpleDateFormat(pattern).parse(date)
        }

        fun convertStringToDateByFullPattern(
            date: String,
            pattern: String = "yyyy-MM-dd'T'HH:mm:ss"
        ): Date {
            return SimpleDateFormat(pattern).parse(date)
        }

        // returns the current date advanced by the given amount of the given calendar field
        fun getNewDateWithTimeAdvance(calendarType: Int, amountOfTime: Int): Date {
            // A negative amount moves the date back. Calendar.add also adjusts larger fields on
            // overflow.
            val calendar = Calendar.getInstance()
            calendar.add(calendarType, amountOfTime)
            return calendar.time
        }


        /**
         * monthInt is a zero-based index into the default locale's month names, so 0 gives
         * January.
         */
        fun monthIntToString(monthInt: Int, year: String): String {
            val monthName = getMonth(monthInt)
            Log.d("TEST_MONTH", "month: $monthName")
            return "$monthName $year"
        }

        private fun getMonth(month: Int): String {
            return DateFormatSymbols().months[month]
        }

        /**
         * shortWeekdays is indexed by Calendar.DAY_OF_WEEK values 1 (Sunday) to 7, and index 0
         * holds an empty entry.
         */
        private fun getShortWeekDay(dayInt: Int): String {
            return DateFormatSymbols().shortWeekdays[dayInt]
        }

        fun dayIntToString(dayInt: Int): String {
            val dayShortName = getShortWeekDay(dayInt)
            Log.d("TEST_MONTH", "shortWeekDay: $dayShortName")
            return dayShortName.toString()
        }


        /**
         * Numbering starts at 0 for Sunday, one below Calendar.DAY_OF_WEEK. Values outside 0..6
         * pass an empty key. The result is null when StringProvider has no instance.
         */
        fun getDayNameByDayNumber(dayInWeek: Int): String? {
            return StringProvider.getInstance()
                ?.getString(
                    when (dayInWeek) {
                        0 -> "WEEK_DAY_SUN_FULL"
                        1 -> "WEEK_DAY_MON_FULL"
                        2 -> "WEEK_DAY_TUE_FULL"
                        3 -> "WEEK_DAY_WED_FULL"
                        4 -> "WEEK_DAY_THU_FULL"
                        5 -> "WEEK_DAY_FRI_FULL"
                        6 -> "WEEK_DAY_SAT_FULL"
                        else -> ""
                    }
                )
        }

        /**
         * Check if two dates are on the same day.
         *
         * @param date1  the first date, not altered, not null
         * @param date2  the second date, not altered, not null
         * @return true if they represent the same day
         * @throws IllegalArgumentException if either date is <code>null</code>
         */
        fun isSameDay(date1: Date?, date2: Date?): Boolean {
            if (date1 == null || date2 == null) {
                throw IllegalArgumentException("The dates must not be null")
            }
            val cal1 = Calendar.getInstance()
            cal1.time = date1
            val cal2 = Calendar.getInstance()
            cal2.time = date2
            return isSameDay(cal1, cal2)
        }

        /**
         * Check if two calendars represent the same day ignoring time.
         *
         * @param cal1  the first calendar, not altered, not null
         * @param cal2  the second calendar, not altered, not null
         * @return true if they represent the same day
         * @throws IllegalArgumentException if either calendar is <code>null</code>
         */
        private fun isSameDay(cal1: Calendar?, cal2: Calendar?): Boolean {
            if (cal1 == null || cal2 == null) {
                throw IllegalArgumentException("The dates must not be null")
            }
            // Day equality means the same year, month and day of year, each read in that
            // calendar's own time zone.
            return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                    cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR))
        }

        /**
         * Check if a date is today.
         *
         * @param date the date, not altered, not null.
         * @return true if the date is today.
         * @throws IllegalArgumentException if the date is <code>null</code>
         */
        fun isToday(date: Date?): Boolean {
            val calendar = Calendar.getInstance()
            return isSameDay(date, calendar.time)
        }

        /**
         * Check if a calendar date is today.
         *
         * @param cal  the calendar, not altered, not null
         * @return true if cal date is today
         * @throws IllegalArgumentException if the calendar is <code>null</code>
         */
        fun isToday(cal: Calendar?): Boolean {
            // The current time comes from a new default-zone calendar, so a calendar set to
            // another zone is compared field by field against local fields.
            return isSameDay(cal, Calendar.getInstance())
        }

        /**
         * Goes back three months. Calendar.add clamps the day of month, so the 31st can become the
         * 30th.
         */
        fun getMonthBack(): String {
            val currentDate = SimpleDateFormat("yyyy-MM-dd")
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -3)
            return currentDate.format(calendar.time)
        }

        /**
         * Always uses US short names. The default is today's Calendar.DAY_OF_WEEK, and for example
         * 1 gives "Sun".
         */
        fun getShortDay(type: Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)): String {
            return DateFormatSymbols(Locale.US).shortWeekdays[type].toString()
        }
    }
}
