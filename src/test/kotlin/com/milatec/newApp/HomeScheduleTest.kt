/*
 * Drives the patient home screen end to end under Robolectric: each UI test signs up a fresh
 * patient, seeds medication and reading plans at times relative to the device clock, launches home
 * and waits for the afternoon greeting before it reads or taps views by their text. Assertions
 * then check two things: what the screen lists under the upcoming schedule and the missed list,
 * and what the backend store recorded after take-now or skip. The last test builds
 * HomePageDataManager directly to pin the rule that splits rows into upcoming and missed. setUp
 * switches the clock's zone before any launch, and tearDown puts it back after every test.
 */
package com.milatec.newApp

import android.view.View
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.MainScheduleDetailsData
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.ScheduleDetailsData
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.support.Backend
import com.milatec.newApp.support.DeviceClock
import com.milatec.newApp.support.Seed
import com.milatec.newApp.support.TestUsers
import com.milatec.newApp.support.confirm
import com.milatec.newApp.support.currentScreen
import com.milatec.newApp.support.launchHome
import com.milatec.newApp.support.navController
import com.milatec.newApp.support.pickerOf
import com.milatec.newApp.support.shownViewNear
import com.milatec.newApp.support.turnWheel
import com.milatec.newApp.support.viewWithText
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date

/** The patient's home dashboard built from the plans on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class HomeScheduleTest {
    @Before
    fun setUp() {
        // Backend.running is read only for what its getter does and the value is dropped, so this
        // runs before any sign-up or seeding.
        Backend.running
        // The greeting awaited in home is the afternoon one, so the zone must be switched before
        // the activity starts.
        DeviceClock.useAfternoonZone()
    }

    @After
    fun tearDown() = DeviceClock.restore()

    /**
     * Fails the test at once if the greeting never shows, so later lookups never run against a
     * half-built screen.
     */
    private fun home(patient: TestUsers.Account): MainActivity = launchHome(patient).also { activity ->
        assertTrue(waitUntil { shown(activity, "Good afternoon Dana") != null })
    }

    private fun shown(activity: MainActivity, text: String) = viewWithText(activity.window.decorView, text)

    /**
     * The schedule and missed-list assertions compare the order of this list.
     */
    private fun texts(activity: MainActivity) = visibleTexts(activity.window.decorView)

    /** Picks [choice] on the take-now picker the home screen opened. */
    private fun choose(activity: MainActivity, choice: String) =
        pickerOf(activity.currentScreen(), "TAKE_NOW").run { turnWheel(R.id.reading_type_picker, choice); confirm() }

    @Test
    fun todaysScheduleAndMissedItemsFromThePlans() {
        val patient = TestUsers.signUp()
        // The offsets are minutes from now: an hour back, half an hour back, an hour ahead and an
        // hour and a half ahead, named in that order by the destructuring.
        val (hourAgo, halfHourAgo, inHour, inHourHalf) = listOf(-60, -30, 60, 90).map { DeviceClock.localTime(it) }
        // One aspirin dose is already past and one is still to come, and the reading plan below is
        // split the same way, so each kind has exactly one missed item.
        Seed.medicationPlan(patient, "Aspirin", hourAgo, inHour)
        Seed.readingPlan(patient, 1, halfHourAgo, inHourHalf)
        val activity = home(patient)

        val texts = texts(activity)
        // Each kind's summary text ends in its missed count, here one each from the two past
        // times.
        assertTrue(texts.any { it.endsWith("Missing\n1 Medications") })
        assertTrue(texts.any { it.endsWith("Missing\n1 Readings") })
        // the schedule: rows in time order, the missed items not among them
        val schedule = texts.subList(texts.indexOf("Whats next"), texts.size)
        assertEquals(listOf(inHour, "Aspirin", inHourHalf, "Blood pressure"),
            schedule.filter { it in listOf(inHour, inHourHalf, "Aspirin", "Blood pressure") })
        // The missed list starts collapsed, so a missed item's planned-at text is not on screen
        // yet.
        assertNull(shown(activity, "Planned at $halfHourAgo"))

        // both kinds missed: one button shows the missed list, newest first, and hides it again
        shown(activity, "Show list")!!.performClick()
        // The toggle's label flips to Hide list once the missed items are laid out.
        waitUntil { shown(activity, "Hide list") != null }
        // Newest first: the half-hour-old reading comes before the hour-old aspirin dose.
        assertEquals(listOf("Planned at $halfHourAgo", "Planned at $hourAgo"), texts(activity).filter { it.startsWith("Planned at") })
        shown(activity, "Hide list")!!.performClick()
        waitUntil { shown(activity, "Show list") != null }
        assertTrue(texts(activity).none { it.startsWith("Planned at") })
    }

    @Test
    fun emptyScheduleShowsTheEmptyStateAndHistoryLinks() {
        val activity = home(TestUsers.signUp())
        assertNotNull(shown(activity, "Home page empty state"))
        // Two Show history links and no missed-list toggle, since nothing was missed.
        assertEquals(2, texts(activity).count { it == "Show history" })
        assertNull(shown(activity, "Show list"))
    }

    @Test
    fun takeNowAndSkipReportToTheServerAndLeaveTheList() {
        val patient = TestUsers.signUp()
        val (hourAgo, halfHourAgo) = listOf(-60, -30).map { DeviceClock.localTime(it) }
        // Aspirin is only upcoming, ibuprofen is only missed, and the reading plan is both missed
        // at -30 and upcoming at +90.
        val aspirin = Seed.medicationPlan(patient, "Aspirin", DeviceClock.localTime(60))
        val ibuprofen = Seed.medicationPlan(patient, "Ibuprofen", hourAgo)
        val pressure = Seed.readingPlan(patient, 1, halfHourAgo, DeviceClock.localTime(90))
        val activity = home(patient)
        val root = activity.window.decorView
        // The backend's store is read directly to check what each action sent.
        val store = Backend.running.store()

        // a scheduled medication taken now becomes a taken consumption
        shownViewNear(root, "Aspirin", R.id.text_view_take_now)!!.performClick()
        choose(activity, "Take now medication")
        // The row leaves the schedule once the take is reported.
        assertTrue(waitUntil { shown(activity, "Aspirin") == null })
        // single fails unless exactly one consumption exists for the plan.
        assertEquals(2, store.consumptions.values.single { it.medications_plan_id == aspirin }.state)

        // a missed dose taken now and a missed reading skipped are recorded at their planned times
        shown(activity, "Show list")!!.performClick()
        // Waits for the expanded missed list before its menus are tapped.
        waitUntil { shown(activity, "Planned at $halfHourAgo") != null }
        shownViewNear(root, "Planned at $hourAgo", R.id.image_view_three_dots_missing)!!.performClick()
        choose(activity, "Take now medication")
        assertTrue(waitUntil { shown(activity, "Planned at $hourAgo") == null })
        // A missed dose taken late is stamped with its planned time today converted to UTC, not
        // with the moment of the tap.
        assertEquals(DeviceClock.utcOfToday(hourAgo), store.consumptions.values.single { it.medications_plan_id == ibuprofen }.assigned_consumption_date_time)
        shownViewNear(root, "Planned at $halfHourAgo", R.id.image_view_three_dots_missing)!!.performClick()
        choose(activity, "Skip")
        assertTrue(waitUntil { shown(activity, "Planned at $halfHourAgo") == null })
        // Skip writes a reading rather than a consumption, flagged as skipped.
        val skipped = store.readings.values.single { it.readings_plan_id == pressure }
        assertTrue(skipped.is_skipped)
        assertEquals(DeviceClock.utcOfToday(halfHourAgo), skipped.assigned_reading_date_time)
        // With both missed items handled, the screen still shows two Show history links.
        assertEquals(2, texts(activity).count { it == "Show history" })

        // a scheduled reading taken now opens the add-reading form
        shownViewNear(root, "Blood pressure", R.id.text_view_take_now)!!.performClick()
        // For a reading, the same choice navigates to the add-reading form.
        choose(activity, "Take now reading")
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.addReadingFragment })
    }

    @Test
    fun historyShortcutsOpenReadingsAndMedicationHistory() {
        val activity = home(TestUsers.signUp())
        // Popping back must show home again before the medication shortcut is tapped.
        activity.findViewById<View>(R.id.text_view_sub_readings_show_history).performClick()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.readingsFragment })
        activity.navController().popBackStack()
        assertTrue(waitUntil { shown(activity, "Whats next") != null })
        activity.findViewById<View>(R.id.text_view_sub_medication_show_history).performClick()
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.medicationHistoryFragment })
    }

    @Test
    fun passedRowsMoveToTheMissedListAndEmptiedRowsGo() {
        // The pattern has no zone, so the strings and the parse in row both use the device's local
        // time.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // passed is one minute ago and later is an hour ahead.
        val (passed, later) = listOf(-1, 60).map { format.format(Date(System.currentTimeMillis() + it * 60_000L)) }
        // Medication and reading items differ only in the flag, the entity type id and the reading
        // type id; entityId also serves as the title and is what the assertions match on.
        fun item(id: String, medication: Boolean, time: String) = ScheduleDetailsData(resIds = 0, title = id,
            isMedication = medication, entityTypeId = if (medication) 3 else 2, appointment = false,
            readingsTypeId = if (medication) null else 1, entityId = id, dateTimeTitleRaw = time)
        // timeTitle is the HH:mm slice, characters 11 to 16, so ...T14:05:00 gives 14:05; date
        // carries the same moment in epoch millis.
        fun row(time: String, vararg items: ScheduleDetailsData) = MainScheduleDetailsData(timeTitle = time.substring(11, 16),
            timeLeftTitle = "", scheduleDetailsDataList = items.toMutableList(), date = format.parse(time)!!.time,
            isShowLeftTime = false, dateTimeTitle = time)
        // The main list holds a passed row with two items and a later row with one, while the
        // other list starts empty and both counters start at zero.
        val home = HomePageDataManager(arrayListOf(row(passed, item("aspirin", true, passed), item("pressure", false, passed)),
            row(later, item("iron", true, later))), arrayListOf(), 0, 0)

        // a row whose time has passed leaves the schedule; its items are missed, each kind counted
        assertEquals(listOf(later), home.mainSchedulersList.map { it.dateTimeTitle })
        assertEquals(setOf("aspirin", "pressure"), home.missingSchedulersList.map { it.entityId }.toSet())
        // The counts come from the moved items: one medication and one reading.
        assertEquals(1 to 1, home.medicationCounterFirstTime to home.readingsCounterFirstTime)

        // a missed item taken lowers its kind's count; a row's last item taken takes the row away
        home.removeFromMissingList(home.missingSchedulersList.indexOfFirst { it.isMedication })
        assertEquals(0 to 1, home.medicationCounterFirstTime to home.readingsCounterFirstTime)
        // Row 0, item 0 is the later row's only item, so the row itself goes.
        home.removeFromSchedulersList(0, 0)
        assertTrue(home.mainSchedulersList.isEmpty())
    }
}
