package com.milatec.newApp

import android.content.Context
import android.view.View
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.support.Backend
import com.milatec.newApp.support.TestUsers
import com.milatec.newApp.support.at
import com.milatec.newApp.support.clickText
import com.milatec.newApp.support.dialogClick
import com.milatec.newApp.support.dialogTexts
import com.milatec.newApp.support.launchApp
import com.milatec.newApp.support.shownText
import com.milatec.newApp.support.visibleTexts
import com.milatec.newApp.support.waitAdvancing
import com.milatec.newApp.support.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

/** The subscription gate and the payment flow; billing stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    @Before
    fun backend() {
        Backend.running
    }

    private val store get() = Backend.running.store()

    /** Moves the account's trial end to [days] from now (negative: it has ended). */
    private fun trialEnds(account: TestUsers.Account, days: Long) {
        store.accounts[account.userId]!!.trial_end =
            LocalDateTime.now(ZoneOffset.UTC).plusDays(days).truncatedTo(ChronoUnit.SECONDS).toString()
    }

    private fun launchAs(account: TestUsers.Account): MainActivity {
        TestUsers.signInApp(account)
        return launchApp()
    }

    private fun MainActivity.waitFor(destination: Int) =
        assertEquals(resources.getResourceEntryName(destination),
            if (waitAdvancing { at() == destination }) resources.getResourceEntryName(destination) else at()?.let { resources.getResourceEntryName(it) })

    private fun MainActivity.tap(text: String) = clickText(window.decorView, text)

    private fun MainActivity.waitForText(text: String) = assertTrue("\"$text\" in ${visibleTexts(window.decorView)}",
        waitAdvancing { shownText(text) != null })

    /** On the plan list: picks [plan], confirms, and waits for the payment channels. */
    private fun MainActivity.choosePlan(plan: String = "Monthly payment period") {
        waitForText(plan)
        tap(plan)
        waitAdvancing { findViewById<View>(R.id.buttonConfirm).isShown }
        findViewById<View>(R.id.buttonConfirm).performClick()
        waitForText("WeChat Pay")
    }

    /** On the channel list: picks [channel] and confirms. */
    private fun MainActivity.payWith(channel: String) {
        tap(channel)
        waitAdvancing { findViewById<View>(R.id.buttonConfirm).isShown }
        findViewById<View>(R.id.buttonConfirm).performClick()
    }

    /** An expired patient on the blocked screen, gone on to the plans. */
    private fun expiredPatientAtPlans(account: TestUsers.Account = TestUsers.signUp()): MainActivity {
        trialEnds(account, -1)
        return launchAs(account).apply {
            waitForText("Pay to use the app")
            tap("Pay to use the app")
            waitFor(R.id.paymentMethodsFragment)
        }
    }

    private fun paymentPrefs() = RuntimeEnvironment.getApplication().getSharedPreferences("payment_process_file", Context.MODE_PRIVATE)

    private fun ordersOf(account: TestUsers.Account) = store.payments.values.filter { it.end_user_id == account.userId }

    @Test
    fun expiredTrialIsBlockedWithWaysToPayAndToSettings() {
        val account = TestUsers.signUp()
        trialEnds(account, -1)
        val activity = launchAs(account)
        activity.waitFor(R.id.checkSubscriptionFragment)
        activity.waitForText("Trial is over please pay")
        activity.findViewById<View>(R.id.image_settings).performClick()
        activity.waitFor(R.id.settingsFragment)
        activity.onBackPressed()
        activity.waitFor(R.id.checkSubscriptionFragment)
        activity.tap("Pay to use the app")
        activity.waitFor(R.id.paymentMethodsFragment)
        activity.waitForText("Yearly")
    }

    @Test
    fun payNowShowsThePlansThenTheChannelsOfTheChosenPlan() {
        val account = TestUsers.signUp()
        trialEnds(account, 3)
        val activity = launchAs(account)
        activity.waitFor(R.id.homeFragment)
        activity.waitForText("Pay now")
        activity.tap("Pay now")
        activity.waitFor(R.id.paymentMethodsFragment)
        activity.waitForText("298.0")
        activity.choosePlan("Yearly")
        assertNotNull(activity.shownText("Alipay"))
    }

    @Test
    fun weChatPayWithoutTheWeChatAppLeavesTheOrderUnpaid() {
        val account = TestUsers.signUp()
        val activity = expiredPatientAtPlans(account)
        activity.choosePlan()
        activity.payWith("WeChat Pay")
        assertTrue(waitAdvancing { dialogTexts().isNotEmpty() })
        assertEquals(listOf("WeChat is not installed", "Close"), dialogTexts())
        val order = ordersOf(account).single()
        assertEquals(1, order.transaction_status)
        assertEquals("payment_Start", paymentPrefs().getString("process_state", null))
        assertEquals(order.id, paymentPrefs().getString("payment_order_string", null))
    }

    @Test
    fun alipayWithoutTheAlipayAppEndsInTheFailedDialog() {
        val account = TestUsers.signUp()
        val activity = expiredPatientAtPlans(account)
        activity.choosePlan()
        activity.payWith("Alipay")
        activity.waitFor(R.id.paymentResultFragment)
        assertTrue(waitAdvancing { dialogTexts().isNotEmpty() })
        assertEquals(listOf("Payment failed", "Try again", "Close"), dialogTexts())
        assertTrue(ordersOf(account).single().transaction_status in listOf(3, 4))
        assertEquals("payment_Failed", paymentPrefs().getString("process_state", null))
    }
}
