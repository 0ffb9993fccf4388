/*
 * Pins the limits the plan, reading and appointment forms work within. These are the value ranges
 * of each reading type by unit, the dosage and duration bounds that decide whether a medication
 * form may be saved, and the exact fields a weekly reading plan and an appointment send to the
 * backend. Range checks read ReadingTypesFactory directly after home is launched and switch units
 * through SettingsDataManager. Form checks fill views, move pickers and read the save button or
 * the stored records, with the clock zone set before each test and restored after.
 */
package com.milatec.newApp

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.milatec.newApp.data.managers.SettingsDataManager
import com.milatec.newApp.data.model.type.ReadingTypesFactory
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.LocalDateTime

/** The rules the plan, reading and appointment forms rest on: value and dosage ranges, validity, the bodies sent. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class PlanAndReadingRulesTest {
    @Before
    fun backend() {
        Backend.running
        DeviceClock.useAfternoonZone()
    }

    @After
    fun zone() = DeviceClock.restore()

    @Test
    fun readingValueRangesPerTypeAndUnit() {
        // Launched with no account before the factory is read.
        launchHome()
        val settings = SettingsDataManager.getInstance(RuntimeEnvironment.getApplication())
        // One pair for each unit of the type, in the factory's unit order; a new factory is built
        // on every call.
        fun ranges(type: Int) = ReadingTypesFactory().getReadingTypeByType(type)!!.unitsList.map { it.unitTitle.minLimit to it.unitTitle.maxLimit }
        // Type 1 has three units, each with its own range.
        assertEquals(listOf(70.0 to 270.0, 40.0 to 270.0, 40.0 to 250.0), ranges(1))
        assertEquals(listOf(30.0 to 160.0), ranges(3))
        assertEquals(listOf(40.0 to 250.0, 80.0 to 100.0), ranges(5))
        assertEquals(listOf(40.0 to 250.0), ranges(7))
        assertEquals(listOf(34.0 to 43.0), ranges(8))
        assertEquals(listOf(1.0 to 300.0), ranges(2))
        // Because ranges builds a new factory each time, the unit change shows on the next lookup.
        settings.addNewSettings("unitsTemperature", "Fahrenheit")
        settings.addNewSettings("unitsWeight", "Pounds")
        // 34 to 43 turned into Fahrenheit: 34 × 1.8 + 32 = 93.2 and 43 × 1.8 + 32 = 109.4.
        assertEquals(listOf(93.2 to 109.4), ranges(8))
        // The weight range scales by about 2.2, so 1 becomes 2.2 and 300 becomes 661.0.
        assertEquals(listOf(2.2 to 661.0), ranges(2))
    }

    @Test
    fun medicationFormIsValidOnlyWithinItsTypesDosageAndDuration() {
        val activity = launchHome()
        activity.tapTab(R.id.medicationHistoryFragment, R.id.medicationPlanListFragment)
        activity.clickAndWait(R.id.add_plan_btn, R.id.addMedicationPlanFragment)
        val form = activity.currentScreen()
        val view = form.requireView()
        val save = view.findViewById<TextView>(R.id.save_reading_btn)
        // Sets one field, lets the form react and reports whether save is enabled; changes
        // persist, so each check builds on the ones before it.
        fun valid(field: Int, text: String): Boolean {
            view.findViewById<EditText>(field).setText(text)
            waitUntil { true }
            return save.isClickable
        }
        // A time is picked first with the picker's default, so only name, dosage and duration
        // decide validity below.
        tapAt(rows(view, R.id.recycler_view_readings_times, 1).single().findViewById(R.id.time_hint_tv), 1f)
        pickerOf(form, "TIME").confirm()
        // The duration is set but the name is empty.
        assertFalse("no name", valid(R.id.end_date_layout, "30"))
        assertTrue(valid(R.id.medication_name, "Drops of something"))
        // The default type is pills, and 20 is the top of its range.
        assertTrue("20 pills", valid(R.id.dosage_tv, "20"))
        assertFalse("21 pills", valid(R.id.dosage_tv, "21"))
        assertFalse("0 pills", valid(R.id.dosage_tv, "0"))

        activity.clickAndWait(R.id.medication_type_layout)
        pickerOf(form, "MEDICATION_TYPE").apply { turnWheel(R.id.medication_type_picker, "Drops") }.confirm()
        // Drops allow up to 500.
        assertTrue("500 drops", valid(R.id.dosage_tv, "500"))
        assertFalse("501 drops", valid(R.id.dosage_tv, "501"))
        activity.clickAndWait(R.id.medication_type_layout)
        pickerOf(form, "MEDICATION_TYPE").apply { turnWheel(R.id.medication_type_picker, "cc") }.confirm()
        assertTrue("10000 cc", valid(R.id.dosage_tv, "10000"))
        assertFalse("10001 cc", valid(R.id.dosage_tv, "10001"))
        // Puts the dosage back in range, so the 10001 cc left from above does not fail the
        // duration checks.
        valid(R.id.dosage_tv, "5")

        // The duration runs from 1 to 365 days.
        assertTrue("365 days", valid(R.id.end_date_layout, "365"))
        assertFalse("366 days", valid(R.id.end_date_layout, "366"))
        assertFalse("0 days", valid(R.id.end_date_layout, "0"))
    }

    @Test
    fun weeklyReadingPlanSendsItsCheckedDaysTimesAndDates() {
        val patient = TestUsers.signUp()
        val activity = launchHome(patient)
        activity.tapTab(R.id.readingsFragment, R.id.readingPlanListFragment)
        activity.clickAndWait(R.id.add_plan_btn, R.id.readingPlanFragment)
        val form = activity.currentScreen()
        val view = form.requireView()
        activity.clickAndWait(R.id.medication_type_layout)
        // Weight is sent as type id 2 below.
        pickerOf(form, "TYPES").apply { turnWheel(R.id.reading_type_picker, "Weight") }.confirm()
        // Each pair is the hour and minute of one time row.
        for ((row, time) in listOf("07" to "15", "21" to "45").withIndex()) {
            // Rows after the first are added before they are tapped, and rows is asked for row + 1
            // of them.
            if (row > 0) activity.clickAndWait(R.id.add_another_reading_btn)
            tapAt(rows(view, R.id.recycler_view_readings_times, row + 1)[row].findViewById(R.id.time_hint_tv), 1f)
            pickerOf(form, "TIME").apply { turnWheel(R.id.hour_picker, time.first); turnWheel(R.id.minute_picker, time.second) }.confirm()
        }
        activity.clickAndWait(R.id.weekly)
        val chips = listOf(R.id.sunday, R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday, R.id.saturday)
            .map { view.findViewById<com.google.android.material.chip.Chip>(it) }
        // Index 0 is Sunday, so indices 1 and 3 check Monday and Wednesday, sent as Mon and Wed.
        chips.forEachIndexed { day, chip -> chip.isChecked = day == 1 || day == 3 }
        // The no choice is sent as display_reminders false.
        activity.clickAndWait(R.id.no)
        view.findViewById<EditText>(R.id.note_et_reading).setText("before breakfast")
        view.findViewById<View>(R.id.save_reading_btn).performClick()

        // Waits for the plan to reach the store, then single requires exactly one.
        assertTrue(waitUntil { Backend.running.store().readingPlans.values.any { it.owner == patient.userId } })
        val plan = Backend.running.store().readingPlans.values.single { it.owner == patient.userId }
        assertEquals(2, plan.readings_type_id)
        assertEquals(listOf("Mon", "Wed"), plan.repeat_event_days)
        assertEquals(listOf("07:15", "21:45"), plan.event_reminder_times)
        assertFalse(plan.display_reminders)
        assertEquals("before breakfast", plan.personal_note)
        // repeat_event_id carries the plan's own id.
        assertEquals(plan.readings_plan_id, plan.repeat_event_id)
        // The start is today at midnight, and the end falls ten years after today.
        assertEquals(LocalDate.now().toString() + "T00:00:00", plan.start_date)
        assertEquals(LocalDate.now().plusYears(10), LocalDateTime.parse(plan.end_date).toLocalDate())
    }

    @Test
    fun appointmentReminderIsSentAsItsIdAndTime() {
        val patient = TestUsers.signUp()
        val activity = launchHome(patient)
        activity.tapTab(R.id.appointmentsFragment, R.id.appointmentsFragment)
        activity.clickAndWait(R.id.add_appointment_btn, R.id.doctorAppointmentFragment)
        val form = activity.currentScreen()
        val view = form.requireView()
        // Entered without a title, while the stored record carries the Dr. prefix.
        view.findViewById<EditText>(R.id.doctor_name_et).setText("Grey")
        view.findViewById<EditText>(R.id.expertise_et).setText("Surgery")
        view.findViewById<EditText>(R.id.note_et).setText("bring the scans")
        activity.clickAndWait(R.id.date_layout)
        // Picks today's day of the month.
        pickerOf(form, "DATE").pickDay(LocalDate.now().dayOfMonth)
        activity.clickAndWait(R.id.time_layout)
        pickerOf(form, "TIME").apply { turnWheel(R.id.hour_picker, "23"); turnWheel(R.id.minute_picker, "30") }.confirm()
        activity.clickAndWait(R.id.reminder_layout)
        pickerOf(form, "REMINDERS").apply { turnWheel(R.id.reminder_picker, "One hour reminder") }.confirm()
        view.findViewById<View>(R.id.save_appointment_btn).performClick()

        assertTrue(waitUntil { Backend.running.store().appointments.values.any { it.owner == patient.userId } })
        val appointment = Backend.running.store().appointments.values.single { it.owner == patient.userId }
        assertEquals("Dr. Grey", appointment.doctor_name)
        assertEquals("23:30", appointment.appointment_time)
        assertEquals("bring the scans", appointment.notes)
        // The reminder is sent as id 1 plus a time: 23:30 minus one hour gives 22:30 today.
        assertEquals(1, appointment.reminder_id)
        assertEquals(LocalDate.now().toString() + "T22:30:00", appointment.reminder_date)
    }
}
