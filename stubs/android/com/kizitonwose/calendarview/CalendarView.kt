// Stand-in for kizitonwose CalendarView 1.x, which no registry here serves: months side by side in
// a horizontal RecyclerView (one month per page unless scrollMode is CONTINUOUS). Each month is its
// header, inflated from the layout attribute cv_monthHeaderResource and filled by
// monthHeaderBinder, over rows of seven day cells inflated from cv_dayViewResource and filled by
// dayBinder.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.ScrollMode
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.ChronoUnit

class CalendarView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    var dayBinder: DayBinder<*>? = null
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null

    private val snapHelper = PagerSnapHelper()
    var scrollMode = ScrollMode.PAGED
        set(value) {
            field = value
            snapHelper.attachToRecyclerView(if (value == ScrollMode.PAGED) this else null)
        }

    private val dayViewResource = attrs.resourceValue("cv_dayViewResource")
    private val monthHeaderResource = attrs.resourceValue("cv_monthHeaderResource")
    private var firstMonth: YearMonth = YearMonth.now()
    private var monthCount = 0
    private var firstDayOfWeek = DayOfWeek.MONDAY

    init {
        // Months always run horizontally here, and only the day and month-header layouts are read
        // from XML. The library also reads cv_orientation to lay months out vertically or
        // horizontally, and supports a month footer layout with its binder, none of which this
        // stub has.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        itemAnimator = null
        snapHelper.attachToRecyclerView(this)
    }

    /** Shows the months from firstMonth to lastMonth, each week starting on firstDayOfWeek. */
    fun setup(firstMonth: YearMonth, lastMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.firstMonth = firstMonth
        this.firstDayOfWeek = firstDayOfWeek
        monthCount = maxOf(0, ChronoUnit.MONTHS.between(firstMonth, lastMonth).toInt() + 1)
        adapter = MonthAdapter()
    }

    fun scrollToMonth(month: YearMonth) {
        val index = indexOf(month)
        if (index in 0 until monthCount) scrollToPosition(index)
    }

    /** Binds again the cells showing date (in its own month and as a neighbour's day). */
    fun notifyDateChanged(date: LocalDate) {
        val month = YearMonth.from(date)
        for (m in listOf(month.minusMonths(1), month, month.plusMonths(1))) {
            val index = indexOf(m)
            if (index in 0 until monthCount) adapter?.notifyItemChanged(index)
        }
    }

    fun notifyDayChanged(day: CalendarDay) = notifyDateChanged(day.date)

    private fun indexOf(month: YearMonth) = ChronoUnit.MONTHS.between(firstMonth, month).toInt()

    private fun monthAt(index: Int): CalendarMonth {
        val month = firstMonth.plusMonths(index.toLong())
        val first = month.atDay(1)
        var start = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        val weeks = mutableListOf<List<CalendarDay>>()
        while (!start.isAfter(month.atEndOfMonth())) {
            val weekStart = start
            weeks += List(7) { i ->
                val date = weekStart.plusDays(i.toLong())
                val owner = when (YearMonth.from(date).compareTo(month).coerceIn(-1, 1)) {
                    -1 -> DayOwner.PREVIOUS_MONTH
                    0 -> DayOwner.THIS_MONTH
                    else -> DayOwner.NEXT_MONTH
                }
                CalendarDay(date, owner)
            }
            start = start.plusDays(7)
        }
        return CalendarMonth(month, weeks)
    }

    private class MonthHolder(
        root: LinearLayout,
        val header: ViewContainer?,
        val rows: List<LinearLayout>,
        val cells: List<List<ViewContainer>>
    ) : ViewHolder(root)

    @Suppress("UNCHECKED_CAST")
    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = monthCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val inflater = LayoutInflater.from(context)
            val root = LinearLayout(context)
            root.orientation = LinearLayout.VERTICAL
            root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            val header = monthHeaderBinder?.takeIf { monthHeaderResource != 0 }?.let { binder ->
                val view = inflater.inflate(monthHeaderResource, root, false)
                root.addView(view)
                binder.create(view)
            }
            val rows = List(6) { LinearLayout(context).also { root.addView(it, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) } }
            val cells = rows.map { row ->
                List(7) {
                    val view = inflater.inflate(dayViewResource, row, false)
                    row.addView(view, LinearLayout.LayoutParams(0, view.layoutParams.height, 1f))
                    dayBinder!!.create(view)
                }
            }
            return MonthHolder(root, header, rows, cells)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = monthAt(position)
            holder.header?.let { (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(it, month) }
            holder.rows.forEachIndexed { w, row ->
                val week = month.weekDays.getOrNull(w)
                row.visibility = if (week == null) GONE else VISIBLE
                week?.forEachIndexed { d, day -> (dayBinder as DayBinder<ViewContainer>).bind(holder.cells[w][d], day) }
            }
        }
    }

    private companion object {
        /** The layout a cv_ attribute of the XML tag names (matched by name), or 0. */
        fun AttributeSet?.resourceValue(name: String): Int {
            if (this == null) return 0
            for (i in 0 until attributeCount) if (getAttributeName(i) == name) return getAttributeResourceValue(i, 0)
            return 0
        }
    }
}
