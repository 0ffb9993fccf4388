/*
 * Sends the phone-login requests: it stores the entered number, makes sure a reference id exists,
 * and turns the digits into an international number. It returns an Rx Single; for channel 0 that
 * Single first calls send-code and then the phone-confirmation call, while other channels get only
 * the confirmation call. When the confirmation returns, its user-exist flag is written back into
 * the shared UserDataManager singleton.
 */
package com.milatec.newApp.presentation.fragments.login.phone_number

import android.util.Log

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.SendCodeRequest
import com.milatec.newApp.network.RegistrationNetworkManager
import com.milatec.newApp.presentation.fragments.login.model.UserExistRequest
import com.milatec.newApp.presentation.fragments.login.model.UserExistResponse
import com.milatec.newApp.utils.CountryCodeUtil
import com.milatec.newApp.utils.UUIDCreator

import io.reactivex.Single

import java.util.UUID

class PhoneNumberLoginModel : AppBaseModel<PhoneNumberLoginViewModel>() {
    private val userDataManager = UserDataManager.getInstance()
    private val registrationNetworkManager = RegistrationNetworkManager()

    /**
     * Stores the code and number in UserDataManager, and sendCodeRequest later reads the number
     * back from there, so this must run first. Nothing happens if getInstance returned null.
     */
    fun addPhoneNumber(numberCode: String, numberPhone: String) {
        userDataManager?.addPhoneNumber(numberCode, numberPhone)
    }

    fun sendCodeRequest(): Single<UserExistResponse>? {
        val channelId = UserDataManager.getInstance().channelId
        // Keeps only the digit characters, so "138-0013 8000" becomes "13800138000".
        val phoneNumber = userDataManager?.phoneNumber?.filter { it.isDigit() }

        // A reference id is created only when none is stored, so repeated sends reuse the same id.
        if (userDataManager.referenceId.isEmpty()) {
            val uuid = UUIDCreator.getUUID()
            userDataManager.addReferenceId(uuid)
        } else {
            userDataManager.referenceId
        }
        // Read after the branch, so it holds either the existing id or the one just added.
        val referenceId = userDataManager.referenceId

        // Combines the digits with the phone number code stored in the user profile.
        val internationalNumber = CountryCodeUtil().createInternationalNumber(
            phoneNumber.toString(), userDataManager.getUserProfile().phoneNumberCode
        )

        val sendCodeRequest = SendCodeRequest(internationalNumber, referenceId, channelId)

        Log.d("TEST_GAME", "PhoneNumberLoginModel sendCodeRequest phoneNumber: $internationalNumber")
        Log.d("TEST_GAME", "PhoneNumberLoginModel sendCodeRequest referenceId: $referenceId")

        val sendCodeSingle = registrationNetworkManager.startRegistrationSendCode(sendCodeRequest)

        // Only channel 0 chains the confirmation after the send-code call
        if (channelId == 0) {
            // flatMap drops the send-code response and starts the confirmation only after
            // send-code succeeds, and a send-code error reaches the subscriber without any
            // confirmation call.
            return sendCodeSingle
                ?.flatMap { initPhoneConfirmation(internationalNumber, referenceId) }
        }
        return initPhoneConfirmation(internationalNumber, referenceId)
    }

    private fun initPhoneConfirmation(
        phoneNumber: String,
        referenceId: String
    ): Single<UserExistResponse>? {

        val userExistRequest = UserExistRequest(phoneNumber, referenceId)

        // doOnEvent runs on success and on error, but only a non-null response updates the stored
        // user-exist flag, before the subscriber gets the value.
        return registrationNetworkManager
            .initPhoneConfirmation(userExistRequest)
            ?.doOnEvent { initPhoneConfirmationResponse, throwable ->
                if (initPhoneConfirmationResponse != null) {
                    val userExist = initPhoneConfirmationResponse.isUserExist
                    UserDataManager.getInstance()?.setIsUserExist(userExist)
                }
            }
    }

    private fun getUUID(): String {
        return UUID.randomUUID().toString()
    }
}
