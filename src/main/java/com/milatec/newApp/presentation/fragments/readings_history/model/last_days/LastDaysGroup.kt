/*
 * Sorts dated readings into up to three chart series: the last 7 days, the last 30 days and the
 * last 3 months. addDayAndMeasure tests each period against the current clock and hands the
 * reading to addDaysFilter, which thins it per period. The 7-day series keeps every reading, the
 * 30-day series keeps one every five days and the 3-month series keeps Sundays only. X positions
 * and the five-day check both follow call order, so readings should be passed oldest first.
 */
package com.milatec.newApp.presentation.fragments.readings_history.model.last_days

import android.util.Log
import java.util.Calendar
import java.util.Date

class LastDaysGroup() {
    private var measureUnitId = 0
    /**
     * Filled once in init with three series keyed by DaysFilterType ordinal; each series' dayType
     * repeats its own key.
     */
    private val lastDaysMap: HashMap<Int, LastDays> = hashMapOf()
    var unitTitleName = ""
    var readingTitleName = ""
    var measureTypeTitle = ""
    var minValueLimit = 0.0
    var maxValueLimit = 0.0

    enum class DaysFilterType {
        DAYS_7, DAYS_30, DAYS_3_MONTH
    }

    /**
     * Offsets added to the current time to find each period's start; the 3-month value counts
     * months because its series uses Calendar.MONTH.
     */
    enum class DaysFilterTypePeriod(val value: Int = 0) {
        DAYS_7(-7), DAYS_30(-30), DAYS_3_MONTH(-3)
    }

    init {
        lastDaysMap.put(
            DaysFilterType.DAYS_7.ordinal,
            LastDays(
                calendarType = Calendar.DAY_OF_MONTH,
                periodTime = DaysFilterTypePeriod.DAYS_7.value,
                dayType = DaysFilterType.DAYS_7.ordinal
            )
        )
        lastDaysMap.put(
            DaysFilterType.DAYS_30.ordinal,
            LastDays(
                calendarType = Calendar.DAY_OF_MONTH,
                periodTime = DaysFilterTypePeriod.DAYS_30.value,
                dayType = DaysFilterType.DAYS_30.ordinal
            )
        )
        lastDaysMap.put(
            DaysFilterType.DAYS_3_MONTH.ordinal,
            LastDays(
                calendarType = Calendar.MONTH,
                periodTime = DaysFilterTypePeriod.DAYS_3_MONTH.value,
                dayType = DaysFilterType.DAYS_3_MONTH.ordinal
            )
        )
    }

    fun getMeasureUnitId(): Int = measureUnitId

    fun setMeasureUnitId(measureUnitId: Int) {
        this.measureUnitId = measureUnitId
    }

    fun getLastDaysByFilter(daysFilterType: DaysFilterType) {

    }

    fun getLastDaysByFilter(typeFilter: Int): LastDays? {
        return lastDaysMap.get(typeFilter)
    }

    fun addDayAndMeasure(
        dateFromServer: Date,
        dayInMonth: Int,
        monthNumber: Int,
        measureNumber: Float?,
        measureUnitId: Int?,
        readingTypeId: Int?,
        dayInWeekNumber: Int
    ) {
        val dateLabel = "$dayInMonth/${monthNumber + 1}"
        Log.d(
            "TEST_GAME",
            "addDayAndMeasure dateLabel: $dateLabel, measureNumber: $measureNumber, readingTypeId: $readingTypeId"
        )

        // All three checks run before any insertion, so one reading can land in several series; a
        // reading 20 days old reaches the 30-day and 3-month series only.
        val isInRangeDays7 = isInRangeDays(
            lastDaysMap.get(DaysFilterType.DAYS_7.ordinal),
            dateFromServer
        )

        val isInRangeDays30 = isInRangeDays(
            lastDaysMap.get(DaysFilterType.DAYS_30.ordinal),
            dateFromServer
        )

        val isInRangeDays90 = isInRangeDays(
            lastDaysMap.get(DaysFilterType.DAYS_3_MONTH.ordinal),
            dateFromServer
        )

        if (isInRangeDays90) {
            addDaysFilter(
                lastDays = lastDaysMap.get(DaysFilterType.DAYS_3_MONTH.ordinal),
                measureNumber,
                measureUnitId,
                dateFromServer, dayInMonth, monthNumber, dayInWeekNumber, readingTypeId
            )
        }

        if (isInRangeDays30) {
            addDaysFilter(
                lastDays = lastDaysMap.get(DaysFilterType.DAYS_30.ordinal),
                measureNumber,
                measureUnitId,
                dateFromServer, dayInMonth, monthNumber, dayInWeekNumber, readingTypeId
            )
        }
        if (isInRangeDays7) {
            addDaysFilter(
                lastDays = lastDaysMap.get(DaysFilterType.DAYS_7.ordinal),
                measureNumber,
                measureUnitId,
                dateFromServer, dayInMonth, monthNumber, dayInWeekNumber, readingTypeId
            )
        }
    }

    private fun addDaysFilter(
        lastDays: LastDays?,
        measureNumber: Float?,
        measureUnitId: Int?,
        dateFromServer: Date,
        dayInMonth: Int, monthNumber: Int,
        dayInWeekNumber: Int,
        readingTypeId: Int?
    ) {

        if (lastDays == null) return

        var dateLabel: String
        val dayType = lastDays.dayType
        // Looks the series up again by its dayType, which init makes equal to its map key, so this
        // finds the instance that was passed in.
        val lastDaysFilter = lastDaysMap.get(dayType)

        // monthNumber is zero-based like Calendar.MONTH, so day 5 of month 0 becomes "5/1".
        dateLabel = "$dayInMonth/${monthNumber + 1}"

        when (dayType) {
            DaysFilterType.DAYS_7.ordinal -> {
                lastDaysFilter?.addDay(
                    measureNumber,
                    dateLabel
                )
            }
            DaysFilterType.DAYS_30.ordinal -> {
                add30DaysFilterType(
                    lastDaysFilter,
                    dateFromServer,
                    measureNumber,
                    dateLabel,
                    readingTypeId,
                    measureUnitId
                )
            }
            DaysFilterType.DAYS_3_MONTH.ordinal -> {
                // Only Sundays are charted for the 3-month filter, which thins it to one weekday.
                if (dayInWeekNumber == Calendar.SUNDAY) {
                    lastDaysFilter?.addDay(
                        measureNumber, dateLabel
                    )
                }
            }
        }
    }

    // Adds the day when the list is empty, when it falls exactly five days after the last stored date,
    // or when it is the same as the last stored date.
    private fun add30DaysFilterType(
        lastDaysFilter: LastDays?,
        dateFromServer: Date,
        measureNumber: Float?,
        dateLabel: String, readingTypeId: Int?, measureUnitId: Int?
    ): Boolean {
        Log.d(
            "TEST_GAME",
            "1 add30DaysFilterType dateLabel: $dateLabel, measureNumber: $measureNumber, readingTypeId: $readingTypeId"
        )

        // Throws NullPointerException when the series is missing; otherwise it is true while no
        // date has been stored yet.
        val minorDate = lastDaysFilter?.dateRawList?.isEmpty()
            ?: throw NullPointerException()

        val lastDateFromList = lastDaysFilter.dateRawList
        val lastDateFromListEqualDay = Calendar.getInstance()
        val lastDateFromListEqualDay2 = Calendar.getInstance()

        // The comparison is exact to the millisecond. After a stored day 1 at 08:00, day 6 at
        // 08:00 or day 1 at 08:00 again is added, but day 6 at 09:00 or day 3 at 08:00 is skipped.
        val isAddToDateList = minorDate ||
                lastDaysFilter.dateRawList.last().run {
                    lastDateFromListEqualDay.run {
                        time = lastDateFromList.last()
                        add(Calendar.DAY_OF_YEAR, 5)
                        time
                    }.compareTo(dateFromServer) == 0 ||
                            lastDateFromListEqualDay2.run { time = lastDateFromList.last(); time }
                        .compareTo(dateFromServer) == 0
                }

        if (isAddToDateList) {
            Log.d(
                "TEST_GAME",
                "2 add30DaysFilterType dateLabel: $dateLabel, measureNumber: $measureNumber, readingTypeId: $readingTypeId"
            )
            // Only this path fills dateRawList, so the 7-day and 3-month series keep it empty.
            lastDaysFilter?.dateRawList?.add(dateFromServer)
            lastDaysFilter?.addDay(
                measureNumber,
                dateLabel
            )
        } else {
            Log.d(
                "TEST_GAME",
                "3 add30DaysFilterType dateLabel: $dateLabel, measureNumber: $measureNumber, readingTypeId: $readingTypeId" +
                        ", lastDateFromListEqualDay: ${lastDateFromListEqualDay2.time}" +
                        ",  lastDateFromListEqualDay: ${lastDateFromListEqualDay.time}" +
                        ", dateFromServer: $dateFromServer"
            )
        }
        return isAddToDateList
    }

    private fun getNewDateByFilterType(lastDays: LastDays?): Date? {
        val calendar = Calendar.getInstance()
        // Throws on a null series. For DAYS_30 it returns the current instant minus 30 days, with
        // the time of day included.
        calendar.add(lastDays?.calendarType!!, lastDays.periodTime)
        return calendar.time
    }

    private fun isInRangeDays(daysFilter: LastDays?, dateFromServer: Date) =
        daysFilter?.let {
            // The start moves with the clock, so a reading from exactly seven days ago counts only
            // if its time of day is not earlier than now.
            val newDate = getNewDateByFilterType(daysFilter)
            val compareTo = newDate?.compareTo(dateFromServer)
            compareTo!! < 0 || compareTo == 0 // true when dateFromServer is on or after the start of the period
        } ?: false
}
