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

@RunWith(RobolectricTestRunner::class)
class MedicationPlanJobsTest {
    @Before
    fun backend() {
        Backend.running
    }

    @Test
    fun createMedicationPlanSavesWhenValidAndListsIt() {
        val patient = TestUsers.signUp()
        val activity = launchHome(patient)
        activity.tapTab(R.id.medicationHistoryFragment, R.id.medicationPlanListFragment)
        activity.clickAndWait(R.id.add_plan_btn, R.id.addMedicationPlanFragment)
        val form = activity.currentScreen()
        val view = form.requireView()
        val save = view.findViewById<TextView>(R.id.save_reading_btn)
        view.findViewById<EditText>(R.id.medication_name).setText("Aspirin")
        view.findViewById<EditText>(R.id.dosage_tv).setText("2")
        view.findViewById<EditText>(R.id.end_date_layout).setText("30")
        waitUntil { true }
        assertFalse("no time yet", save.isClickable)

        val times = view.findViewById<RecyclerView>(R.id.recycler_view_readings_times)
        tapAt(times.getChildAt(0).findViewById(R.id.time_hint_tv), 1f)
        pickerOf(form, "TIME").apply { turnWheel(R.id.hour_picker, "09"); turnWheel(R.id.minute_picker, "00") }.confirm()
        assertTrue(waitUntil { save.isClickable })

        save.performClick()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.medicationPlanListFragment })
        val plan = Backend.running.store().medPlans.values.single { it.owner == patient.userId }
        assertEquals("Aspirin", plan.medication_name)
        assertEquals(2.0, plan.dosage_amount!!, 0.0)
        assertEquals(listOf("09:00"), plan.event_reminder_times)
        assertTrue(waitUntil { visibleTexts(activity.currentScreen().requireView()).any { it.contains("Aspirin") } })
    }
}
