/*
 * Drives the login screen through Robolectric using the app's process helpers. It covers WeChat
 * sign-in, answered by building the app's WeChat entry activity and feeding it a response, along
 * with the phone-number and code screens that follow, the links in the terms text, and the hidden
 * environment switch on both login and settings. Outgoing pages are read from the shadow
 * application's next started intent, and sign-in codes and OTPs come from the test backend. A
 * finished sign-in shows up as a restart request, after which tests clear or check shared
 * preferences and relaunch.
 */
package com.milatec.newApp

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.lorravo.medical.wxapi.WXEntryActivity
import com.milatec.newApp.support.AppProcess
import com.milatec.newApp.support.Backend
import com.milatec.newApp.support.TestUsers
import com.milatec.newApp.support.click
import com.milatec.newApp.support.clickInDialog
import com.milatec.newApp.support.dialogTexts
import com.milatec.newApp.support.enterCode
import com.milatec.newApp.support.navController
import com.milatec.newApp.support.passTime
import com.milatec.newApp.support.press
import com.milatec.newApp.support.screen
import com.milatec.newApp.support.sendNumber
import com.milatec.newApp.support.shownDialog
import com.milatec.newApp.support.tapLink
import com.milatec.newApp.support.visibleTexts
import com.milatec.newApp.support.waitAdvancing
import com.milatec.newApp.support.waitUntil
import com.milatec.newApp.utils.StringProvider
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The login screen: WeChat sign-in, terms links, environment switch. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        Backend.running
        // commit writes synchronously, so the flag is stored before any launch.
        app.getSharedPreferences("first_launch_welcome_file", 0).edit().putBoolean("is_welcome_screens_file", false).commit()
    }

    /**
     * Takes the next started intent; it is null if there is none, which the callers' !! turns into
     * a failure.
     */
    private fun startedPage(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun withoutTheWeChatAppItsStorePageOpens() {
        with(AppProcess.launch()) {
            click(R.id.text_view_we_chat_button)
        }
        val page = startedPage()
        // The fallback is a view intent whose URI carries a search for wechat.
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.contains("q=wechat"))
    }

    /**
     * The WeChat app's part: it answers the sign-in request through the app's entry activity, with
     * the code the stand-in issues when [weChatUser] authorises, or with [error].
     */
    private fun weChatAnswers(weChatUser: String, error: Int = BaseResp.ErrCode.ERR_OK) = AppProcess.away {
        // setup runs the activity through create, start and resume, as when WeChat returns to the
        // app.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply {
            errCode = error
            // Only a successful answer carries a code, fetched from the authorize endpoint for
            // this WeChat user.
            if (error == BaseResp.ErrCode.ERR_OK) code = TestUsers.call("POST", "sns/oauth2/authorize?user=$weChatUser", emptyMap<String, String>())!!.get("code").asString
        })
        // The entry activity must finish itself once it has handled the answer.
        assertTrue(entry.isFinishing)
    }

    @Test
    fun accountSignsInThroughWeChatAndIsKnownByItTheNextTime() {
        val account = TestUsers.signUp()
        // nanoTime gives a WeChat user the server has not seen, so the first sign-in asks for a
        // number.
        val weChatUser = "wx-${System.nanoTime()}"
        with(AppProcess.launch()) {
            // the user looks at sign-in by number first, then comes back
            click(R.id.text_view_phone_number_button)
            assertTrue(waitUntil { screen() == R.id.phoneNumberFragment })
            onBackPressed()
            assertTrue(waitUntil { screen() == R.id.mainLoginFragment })
            weChatAnswers(weChatUser)
            // a WeChat user the server does not know yet gives the number
            assertTrue(waitUntil { screen() == R.id.phoneNumberFragment })
            sendNumber(account.phone)
            // The OTP the server last sent to that number.
            enterCode(StubServer.latestOtp(account.phone))
        }
        // A finished sign-in shows as a restart request rather than a screen.
        assertTrue(waitUntil { AppProcess.restartRequested() })

        // signed out, the same WeChat user goes straight to the code sent to the masked number
        app.getSharedPreferences("is_user_active", Context.MODE_PRIVATE).edit().clear().commit()
        with(AppProcess.relaunch()) {
            weChatAnswers(weChatUser)
            assertTrue(waitUntil { screen() == R.id.phoneNumberCheckCodeFragment })
            // Only the last four digits show, after seven X characters.
            assertTrue(visibleTexts(window.decorView).any { it.contains("XXXXXXX" + account.phone.takeLast(4)) })
            enterCode(StubServer.latestOtp(account.phone))
        }
        assertTrue(waitUntil { AppProcess.restartRequested() })
    }

    @Test
    fun cancelledOrFailedWeChatSignInShowsTheErrorAndStaysOnLogin() {
        with(AppProcess.launch()) {
            // Both failures must behave alike, one after the other in the same activity.
            for (error in listOf(BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_SENT_FAILED)) {
                weChatAnswers("", error)
                assertTrue(waitAdvancing { dialogTexts() == listOf("WeChat sign-in failed") })
                // Three more seconds pass and login is still the current screen, so a failure
                // never navigates away.
                passTime(3_000)
                assertEquals(R.id.mainLoginFragment, screen())
            }
        }
    }

    @Test
    fun termsAndPrivacyLinksOpenTheirPages() {
        val label = AppProcess.launch().findViewById<TextView>(R.id.text_view_privacy_msg)
        // The tap lands on the text range stored under this key, so it follows whatever text the
        // string provider supplies.
        tapLink(label, StringProvider.getInstance()!!.getString("TERMS_OF_SERVICE_RANGE")!!)
        assertTrue(startedPage().dataString!!.contains("terms"))
        tapLink(label, StringProvider.getInstance()!!.getString("PRIVACY_POLICY_RANGE")!!)
        assertTrue(startedPage().dataString!!.contains("policy"))
    }

    @Test
    fun longPressOnLoginSwitchesEnvironmentAndRestarts() {
        val login = AppProcess.launch()
        val button = login.findViewById<android.view.View>(R.id.change_environment_btn)
        // A 3-second hold is too short, while 4.1 seconds opens the environment dialog.
        press(button, 3_000)
        assertNull("a shorter press opens nothing", shownDialog())
        press(button, 4_100)
        clickInDialog(R.id.stage_btn)
        assertTrue(waitUntil { AppProcess.restartRequested() })
        // The stage button stores DEVELOP as the environment.
        assertEquals("DEVELOP", app.getSharedPreferences("environment_file", 0).getString("environment_state", null))
        // After the restart, the app comes back on the login screen.
        assertEquals(R.id.mainLoginFragment, AppProcess.relaunch().screen())
    }

    @Test
    fun longPressInSettingsSwitchesEnvironmentAndSignsOut() {
        // Signed in before launch, so the app opens on home.
        TestUsers.signInApp(TestUsers.signUp())
        with(AppProcess.launch()) {
            navController().navigate(R.id.action_homeFragment_to_settingsFragment)
            waitUntil { screen() == R.id.settingsFragment }
            press(findViewById(R.id.change_environment_btn), 4_100)
            clickInDialog(R.id.stage_btn)
            assertTrue(waitUntil { screen() == R.id.mainLoginFragment })
        }
        assertEquals("DEVELOP", app.getSharedPreferences("environment_file", 0).getString("environment_state", null))
        // The switch also drops the stored user token.
        assertFalse(app.getSharedPreferences("is_user_active", Context.MODE_PRIVATE).contains("token_user"))
    }
}
