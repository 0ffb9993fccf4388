/*
 * Drives the reading-plan screens end to end under Robolectric. The tests create a plan through
 * the type and time pickers, edit a plan to add a time, delete one after a confirmation, skip a
 * missed reading, and show a patient's plans to a caregiver. Each test signs up a patient, writes
 * plans straight into the running backend with Seed, launches home and switches tabs. It then
 * checks both what the screen shows and what the backend's store holds. Setup moves the device
 * clock into an afternoon zone and teardown restores it, so every test starts from the same time
 * of day.
 */
package com.milatec.newApp

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

// A phone's height: lists and the forms' time rows get only what the screen leaves them.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class ReadingPlanJobsTest {
    @Before
    fun backend() {
        Backend.running
        DeviceClock.useAfternoonZone()
    }

    @After
    fun zone() = DeviceClock.restore()

    @Test
    fun createReadingPlanSavesWithTypeAndTimeAndListsIt() {
        val patient = TestUsers.signUp()
        val activity = launchHome(patient)
        activity.tapTab(R.id.readingsFragment, R.id.readingPlanListFragment)
        activity.clickAndWait(R.id.add_plan_btn, R.id.readingPlanFragment)
        val form = activity.currentScreen()
        val save = form.requireView().findViewById<TextView>(R.id.save_reading_btn)
        // Save starts disabled, and the steps below show it needs both a reading type and a time
        // before it enables.
        assertFalse(save.isEnabled)

        activity.clickAndWait(R.id.medication_type_layout)
        // The picker confirms "Blood glucose", which the store later records as readings_type_id
        // 3.
        pickerOf(form, "TYPES").apply { turnWheel(R.id.reading_type_picker, "Blood glucose") }.confirm()
        waitUntil { true }
        assertFalse("a type alone", save.isEnabled)

        val times = form.requireView().findViewById<RecyclerView>(R.id.recycler_view_readings_times)
        // The form starts with one time row, so its first child is the row whose hint opens the
        // TIME picker.
        tapAt(times.getChildAt(0).findViewById(R.id.time_hint_tv), 1f)
        pickerOf(form, "TIME").apply { turnWheel(R.id.hour_picker, "16"); turnWheel(R.id.minute_picker, "00") }.confirm()
        assertTrue(waitUntil { save.isEnabled })

        save.performClick()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.readingPlanListFragment })
        // single fails if the save created no plan for this patient, or more than one.
        val plan = Backend.running.store().readingPlans.values.single { it.owner == patient.userId }
        assertEquals(3, plan.readings_type_id)
        assertEquals(listOf("16:00"), plan.event_reminder_times)
        // No days were chosen in the form, and the stored plan still repeats on all seven days.
        assertEquals(7, plan.repeat_event_days.size)
        assertTrue(waitUntil { visibleTexts(activity.currentScreen().requireView()).any { it.contains("Blood glucose") } })
        activity.tapTab(R.id.homeFragment, R.id.homeFragment)
        // indexOf gives -1 for a missing "16:00", which is never greater than the heading's index,
        // so the check fails when the time is absent from home.
        assertTrue("on home", waitUntil { visibleTexts(activity.currentScreen().requireView()).let { it.indexOf("16:00") > it.indexOf("Whats next") && "Blood glucose" in it } })
    }

    @Test
    fun editSecondPlanAddsATimeAndSavesIt() {
        val patient = TestUsers.signUp()
        Seed.readingPlan(patient, 1, "08:00")
        // Seed returns the plan's id, which is the key into the store's readingPlans map.
        val glucose = Seed.readingPlan(patient, 3, "09:00")
        val activity = launchHome(patient)
        activity.tapTab(R.id.readingsFragment, R.id.readingPlanListFragment)
        val cards = rows(activity.currentScreen().requireView(), R.id.reading_plan_list_recycler, 2)
        // The card is picked by its text, so the test does not depend on the order the list shows
        // the two plans in.
        cards.single { visibleTexts(it).contains("Blood glucose") }.findViewById<android.view.View>(R.id.edit_plan_btn).performClick()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.readingPlanFragment && activity.currentScreen().view != null })

        val form = activity.currentScreen()
        // Adding a time gives the form a second row, and the new empty row is at index 1.
        activity.clickAndWait(R.id.add_another_reading_btn)
        val times = rows(form.requireView(), R.id.recycler_view_readings_times, 2)
        tapAt(times[1].findViewById(R.id.time_hint_tv), 1f)
        pickerOf(form, "TIME").apply { turnWheel(R.id.hour_picker, "20"); turnWheel(R.id.minute_picker, "15") }.confirm()
        form.requireView().findViewById<TextView>(R.id.save_reading_btn).performClick()
        assertTrue(waitUntil { Backend.running.store().readingPlans[glucose]!!.event_reminder_times.size == 2 })
        // The save reaches the store before the screen changes. The return to the list is only
        // checked after passTime(2_600).
        passTime(2_600)
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.readingPlanListFragment })
        // The new time is appended after the seeded "09:00", and the plan's type stays 3.
        assertEquals(listOf("09:00", "20:15"), Backend.running.store().readingPlans[glucose]!!.event_reminder_times)
        assertEquals(3, Backend.running.store().readingPlans[glucose]!!.readings_type_id)
    }

    @Test
    fun deletePlanAfterConfirmation() {
        val patient = TestUsers.signUp()
        val pressure = Seed.readingPlan(patient, 1, "08:00")
        Seed.readingPlan(patient, 3, "09:00")
        val activity = launchHome(patient)
        activity.tapTab(R.id.readingsFragment, R.id.readingPlanListFragment)
        val cards = rows(activity.currentScreen().requireView(), R.id.reading_plan_list_recycler, 2)
        cards.single { visibleTexts(it).contains("Blood pressure") }.findViewById<android.view.View>(R.id.delete_plan_btn).performClick()
        confirmDialog()
        // Deleting keeps the plan in the store with deleted_at set, while the list drops to one
        // card.
        assertTrue(waitUntil { Backend.running.store().readingPlans[pressure]!!.deleted_at != null })
        rows(activity.currentScreen().requireView(), R.id.reading_plan_list_recycler, 1)
    }

    @Test
    fun skipMissedPlannedReading() {
        val patient = TestUsers.signUp()
        val planId = Seed.readingPlan(patient, 5, "00:00")
        val activity = launchHome(patient)
        activity.tapTab(R.id.readingsFragment, R.id.readingPlanListFragment)
        val plans = activity.currentScreen()
        // Before the list binds, findViewById can return null, so the check is null-safe and waits
        // until the options button is really shown.
        assertTrue(waitUntil { plans.requireView().findViewById<android.view.View>(R.id.reading_options_btn)?.isShown == true })
        plans.requireView().findViewById<android.view.View>(R.id.reading_options_btn).performClick()
        pickerOf(plans, "TAKE_NOW").apply { turnWheel(R.id.reading_type_picker, "Skip") }.confirm()
        assertTrue(waitUntil { Backend.running.store().readings.values.any { it.readings_plan_id == planId } })
        val reading = Backend.running.store().readings.values.single { it.readings_plan_id == planId }
        // Skipping is stored as a new reading tied to the plan, with state 1 and is_skipped set.
        assertEquals(1, reading.state)
        assertTrue(reading.is_skipped)
    }

    @Test
    fun caregiverSeesThePatientsPlansAndTheMessageButton() {
        val patient = TestUsers.signUp()
        Seed.readingPlan(patient, 8, "10:00")
        val activity = launchHome(TestUsers.caregiverOf(patient))
        activity.tapTab(R.id.readingsFragment, R.id.readingPlanListFragment)
        val screen = activity.currentScreen().requireView()
        // For a caregiver the add button is relabelled to message the patient, and the patient's
        // one seeded plan is still listed.
        assertEquals("Message your patient", screen.findViewById<TextView>(R.id.add_plan_btn).text.toString())
        rows(screen, R.id.reading_plan_list_recycler, 1)
    }
}
