/*
 * Drives the settings screen of MainActivity under Robolectric. It checks which rows a patient and
 * a caregiver see and where they lead, sign-out, account deletion when the server answers and when
 * it cannot be reached, and the About page's link. It also checks which shared-preference files
 * each ClearAllData path leaves. openSettings signs an account into AppProcess, launches on home
 * and taps the settings icon, and click and back then move between settings and its sub-screens by
 * waiting on the navigation destination. Results are read from Backend.running's store and from
 * the app's shared preferences.
 */
package com.milatec.newApp

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.content.Intent
import android.net.Uri
import android.view.View
import com.milatec.newApp.localDB.AppDatabase
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.support.Backend
import com.milatec.newApp.support.TestUsers
import com.milatec.newApp.support.screen
import com.milatec.newApp.support.clickText
import com.milatec.newApp.support.dialogClick
import com.milatec.newApp.support.AppProcess
import com.milatec.newApp.support.shownText
import com.milatec.newApp.support.shownDialog
import com.milatec.newApp.support.waitAdvancing
import com.milatec.newApp.support.waitUntil
import com.milatec.newApp.utils.ClearAllData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.ServerSocket
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun backend() {
        Backend.running
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * It waits up to three seconds for the destination, then compares resource entry names, so a
     * failure shows readable screen names rather than raw ids.
     */
    private fun MainActivity.click(text: String, then: Int) {
        clickText(window.decorView, text)
        waitUntil(3000) { screen() == then }
        assertEquals(resources.getResourceEntryName(then), resources.getResourceEntryName(screen()!!))
    }

    private fun MainActivity.back() {
        onBackPressed()
        waitUntil(3000) { screen() == R.id.settingsFragment }
    }

    /**
     * By default a freshly signed-up patient is used, and caregiver tests pass their own account.
     */
    private fun openSettings(account: TestUsers.Account = TestUsers.signUp()): MainActivity = AppProcess.run {
        TestUsers.signInApp(account)
        launch()
    }.apply {
        assertEquals(R.id.homeFragment, screen())
        // The settings icon may not be in the hierarchy yet right after launch, so the click waits
        // for it.
        waitUntil(3000) { findViewById<View>(R.id.image_view_setting_icon) != null }
        findViewById<View>(R.id.image_view_setting_icon).performClick()
        assertTrue(waitUntil(3000) { screen() == R.id.settingsFragment })
    }

    @Test
    fun patientSettingsRowsLeadToTheirScreens() {
        val activity = openSettings()
        activity.click("Reading unit", R.id.readingUnitsFragment)
        activity.back()
        activity.click("Payment status", R.id.paymentStatusFragment)
        activity.back()
        activity.click("Account", R.id.accountSettingsFragment)
        activity.back()
        activity.click("About the app", R.id.aboutLorravoFragment)
    }

    @Test
    fun caregiverSettingsShowPatientDetailsAndNotificationsInPlaceOfPaymentStatus() {
        val activity = openSettings(TestUsers.caregiverOf(TestUsers.signUp()))
        // A caregiver's settings have no Payment status row at all.
        assertEquals(null, activity.shownText("Payment status"))
        activity.click("Patient details", R.id.patientDetailsFragment)
        activity.back()
        activity.click("Caregiver notification setting type", R.id.caregiverNotificationFragment)
    }

    @Test
    fun signOutClearsTheUserAndTheNextLaunchAsksForSignIn() {
        val activity = openSettings()
        clickText(activity.window.decorView, "Sign out")
        dialogClick("Yes sign out")
        assertTrue(waitAdvancing { activity.screen() == R.id.mainLoginFragment })
        // Sign-out removes the stored user token, and a fresh launch then starts at login.
        assertEquals(null, app.getSharedPreferences("is_user_active", Context.MODE_PRIVATE).getString("token_user", null))
        assertEquals(R.id.mainLoginFragment, AppProcess.launch().screen())
    }

    /** From settings to the delete-account dialog, which asks for the last confirmation. */
    private fun askToDeleteTheAccount(account: TestUsers.Account) {
        val activity = openSettings(account)
        activity.click("Account", R.id.accountSettingsFragment)
        activity.click("Delete my account", R.id.deleteAccountFragment)
        clickText(activity.window.decorView, "Yes, I'm sure")
    }

    @Test
    fun deletedAccountIsGoneAndItsOldTokenNoLongerSignsIn() {
        val account = TestUsers.signUp()
        askToDeleteTheAccount(account)
        // the dialog's accept button is labelled Cancel; the other one, Confirm, deletes
        dialogClick("Confirm")
        // The account leaves the backend first, then every entry in the is_user_active file is
        // cleared.
        assertTrue(waitUntil { Backend.running.store().accounts[account.userId] == null })
        assertTrue(waitUntil { app.getSharedPreferences("is_user_active", Context.MODE_PRIVATE).all.isEmpty() })
        // then the app asks to be started anew and ends its process (refused in a test)
        val ended = runCatching { waitAdvancing { false } }.exceptionOrNull()
        assertTrue(ended is SecurityException && AppProcess.restartRequested())
        assertEquals(R.id.mainLoginFragment, AppProcess.relaunch().screen())
        TestUsers.signInApp(account)
        // The deleted account cannot sign in again, even with its earlier sign-in repeated,
        // because the app still starts at login.
        assertEquals(R.id.mainLoginFragment, AppProcess.launch().screen())
    }

    @Test
    fun aDeletionTheServerNeverGetsLeavesTheAccountSignedIn() {
        val account = TestUsers.signUp()
        askToDeleteTheAccount(account)
        // the phone is offline: nothing answers at the address the app asks
        val backend = System.getProperty("newApp.baseUrl")
        // ServerSocket(0) takes a free port and use closes it at once, so the URL names a local
        // port with no listener.
        System.setProperty("newApp.baseUrl", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort } + "/")
        try {
            dialogClick("Confirm")
            assertTrue(waitAdvancing { shownDialog() == null })
            // The extra three seconds give a late callback or retry time to act before the checks
            // below.
            waitAdvancing(3_000) { false }
        } finally {
            // The finally block restores the address even when an assertion fails, so later tests
            // reach the backend again.
            System.setProperty("newApp.baseUrl", backend)
        }
        assertFalse(AppProcess.restartRequested())
        // A failed request keeps the token, the backend account and the process as they were.
        assertTrue(app.getSharedPreferences("is_user_active", Context.MODE_PRIVATE).contains("token_user"))
        assertTrue(Backend.running.store().accounts.containsKey(account.userId))
    }

    @Test
    fun aboutShowsTheVersionAndTheCompanyLinkOpensItsPage() {
        val activity = openSettings()
        activity.click("About the app", R.id.aboutLorravoFragment)
        assertTrue("version bound on the next frame", waitUntil { activity.shownText("Version  1.1.9.9") != null })
        clickText(activity.window.decorView, "Trademark")
        // The link starts an ACTION_VIEW activity, which the shadow application records as the
        // next started intent.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://www.company.example"), opened.data)
    }

    @Test
    fun whatEachClearLeaves() {
        val activity = openSettings()
        val files = listOf("is_user_active", "pref", "caregiver_mode_file", "unitsWeight", "environment_file",
            "first_launch_welcome_file")
        fun fill() = files.forEach { app.getSharedPreferences(it, Context.MODE_PRIVATE).edit().putString("k", "v").commit() }
        fun left() = files.filter { app.getSharedPreferences(it, Context.MODE_PRIVATE).contains("k") }
        // Each path runs after a fresh fill, so every result starts from all six files holding
        // "k". blockingFirst waits for the path's first value, which must be true.
        fun clear(run: () -> io.reactivex.Observable<Boolean>): List<String> {
            fill()
            assertEquals(true, run().blockingFirst())
            return left()
        }
        // environment change: only the signed-in user goes
        assertEquals(files - "is_user_active",
            clear { ClearAllData().clearAppData(activity, null, null, isDeleteAllFiles = false, isSingOut = true) })
        // another user signs in: units and device go, the user and first-launch flags stay
        assertEquals(files - "unitsWeight", clear { ClearAllData().clearAppDataChangeUser(activity, null) })
        // the patient deleted the account (caregiver side): preferences stay
        assertEquals(files, clear { ClearAllData().clearAppDataPatientDeleteAccount(activity) })
        // sign out and account deletion: all but the environment and the welcome flag, and the local database
        val db = AppDatabase.getDatabase(activity).openHelper.writableDatabase
        // A row in strings_table makes it possible to show that the full clear also empties the
        // local database.
        db.insert("strings_table", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply { put("stringFile", "{}") })
        assertEquals(listOf("environment_file", "first_launch_welcome_file"), clear { ClearAllData().clearAppData(activity, null, null) })
        db.query("SELECT COUNT(*) FROM strings_table").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }
}
