/*
 * Shows a month calendar in a picker dialog and hands the chosen day to an optional consumer as
 * dd/MM/yy text tagged Picker.DATE. initCalendarView installs a day binder that paints each cell
 * from the shared selectedDate and oldDate fields. DayViewContainer click handlers change those
 * fields and ask the calendar to rebind the affected days. While binding the selected day, the
 * binder also stores its text in date, which the cancel action later sends out. The unlimited and
 * birthday flags decide the month range during setup, so their setters must be called before
 * initPicker runs.
 */
package com.milatec.newApp.milatec.picker_fragment.pickers_fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.ScrollMode
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.milatec.newApp.R
import com.milatec.newApp.milatec.picker_fragment.MilatecBaseFragmentPicker
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory.Companion.Picker
import com.milatec.newApp.milatec.picker_fragment.model.PickerData
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView
import io.reactivex.functions.Consumer
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.WeekFields
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DatePickerFragment(private val consumerPickerData: Consumer<PickerData>? = null) : MilatecBaseFragmentPicker() {

    /**
     * In unlimited mode the calendar allows today and past days and greys out future ones;
     * otherwise it allows today and later days. DayViewContainer reads this flag directly.
     */
    internal var isUnlimitedCalendar: Boolean = false
    private var isBday = false

    /**
     * Filled only by the binder when it draws the selected day, so it stays null until that day
     * has been bound at least once.
     */
    private var date: String? = null

    // Calendar view for the date picker type.
    internal var calendarView: CalendarView? = null
    /**
     * Written by DayViewContainer on click; the binder highlights the matching day of the current
     * month.
     */
    internal var selectedDate: LocalDate? = null
    /**
     * Holds the previous selection, so the binder can repaint that day with a plain or today
     * background.
     */
    internal var oldDate: LocalDate? = null


    override fun setTitle_2(title: String): MilatecBaseFragmentPicker {
        this.title = title
        return this
    }

    override fun getLayoutResId(): Int {
        return R.layout.date_picker_layout
    }

    override fun getFactorHeight(): Float {
        return 0.83f
    }

    override fun initPicker(view: View) {
        initCalendarView(view)
    }

    // Initiate calendar view
    private fun initCalendarView(view: View) {
        // Formatting today as yyyy-MM-dd and parsing it back drops the time of day. Past-day
        // checks then compare calendar dates rather than the current hour.
        val currTime = Calendar.getInstance().time
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val currDateString: String = sdf.format(currTime)
        val currDate = sdf.parse(currDateString)

        calendarView = view.findViewById(R.id.add_reading_calendarView)

        calendarView?.dayBinder = object : DayBinder<DayViewContainer> {
            // Called only when a new container is needed.
            override fun create(view: View) = DayViewContainer(this@DatePickerFragment, currDate, view)
            // Called every time we need to reuse a container.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                // Stored so the container's click listener knows which day it represents.
                container.day = day
                val textView = container.dayTextView
                // Each reused cell is first reset to white text on a clear background, so styling
                // left over from an earlier day never carries over.
                changeColorDay(textView, R.color.white, R.drawable.calendar_clear_day_background)
                val convertedDate = convertStringToDate(day.date.toString())
                // grey out days outside the current month and, on a limited calendar, past days
                if (day.owner != DayOwner.THIS_MONTH ||
                    (currDate > convertedDate || day.owner != DayOwner.THIS_MONTH) && !isUnlimitedCalendar)
                    changeColorDay(textView, R.color.calendar_letters_not_on_current_month)

                // In unlimited mode, days after today are greyed so they read as not selectable.
                if (isUnlimitedCalendar) {
                    if (convertedDate.after(currDate)){
                        changeColorDay(textView, R.color.calendar_letters_not_on_current_month)
                    }
                }

                // Today's cell gets its own background. This overrides the greying above but comes
                // before the selection check.
                if (DateUtil.isSameDay(Date(), convertedDate)) {
                    changeColorDay(textView, R.color.white, R.drawable.calendar_curr_day_background_shape)
                }

                textView.text = day.date.dayOfMonth.toString()

                if (day.owner == DayOwner.THIS_MONTH) {
                    when (day.date) {
                        selectedDate -> {
                            changeColorDay(textView, R.color.colorPrimary, R.drawable.calendar_day_background_shape)
                            // Captures the selection as day/month/two-digit-year text. This is the
                            // string the cancel action delivers.
                            date = day.date.format(DateTimeFormatter.ofPattern("dd/MM/yy"))
                        }
                        oldDate -> {
                            val tempDate = convertStringToDate(day.date.toString())
                            val isToday = DateUtil.isSameDay(Date(), tempDate)

                            changeColorDay(textView, R.color.white,
                                if (isToday) R.drawable.calendar_curr_day_background_shape
                                else R.drawable.calendar_clear_day_background
                            )
                        }
                    }
                }
            }
        }

        // Month headers...
        calendarView?.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, calendarMonth: CalendarMonth) {
                val formatter = DateTimeFormatter.ofPattern("MMMM yyyy")
                container.monthTextView.text = calendarMonth.yearMonth.format(formatter)
            }
        }

        // Calendar setup
        val currentMonth = if (isBday) YearMonth.of(1950, 1)
        else YearMonth.now()
        // Without unlimited mode the range runs from the current month through ten months ahead,
        // eleven months in all. Unlimited mode covers the two previous months and the current one.
        val firstMonth = currentMonth.minusMonths(if (isUnlimitedCalendar) 2 else 0)
        val lastMonth = when {
            isBday -> currentMonth.minusMonths(1)
            isUnlimitedCalendar -> currentMonth
            else -> currentMonth.plusMonths(10)
        }
        // The locale sets which weekday starts each row.
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

        calendarView?.setup(firstMonth, lastMonth, firstDayOfWeek)
        // Must follow setup, because the calendar has no months to scroll to before that.
        calendarView?.scrollToMonth(currentMonth)

        if (isBday){ // mean that we want to show this calendar as BDay choose
            calendarView?.scrollMode = ScrollMode.CONTINUOUS
        }
    }

    /**
     * Also called by DayViewContainer, always with the ISO text from LocalDate.toString, so both
     * classes turn dates into the same form for comparison.
     */
    fun convertStringToDate(dateText: String): Date {
        return DateUtil.convertStringToDate(dateText)
    }

    override fun getActionOkButtonText(): String {
        return StringProvider.getInstance()?.getString("SELECT_DATE_TITLE").toString()
    }


    override fun onClickActionOkButton() {

    }

    /**
     * This action delivers the result, and only while a day is selected and has been bound.
     */
    override fun onClickActionCancelButton() {
        if (selectedDate != null && date != null) {
            data = date.toString()
            consumerPickerData?.accept(PickerData(Picker.DATE, data))
        }
    }

    override fun getTitlePickerText(): String {
        return getString(R.string.pickers_title_date_picker_text)
    }

    /**
     * With the OK button hidden, the cancel action is the path that delivers a result.
     */
    override fun isShowActionOkButton(): Int {
        return View.GONE
    }

    override fun showPicker(tag: String, fragmentManager: FragmentManager) {
        this.show(fragmentManager, tag)
    }

    /**
     * Returns this so it can be chained while the picker is built.
     */
    fun setUnlimitedCalendar(isUnlimitedCalendar: Boolean) : DatePickerFragment {
        this.isUnlimitedCalendar = isUnlimitedCalendar
        return this
    }

    /**
     * A backgroundColor of 0 means leave the current background. textColor is a color resource id,
     * resolved through requireContext, so this needs the fragment to be attached.
     */
    private fun changeColorDay(textView: RazTextView, textColor: Int, backgroundColor: Int = 0) {
        if (backgroundColor != 0)
            textView.setBackgroundResource(backgroundColor)
        textView.setTextColor(ContextCompat.getColor(requireContext(), textColor))
    }

    fun setBDay(bday: Boolean) {
        isBday = bday
    }

}
