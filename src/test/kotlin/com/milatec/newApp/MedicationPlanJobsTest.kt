/*
 * Runs the medication plan jobs a patient does through the UI against the backend store under
 * Robolectric: create, edit, delete, take a missed dose and read history. Each test signs up a
 * patient, seeds plans or consumptions where needed, launches home and moves through the bottom
 * tabs to the plan list. It then checks both the screen and the plan or consumption records on the
 * server. Form validity is read from the save button's clickable state after each field change,
 * and the clock zone is switched before each test and restored after.
 */
package com.milatec.newApp

import android.widget.EditText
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
class MedicationPlanJobsTest {
    @Before
    fun backend() {
        // Read only for its getter's effect, before any sign-up.
        Backend.running
        DeviceClock.useAfternoonZone()
    }

    @After
    fun zone() = DeviceClock.restore()

    @Test
    fun createMedicationPlanSavesWhenValidAndListsIt() {
        val patient = TestUsers.signUp()
        val activity = launchHome(patient)
        // tapTab gets the tab to tap and the screen expected after it.
        activity.tapTab(R.id.medicationHistoryFragment, R.id.medicationPlanListFragment)
        activity.clickAndWait(R.id.add_plan_btn, R.id.addMedicationPlanFragment)
        val form = activity.currentScreen()
        val view = form.requireView()
        val save = view.findViewById<TextView>(R.id.save_reading_btn)
        view.findViewById<EditText>(R.id.medication_name).setText("Aspirin")
        view.findViewById<EditText>(R.id.dosage_tv).setText("2")
        // The duration in days, 30 here.
        view.findViewById<EditText>(R.id.end_date_layout).setText("30")
        // Called for its side effect only, since the condition already holds; the form's state is
        // read right after.
        waitUntil { true }
        // Name, dosage and duration are set but no time row has a value yet, so save stays
        // disabled.
        assertFalse("no time yet", save.isClickable)

        val times = view.findViewById<RecyclerView>(R.id.recycler_view_readings_times)
        // The first time row's hint opens the time picker.
        tapAt(times.getChildAt(0).findViewById(R.id.time_hint_tv), 1f)
        pickerOf(form, "TIME").apply { turnWheel(R.id.hour_picker, "16"); turnWheel(R.id.minute_picker, "00") }.confirm()
        assertTrue(waitUntil { save.isClickable })

        save.performClick()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.medicationPlanListFragment })
        // single fails unless the patient has exactly one plan.
        val plan = Backend.running.store().medPlans.values.single { it.owner == patient.userId }
        assertEquals("Aspirin", plan.medication_name)
        // The dosage is stored as a number, so "2" becomes 2.0.
        assertEquals(2.0, plan.dosage_amount!!, 0.0)
        assertEquals(listOf("16:00"), plan.event_reminder_times)
        assertTrue(waitUntil { visibleTexts(activity.currentScreen().requireView()).any { it.contains("Aspirin") } })
        activity.tapTab(R.id.homeFragment, R.id.homeFragment)
        assertTrue("on home", waitUntil { visibleTexts(activity.currentScreen().requireView()).let { it.indexOf("16:00") > it.indexOf("Whats next") && "Aspirin" in it } })
    }

    @Test
    fun editSecondPlanChangesDosageAndDuration() {
        val patient = TestUsers.signUp()
        Seed.medicationPlan(patient, "Aspirin", "08:00")
        val vitamin = Seed.medicationPlan(patient, "Vitamin D", "09:00")
        val activity = launchHome(patient)
        activity.tapTab(R.id.medicationHistoryFragment, R.id.medicationPlanListFragment)
        // Waits for the two seeded cards.
        val cards = rows(activity.currentScreen().requireView(), R.id.medication_plan_list_recycler, 2)
        // Picks the card by its text, not by its position.
        cards.single { visibleTexts(it).any { t -> t.contains("Vitamin D") } }.findViewById<android.view.View>(R.id.edit_plan_btn).performClick()
        // Also waits for the form's view to exist before it is read.
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.addMedicationPlanFragment && activity.currentScreen().view != null })

        val view = activity.currentScreen().requireView()
        val save = view.findViewById<TextView>(R.id.save_reading_btn)
        view.findViewById<EditText>(R.id.dosage_tv).setText("25")
        waitUntil { true }
        // Pills top out at 20, as the rules test shows.
        assertFalse("25 pills is over the range", save.isClickable)
        view.findViewById<EditText>(R.id.dosage_tv).setText("3")
        view.findViewById<EditText>(R.id.end_date_layout).setText("10")
        assertTrue(waitUntil { save.isClickable })
        save.performClick()
        // Waits for the server write before moving time on.
        assertTrue(waitUntil { Backend.running.store().medPlans[vitamin]!!.dosage_amount == 3.0 })
        // The clock moves 2.6 seconds on before the list is expected back.
        passTime(2_600)
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.medicationPlanListFragment })
        val plan = Backend.running.store().medPlans[vitamin]!!
        assertEquals("Vitamin D", plan.medication_name)
        // Fields that were not edited keep their values.
        assertEquals(listOf("09:00"), plan.event_reminder_times)
        // A 10-day duration gives an end date ten days after today; only the date part is
        // compared.
        assertEquals(java.time.LocalDate.now().plusDays(10).toString(), plan.end_date.substring(0, 10))
    }

    @Test
    fun deletePlanAfterConfirmation() {
        val patient = TestUsers.signUp()
        val aspirin = Seed.medicationPlan(patient, "Aspirin", "08:00")
        Seed.medicationPlan(patient, "Vitamin D", "09:00")
        val activity = launchHome(patient)
        activity.tapTab(R.id.medicationHistoryFragment, R.id.medicationPlanListFragment)
        val cards = rows(activity.currentScreen().requireView(), R.id.medication_plan_list_recycler, 2)
        cards.single { visibleTexts(it).any { t -> t.contains("Aspirin") } }.findViewById<android.view.View>(R.id.delete_plan_btn).performClick()
        confirmDialog()
        // The plan stays in the store with deleted_at set rather than being removed.
        assertTrue(waitUntil { Backend.running.store().medPlans[aspirin]!!.deleted_at != null })
        // The list is then expected to hold one card.
        rows(activity.currentScreen().requireView(), R.id.medication_plan_list_recycler, 1)
    }

    @Test
    fun markMissedDoseTakenAndTheLobbyFollows() {
        val patient = TestUsers.signUp()
        // Planned at 00:00, so today's dose is already past whenever the test runs.
        val planId = Seed.medicationPlan(patient, "Aspirin", "00:00")
        val activity = launchHome(patient)
        activity.tapTab(R.id.medicationHistoryFragment, R.id.medicationPlanListFragment)
        val screen = activity.currentScreen()
        // Waits until the options button is actually on screen before it is tapped.
        assertTrue(waitUntil { screen.requireView().findViewById<android.view.View>(R.id.options_btn)?.isShown == true })
        screen.requireView().findViewById<android.view.View>(R.id.options_btn).performClick()
        pickerOf(screen, "TAKE_NOW").apply { turnWheel(R.id.reading_type_picker, "Take now medication") }.confirm()
        // State 2 for this plan id is what take-now records, as in the schedule tests.
        assertTrue(waitUntil { Backend.running.store().consumptions.values.any { it.medications_plan_id == planId && it.state == 2 } })
        assertTrue("the lobby shows the dose taken", waitUntil { visibleTexts(screen.requireView()).any { it.startsWith("Taken at") } })
    }

    @Test
    fun historyGroupsTheDosesByDay() {
        val patient = TestUsers.signUp()
        val aspirin = Seed.medicationPlan(patient, "Aspirin", "00:00")
        // One day back is recorded with state 2 and two days back with state 1; today has no
        // record.
        Seed.consumption(patient, aspirin, "00:00", daysAgo = 1, state = 2)
        Seed.consumption(patient, aspirin, "00:00", daysAgo = 2, state = 1)
        val activity = launchHome(patient)
        activity.tapTab(R.id.medicationHistoryFragment, R.id.medicationPlanListFragment)
        activity.clickAndWait(R.id.view_history_tv, R.id.medicationHistoryFragment)
        // Three day groups: today and the two seeded days.
        val days = rows(activity.currentScreen().requireView(), R.id.medicationHistoryRecyclerViewId, 3)
        val today = java.time.LocalDate.now()
        // Each group starts with its day of month, today first; for example, on the 15th the
        // groups read 15, 14, 13.
        assertEquals((0L..2L).map { today.minusDays(it).dayOfMonth.toString() }, days.map { visibleTexts(it).first() })
        // The tail after the time and two spaces reads Missed for today with no record, Taken at
        // 00:00 for state 2 and Skipped for state 1.
        assertEquals(listOf("Missed", "Taken at 00:00", "Skipped"), days.map { visibleTexts(it).last().substringAfter("00:00  ") })
    }
}
