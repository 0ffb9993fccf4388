package com.milatec.newApp

import android.widget.EditText
import android.widget.TextView
import com.milatec.newApp.support.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class AppointmentJobsTest {
    @Before
    fun backend() {
        Backend.running
    }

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
        waitUntil { true }
        assertFalse("no date yet", save.isClickable)

        activity.clickAndWait(R.id.date_layout)
        val day = LocalDate.now().dayOfMonth
        pickerOf(form, "DATE").pickDay(day)
        activity.clickAndWait(R.id.time_layout)
        pickerOf(form, "TIME").apply { turnWheel(R.id.hour_picker, "23"); turnWheel(R.id.minute_picker, "55") }.confirm()
        assertTrue(waitUntil { save.isClickable })

        save.performClick()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.appointmentsFragment })
        val appointment = Backend.running.store().appointments.values.single { it.owner == patient.userId }
        assertEquals("Dr. House", appointment.doctor_name)
        assertEquals("Cardiology", appointment.doctor_expertise)
        assertEquals(LocalDate.now().toString() + "T23:55:00", appointment.appointment_date)
        assertTrue(waitUntil { visibleTexts(activity.currentScreen().requireView()).any { it.contains("Dr. House") } })
    }
}
