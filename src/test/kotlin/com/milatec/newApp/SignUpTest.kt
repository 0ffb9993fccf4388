/*
 * Walks the phone sign-in and new-patient sign-up screens under Robolectric against the stub
 * server. It covers a first launch through welcome, code, profile and caregiver choice, and an
 * existing user whose sign-in ends in a restart request. It also covers going back from the
 * profile form, the resend countdown and its limit, and phone and code validation. Codes come from
 * StubServer.latestOtp, and StubServer.log shows which requests the app really made. Tests that
 * relaunch check what carries from one AppProcess launch to the next.
 */
package com.milatec.newApp

import android.os.Looper
import android.view.View
import com.hbb20.CountryCodePicker
import com.milatec.newApp.milatec.dialog.LoaderView
import com.milatec.newApp.support.AppProcess
import com.milatec.newApp.support.Backend
import com.milatec.newApp.support.TestUsers
import com.milatec.newApp.support.click
import com.milatec.newApp.support.clickInDialog
import com.milatec.newApp.support.enterCode
import com.milatec.newApp.support.requestCode
import com.milatec.newApp.support.screen
import com.milatec.newApp.support.shownDialog
import com.milatec.newApp.support.tapAt
import com.milatec.newApp.support.type
import com.milatec.newApp.support.visibleTexts
import com.milatec.newApp.support.waitUntil
import com.milatec.newApp.support.welcomeSeen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/** Sign-in by phone and sign-up of a new patient through the app's own screens. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @Before
    fun backend() {
        Backend.running
    }

    @Test
    fun newPatientSignsUpThroughTheScreensAndIsBackOnTheNextLaunch() {
        val phone = TestUsers.newPhone()
        with(AppProcess.launch()) {
            // first launch: the welcome pager, terms agreed, skipped to login
            assertEquals(R.id.welcomeOnboardingFragment, screen())
            clickInDialog(R.id.yesBtn)
            click(R.id.text_view_skip_button)
            assertEquals(R.id.mainLoginFragment, screen())
            requestCode(phone)
            enterCode(StubServer.latestOtp(phone))
            assertTrue(waitUntil { screen() == R.id.userProfileFragment })
            // Next only with first and last name and a birth year (the phone is known from login)
            val next = findViewById<View>(R.id.text_view_user_profile_next_button)
            type(R.id.edit_text_first_name, "Mei")
            type(R.id.edit_text_last_name, "Chen")
            // First and last name alone keep Next disabled, and accepting the date dialog supplies
            // the birth year that enables it.
            assertFalse(next.isEnabled)
            click(R.id.edit_text_b_day_input)
            clickInDialog(R.id.action_ok_btn)
            assertTrue(next.isEnabled)
            // Emptying the first name disables Next again, so the check runs on every change.
            type(R.id.edit_text_first_name, "")
            assertFalse(next.isEnabled)
            type(R.id.edit_text_first_name, "Mei")
            // A malformed email does not block Next, and the saved account ends up with no email.
            type(R.id.edit_text_email, "mei.chen@")
            click(R.id.text_view_user_profile_next_button)
            assertTrue(waitUntil { screen() == R.id.chooseCaregiverLoginFragment })
            assertTrue("the activity's loader showed while the profile was sent",
                ShadowDialog.getShownDialogs().any { it is LoaderView })
            click(R.id.check_box_choose_caregiver_skip)
            click(R.id.text_view_lets_start_button)
            assertEquals(R.id.homeOnBoardingFragment, screen())
        }
        // The new account is found by the phone it signed up with.
        val saved = Backend.running.store().accounts[Backend.running.store().userIdByPhone(phone)]!!
        assertEquals("Mei", saved.first_name)
        assertEquals("Chen", saved.last_name)
        assertNull("a malformed email is dropped", saved.email)

        val next = AppProcess.relaunch()
        // The next launch skips login and returns to home onboarding with the user's name shown.
        assertEquals(R.id.homeOnBoardingFragment, next.screen())
        assertTrue(visibleTexts(next.window.decorView).any { it.contains("Mei") })
    }

    @Test
    fun existingUserSignsInWithTheCodeAndTheAppRestartsToHome() {
        val account = TestUsers.signUp()
        // Marking the welcome as seen makes the launch start at login.
        welcomeSeen()
        with(AppProcess.launch()) {
            assertEquals(R.id.mainLoginFragment, screen())
            requestCode(account.phone)
            enterCode(StubServer.latestOtp(account.phone))
        }
        // An existing user's sign-in asks for a restart, and only the relaunch lands on home.
        assertTrue(waitUntil { AppProcess.restartRequested() })

        assertEquals(R.id.homeFragment, AppProcess.relaunch().screen())
    }

    @Test
    fun backFromTheProfileFormReturnsToACodeScreenThatStillWorks() {
        val phone = TestUsers.newPhone()
        welcomeSeen()
        with(AppProcess.launch()) {
            requestCode(phone)
            enterCode(StubServer.latestOtp(phone))
            assertTrue(waitUntil { screen() == R.id.userProfileFragment })
            onBackPressed()
            // The condition never holds during the two seconds, meaning the screen stayed on the
            // code check.
            assertFalse(waitUntil(2_000) { screen() != R.id.phoneNumberCheckCodeFragment })
            // the used code is refused, and the screen shows it
            enterCode(StubServer.latestOtp(phone))
            assertTrue(waitUntil { findViewById<View>(R.id.text_view_error_title).visibility == View.VISIBLE })
        }
    }

    @Test
    fun codeIsSentAgainAfterTheCountdownAndTheFourthTapGoesBack() {
        val phone = TestUsers.newPhone()
        welcomeSeen()
        with(AppProcess.launch()) {
            requestCode(phone)
            val sendAgain = findViewById<View>(R.id.text_view_send_again_text)
            // Counts the requests for a code to this phone, the first being the one requestCode
            // sent.
            fun codesSent() = StubServer.log().count { it.startsWith("OTP for $phone") }
            tapAt(sendAgain, 1f)
            // A tap during the countdown sends nothing, so the count stays at the first request.
            assertEquals("not before the countdown ends", 1, codesSent())
            for (sent in 2..4) {
                // Idling the main looper for 61 seconds runs out the countdown, so each tap sends
                // codes two, three and four.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
                tapAt(sendAgain, 1f)
                assertTrue(waitUntil { codesSent() == sent })
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
            // After the fourth sent code the next tap goes back to the phone number screen instead
            // of sending a fifth.
            tapAt(sendAgain, 1f)
            assertTrue(waitUntil { screen() == R.id.phoneNumberFragment })
            assertEquals(4, codesSent())
        }
    }

    @Test
    fun numberMustSuitTheCountryAndTheCodeMustBeRight() {
        welcomeSeen()
        with(AppProcess.launch()) {
            click(R.id.text_view_phone_number_button)
            findViewById<CountryCodePicker>(R.id.countries_picker).setCountryForNameCode("US")
            val requests = StubServer.log().size
            // An eleven-digit number does not suit the US, so an error shows with no dialog and no
            // request.
            type(R.id.edit_text_my_number_phone, "13912345678")
            click(R.id.text_view_sen_code_button)
            assertNull(shownDialog())
            assertEquals(View.VISIBLE, findViewById<View>(R.id.text_view_error_title).visibility)
            assertEquals(requests, StubServer.log().size)

            type(R.id.edit_text_my_number_phone, "2015550123")
            click(R.id.text_view_sen_code_button)
            // The confirmation dialog shows the number with its +1 country code before any code is
            // sent.
            assertTrue(visibleTexts(shownDialog()!!.window!!.decorView).any { it.contains("+1 2015550123") })
            clickInDialog(R.id.yesBtn)
            assertTrue(waitUntil { screen() == R.id.phoneNumberCheckCodeFragment })
            // Codes are kept by the full international number.
            val otp = StubServer.latestOtp("+12015550123")!!

            val error = findViewById<View>(R.id.text_view_error_title)
            enterCode(otp.take(4))
            assertTrue(waitUntil { error.visibility == View.VISIBLE })
            // The log is compared with its size before the number plus three entries, so the
            // four-character code added no request.
            assertEquals("no request for a short code", requests + 3, StubServer.log().size)

            // This input differs from the real code, e.g. 482615 becomes 1516289. It has a digit
            // more, and the log below shows the server was asked and refused it.
            enterCode("1" + otp.drop(1).reversed() + "9")
            assertTrue(waitUntil { error.visibility == View.VISIBLE })
            assertEquals(R.id.phoneNumberCheckCodeFragment, screen())
            assertFalse(StubServer.log().drop(requests + 3).isEmpty())
        }
    }
}
