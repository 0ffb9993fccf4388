/*
 * Performs the WeChat sign-in network calls for the main login screen and records registration
 * state in UserDataManager. startRegistration must run before confirmWechatToken, because it
 * stores the reference id that the confirmation request reads back. Token and user lookups go
 * straight to RegistrationNetworkManager. Confirmation also marks an existing user and saves their
 * phone number before reducing the reply to its error code.
 */
package com.milatec.newApp.presentation.fragments.login.main

import android.util.Log
import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.SendVerificationWechatTokenRequest
import com.milatec.newApp.data.model.SendWechatCodeRequest
import com.milatec.newApp.data.model.WeChatTokenResponse
import com.milatec.newApp.data.model.WeChatUserResponse
import com.milatec.newApp.network.RegistrationNetworkManager
import com.milatec.newApp.utils.UUIDCreator
import io.reactivex.Single

class MainLoginModel : AppBaseModel<MainLoginViewModel>() {
    private val registrationNetworkManager = RegistrationNetworkManager()
    private val userDataManager = UserDataManager.getInstance()

    fun getWeChatToken(code: String): Single<WeChatTokenResponse>? {
        return registrationNetworkManager.getAuthTokenWeChat(code)
    }

    fun getWeChatUser(accessToken: String, openId: String): Single<WeChatUserResponse>? {
        return registrationNetworkManager.getWeChatUser(accessToken, openId)
    }

    /**
     * Stores a fresh reference id and channel 3 in UserDataManager, then sends both in a
     * SendWechatCodeRequest. The channel is read back from the manager rather than passed
     * directly.
     */
    fun startRegistration(): Single<String>? {
        Log.d("TEST_GAME", "******* startRegistration")

        val referenceId = UUIDCreator.getUUID()

        userDataManager?.addReferenceId(referenceId)
        userDataManager?.addChanelId(3)

        val request =
            SendWechatCodeRequest(
                referenceId,
                userDataManager.getChannelId()
            )
        Log.d("TEST_GAME", "startRegistration startRegistrationWechatSendCode referenceId: " +  referenceId)

        return registrationNetworkManager.startRegistrationWechatSendCode(request)
    }

    /**
     * The channel id is sent as the text "3", matching the value stored by startRegistration. The
     * !! throws if the manager is null.
     */
    fun confirmWechatToken(wechatToken: String, openId: String): Single<String>? {
        val referenceId = userDataManager!!.getReferenceId()
        val channelId = 3.toString()
        val request = SendVerificationWechatTokenRequest(
            referenceId, wechatToken, openId, channelId
        )


        // doOnEvent runs before map, for both success and error. Only a reply that contains a
        // phone number marks the user as existing, which is the flag
        // MainLoginViewModel.getNextPage later reads.
        return registrationNetworkManager.checkWechatTokenCode(request)
            ?.doOnEvent { t1, t2 ->
                Log.d("TEST_GAME", "confirmWechatToken result phone number: " +  t1)
                if(t1.getUserPhone() != null){
                    val userDataManager =
                        UserDataManager.getInstance()
                    userDataManager.addWechatUserExist()
                    userDataManager.addPhoneNumber(t1.getUserPhone().toString())
                }
            }
            ?.map { it.getErrorCode() }
    }


}
