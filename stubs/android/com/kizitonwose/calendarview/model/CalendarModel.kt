// Stand-in for kizitonwose CalendarView 1.x, which no registry here serves: the day and month
// values the calendar hands to the app's binders.
package com.kizitonwose.calendarview.model

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/** Which month a shown day belongs to, seen from the month it is shown in. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** PAGED snaps to one month at a time; CONTINUOUS scrolls freely. */
enum class ScrollMode { CONTINUOUS, PAGED }

data class CalendarDay(val date: LocalDate, val owner: DayOwner)

/** A month and its weeks of seven days, the first and last weeks filled up with the neighbours' days. */
class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>)
