/*
 * Robolectric tests of the appointments tab against the test Backend: adding, editing and deleting
 * appointments through the screens, then checking what the backend's store holds. Seed writes
 * appointments into the store before launch, launchHome opens the app signed in on home, and rows
 * reads the cards of the appointment list given their expected count. Each test switches
 * DeviceClock to its afternoon zone first and restores it afterwards.
 */
package com.milatec.newApp

import android.widget.EditText
import android.widget.TextView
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
class AppointmentJobsTest {
    @Before
    fun backend() {
        Backend.running
        // The zone is switched before any launch, so the app reads dates in it from the start.
        DeviceClock.useAfternoonZone()
    }

    @After
    fun zone() = DeviceClock.restore()

    @Test
    fun addAppointmentSavesWhenNameExpertiseDateAndTimeAreSet() {
        val patient = TestUsers.signUp()
        val activity = launchHome(patient)
        activity.tapTab(R.id.appointmentsFragment, R.id.appointmentsFragment)
        activity.clickAndWait(R.id.add_appointment_btn, R.id.doctorAppointmentFragment)
        val form = activity.currentScreen()
        val view = form.requireView()
        val save = view.findViewById<TextView>(R.id.save_appointment_btn)
        view.findViewById<EditText>(R.id.doctor_name_et).setText("House")
        view.findViewById<EditText>(R.id.expertise_et).setText("Cardiology")
        // Gives the form a pass to react to the typed text before the button is checked.
        waitUntil { true }
        // Name and expertise alone leave save unclickable.
        assertFalse("no date yet", save.isClickable)

        activity.clickAndWait(R.id.date_layout)
        val day = LocalDate.now().dayOfMonth
        // Picks today's day of the month in the date picker.
        pickerOf(form, "DATE").pickDay(day)
        activity.clickAndWait(R.id.time_layout)
        // The saved value must be today's date with T23:55:00, as checked after saving.
        pickerOf(form, "TIME").apply { turnWheel(R.id.hour_picker, "23"); turnWheel(R.id.minute_picker, "55") }.confirm()
        assertTrue(waitUntil { save.isClickable })

        save.performClick()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.appointmentsFragment })
        val appointment = Backend.running.store().appointments.values.single { it.owner == patient.userId }
        // The typed "House" is stored with the "Dr. " prefix in front.
        assertEquals("Dr. House", appointment.doctor_name)
        assertEquals("Cardiology", appointment.doctor_expertise)
        assertEquals(LocalDate.now().toString() + "T23:55:00", appointment.appointment_date)
        // The list screen then shows a card for the new appointment.
        assertTrue(waitUntil { visibleTexts(activity.currentScreen().requireView()).any { it.contains("Dr. House") } })
    }

    @Test
    fun editSecondAppointmentKeepsOneDoctorTitle() {
        val patient = TestUsers.signUp()
        Seed.appointment(patient, "Dr. House", "Cardiology", LocalDate.now().plusDays(2), "10:00")
        val grey = Seed.appointment(patient, "Dr. Grey", "Surgery", LocalDate.now().plusDays(3), "11:30")
        val activity = launchHome(patient)
        activity.tapTab(R.id.appointmentsFragment, R.id.appointmentsFragment)
        val cards = rows(activity.currentScreen().requireView(), R.id.appointment_list_recycler, 2)
        // The Grey card is chosen by its text, since the test does not rely on the list order.
        cards.single { visibleTexts(it).any { t -> t.contains("Grey") } }.findViewById<android.view.View>(R.id.edit_appointment_btn).performClick()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.doctorAppointmentFragment && activity.currentScreen().view != null })

        val view = activity.currentScreen().requireView()
        // The form shows the stored name, which already carries its prefix.
        assertEquals("Dr. Grey", view.findViewById<EditText>(R.id.doctor_name_et).text.toString())
        view.findViewById<EditText>(R.id.expertise_et).setText("Neurology")
        val save = view.findViewById<TextView>(R.id.save_appointment_btn)
        assertTrue(waitUntil { save.isClickable })
        save.performClick()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.appointmentsFragment })
        val appointment = Backend.running.store().appointments[grey]!!
        // Saving again does not add a second "Dr. " to a name that already has one.
        assertEquals("Dr. Grey", appointment.doctor_name)
        assertEquals("Neurology", appointment.doctor_expertise)
        // Date and time stay as seeded when only the expertise changes.
        assertEquals(LocalDate.now().plusDays(3).toString() + "T11:30:00", appointment.appointment_date)
        // Editing updates the existing record and adds no new one.
        assertEquals(2, Backend.running.store().appointments.values.count { it.owner == patient.userId })
    }

    @Test
    fun deleteAppointmentAfterConfirmation() {
        val patient = TestUsers.signUp()
        val house = Seed.appointment(patient, "Dr. House", "Cardiology", LocalDate.now().plusDays(2), "10:00")
        Seed.appointment(patient, "Dr. Grey", "Surgery", LocalDate.now().plusDays(3), "11:30")
        val activity = launchHome(patient)
        activity.tapTab(R.id.appointmentsFragment, R.id.appointmentsFragment)
        val cards = rows(activity.currentScreen().requireView(), R.id.appointment_list_recycler, 2)
        cards.single { visibleTexts(it).any { t -> t.contains("House") } }.findViewById<android.view.View>(R.id.delete_appointment_btn).performClick()
        confirmDialog()
        // Seed returns the appointment's key in the store, which is used to check that it is gone.
        assertTrue(waitUntil { house !in Backend.running.store().appointments })
        // The list then holds only the remaining card.
        rows(activity.currentScreen().requireView(), R.id.appointment_list_recycler, 1)
    }
}
