package com.milatec.newApp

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

@RunWith(RobolectricTestRunner::class)
class ReadingPlanJobsTest {
    @Before
    fun backend() {
        Backend.running
    }

    @Test
    fun createReadingPlanSavesWithTypeAndTimeAndListsIt() {
        val patient = TestUsers.signUp()
        val activity = launchHome(patient)
        activity.tapTab(R.id.readingsFragment, R.id.readingPlanListFragment)
        activity.clickAndWait(R.id.add_plan_btn, R.id.readingPlanFragment)
        val form = activity.currentScreen()
        val save = form.requireView().findViewById<TextView>(R.id.save_reading_btn)
        assertFalse(save.isEnabled)

        activity.clickAndWait(R.id.medication_type_layout)
        pickerOf(form, "TYPES").apply { turnWheel(R.id.reading_type_picker, "Blood glucose") }.confirm()
        waitUntil { true }
        assertFalse("a type alone", save.isEnabled)

        val times = form.requireView().findViewById<RecyclerView>(R.id.recycler_view_readings_times)
        tapAt(times.getChildAt(0).findViewById(R.id.time_hint_tv), 1f)
        pickerOf(form, "TIME").apply { turnWheel(R.id.hour_picker, "08"); turnWheel(R.id.minute_picker, "30") }.confirm()
        assertTrue(waitUntil { save.isEnabled })

        save.performClick()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.readingPlanListFragment })
        val plan = Backend.running.store().readingPlans.values.single { it.owner == patient.userId }
        assertEquals(3, plan.readings_type_id)
        assertEquals(listOf("08:30"), plan.event_reminder_times)
        assertEquals(7, plan.repeat_event_days.size)
        assertTrue(waitUntil { visibleTexts(activity.currentScreen().requireView()).any { it.contains("Blood glucose") } })
    }
}
