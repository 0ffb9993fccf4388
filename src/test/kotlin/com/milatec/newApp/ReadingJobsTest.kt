package com.milatec.newApp

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.support.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A phone's height: lists and the forms' time rows get only what the screen leaves them.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class ReadingJobsTest {
    @Before
    fun backend() {
        Backend.running
    }

    @Test
    fun takeMissedPlannedReadingNowAddsItWhenInRange() {
        val patient = TestUsers.signUp()
        val planId = Seed.readingPlan(patient, 1, "00:00")
        val activity = launchHome(patient)
        activity.tapTab(R.id.readingsFragment, R.id.readingPlanListFragment)
        val plans = activity.currentScreen()
        assertTrue(waitUntil { plans.requireView().findViewById<android.view.View>(R.id.reading_options_btn)?.isShown == true })
        plans.requireView().findViewById<android.view.View>(R.id.reading_options_btn).performClick()
        pickerOf(plans, "TAKE_NOW").apply { turnWheel(R.id.reading_type_picker, "Take now reading") }.confirm()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.addReadingFragment && activity.currentScreen().view != null })

        val form = activity.currentScreen().requireView()
        val add = form.findViewById<TextView>(R.id.add_reading_btn)
        val units = form.findViewById<RecyclerView>(R.id.recycler_view_units)
        assertTrue(waitUntil { units.childCount == 3 })
        val fields = (0 until 3).map { units.getChildAt(it).findViewById<EditText>(R.id.hint_tv) }
        fields[0].setText("120"); fields[1].setText("300"); fields[2].setText("70")
        waitUntil { true }
        assertFalse("diastolic out of range", add.isEnabled)
        fields[1].setText("80")
        assertTrue(waitUntil { add.isEnabled })

        add.performClick()
        assertTrue(waitUntil { Backend.running.store().readings.values.any { it.readings_plan_id == planId } })
        val reading = Backend.running.store().readings.values.single { it.readings_plan_id == planId }
        assertEquals(2, reading.state)
        assertEquals(listOf(120.0, 80.0, 70.0), reading.measures.map { it.value })
    }
}
