/*
 * Checks the readings history screen against a seeded test backend. It covers filtering by reading
 * type, editing, deleting, skipping and taking readings from a row's menu, and showing values in
 * the units chosen in settings. Setup seeds a blood pressure plan with a reading at 00:00 today
 * and a glucose plan with none, in the zone DeviceClock sets, and keeps the ids to look records up
 * in the store. The helpers open the history, pick a filter chip and open a row's menu. Each
 * passes time or waits so that lists are laid out before views are searched.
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
import java.util.TimeZone

// A phone's height: lists get only what the screen leaves them.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class ReadingHistoryJobsTest {
    private lateinit var patient: TestUsers.Account
    /**
     * Ids returned by Seed, used to find the matching records in the backend store.
     */
    private lateinit var pressurePlan: String
    private lateinit var glucosePlan: String
    private lateinit var pressureReading: String

    /** A patient with a blood pressure reading taken today at 00:00 and a glucose reading missed then. */
    @Before
    fun patientWithReadings() {
        Backend.running
        DeviceClock.useAfternoonZone()
        patient = TestUsers.signUp()
        pressurePlan = Seed.readingPlan(patient, 1, "00:00")
        glucosePlan = Seed.readingPlan(patient, 3, "00:00")
        pressureReading = Seed.reading(patient, pressurePlan, 1, "00:00", 1 to 120.0, 2 to 80.0, 3 to 70.0, unit = 1)
    }

    @After
    fun zone() = DeviceClock.restore()

    private fun openHistory(): MainActivity {
        val activity = launchHome(patient)
        activity.tapTab(R.id.readingsFragment, R.id.readingPlanListFragment)
        activity.clickAndWait(R.id.view_history_tv, R.id.readingsFragment)
        // Lets the history's loading finish before the helpers search its lists.
        passTime(2_000)
        return activity
    }

    private fun MainActivity.list(): View = currentScreen().requireView().findViewById(R.id.recycler_view_history_readings_items)

    /** Swipes the filter row until [type] shows, and taps it. */
    private fun MainActivity.filterBy(type: String) {
        val filters = currentScreen().requireView().findViewById<RecyclerView>(R.id.recycler_view_history_filters)
        // Positions are scrolled to one by one because the RecyclerView lays out only the chips
        // near the screen; firstNotNullOf throws if no position ever shows the type.
        val chip = (0 until filters.adapter!!.itemCount).firstNotNullOf { position ->
            filters.scrollToPosition(position)
            passTime(100)
            viewWithText(filters, type)
        }
        (chip.parent as View).performClick()
        passTime(500)
    }

    /** Opens the "⋯" of the first history row showing [text] and picks [choice]. */
    private fun MainActivity.rowOption(text: String, choice: String, picker: String) {
        // Set inside the wait's lambda so the row found on the last try is kept for the tap below.
        var row: View? = null
        assertTrue(text, waitUntil {
            // Searches the day rows, then each day's inner list of measurements; only children
            // already laid out are seen, so a row off screen is not found.
            row = (list() as RecyclerView).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
                .flatMap { day -> day.findViewById<RecyclerView>(R.id.measurements_recycler).let { m -> (0 until m.childCount).map { m.getChildAt(it) } } }
                .firstOrNull { visibleTexts(it).contains(text) }
            row != null
        })
        row!!.findViewById<View>(R.id.image_view_three_dots).performClick()
        pickerOf(currentScreen(), picker).apply { turnWheel(R.id.reading_type_picker, choice) }.confirm()
    }

    @Test
    fun listShowsTheChosenTypeOnlyByDay() {
        Seed.reading(patient, pressurePlan, 1, "08:00", 1 to 130.0, 2 to 85.0, 3 to 72.0, unit = 1, daysAgo = 3)
        val activity = openHistory()
        activity.filterBy("Blood pressure")
        // Expects two day rows, newest first, today's and the one three days back, each led by its
        // day of month.
        val days = rows(activity.list(), R.id.recycler_view_history_readings_items, 2)
        assertEquals(listOf(0L, 3L).map { LocalDate.now().minusDays(it).dayOfMonth.toString() }, days.map { visibleTexts(it).first() })
        // The fifth visible text of each day row holds that day's first value: 120.0 for today and
        // 130.0 for three days back.
        assertEquals(listOf("120.0", "130.0"), days.map { visibleTexts(it)[4] })
        activity.filterBy("Blood glucose")
        // Under the glucose filter the missed slot shows and the pressure value is gone.
        assertTrue(waitUntil { visibleTexts(activity.list()).let { "Missed" in it && "120.0" !in it } })
        // rebuilt here, as on a rotation, the app goes on showing the readings
        val rebuilt = AppProcess.recreate()
        assertTrue(waitUntil { "120.0" in visibleTexts(rebuilt.window.decorView) })
    }

    /** The add-reading form's value fields, once it shows [count] of them. */
    private fun MainActivity.readingFields(count: Int): List<EditText> {
        // Also waits for the fragment's view, since rows() reads it through requireView.
        assertTrue(waitUntil { navController().currentDestination?.id == R.id.addReadingFragment && currentScreen().view != null })
        return rows(currentScreen().requireView(), R.id.recycler_view_units, count).map { it.findViewById<EditText>(R.id.hint_tv) }
    }

    @Test
    fun editTakenReading() {
        // the slot's date in UTC is the day before its local one east of UTC, and the day after west of it
        for ((zone, time, daysAgo) in listOf(Triple("GMT+08:00", "00:00", 0L), Triple("GMT-04:00", "23:00", 1L))) {
            // Each pass sets its zone before seeding, so the seeded time and the expected UTC
            // instant share a zone. For GMT+08:00 at 00:00 today, UTC is 16:00 of the day before;
            // for GMT-04:00 at 23:00 a day ago, UTC is 03:00 of today.
            TimeZone.setDefault(TimeZone.getTimeZone(zone))
            val reading = Seed.reading(patient, pressurePlan, 1, time, 1 to 121.0, 2 to 81.0, 3 to 71.0, unit = 1, daysAgo = daysAgo)
            val activity = openHistory()
            activity.filterBy("Blood pressure")
            // 81.0 picks this pass's reading, since the setup reading shows 80.0.
            activity.rowOption("81.0", "Edit", "EDIT_DELETE")
            val fields = activity.readingFields(3)
            assertEquals(listOf("121.0", "81.0", "71.0"), fields.map { it.text.toString() })
            // Only the second field changes, so the stored values must become 121, 85 and 71.
            fields[1].setText("85")
            val add = activity.currentScreen().requireView().findViewById<TextView>(R.id.add_reading_btn)
            assertTrue(waitUntil { add.isEnabled })
            add.performClick()
            assertTrue(waitUntil { Backend.running.store().readings[reading]!!.measures.map { it.value } == listOf(121.0, 85.0, 71.0) })
            val edited = Backend.running.store().readings[reading]!!
            // Both the taken time and the assigned slot must stay at the seeded instant in UTC
            // after the edit.
            assertEquals(zone, List(2) { DeviceClock.utcOfToday(time, daysAgo) }, listOf(edited.reading_date_time, edited.assigned_reading_date_time))
            assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.readingsFragment })
            // Finishing the activity and deleting the reading leave the next pass only the setup
            // reading besides its own.
            activity.finish()
            TestUsers.call("DELETE", "readings/api/v2/readings/$reading", null, patient.accessToken)
        }
    }

    @Test
    fun deleteTakenReadingAfterConfirmation() {
        val activity = openHistory()
        activity.filterBy("Blood pressure")
        activity.rowOption("120.0", "Delete", "EDIT_DELETE")
        // The reading is removed only after the dialog is confirmed.
        confirmDialog()
        assertTrue(waitUntil { pressureReading !in Backend.running.store().readings })
    }

    @Test
    fun skipMissedReading() {
        val activity = openHistory()
        activity.filterBy("Blood glucose")
        // The missed slot's menu uses the TAKE_NOW picker; skipping must store a glucose reading
        // with state 1.
        activity.rowOption("Missed", "Skip", "TAKE_NOW")
        assertTrue(waitUntil { Backend.running.store().readings.values.any { it.readings_plan_id == glucosePlan && it.state == 1 } })
    }

    @Test
    fun takeMissedReadingNow() {
        val activity = openHistory()
        activity.filterBy("Blood glucose")
        activity.rowOption("Missed", "Take now reading", "TAKE_NOW")
        val field = activity.readingFields(1).single()
        val add = activity.currentScreen().requireView().findViewById<TextView>(R.id.add_reading_btn)
        field.setText("160.5")
        // Lets pending work run once before the button state is read.
        waitUntil { true }
        // 160.5 is refused and 160 accepted, so 160 is the top of the range the form allows.
        assertFalse("glucose over 160", add.isEnabled)
        field.setText("160")
        assertTrue(waitUntil { add.isEnabled })
        add.performClick()
        assertTrue(waitUntil { Backend.running.store().readings.values.any { it.readings_plan_id == glucosePlan && it.state == 2 } })
        // single fails unless exactly one glucose reading exists, so taking the slot must not add
        // a second record.
        assertEquals(listOf(160.0), Backend.running.store().readings.values.single { it.readings_plan_id == glucosePlan }.measures.map { it.value })
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.readingsFragment })
    }

    @Test
    fun historyShowsReadingsInTheChosenUnits() {
        // Temperature and weight readings are stored in Celsius and kilograms, which the list must
        // show converted.
        val temperature = Seed.readingPlan(patient, 8, "00:00")
        Seed.reading(patient, temperature, 8, "00:00", 10 to 37.0, unit = 11)
        val weight = Seed.readingPlan(patient, 2, "00:00")
        Seed.reading(patient, weight, 2, "00:00", 4 to 70.0, unit = 4)
        val activity = openHistory()
        activity.clickAndWait(R.id.image_settings, R.id.settingsFragment)
        (viewWithText(activity.currentScreen().requireView(), "Reading unit")!!.parent as View).performClick()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.readingUnitsFragment && activity.currentScreen().view != null })
        for (unit in listOf("Fahrenheit", "Pounds")) (viewWithText(activity.currentScreen().requireView(), unit)!!.parent as View).performClick()
        // Two backs return from the units screen through settings to the history.
        activity.onBackPressed(); waitUntil { true }
        activity.onBackPressed()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.readingsFragment && activity.currentScreen().view != null })
        passTime(2_000)
        activity.filterBy("Body temperature")
        // 37 °C × 9/5 + 32 = 98.6 °F.
        assertTrue("37 °C", waitUntil { visibleTexts(activity.list()).containsAll(listOf("98.6", "°F")) })
        activity.filterBy("Weight")
        // 70 kg × 2.20462 = 154.32, shown as 154.3 lb.
        assertTrue("70 kg", waitUntil { visibleTexts(activity.list()).containsAll(listOf("154.3", "lb")) })
    }
}
