/*
 * Provides the data operations behind the code check screen. It masks the stored phone number for
 * display, validates and submits a verification code, and asks the server to send a code. Both
 * network calls read the phone number, reference id and channel from the UserDataManager
 * singleton. Their results write back whether the user exists. For an existing user, checkCode
 * also stores the returned profile and clears first-launch flags in the "pref" shared preferences.
 */
package com.milatec.newApp.presentation.fragments.login.check_code

import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import anet.channel.util.Utils
import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.GetProfileResponse
import com.milatec.newApp.data.model.SendVerificationCodeRequest
import com.milatec.newApp.network.RegistrationNetworkManager
import com.milatec.newApp.presentation.fragments.login.model.UserExistRequest
import com.milatec.newApp.presentation.fragments.login.model.UserExistResponse
import com.milatec.newApp.utils.CountryCodeUtil
import com.milatec.newApp.utils.SharedPrefManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import java.util.concurrent.TimeUnit

class PhoneNumberLoginCheckCodeModel: AppBaseModel<PhoneNumberLoginCheckCodeViewModel>() {


    private val userDataManager: UserDataManager = UserDataManager.getInstance()
    private val registrationNetworkManager: RegistrationNetworkManager = RegistrationNetworkManager()
    /**
     * This stays null if the manager cannot be obtained, and the preference edits in checkCode are
     * then skipped.
     */
    private var mSharedPref: SharedPreferences? = null

    init {
        val sharedPrefManager = SharedPrefManager.getInstance(Utils.context)
        mSharedPref = sharedPrefManager?.getSharedPref("pref")
    }

    val phoneNumber: String? get() {
        val phoneNumber = userDataManager.phoneNumber

        // WeChat users only see the first and last four digits of their number
        if (userDataManager.isWechatUserExist()) {
            // Example: "13812345678" becomes "1381XXXXXXX5678". Seven X characters are inserted
            // whatever the number's length.
            val start = phoneNumber!!.substring(0, 4)
            val end = phoneNumber.subSequence(phoneNumber.length - 4, phoneNumber.length)
            val subNumber = "${start}XXXXXXX${end}"
            return subNumber
        }
        else {
            return phoneNumber
        }

    }

    /**
     * Bad input does not produce an error signal. It yields a successful response whose errorCode
     * is "ERROR", so callers must check errorCode. The result is null when the network manager
     * returns null.
     */
    fun checkCode(code: String): Single<GetProfileResponse>? {

        val isDigits = TextUtils.isDigitsOnly(code)

        // "1234" and "12a45" are both rejected here. Five digits is the minimum and there is no
        // maximum.
        if (!isDigits || code.length < 5) {
            var response = GetProfileResponse()
            response.errorCode = "ERROR"
            return Single.just(response)
        }
        else {
            Log.d("TEST_GAME", "checkCode referenceId: ${userDataManager.referenceId}")
            val request = SendVerificationCodeRequest(code, userDataManager.referenceId, userDataManager.channelId.toString() )
            val response: Single<GetProfileResponse>? = registrationNetworkManager.checkVerificationCode(request)

            // map only runs on success, and network errors pass through unchanged. Each result is
            // emitted 300 ms later on the main thread.
            return response?.run {
                 this.map { response ->
                    val endUserId = response.end_user_id
                    if (endUserId != null) {
                        // Example: "00-0" becomes "000", which is all digits and zero, so the user
                        // is marked as not existing. "ab-12" is not all digits, so it counts as
                        // existing.
                        val endUserIdNormal = endUserId.replace("-", "")
                        val isDigitsEndUserId = TextUtils.isDigitsOnly(endUserIdNormal)
                        // A numeric id that is empty or zero means the user does not exist yet
                        val id = if (isDigitsEndUserId && endUserIdNormal.isNotEmpty() && endUserIdNormal.toInt() != 0) {
                            true
                        } else {
                            !isDigitsEndUserId
                        }
                        // This shadows the field but fetches the same singleton.
                        val userDataManager = UserDataManager.getInstance()
                        userDataManager?.setIsUserExist(id)

                        // Each flag is set to false with its own edit and apply.
                        if (id) {
                            mSharedPref?.edit()?.putBoolean("appFirstLaunch", false)?.apply()
                            mSharedPref?.edit()?.putBoolean("medicationPlanFirstLaunch", false)?.apply()
                            mSharedPref?.edit()?.putBoolean("readingPlanFirstLaunch", false)?.apply()
                            Log.d("TEST_USER_VALID", "if (isUserExist) {")
                            userDataManager.addUserProfile(response)
                        }

                    }

                     Log.d("TEST_USER_VALID", "NEXT______")
                     response
                    }.delay(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
              }
        }
    }

    /**
     * The phone number is reduced to digits only, for example "+1 (555) 010-2000" becomes
     * "15550102000". It is then combined with the profile's country code before being sent.
     */
    fun sendCodeRequest(): Single<UserExistResponse>? {
        val phoneNumber = userDataManager.phoneNumber?.filter {
            Character.isDigit(it)
        }
        val referenceId = userDataManager.referenceId
        userDataManager.addReferenceId(referenceId)
        val phoneCode = userDataManager.getUserProfile().phoneNumberCode
        val formatPhoneNumber = CountryCodeUtil().createInternationalNumber(phoneNumber!!, phoneCode)

        Log.d("TEST_GAME","PhoneNumberLoginModel sendCodeRequest phoneNumber: $formatPhoneNumber")

        val sendCodeRequestResponse: Single<UserExistResponse>? = registrationNetworkManager.initPhoneConfirmation(UserExistRequest( formatPhoneNumber,  referenceId))

        // doOnEvent fires on both success and error. It records the server's isUserExist value and
        // passes the result downstream unchanged.
        return sendCodeRequestResponse?.doOnEvent{ sendCodeRequestResponse, throwable ->
                val isUserExist = sendCodeRequestResponse.isUserExist
                UserDataManager.getInstance()?.setIsUserExist(isUserExist)
            }
    }

    /**
     * Returns a new random UUID string on each call.
     */
    private fun getUUID(): String {
        return UUID.randomUUID().toString()
    }
}
