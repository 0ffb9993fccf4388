/*
 * Walks the welcome pager on a first launch. The flow goes through the terms dialog's disagree and
 * agree branches and the policy link, then the pager's last page and its skip button. Both of
 * those exits end on login. Dialog steps use clickInDialog, which lets the main looper run after
 * each click. Expected texts are looked up by key through StringProvider.
 */
package com.milatec.newApp

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.support.AppProcess
import com.milatec.newApp.support.Backend
import com.milatec.newApp.support.click
import com.milatec.newApp.support.clickInDialog
import com.milatec.newApp.support.screen
import com.milatec.newApp.support.shownDialog
import com.milatec.newApp.support.tapAt
import com.milatec.newApp.support.tapLink
import com.milatec.newApp.support.visibleTexts
import com.milatec.newApp.support.waitUntil
import com.milatec.newApp.utils.StringProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The welcome pager with its terms. */
@RunWith(RobolectricTestRunner::class)
class WelcomeTest {
    /**
     * Starts the shared backend before the launch.
     */
    @Before
    fun backend() {
        Backend.running
    }

    /**
     * Both !! operators fail the test if the string provider is unset or the key has no text.
     */
    private fun text(key: String) = StringProvider.getInstance()!!.getString(key)!!

    @Test
    fun disagreeingExplainsAndAsksAgainThenLetsStartLeadsToLogin() {
        val activity = AppProcess.launch()
        assertEquals(R.id.welcomeOnboardingFragment, activity.screen())
        // Disagreeing with the terms replaces the dialog with the explanation. Its yes button then
        // brings the terms dialog back.
        clickInDialog(R.id.noBtn)
        assertTrue(visibleTexts(shownDialog()!!.window!!.decorView)
            .contains(text("USER_AGREEMENT_AND_PRIVACY_POLICY_DISAGREE_POPUP_MESSAGE")))
        clickInDialog(R.id.yesBtn)
        assertTrue(waitUntil { shownDialog()?.findViewById<TextView>(R.id.title_dialog_main)?.text ==
            text("USER_AGREEMENT_AND_PRIVACY_POLICY_TITLE") })

        // the terms' links open their pages
        val terms = shownDialog()!!.findViewById<TextView>(R.id.title_dialog)
        // tapLink finds the clickable span whose trimmed text equals the link text and calls its
        // onClick.
        tapLink(terms, text("PRIVACY_POLICY_RANGE"))
        // The started intent is recorded by the shadow application rather than opened, so its
        // action and URL can be checked.
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.contains("policy"))

        // Agreeing closes the terms dialog and leaves the pager in front.
        clickInDialog(R.id.yesBtn)
        assertNull(shownDialog())
        val pages = activity.findViewById<RecyclerView>(R.id.recycler_view_pages)
        // The wait and the tap read position 2, so they reach the last page only when the adapter
        // has three pages.
        pages.scrollToPosition(pages.adapter!!.itemCount - 1)
        waitUntil { pages.findViewHolderForAdapterPosition(2) != null }
        tapAt(pages.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.text_view_lets_start), 1f)
        assertTrue(waitUntil { activity.screen() == R.id.mainLoginFragment })

        // back on the pager, skipping leads to login again
        activity.onBackPressed()
        // Going back from login shows the pager again. The terms dialog may come back with it, so
        // it is agreed to only if it is shown.
        assertTrue(waitUntil { activity.screen() == R.id.welcomeOnboardingFragment })
        shownDialog()?.let { clickInDialog(R.id.yesBtn) }
        // Skipping from any page leads to login as well.
        activity.click(R.id.text_view_skip_button)
        assertTrue(waitUntil { activity.screen() == R.id.mainLoginFragment })
    }
}
