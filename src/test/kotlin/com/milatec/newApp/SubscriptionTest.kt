/*
 * Drives the subscription gate and the payment screens through the real UI against the backend's
 * store. No payment is ever completed. Paid accounts are made only through store.setPaid, and
 * payment channels end unpaid, failed or cancelled. Each test seeds state first: the trial end, an
 * open order, payment preferences or a caregiver request. It then launches through launchAs and
 * steps through the screens with waitFor, waitForText, tap, choosePlan and payWith. At the end it
 * checks three things: the screen, the dialog texts, and the order and message records left in the
 * store.
 */
package com.milatec.newApp

import android.content.Context
import android.view.View
import com.lorravo.medical.wxapi.WXPayEntryActivity
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.support.Backend
import com.milatec.newApp.support.TestUsers
import com.milatec.newApp.support.screen
import com.milatec.newApp.support.clickText
import com.milatec.newApp.support.dialogClick
import com.milatec.newApp.support.dialogTexts
import com.milatec.newApp.support.AppProcess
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** The subscription gate and the payment flow; billing stays unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SubscriptionTest {
    /**
     * Touching Backend.running starts the backend before any launch. Later tests reuse the same
     * server and store.
     */
    @Before
    fun backend() {
        Backend.running
    }

    /**
     * Re-reads the live store on each use. Tests both seed accounts, orders and messages through
     * it and read back what the app did.
     */
    private val store get() = Backend.running.store()

    /** Moves the account's trial end to [days] from now (negative: it has ended). */
    private fun trialEnds(account: TestUsers.Account, days: Long) {
        // Stores the time as a UTC LocalDateTime string without fractional seconds. For example,
        // days = -1 gives the current UTC time of day on the previous day.
        store.accounts[account.userId]!!.trial_end =
            LocalDateTime.now(ZoneOffset.UTC).plusDays(days).truncatedTo(ChronoUnit.SECONDS).toString()
    }

    /**
     * Signs the account into the app first, because the launch starts as a new process and the
     * splash routes on the stored session.
     */
    private fun launchAs(account: TestUsers.Account): MainActivity {
        TestUsers.signInApp(account)
        return AppProcess.launch()
    }

    /**
     * Compares resource entry names rather than raw ids. A failure therefore names the screen
     * actually shown, or null, instead of two integers.
     */
    private fun MainActivity.waitFor(destination: Int) =
        assertEquals(resources.getResourceEntryName(destination),
            if (waitAdvancing { screen() == destination }) resources.getResourceEntryName(destination) else screen()?.let { resources.getResourceEntryName(it) })

    /**
     * The tap does not wait afterwards. Callers follow it with waitFor or waitForText so the app
     * can react.
     */
    private fun MainActivity.tap(text: String) = clickText(window.decorView, text)

    /**
     * The failure message is built before the wait runs, so it lists the texts that were visible
     * when the wait began.
     */
    private fun MainActivity.waitForText(text: String) = assertTrue("\"$text\" in ${visibleTexts(window.decorView)}",
        waitAdvancing { shownText(text) != null })

    /** On the plan list: picks [plan], confirms, and waits for the payment channels. */
    private fun MainActivity.choosePlan(plan: String = "Monthly payment period") {
        waitForText(plan)
        tap(plan)
        // The confirm button appears only after a plan is picked. The looper clock is advanced
        // until it shows.
        waitAdvancing { findViewById<View>(R.id.buttonConfirm).isShown }
        findViewById<View>(R.id.buttonConfirm).performClick()
        // The "WeChat Pay" text marks that the channel list has replaced the plan list.
        waitForText("WeChat Pay")
    }

    /** On the channel list: picks [channel] and confirms. */
    private fun MainActivity.payWith(channel: String) {
        tap(channel)
        // The channel list reuses the same confirm button id as the plan list.
        waitAdvancing { findViewById<View>(R.id.buttonConfirm).isShown }
        findViewById<View>(R.id.buttonConfirm).performClick()
    }

    /** An expired patient on the blocked screen, gone on to the plans. */
    private fun expiredPatientAtPlans(account: TestUsers.Account = TestUsers.signUp()): MainActivity {
        // A trial that ended a day ago makes the splash route to the blocked screen, where the pay
        // button leads to the plans.
        trialEnds(account, -1)
        return launchAs(account).apply {
            waitForText("Pay to use the app")
            tap("Pay to use the app")
            waitFor(R.id.paymentMethodsFragment)
        }
    }

    /**
     * Holds the payment state the app keeps across launches. These tests read its process_state,
     * payment_order_string and payment_method_supplier keys, and seed them in the
     * interrupted-order test.
     */
    private fun paymentPrefs() = RuntimeEnvironment.getApplication().getSharedPreferences("payment_process_file", Context.MODE_PRIVATE)

    /**
     * Matches orders by end_user_id, the account being paid for. The caregiver test therefore
     * finds the patient's order even though the caregiver pays.
     */
    private fun ordersOf(account: TestUsers.Account) = store.payments.values.filter { it.end_user_id == account.userId }

    @Test
    fun expiredTrialIsBlockedWithWaysToPayAndToSettings() {
        val account = TestUsers.signUp()
        trialEnds(account, -1)
        val activity = launchAs(account)
        activity.waitFor(R.id.checkSubscriptionFragment)
        activity.waitForText("Trial is over please pay")
        // The settings icon on the blocked screen leads to settings, and back returns to the
        // blocked screen.
        activity.findViewById<View>(R.id.image_settings).performClick()
        activity.waitFor(R.id.settingsFragment)
        activity.onBackPressed()
        activity.waitFor(R.id.checkSubscriptionFragment)
        activity.tap("Pay to use the app")
        activity.waitFor(R.id.paymentMethodsFragment)
        activity.waitForText("Yearly")
        // back returns to the blocked screen, and back there leaves the app
        activity.onBackPressed()
        activity.waitFor(R.id.checkSubscriptionFragment)
        // Back on the blocked screen finishes the activity rather than returning to an earlier
        // screen.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun payNowShowsThePlansThenTheChannelsOfTheChosenPlan() {
        val account = TestUsers.signUp()
        // With three days of trial left the app goes home and offers "Pay now" instead of
        // blocking.
        trialEnds(account, 3)
        val activity = launchAs(account)
        activity.waitFor(R.id.homeFragment)
        activity.waitForText("Pay now")
        activity.tap("Pay now")
        activity.waitFor(R.id.paymentMethodsFragment)
        // 298.0 is the price text the plan list shows for the yearly plan. The caregiver test sees
        // the same text for a yearly request.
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
        // With the default WeChat API the app reports that WeChat is missing, after it has already
        // opened the order.
        assertTrue(waitAdvancing { dialogTexts() == listOf("WeChat is not installed", "Close") })
        // single() fails if the flow opened no order or more than one.
        val order = ordersOf(account).single()
        assertEquals(1, order.transaction_status)
        // The process state and order id stay saved, which is what lets a later launch look the
        // order up again.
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
        // The result screen polls the order and ends in the failed dialog.
        assertTrue(waitAdvancing { dialogTexts() == listOf("Payment failed", "Try again", "Close") })
        // The test accepts either 3 or 4. These tests pair 3 with an order closed on look-up and 4
        // with a reported cancel.
        assertTrue(ordersOf(account).single().transaction_status in listOf(3, 4))
        assertEquals("payment_Failed", paymentPrefs().getString("process_state", null))
    }

    /** Opens an order as the app does, for the account's monthly plan, through the server's own call. */
    private fun openOrder(account: TestUsers.Account, channel: String = "weChatPay", product: String = "monthly-wechat"): String =
        TestUsers.call("POST", "subscriptionmanagement-api/api/v2/subscriptionManagement/order/$channel/createOrder",
            mapOf("product_code" to product, "end_user_id" to account.userId), account.accessToken)!!.get("payment_id").asString

    /**
     * Replaces MainApplication.iWXAPI with a proxy that plays the installed WeChat app. It records
     * the PayReq passed to sendReq and delivers a prepared PayResp when handleIntent is called.
     */
    @Test
    fun weChatPayEntryActivityHandsTheWeChatAnswerToThePaymentResult() {
        val account = TestUsers.signUp()
        val activity = expiredPatientAtPlans(account)
        activity.choosePlan()
        // The test plays the WeChat app: installed, it takes the request and answers through the app's entry activity.
        var request: PayReq? = null
        // The answer is filled in only after the request is captured, because it must carry that
        // request's extData and prepayId.
        val answer = PayResp()
        // Keeps the app's own API so the finally block can put it back.
        val served = MainApplication.iWXAPI
        // Boolean methods other than the two handled return false, and all other methods return
        // null. handleIntent's second argument is the event handler, which receives the answer.
        MainApplication.iWXAPI = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            when (method.name) {
                "isWXAppInstalled" -> true
                "sendReq" -> { request = args[0] as PayReq; true }
                "handleIntent" -> { (args[1] as IWXAPIEventHandler).onResp(answer); true }
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as IWXAPI
        // The try/finally restores the API even when an assertion fails, so the proxy does not
        // stay installed after this test.
        try {
            activity.payWith("WeChat Pay")
            assertTrue(waitAdvancing { request != null })
            // ERR_USER_CANCEL makes the answer a user cancel. The order is then expected to end
            // with status 4.
            answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL
            answer.extData = request!!.extData
            answer.prepayId = request!!.prepayId
            // Building and setting up the entry activity is what triggers the proxy's handleIntent
            // branch and hands the cancel to the app.
            Robolectric.buildActivity(WXPayEntryActivity::class.java).setup()
            activity.waitFor(R.id.paymentResultFragment)
            assertTrue(waitAdvancing { dialogTexts() == listOf("Payment failed", "Try again", "Close") })
            // the cancel was reported before the status was polled
            assertEquals(4, ordersOf(account).single().transaction_status)
        } finally {
            MainApplication.iWXAPI = served
        }
    }

    /**
     * An order opened on the server, plus preferences saying a WeChat payment was started for it,
     * mimic an app stopped mid-payment.
     */
    @Test
    fun anInterruptedOrderIsLookedUpAgainWhenThePaymentScreenOpens() {
        val account = TestUsers.signUp()
        trialEnds(account, 3)
        // Opens the order through the server call alone, so the app did not start it in this
        // process.
        val orderId = openOrder(account)
        // Uses the same keys and values the WeChat test above finds the app writing after it
        // starts a payment. The commit makes them readable at launch.
        paymentPrefs().edit().putString("process_state", "payment_Start").putString("payment_method_supplier", "we_chat")
            .putString("payment_order_string", orderId).commit()
        val activity = launchAs(account)
        activity.waitForText("Pay now")
        activity.tap("Pay now")
        activity.waitFor(R.id.paymentMethodsFragment)
        // the look-up finds it closed (no payment went through), so the payment is not sent again
        assertTrue(waitUntil { store.payments[orderId]!!.transaction_status == 3 })
        // After the look-up the plan list is shown as usual.
        activity.waitForText("Monthly payment period")
    }

    @Test
    fun aPendingOrderFoundByTheBlockedScreenIsPolledUntilItEnds() {
        val account = TestUsers.signUp()
        trialEnds(account, -1)
        val orderId = openOrder(account)
        val activity = launchAs(account)
        activity.waitFor(R.id.paymentResultFragment)
        assertTrue(waitAdvancing { dialogTexts() == listOf("Payment failed", "Try again", "Close") })
        assertEquals(3, store.payments[orderId]!!.transaction_status)
        // Closing the failed dialog returns to the blocked screen with its trial-over text.
        dialogClick("Close")
        activity.waitFor(R.id.checkSubscriptionFragment)
        activity.waitForText("Trial is over please pay")
    }

    @Test
    fun aFailedPaymentDuringTheTrialReturnsHomeWithTheErrorAndTryAgain() {
        val account = TestUsers.signUp()
        trialEnds(account, 3)
        val activity = launchAs(account)
        activity.waitForText("Pay now")
        activity.tap("Pay now")
        activity.choosePlan()
        activity.payWith("Alipay")
        activity.waitFor(R.id.homeFragment)
        assertTrue(waitAdvancing { dialogTexts() == listOf("Payment failed", "Try again", "Close") })
        dialogClick("Try again")
        activity.waitFor(R.id.paymentMethodsFragment)
        activity.onBackPressed()
        activity.waitFor(R.id.homeFragment)
    }

    /**
     * caregiverOf links a caregiver account to the patient. Tapping the yearly plan alone, without
     * confirming, offers the caregiver request.
     */
    @Test
    fun aPatientAsksTheCaregiverToPayAndTheCaregiverGetsTheRequest() {
        val patient = TestUsers.signUp()
        val caregiver = TestUsers.caregiverOf(patient)
        trialEnds(patient, 3)
        val activity = launchAs(patient)
        activity.waitForText("Pay now")
        activity.tap("Pay now")
        activity.waitForText("Yearly")
        activity.tap("Yearly")
        activity.waitForText("Ask caregiver to pay")
        activity.tap("Ask caregiver to pay")
        dialogClick("Send payment request")
        // Message type 2 is the payment request. The wait polls the store because the request is
        // sent from app background work.
        assertTrue(waitUntil { store.messages.values.any { it.type == 2 } })
        activity.waitFor(R.id.homeFragment)
        // single fails if more than one payment request was sent.
        val request = store.messages.values.single { it.type == 2 }
        assertEquals(caregiver.userId, request.receiver_id)
        assertEquals("yearly", request.message_data["product_plan_id"])
        // A second launchAs signs the caregiver in and starts the app as a new process. The
        // caregiver's home then shows the patient's request.
        launchAs(caregiver).waitForText("Dana asks you to pay the subscription")
    }

    @Test
    fun theCaregiverPaysThePatientsRequestedPlanUnpaid() {
        val patient = TestUsers.signUp()
        val caregiver = TestUsers.caregiverOf(patient)
        // Posts the payment request with the patient's token, as the app would, so the caregiver
        // launches with it already waiting. Only type and message_data are checked.
        TestUsers.call("POST", "messages/api/v2/messages", mapOf("title" to "TITLE", "body" to "BODY", "type" to 2,
            "message_data" to mapOf("product_plan_id" to "yearly")), patient.accessToken)
        val activity = launchAs(caregiver)
        activity.waitForText("Dana asks you to pay the subscription")
        activity.tap("Dana asks you to pay the subscription")
        activity.waitFor(R.id.paymentMethodsFragment)
        // only the plan the patient asked for, and the caregiver's own buttons
        activity.waitForText("298.0")
        // Only the requested yearly plan is listed, so the monthly plan's text must be absent.
        assertEquals(null, activity.shownText("Monthly payment period"))
        activity.tap("Pay for Dana")
        // The caregiver confirms twice, once on the plan list and again on the channel list. Each
        // confirmation opens the same question dialog.
        assertEquals("Pay the subscription of Dana?", dialogTexts().first())
        dialogClick("Yes pay now")
        activity.waitForText("WeChat Pay")
        activity.tap("WeChat Pay")
        activity.waitForText("Pay for Dana")
        activity.tap("Pay for Dana")
        dialogClick("Yes pay now")
        assertTrue(waitAdvancing { dialogTexts() == listOf("WeChat is not installed", "Close") })
        val order = ordersOf(patient).single()
        // The order is for the patient but is paid by the caregiver.
        assertEquals(caregiver.userId, order.paying_end_user_id)
        assertEquals(1, order.transaction_status)
    }

    @Test
    fun paymentStatusShowsTheTrialAndLeadsToTheSubscriptionFlow() {
        val account = TestUsers.signUp()
        val activity = launchAs(account)
        activity.waitFor(R.id.homeFragment)
        activity.findViewById<View>(R.id.image_view_setting_icon).performClick()
        activity.waitFor(R.id.settingsFragment)
        activity.tap("Payment status")
        activity.waitFor(R.id.paymentStatusFragment)
        // trial_end is stored as UTC. It is converted to the device zone before formatting, so the
        // expected date matches the local day the app shows.
        val end = LocalDateTime.parse(store.accounts[account.userId]!!.trial_end).atOffset(ZoneOffset.UTC)
            .atZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        activity.waitForText("Trial until $end")
        // A fresh sign-up's trial is expected to show 14 days left.
        assertNotNull(activity.shownText("14 days left"))
        // previous payments are listed for a subscription only
        assertEquals(null, activity.shownText("Previous payments"))
        // "Subscribe now" on the payment status screen leads into the same plan list.
        activity.tap("Subscribe now")
        activity.waitFor(R.id.paymentMethodsFragment)
    }

    @Test
    fun onlyTestCodeSetsAnAccountPaidAndThenTheAppLetsTheUserIn() {
        val account = TestUsers.signUp()
        trialEnds(account, -1)
        assertEquals(R.id.checkSubscriptionFragment, launchAs(account).screen())
        // setPaid with 30 gives a paid period the app accepts. The relaunch then routes home
        // instead of to the blocked screen.
        store.setPaid(account.userId, 30)
        assertEquals(R.id.homeFragment, launchAs(account).screen())
    }

    @Test
    fun aSubscriberSeesPreviousPaymentsAndARenewalFromTheEndOfThePaidPeriod() {
        val account = TestUsers.signUp()
        // The order is opened before the account is marked paid. It stays open, so the payments
        // history lists it.
        val orderId = openOrder(account)
        // Ten paid days show as "10 days left", and the renewal offered starts when those days
        // end.
        store.setPaid(account.userId, 10)
        val activity = launchAs(account)
        activity.waitFor(R.id.homeFragment)
        activity.findViewById<View>(R.id.image_view_setting_icon).performClick()
        activity.waitFor(R.id.settingsFragment)
        activity.tap("Payment status")
        activity.waitForText("Previous payments")
        assertNotNull(activity.shownText("10 days left"))
        activity.tap("Previous payments")
        activity.waitFor(R.id.paymentsHistoryFragment)
        activity.waitForText("One month period")
        // the pending order listed is looked up, and so closed as failed
        assertTrue(waitUntil { store.payments[orderId]!!.transaction_status == 3 })
        activity.onBackPressed()
        activity.waitFor(R.id.paymentStatusFragment)
        activity.waitForText("Extend subscription")
        activity.tap("Extend subscription")
        activity.waitFor(R.id.paymentMethodsFragment)
        // The renewal shows two-digit years. Its start is today plus 10 days and its end is 30
        // days after that start.
        val dates = DateTimeFormatter.ofPattern("dd/MM/yy")
        val renewal = java.time.LocalDate.now().plusDays(10)
        activity.waitForText("From ${renewal.format(dates)} until ${renewal.plusDays(30).format(dates)}")
    }

    @Test
    fun anEndedSubscriptionIsBlockedAsOverdue() {
        val account = TestUsers.signUp()
        // A paid period that ended a day ago blocks the account with the overdue text rather than
        // the trial text.
        store.setPaid(account.userId, -1)
        val activity = launchAs(account)
        activity.waitFor(R.id.checkSubscriptionFragment)
        activity.waitForText("Payment is overdue")
    }
}
