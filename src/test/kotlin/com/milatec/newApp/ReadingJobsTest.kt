/*
 * Drives the add-reading form, reached from the reading plans screen through the plan options'
 * "Take now reading" choice, against the test backend. One test checks that the form validates
 * each value, keeps its date when a day is picked and unpicked, and stores the reading on the
 * planned slot. The other chooses Fahrenheit in settings and checks that the choice is saved to
 * shared preferences and used by the form's range check and the stored measure. Each test runs in
 * the zone DeviceClock sets and restores it afterwards.
 */
package com.milatec.newApp

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.support.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

// A phone's height: lists and the forms' time rows get only what the screen leaves them.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class ReadingJobsTest {
    @Before
    fun backend() {
        Backend.running
        DeviceClock.useAfternoonZone()
    }

    @After
    fun zone() = DeviceClock.restore()

    /** On the reading plans: the plan's options, "Take now reading", and the form that opens. */
    private fun MainActivity.takeNowReadingFromPlans(): View {
        val plans = currentScreen()
        // The options button may not exist until the plans list has loaded, hence the safe call
        // inside the wait.
        assertTrue(waitUntil { plans.requireView().findViewById<View>(R.id.reading_options_btn)?.isShown == true })
        plans.requireView().findViewById<View>(R.id.reading_options_btn).performClick()
        pickerOf(plans, "TAKE_NOW").apply { turnWheel(R.id.reading_type_picker, "Take now reading") }.confirm()
        assertTrue(waitUntil { navController().currentDestination?.id == R.id.addReadingFragment && currentScreen().view != null })
        return currentScreen().requireView()
    }

    @Test
    fun takeMissedPlannedReadingNowAddsItWhenInRange() {
        val patient = TestUsers.signUp()
        val planId = Seed.readingPlan(patient, 1, "00:00")
        val activity = launchHome(patient)
        activity.tapTab(R.id.readingsFragment, R.id.readingPlanListFragment)
        val form = activity.takeNowReadingFromPlans()
        // an earlier day (on the 1st, today) picked and then unpicked in the date picker is not handed over
        val date = form.findViewById<TextView>(R.id.date_hint_tv)
        val shownDate = date.text.toString()
        date.performClick()
        // Two taps on one day pick and unpick it; the day before today is used, or day 1 on the
        // first of the month, so the day stays within the shown month.
        pickerOf(activity.currentScreen(), "DATE").pickDay((LocalDate.now().dayOfMonth - 1).coerceAtLeast(1), taps = 2)
        assertEquals(shownDate, date.text.toString())
        val add = form.findViewById<TextView>(R.id.add_reading_btn)
        val units = form.findViewById<RecyclerView>(R.id.recycler_view_units)
        assertTrue(waitUntil { units.childCount == 3 })
        val fields = (0 until 3).map { units.getChildAt(it).findViewById<EditText>(R.id.hint_tv) }
        // A lone dot is typed first; the form must still accept the numbers written over it.
        fields[0].setText(".")
        fields[0].setText("120"); fields[1].setText("300"); fields[2].setText("70")
        waitUntil { true }
        // 300 as the second value must keep the button disabled; 80 then enables it.
        assertFalse("diastolic out of range", add.isEnabled)
        fields[1].setText("80")
        assertTrue(waitUntil { add.isEnabled })

        add.performClick()
        assertTrue(waitUntil { Backend.running.store().readings.values.any { it.readings_plan_id == planId } })
        val reading = Backend.running.store().readings.values.single { it.readings_plan_id == planId }
        assertEquals(2, reading.state)
        assertEquals(listOf(120.0, 80.0, 70.0), reading.measures.map { it.value })
        // the planned slot is closed, and the plan screen shows the reading
        assertEquals(DeviceClock.utcOfToday("00:00"), reading.assigned_reading_date_time)
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.readingPlanListFragment && activity.currentScreen().view != null })
        assertTrue(waitUntil { "120.0" in visibleTexts(activity.currentScreen().requireView()) })
    }

    @Test
    fun fahrenheitChosenInReadingUnitsIsStoredAndUsedByTheReadingForm() {
        val patient = TestUsers.signUp()
        val planId = Seed.readingPlan(patient, 8, "00:00")
        val activity = launchHome(patient)
        activity.tapTab(R.id.readingsFragment, R.id.readingPlanListFragment)
        activity.clickAndWait(R.id.image_settings, R.id.settingsFragment)
        viewWithText(activity.currentScreen().requireView(), "Reading unit")!!.let { (it.parent as View) }.performClick()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.readingUnitsFragment && activity.currentScreen().view != null })
        viewWithText(activity.currentScreen().requireView(), "Fahrenheit")!!.let { (it.parent as View) }.performClick()
        // Lets the unit click be handled before the preference is read.
        waitUntil { true }
        val prefs = activity.getSharedPreferences("unitsTemperature", android.content.Context.MODE_PRIVATE)
        assertEquals("Fahrenheit", prefs.getString("unitsTemperature", null))

        // The first back is followed by a wait, so the second back leaves settings for the plans
        // screen.
        activity.onBackPressed(); waitUntil { true }
        activity.onBackPressed()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.readingPlanListFragment && activity.currentScreen().view != null })
        val form = activity.takeNowReadingFromPlans()
        val row = rows(form, R.id.recycler_view_units, 1).single()
        assertEquals(listOf("Temperature", "°F"), visibleTexts(row))
        val field = row.findViewById<EditText>(R.id.hint_tv)
        val add = form.findViewById<TextView>(R.id.add_reading_btn)
        field.setText("37")
        waitUntil { true }
        // With Fahrenheit chosen, 37 falls outside the allowed range and keeps the button
        // disabled, while 98.6, the same 37 °C, is accepted.
        assertFalse("37 is no Fahrenheit body temperature", add.isEnabled)
        field.setText("98.6")
        assertTrue(waitUntil { add.isEnabled })
        add.performClick()
        assertTrue(waitUntil { Backend.running.store().readings.values.any { it.readings_plan_id == planId } })
        val measure = Backend.running.store().readings.values.single { it.readings_plan_id == planId }.measures.single()
        assertEquals(98.6, measure.value!!, 0.001)
        assertEquals(12, measure.measure_unit_id)
    }
}
