package com.milatec.newApp.support

import com.milatec.newApp.R
import com.milatec.newApp.presentation.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The welcome pager was seen on an earlier launch, so the next one opens the login screen. */
fun welcomeSeen() {
    RuntimeEnvironment.getApplication().getSharedPreferences("first_launch_welcome_file", 0).edit()
        .putBoolean("is_welcome_screens_file", false).commit()
}

/** From the login screen: the (Chinese) number [phone] sent for a code, up to the code screen. */
fun MainActivity.requestCode(phone: String) {
    click(R.id.text_view_phone_number_button)
    sendNumber(phone)
}

/** On the phone screen: the (Chinese) number [phone] sent for a code, up to the code screen. */
fun MainActivity.sendNumber(phone: String) {
    assertEquals(R.id.phoneNumberFragment, screen())
    type(R.id.edit_text_my_number_phone, phone.removePrefix("+86"))
    click(R.id.text_view_sen_code_button)
    clickInDialog(R.id.yesBtn)
    assertTrue(waitUntil { screen() == R.id.phoneNumberCheckCodeFragment })
}

fun MainActivity.enterCode(code: String?) {
    type(R.id.edit_text_input_verification_code, code.orEmpty())
    click(R.id.text_view_check_code_button)
}

/** From the login screen, a new account's phone and code, up to the filled profile form. */
fun MainActivity.fillProfile(phone: String, first: String, last: String) {
    requestCode(phone)
    enterCode(StubServer.latestOtp(phone))
    assertTrue(waitUntil { screen() == R.id.userProfileFragment })
    type(R.id.edit_text_first_name, first)
    type(R.id.edit_text_last_name, last)
    click(R.id.edit_text_b_day_input)
    clickInDialog(R.id.action_ok_btn)
}
