/*
 * Tests a caregiver's sign-up through a patient's invitation link, both accepting and refusing the
 * caregiver role. patientInviting signs up a patient, asks the link service for a link carrying
 * the patient's id and name, and posts an invitation for the given phone. tapped turns that link
 * into the intent the manifest's handler would receive. Each test launches the app with that
 * intent, fills the profile with the invited phone and answers the role dialog. Yes must end in a
 * restart request, an account linked to the patient, and a relaunch at home. No must go on as a
 * patient with no link.
 */
package com.milatec.newApp

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A caregiver invited by a patient's link signs up through the deep link and the patient's approval. */
@RunWith(RobolectricTestRunner::class)
class CaregiverSignUpTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Re-read on each access, so checks see the store's current contents.
     */
    private val store get() = Backend.running.store()

    @Before
    fun backend() {
        // Read only for its effect; the value is dropped.
        Backend.running
        welcomeSeen()
    }

    /**
     * A patient who invited [phone], and the link sent: made by the link service from the data the
     * patient's app posts.
     */
    private fun patientInviting(phone: String): Pair<TestUsers.Account, String> {
        val patient = TestUsers.signUp(first = "Dana", last = "Levi")
        // The key is read from the app's own manifest meta-data, so the link is made with the key
        // the app is built with.
        val key = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("io.branch.sdk.BranchKey")
        // The link data names the patient last name first, matching the name the dialog is
        // expected to show.
        val link = TestUsers.call("POST", "v1/url", mapOf("branch_key" to key,
            "data" to mapOf("patient_id" to patient.userId, "patient_name" to "Levi Dana")))!!.get("url").asString
        // The invitation ties the phone to the link and is posted with the patient's token.
        TestUsers.call("POST", "clientprofile/api/v2/clientprofile/caregiver/invite",
            mapOf("channel_type_id" to 0, "channel_value" to phone, "dynamic_link" to link), patient.accessToken)
        return patient to link
    }

    /** The intent a tap on [link] opens the app with: the activity the manifest names for it. */
    private fun tapped(link: String): Intent {
        // The browsable category matches what a tap in a browser sends; resolveActivity finds the
        // manifest's handler, and the !! fails if there is none.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        // An explicit class makes the launch go straight to the activity that resolved.
        return intent.setClassName(target.packageName, target.name)
    }

    @Test
    fun invitedCaregiverApprovesAndTheAppRestartsAsCaregiver() {
        val phone = TestUsers.newPhone()
        val (patient, link) = patientInviting(phone)
        with(AppProcess.launch(tapped(link))) {
            // A start from the link lands on the login screen, not on the welcome screens.
            assertEquals(R.id.mainLoginFragment, screen())
            fillProfile(phone, "Carl", "Giver")
            click(R.id.text_view_user_profile_next_button)
            // The role dialog names the inviting patient.
            assertTrue(visibleTexts(shownDialog()!!.window!!.decorView).any { it.contains("Levi Dana") })
            clickInDialog(R.id.yesBtn)
        }
        // Accepting makes the app ask for a restart; the account must then be linked to the
        // inviting patient.
        assertTrue(waitUntil { AppProcess.restartRequested() })
        val caregiver = store.accounts[store.userIdByPhone(phone)]!!
        assertEquals(patient.userId, caregiver.patient_id)

        // After the restart the account opens at home as a caregiver.
        assertEquals(R.id.homeFragment, AppProcess.relaunch().screen())
    }

    @Test
    fun declinedCaregiverRoleSignsUpAsPatient() {
        val phone = TestUsers.newPhone()
        with(AppProcess.launch(tapped(patientInviting(phone).second))) {
            fillProfile(phone, "Carl", "Giver")
            click(R.id.text_view_user_profile_next_button)
            // Refusing the role and pressing next again goes on with a patient's sign-up.
            clickInDialog(R.id.noBtn)
            click(R.id.text_view_user_profile_next_button)
            assertTrue(waitUntil { screen() == R.id.chooseCaregiverLoginFragment })
        }
        // The account made by a refused invitation has no linked patient.
        assertEquals(null, store.accounts[store.userIdByPhone(phone)]!!.patient_id)
    }
}
