/*
 * Robolectric tests that drive the whole app against the test Backend. Each test signs up a fresh
 * account, signs the app in and launches it through AppProcess, then checks what reaches shared
 * preferences, the alarm manager, the backend's store or the screen. The with(AppProcess.launch())
 * blocks run their steps on the launched activity, and the h800dp qualifier gives a phone-sized
 * screen.
 */
package com.milatec.newApp

import android.app.AlarmManager
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.services.RemindersServiceReceiver
import com.milatec.newApp.support.AppProcess
import com.milatec.newApp.support.Backend
import com.milatec.newApp.support.TestUsers
import com.milatec.newApp.support.click
import com.milatec.newApp.support.clickAndWait
import com.milatec.newApp.support.clickInDialog
import com.milatec.newApp.support.confirm
import com.milatec.newApp.support.currentScreen
import com.milatec.newApp.support.passTime
import com.milatec.newApp.support.pickerOf
import com.milatec.newApp.support.screen
import com.milatec.newApp.support.shownDialog
import com.milatec.newApp.support.tapAt
import com.milatec.newApp.support.tapTab
import com.milatec.newApp.support.turnWheel
import com.milatec.newApp.support.visibleTexts
import com.milatec.newApp.support.waitUntil
import com.milatec.newApp.utils.StringProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/** The activity's shell (push registration, bottom bar, locale, alarm), home onboarding, exit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class AppShellTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        // Read only for its effect: the backend is running before any test step calls it.
        Backend.running
    }

    @Test
    fun shellStoresLocaleSetsTheDailyAlarmAndItsTabsLeadToTheirScreens() {
        TestUsers.signInApp(TestUsers.signUp())
        with(AppProcess.launch()) {
            // The locale tag is stored in a file and under a key that share one name; with
            // Robolectric's default locale it is en-US.
            assertEquals("en-US", app.getSharedPreferences("current_locale_pref", 0).getString("current_locale_pref", null))
            // The next alarm on the shadowed AlarmManager must repeat daily, target
            // RemindersServiceReceiver and fire in hour 5 of the device's zone.
            val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
            assertEquals(RemindersServiceReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
            assertEquals(5, Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }.get(Calendar.HOUR_OF_DAY))

            // Each tapTab presses a bottom bar item and expects the destination it names; the
            // medication and readings tabs open on their plan lists.
            tapTab(R.id.medicationHistoryFragment, R.id.medicationPlanListFragment)
            tapTab(R.id.readingsFragment, R.id.readingPlanListFragment)
            tapTab(R.id.appointmentsFragment, R.id.appointmentsFragment)
            tapTab(R.id.homeFragment, R.id.homeFragment)
        }
    }

    @Test
    fun pushRegistrationWaitsForTheSignInAndThenReachesTheServer() {
        // the app started without a stored token, so registration waits for home
        val account = TestUsers.signUp()
        TestUsers.signInApp(account)
        AppProcess.launch()
        val deviceId = app.getSharedPreferences("cloud_push_service", 0).getString("device_id", null)
        // Registration finishes asynchronously after home appears, so the check polls until the
        // server holds the same device id the app saved locally.
        assertTrue(waitUntil { Backend.running.store().accounts[account.userId]!!.device_id == deviceId && deviceId != null })
        // The same id is also kept in the is_user_active file under user_device_id_file.
        assertEquals(deviceId, app.getSharedPreferences("is_user_active", 0).getString("user_device_id_file", null))
    }

    @Test
    fun withAStoredTokenTheProcessStartRegistersAndSendsTheDeviceId() {
        val account = TestUsers.signUp()
        TestUsers.signInApp(account)
        (app as MainApplication).onCreate()
        val server = Backend.running.store().accounts[account.userId]!!
        assertTrue(waitUntil { server.device_id != null })
        assertEquals(server.device_id, app.getSharedPreferences("cloud_push_service", 0).getString("device_id", null))
    }

    @Test
    fun homeOnboardingLeadsToThePlansAndEndsWithTheFirstPlan() {
        // firstLaunchDone = false makes home open on the onboarding screen.
        TestUsers.signInApp(TestUsers.signUp(), firstLaunchDone = false)
        with(AppProcess.launch()) {
            assertEquals(R.id.homeOnBoardingFragment, screen())
            clickAndWait(R.id.home_medication_item, R.id.medicationPlanListFragment)
            onBackPressed()
            // While no plan is saved, going back from the medication plan list returns to
            // onboarding rather than home.
            assertTrue("back to onboarding while no plan is saved", waitUntil { screen() == R.id.homeOnBoardingFragment })

            clickAndWait(R.id.home_reading_item, R.id.readingPlanListFragment)
            clickAndWait(R.id.add_plan_btn, R.id.readingPlanFragment)
            val form = currentScreen()
            clickAndWait(R.id.medication_type_layout)
            // The new reading plan gets the type Blood glucose and a first time of 08:30 before it
            // is saved.
            pickerOf(form, "TYPES").apply { turnWheel(R.id.reading_type_picker, "Blood glucose") }.confirm()
            val times = form.requireView().findViewById<RecyclerView>(R.id.recycler_view_readings_times)
            // The time picker is opened from the hint text in the first row of the times list.
            tapAt(times.getChildAt(0).findViewById(R.id.time_hint_tv), 1f)
            pickerOf(form, "TIME").apply { turnWheel(R.id.hour_picker, "08"); turnWheel(R.id.minute_picker, "30") }.confirm()
            clickAndWait(R.id.save_reading_btn, R.id.readingPlanListFragment)

            // Once the first plan is saved, the home tab leads to homeFragment instead of
            // onboarding.
            tapTab(R.id.homeFragment, R.id.homeFragment)
        }
    }

    @Test
    fun backOnHomeAsksToExitAndOkCloses() {
        TestUsers.signInApp(TestUsers.signUp())
        with(AppProcess.launch()) {
            assertEquals(R.id.homeFragment, screen())
            onBackPressed()
            // Time is passed so the dialog is shown before its text is read.
            passTime(300)
            // The dialog's texts must include the localized EXIT_POPUP_MESSAGE string.
            assertTrue(visibleTexts(shownDialog()!!.window!!.decorView).contains(StringProvider.getInstance()!!.getString("EXIT_POPUP_MESSAGE")))
            clickInDialog(R.id.yesBtn)
            // Confirming with yesBtn finishes the activity.
            assertTrue(waitUntil { isFinishing })
        }
    }
}
