/*
 * Seeds one patient with three blood pressure readings and opens the readings history from the
 * home screen. It checks the loader, then the chart's data sets and the shown average against
 * those values, first as the filter opens and again after choosing the last 7 days in the range
 * picker.
 */
package com.milatec.newApp

import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.milatec.newApp.support.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Readings history as a chart, filtered by day range. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class ReadingChartTest {
    private lateinit var patient: TestUsers.Account

    /** Blood pressure taken 10 and 5 days ago and today. */
    @Before
    fun patientWithReadings() {
        Backend.running
        patient = TestUsers.signUp()
        val plan = Seed.readingPlan(patient, 1, "12:00")
        listOf(Triple(10L, 110.0, 70.0), Triple(5L, 120.0, 75.0), Triple(0L, 140.0, 80.0)).forEach { (daysAgo, sys, dia) ->
            Seed.reading(patient, plan, 1, "12:00", 1 to sys, 2 to dia, 3 to 60.0, unit = 1, daysAgo = daysAgo)
        }
    }

    @Test
    fun chartHoldsTheReadingsOfTheChosenDays() {
        val activity = launchHome(patient)
        activity.tapTab(R.id.readingsFragment, R.id.readingPlanListFragment)
        activity.clickAndWait(R.id.view_history_tv, R.id.readingsFragment)
        val history = activity.currentScreen().requireView()
        // the loader shows while the history loads, then shrinks away
        val loader = history.findViewById<View>(R.id.progress_bar_load_readings_history_data)
        assertTrue(loader.isShown && loader.scaleX == 1f)
        passTime(3_000)
        assertEquals(0f, loader.scaleX)

        activity.clickAndWait(R.id.text_view_history_filter_by)
        passTime(500)
        val chart = history.findViewById<LineChart>(R.id.bar_chart_reading_history)
        val average = history.findViewById<TextView>(R.id.text_view_main_title_avg_number)
        // blood pressure, systolic chosen: the diastolic line first, the systolic drawn over it
        fun held() = chart.data.dataSets.map { set -> set.values.map { it.y } }
        assertEquals(listOf(listOf(70f, 75f, 80f), listOf(110f, 120f, 140f)), held())
        // The average is of the systolic values: (110 + 120 + 140) / 3 = 123.3, shown as 123.
        assertEquals("123 mmHg", average.text.toString())

        history.findViewById<View>(R.id.text_view_filter_days_title).performClick()
        val picker = pickerOf(activity.currentScreen(), "LAST_DAYS")
        clickText(picker.requireView(), "Select last 7 days")
        passTime(300)
        // The range takes effect on its own tap; cancel only closes the picker, and the chart must
        // still hold the new range.
        picker.requireView().findViewById<View>(R.id.action_cancel_btn).performClick()
        assertTrue(waitUntil { held() == listOf(listOf(75f, 80f), listOf(120f, 140f)) })
        // The reading from 10 days ago drops out: (120 + 140) / 2 = 130.
        assertEquals("130 mmHg", average.text.toString())
        assertEquals("Last 7 days", history.findViewById<TextView>(R.id.text_view_filter_days_title).text.toString())
    }
}
