/*
 * Holds the month header label that the fragment's header binder fills with the month name and
 * year.
 */
package com.milatec.newApp.milatec.picker_fragment.pickers_fragment

import android.view.View
import com.kizitonwose.calendarview.ui.ViewContainer
import com.milatec.newApp.R
import com.milatec.newApp.views.RazTextView

class MonthViewContainer(view: View) : ViewContainer(view) {
    val monthTextView: RazTextView = view.findViewById(R.id.calendar_month_header)

}
