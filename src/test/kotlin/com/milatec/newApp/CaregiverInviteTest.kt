/*
 * Drives a new patient's sign-up through to inviting a caregiver picked from the phone's contacts,
 * on Robolectric. The nested provider serves one contact whose number is the companion's phone, so
 * the stored invitation can be matched to it later. The test grants permissions and launches the
 * app, then recreates it twice, once with the date picker open and once with the contact list
 * open, to check that each dialog closes and works when opened again. It then edits and saves the
 * contact and confirms the invite. Finally it checks that the share text ends with the link the
 * backend stored for that number, and that the link's data carries the patient's name.
 */
package com.milatec.newApp

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.support.AppProcess
import com.milatec.newApp.support.Backend
import com.milatec.newApp.support.TestUsers
import com.milatec.newApp.support.click
import com.milatec.newApp.support.clickInDialog
import com.milatec.newApp.support.fillProfile
import com.milatec.newApp.support.passTime
import com.milatec.newApp.support.screen
import com.milatec.newApp.support.shownDialog
import com.milatec.newApp.support.type
import com.milatec.newApp.support.visibleTexts
import com.milatec.newApp.support.waitUntil
import com.milatec.newApp.support.welcomeSeen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A new patient invites a caregiver from the phone's contacts. */
@RunWith(RobolectricTestRunner::class)
class CaregiverInviteTest {
    /**
     * A getter, so each access returns the application Robolectric built for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The phone's address book, as the contacts provider serves it. */
    class Contacts : ContentProvider() {
        // One row, in the column order the query's cursor declares: contact id 7, the shared
        // caregiver number, mobile type and an empty label.
        private val rows = listOf(arrayOf<Any>(7, "Carl Giver", CAREGIVER_PHONE, Phone.TYPE_MOBILE, ""))
        override fun onCreate() = true
        // Projection, selection, arguments and sort are all ignored, so every query gets the same
        // one-row cursor, built anew so each caller starts unread.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE, Phone.LABEL)).apply { rows.forEach { addRow(it) } }
        // Nothing is written through this provider: type lookups give null, inserts give no uri,
        // and deletes and updates report zero rows.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        /**
         * Made once for the class and read by both the provider row and the invitation lookup, so
         * the two always hold the same number.
         */
        val CAREGIVER_PHONE = TestUsers.newPhone()
    }

    @Before
    fun backend() {
        // The value is dropped, so the read is made only for the effect of reaching the running
        // backend before each test.
        Backend.running
        welcomeSeen()
    }

    /** Clears the field [id], then types [text] into it key by key, as the user does. */
    private fun android.app.Activity.typeKeys(id: Int, text: String) {
        // Clearing first and then appending one character at a time fires the field's text
        // watchers once per key, not once for the whole string as a single setText would.
        val field = findViewById<android.widget.EditText>(id)
        field.setText("")
        for (c in text) field.text.append(c)
        passTime(100)
    }

    @Test
    fun patientPicksAContactEditsAndInvitesIt() {
        // Registered under the contacts authority before launch, so the app's contact queries
        // reach this provider.
        Robolectric.setupContentProvider(Contacts::class.java, "com.android.contacts")
        // the user allows the contacts; the internet is a normal permission, which the device grants on install
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.INTERNET)
        // The birthday picker is left open on purpose, so the recreation below happens with a
        // dialog showing.
        with(AppProcess.launch()) {
            fillProfile(TestUsers.newPhone(), "Mei", "Chen")
            click(R.id.edit_text_b_day_input)
        }
        // rebuilt with a picker open, as on a rotation: the picker closes, and opened again it works
        with(AppProcess.recreate()) {
            // After the rebuild the picker must be gone and the profile screen back in place.
            assertTrue(waitUntil { shownDialog() == null && screen() == R.id.userProfileFragment })
            click(R.id.edit_text_b_day_input)
            clickInDialog(R.id.action_ok_btn)
            click(R.id.text_view_user_profile_next_button)
            assertTrue(waitUntil { screen() == R.id.chooseCaregiverLoginFragment })
            click(R.id.text_view_choose_caregiver_button)
            // The contact list is open here, so the next recreation tests that dialog.
            assertTrue(shownDialog() != null)
        }
        // so does the contact list
        with(AppProcess.recreate()) {
            assertTrue(waitUntil { shownDialog() == null && screen() == R.id.chooseCaregiverLoginFragment })
            click(R.id.text_view_choose_caregiver_button)
            // The first child is the only row, since the provider serves a single contact.
            shownDialog()!!.findViewById<RecyclerView>(R.id.recycler_view_contacts).getChildAt(0).performClick()
            assertTrue(waitUntil { screen() == R.id.editCaregiverLoginFragment })

            // the contact's details, saved only when full and valid
            val save = findViewById<View>(R.id.text_view_save_change_button)
            // The fields fill in later than the screen appears, so this waits on the first name
            // before the other fields are read.
            assertTrue(waitUntil { findViewById<TextView>(R.id.edit_text_first_name).text.toString() == "Carl" })
            assertEquals("Giver", findViewById<TextView>(R.id.edit_text_last_name).text.toString())
            assertTrue(save.isEnabled)
            // Clearing the last name makes the details incomplete, so save turns off; typing a new
            // one turns it back on.
            type(R.id.edit_text_last_name, "")
            assertFalse(save.isEnabled)
            type(R.id.edit_text_last_name, "Giverson")
            typeKeys(R.id.edit_text_my_number_phone, "12345")
            // Both names are full here, so only the five-digit number keeps save off.
            assertFalse("a number that is no Chinese mobile", save.isEnabled)
            // The field takes the number without its +86 prefix; with a valid number, save is
            // enabled and clicked.
            typeKeys(R.id.edit_text_my_number_phone, CAREGIVER_PHONE.removePrefix("+86"))
            click(R.id.text_view_save_change_button)
            assertTrue(waitUntil { screen() == R.id.chooseCaregiverLoginFragment })
            // The list shows last name then first name, so the edited contact reads "Giverson
            // Carl".
            assertTrue(waitUntil { visibleTexts(window.decorView).contains("Giverson Carl") })
            assertTrue(findViewById<View>(R.id.text_view_lets_start_button).isEnabled)

            // confirmed: the link service makes the link, sent to the server with the number, and shared
            click(R.id.text_view_lets_start_button)
            // The confirm dialog names the chosen caregiver before the yes button sends the
            // invite.
            assertTrue(visibleTexts(shownDialog()!!.window!!.decorView).any { it.contains("Giverson Carl") })
            clickInDialog(R.id.yesBtn)
            // The share sheet is started for a result, so this waits until that request is queued
            // and then takes it.
            assertTrue(waitUntil { shadowOf(app).peekNextStartedActivityForResult() != null })
            val share = shadowOf(this).nextStartedActivityForResult
            val store = Backend.running.store()
            // Compares digits only, so any formatting or prefix stored with the phone is ignored;
            // single() fails unless exactly one invitation matches.
            val invitation = store.invitations.single { it.phone.filter(Char::isDigit) == CAREGIVER_PHONE.filter(Char::isDigit) }
            assertTrue(share.intent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("\n" + invitation.dynamic_link))
            // The link's patient name is last name first: "Mei" and "Chen" from the profile become
            // "Chen Mei".
            assertEquals("Chen Mei", store.links[invitation.dynamic_link]!!.data.get("patient_name").asString)
            // Answering the share with RESULT_OK moves the app on to home onboarding.
            shadowOf(this).receiveResult(share.intent, Activity.RESULT_OK, null)
            assertTrue(waitUntil { screen() == R.id.homeOnBoardingFragment })
        }
    }
}
