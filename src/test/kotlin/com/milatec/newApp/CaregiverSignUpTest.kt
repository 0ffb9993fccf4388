package com.milatec.newApp

import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.support.AppProcess
import com.milatec.newApp.support.Backend
import com.milatec.newApp.support.TestUsers
import com.milatec.newApp.support.click
import com.milatec.newApp.support.clickInDialog
import com.milatec.newApp.support.fillProfile
import com.milatec.newApp.support.screen
import com.milatec.newApp.support.shownDialog
import com.milatec.newApp.support.visibleTexts
import com.milatec.newApp.support.waitUntil
import com.milatec.newApp.support.welcomeSeen
import io.branch.referral.Branch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A caregiver invited by a patient's link signs up (J-04 deep link, J-19 approval). */
@RunWith(RobolectricTestRunner::class)
class CaregiverSignUpTest {
    private val store get() = Backend.running.store()

    @Before
    fun backend() {
        Backend.running
        welcomeSeen()
    }

    /** A patient who invited [phone]: the invitation the patient's app sends with its link. */
    private fun patientInviting(phone: String): TestUsers.Account {
        val patient = TestUsers.signUp(first = "Dana", last = "Levi")
        TestUsers.call("POST", "clientprofile/api/v2/clientprofile/caregiver/invite",
            mapOf("channel_type_id" to 0, "channel_value" to phone, "dynamic_link" to "https://link.invalid/${patient.userId}"),
            patient.accessToken)
        return patient
    }

    /**
     * The deep-link service's part: the app's link session reports the clicked link and its data
     * (Branch reaches no service here), while the splash still loads.
     */
    private fun MainActivity.linkOpened(patient: TestUsers.Account) {
        val session = MainActivity::class.java.getDeclaredField("branchIo").apply { isAccessible = true }.get(this)
        (session as Branch.BranchReferralInitListener).onInitFinished(JSONObject(mapOf(
            "+clicked_branch_link" to true, "patient_id" to patient.userId, "patient_name" to "Levi Dana")), null)
    }

    @Test
    fun invitedCaregiverApprovesAndTheAppRestartsAsCaregiver() {
        val phone = TestUsers.newPhone()
        val patient = patientInviting(phone)
        with(AppProcess.launch { it.linkOpened(patient) }) {
            assertEquals(R.id.mainLoginFragment, screen())
            fillProfile(phone, "Carl", "Giver")
            click(R.id.text_view_user_profile_next_button)
            assertTrue(visibleTexts(shownDialog()!!.window!!.decorView).any { it.contains("Levi Dana") })
            clickInDialog(R.id.yesBtn)
        }
        assertTrue(waitUntil { AppProcess.restartRequested() })
        val caregiver = store.accounts[store.userIdByPhone(phone)]!!
        assertEquals(patient.userId, caregiver.patient_id)

        assertEquals(R.id.homeFragment, AppProcess.relaunch().screen())
    }

    @Test
    fun declinedCaregiverRoleSignsUpAsPatient() {
        val phone = TestUsers.newPhone()
        val patient = patientInviting(phone)
        with(AppProcess.launch { it.linkOpened(patient) }) {
            fillProfile(phone, "Carl", "Giver")
            click(R.id.text_view_user_profile_next_button)
            clickInDialog(R.id.noBtn)
            click(R.id.text_view_user_profile_next_button)
            assertTrue(waitUntil { screen() == R.id.chooseCaregiverLoginFragment })
        }
        assertEquals(null, store.accounts[store.userIdByPhone(phone)]!!.patient_id)
    }
}
