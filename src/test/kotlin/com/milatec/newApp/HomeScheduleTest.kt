package com.milatec.newApp

import android.view.View
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.support.Backend
import com.milatec.newApp.support.Plans
import com.milatec.newApp.support.TestUsers
import com.milatec.newApp.support.currentFragment
import com.milatec.newApp.support.navController
import com.milatec.newApp.support.pickAndConfirm
import com.milatec.newApp.support.shownText
import com.milatec.newApp.support.shownViewNear
import com.milatec.newApp.support.visibleTexts
import com.milatec.newApp.support.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J-24, J-25, J-26: the patient's home dashboard built from the plans on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class HomeScheduleTest {
    @Before
    fun setUp() {
        Backend.running
        Plans.useAfternoonZone()
    }

    @After
    fun tearDown() = Plans.restoreZone()

    private fun launchHome(patient: TestUsers.Account): MainActivity {
        TestUsers.signInApp(patient)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.homeFragment })
        assertTrue(waitUntil { activity.shownText("Good afternoon Dana") != null })
        return activity
    }

    private fun texts(activity: MainActivity) = visibleTexts(activity.window.decorView)

    @Test
    fun todaysScheduleAndMissedItemsFromThePlans() {
        val patient = TestUsers.signUp()
        val (hourAgo, halfHourAgo, inHour, inHourHalf) = listOf(-60, -30, 60, 90).map { Plans.localTime(it) }
        Plans.medication(patient, "Aspirin", listOf(hourAgo, inHour))
        Plans.reading(patient, 1, listOf(halfHourAgo, inHourHalf))
        val activity = launchHome(patient)

        val texts = texts(activity)
        assertEquals("Good afternoon Dana", texts[texts.indexOf("Appointments") + 1])
        assertTrue(texts.any { it.endsWith("Missing\n1 Medications") })
        assertTrue(texts.any { it.endsWith("Missing\n1 Readings") })
        // the schedule: rows in time order, the missed items not among them
        val schedule = texts.subList(texts.indexOf("Whats next"), texts.size)
        assertEquals(listOf(inHour, "Aspirin", inHourHalf, "Blood pressure"),
            schedule.filter { it in listOf(inHour, inHourHalf, "Aspirin", "Blood pressure") })
        assertNull(activity.shownText("Planned at $halfHourAgo"))

        // both kinds missed: one button shows the missed list, newest first, and hides it again
        activity.shownText("Show list")!!.performClick()
        waitUntil { activity.shownText("Hide list") != null }
        val missed = texts(activity).filter { it.startsWith("Planned at") }
        assertEquals(listOf("Planned at $halfHourAgo", "Planned at $hourAgo"), missed)
        activity.shownText("Hide list")!!.performClick()
        waitUntil { activity.shownText("Show list") != null }
        assertTrue(texts(activity).none { it.startsWith("Planned at") })
    }

    @Test
    fun emptyScheduleShowsTheEmptyStateAndHistoryLinks() {
        val activity = launchHome(TestUsers.signUp())
        assertNotNull(activity.shownText("Home page empty state"))
        assertEquals(2, texts(activity).count { it == "Show history" })
        assertNull(activity.shownText("Show list"))
    }

    @Test
    fun takeNowAndSkipReportToTheServerAndLeaveTheList() {
        val patient = TestUsers.signUp()
        val aspirin = Plans.medication(patient, "Aspirin", listOf(Plans.localTime(60)))
        val halfHourAgo = Plans.localTime(-30)
        val pressure = Plans.reading(patient, 1, listOf(halfHourAgo, Plans.localTime(90)))
        val activity = launchHome(patient)
        val home = activity.currentFragment()!!
        val store = Backend.running.store()

        // a scheduled medication taken now becomes a taken consumption
        activity.shownViewNear("Aspirin", R.id.text_view_take_now)!!.performClick()
        pickAndConfirm(home, "TAKE_NOW", "Take now medication")
        assertTrue(waitUntil { activity.shownText("Aspirin") == null })
        val consumption = store.consumptions.values.single { it.medications_plan_id == aspirin }
        assertEquals(2, consumption.state)

        // a missed reading skipped becomes a skipped reading
        activity.shownText("Show list")!!.performClick()
        waitUntil { activity.shownText("Planned at $halfHourAgo") != null }
        activity.shownViewNear("Planned at $halfHourAgo", R.id.image_view_three_dots_missing)!!.performClick()
        pickAndConfirm(home, "TAKE_NOW", "Skip")
        assertTrue(waitUntil { activity.shownText("Planned at $halfHourAgo") == null })
        assertTrue(store.readings.values.single { it.readings_plan_id == pressure }.is_skipped)
        assertEquals(2, texts(activity).count { it == "Show history" })

        // a scheduled reading taken now opens the add-reading form
        activity.shownViewNear("Blood pressure", R.id.text_view_take_now)!!.performClick()
        pickAndConfirm(home, "TAKE_NOW", "Take now reading")
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.addReadingFragment })
    }

    @Test
    fun historyShortcutsOpenReadingsAndMedicationHistory() {
        val activity = launchHome(TestUsers.signUp())
        val links = activity.window.decorView.let { root ->
            listOf(R.id.text_view_sub_readings_show_history, R.id.text_view_sub_medication_show_history).map { root.findViewById<View>(it) }
        }
        links[0].performClick()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.readingsFragment })
        activity.navController().popBackStack()
        assertTrue(waitUntil { activity.shownText("Whats next") != null })
        activity.window.decorView.findViewById<View>(R.id.text_view_sub_medication_show_history).performClick()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.medicationHistoryFragment })
    }
}
