/*
 * Checks the inbox on home: messages posted through the API appear as rows, stale or unneeded ones
 * are removed, and tapping a row opens its screen. Each test sets an afternoon time zone in setUp
 * and restores it in tearDown. Because of that zone, home() can wait for a "Good afternoon"
 * greeting as the sign that home has loaded. send posts a message of a chosen type with a
 * back-dated creation time, and stored counts what the backend still holds, so tests can check
 * what the app deleted.
 */
package com.milatec.newApp

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.support.AppProcess
import com.milatec.newApp.support.Backend
import com.milatec.newApp.support.DeviceClock
import com.milatec.newApp.support.TestUsers
import com.milatec.newApp.support.clickText
import com.milatec.newApp.support.descendants
import com.milatec.newApp.support.launchHome
import com.milatec.newApp.support.navController
import com.milatec.newApp.support.viewWithText
import com.milatec.newApp.support.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** The inbox on home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class HomeMessagesTest {
    @Before
    fun setUp() {
        Backend.running
        // The zone makes the greeting read "Good afternoon", which home() waits on.
        DeviceClock.useAfternoonZone()
    }

    @After
    fun tearDown() = DeviceClock.restore()

    /** A message from [from] to its linked party, as the app's payment screens post it. */
    private fun send(from: TestUsers.Account, type: Int, daysAgo: Long = 0) {
        // The creation time is written in UTC with no zone: daysAgo = 10 gives a time ten days
        // back, and the default 0 gives now.
        val created = LocalDateTime.now(ZoneOffset.UTC).minusDays(daysAgo).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
        TestUsers.call("POST", "messages/api/v2/messages", mapOf("title" to "t", "body" to "b", "created_at" to created,
            "type" to type, "message_data" to mapOf("product_plan_id" to "plan-1")), from.accessToken)
    }

    /**
     * Counts afresh on each call, so it can be polled inside waitUntil.
     */
    private fun stored(type: Int, receiver: TestUsers.Account) =
        Backend.running.store().messages.values.count { it.type == type && it.receiver_id == receiver.userId }

    /**
     * Returns only once the greeting is shown, so callers start with home loaded.
     */
    private fun home(account: TestUsers.Account, greeting: String): MainActivity = launchHome(account).also { activity ->
        assertTrue(waitUntil { shown(activity, greeting) != null })
    }

    private fun shown(activity: MainActivity, text: String) = viewWithText(activity.window.decorView, text)

    /**
     * Counts the inbox row views now shown on screen, not the messages in the store.
     */
    private fun inboxRows(activity: MainActivity) = descendants(activity.window.decorView).count { it.id == R.id.message_inbox && it.isShown }

    @Test
    fun inboxShowsTheMessagesOfASignInMadeAfterTheAppStarted() {
        // the app starts signed out; the inbox's manager is made by the splash, before any token
        val activity = AppProcess.launch()
        // Signed out, the app starts at welcome onboarding.
        assertEquals(R.id.welcomeOnboardingFragment, activity.navController().currentDestination?.id)
        val patient = TestUsers.signUp()
        val caregiver = TestUsers.caregiverOf(patient)
        send(caregiver, 3)
        // An encouragement sent through its own endpoint is added to the reminder of type 3, so
        // the inbox should show two rows.
        TestUsers.call("POST", "encouragement/api/v2/encouragement/notify", mapOf("message_body" to "Well done",
            "receiver_id" to patient.userId), caregiver.accessToken)

        // signed in: the tokens kept as the sign-in screens keep them, and on to home
        UserDataManager.getInstance().userProfile.apply { token = patient.accessToken; refreshToken = patient.refreshToken }
        // Home is reached by navigating directly, after the tokens are stored, to match a sign-in
        // made while the app is running.
        UserDataManager.getInstance().addToken()
        activity.navController().navigate(R.id.homeFragment)
        assertTrue(waitUntil { shown(activity, "ENCOURAGEMENT") != null })
        assertEquals(2, inboxRows(activity))
    }

    @Test
    fun expiredPaymentRequestsAndUnneededRemindersAreRemoved() {
        val patient = TestUsers.signUp()
        val caregiver = TestUsers.caregiverOf(patient)
        // The ten-day-old request and the type 4 message are removed, and today's request stays:
        // one and zero in the store, and one row on screen.
        send(patient, 2, daysAgo = 10)
        send(patient, 2)
        send(patient, 4)
        val activity = home(caregiver, "Good afternoon Carl")
        assertTrue(waitUntil { stored(2, caregiver) == 1 && stored(4, caregiver) == 0 })
        assertTrue(waitUntil { shown(activity, "Dana asks you to pay the subscription") != null })
        assertEquals(1, inboxRows(activity))
    }

    @Test
    fun tappingAMessageOpensItsScreen() {
        val patient = TestUsers.signUp()
        val caregiver = TestUsers.caregiverOf(patient)
        send(caregiver, 3)
        send(caregiver, 1)
        val activity = home(patient, "Good afternoon Dana")
        val root = activity.window.decorView
        assertTrue(waitUntil { shown(activity, "ENCOURAGEMENT") != null })

        // a payment reminder opens the payment status and is deleted once tapped
        clickText(root, "Carl - asks you to renew your subscription")
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.paymentStatusFragment })
        // The reminder of type 3 is deleted, and the type 1 message stays.
        assertTrue(waitUntil { stored(3, patient) == 0 })
        assertEquals(1, stored(1, patient))

        // Back on home, the tapped reminder no longer shows, while the encouragement row remains.
        activity.navController().popBackStack()
        assertTrue(waitUntil { shown(activity, "ENCOURAGEMENT") != null })
        assertNull(shown(activity, "Carl - asks you to renew your subscription"))
        // Tapping the encouragement row opens the encouragement screen.
        clickText(root, "ENCOURAGEMENT")
        assertTrue(waitUntil { activity.navController().currentDestination?.id == R.id.caregiverEcouragementFragment })
    }
}
