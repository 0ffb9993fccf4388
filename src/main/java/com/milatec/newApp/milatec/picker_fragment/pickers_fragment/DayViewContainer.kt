/*
 * Handles taps on a single day cell and updates the fragment's selection. When the tap is
 * accepted, it stores the new day in selectedDate and moves the previous one to oldDate. It then
 * asks the calendar to rebind both days.
 */
package com.milatec.newApp.milatec.picker_fragment.pickers_fragment

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import com.milatec.newApp.R
import com.milatec.newApp.views.RazTextView
import java.util.Date

class DayViewContainer(private val fragment: DatePickerFragment, private val currDate: Date, view: View) : ViewContainer(view) {
    lateinit var day: CalendarDay // Will be set when this container is bound.
    val dayTextView: RazTextView = view.findViewById(R.id.calendar_day_text)

    init {
        dayTextView.setOnClickListener {
            val convertedDate = fragment.convertStringToDate(day.date.toString())
            // The tap is accepted in limited mode only for today or later days of the current
            // month that aren't already selected. In unlimited mode it is accepted only for today
            // or earlier days. So the deselect branch below can only run in unlimited mode.
            if ((convertedDate.after(currDate) || currDate.compareTo(convertedDate) == 0 || fragment.isUnlimitedCalendar)
                && ((!fragment.isUnlimitedCalendar && day.owner == DayOwner.THIS_MONTH && fragment.selectedDate != day.date)
                    || (fragment.isUnlimitedCalendar && !convertedDate.after(currDate)))
            ) {
                if (fragment.selectedDate == day.date) {
                    fragment.selectedDate = null
                    fragment.calendarView?.notifyDayChanged(day)
                } else {
                    fragment.oldDate= fragment.selectedDate
                    fragment.selectedDate = day.date
                    // Both the new and the previous day are rebound, so the old highlight is
                    // cleared in the same pass.
                    fragment.calendarView?.notifyDateChanged(day.date)
                    if (fragment.oldDate != null) {
                        fragment.calendarView?.notifyDateChanged(fragment.oldDate!!)
                    }
                }
            }
        }
    }
}
