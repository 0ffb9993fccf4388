/*
 * Builds the HTTP calls for registration and login against a host root chosen from the stored
 * environment setting, and wraps each call in a Single that runs on the IO scheduler. The
 * constructor reads the environment once and fixes every endpoint URL, so a later change to the
 * stored environment only affects instances created afterwards. Most methods turn a failed request
 * into a result object carrying an ErrorManager error code instead of an error signal, so callers
 * inspect that field rather than handling onError. Profile creation hands off to
 * ProfileNetworkManager to load the full profile once registration returns a token.
 */
package com.milatec.newApp.network

import android.content.SharedPreferences
import android.util.Log

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.ErrorManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.CreateProfileRequest
import com.milatec.newApp.data.model.GetProfileResponse
import com.milatec.newApp.data.model.RefreshTokenRequest
import com.milatec.newApp.data.model.SendCodeRequest
import com.milatec.newApp.data.model.SendVerificationCodeRequest
import com.milatec.newApp.data.model.SendVerificationWechatTokenRequest
import com.milatec.newApp.data.model.SendWechatCodeRequest
import com.milatec.newApp.data.model.TokenData
import com.milatec.newApp.data.model.UserProfile
import com.milatec.newApp.data.model.WeChatTokenResponse
import com.milatec.newApp.data.model.WeChatUserResponse
import com.milatec.newApp.data.model.WechatTokenRegistrationReasponse
import com.milatec.newApp.presentation.fragments.login.choose_caregiver.InviteCaregiver
import com.milatec.newApp.presentation.fragments.login.model.UserExistRequest
import com.milatec.newApp.presentation.fragments.login.model.UserExistResponse
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.SharedPrefManager

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.net.SocketTimeoutException
import java.net.UnknownHostException

class RegistrationNetworkManager : AppAbsController<Unit>() {

    /**
     * Null when buildRetrofit returns null; every call method below then returns null instead of a
     * Single.
     */
    val api : AppApi?
    private var buildType: String? = ""
    /**
     * Account-management root shared by the OTP, registration, phone-confirmation,
     * WeChat-confirmation and refresh endpoints; the caregiver and WeChat OAuth URLs build on the
     * environment root directly instead.
     */
    val BASE: String

    private var mEnvironmentSharedPref: SharedPreferences? = null
    private val otpUrl: String
    private val refreshTokenUrl: String
    private val registerUrl: String
    private val startRegistrationUrl: String
    private val initPhoneConfirmationUrl: String
    private val wechatConfiemTokenUrl: String
    private val inviteCaregiverUrl: String

    private val confirmOTPEndPoint = "/confirmOTP"
    private val registerProfileEndPoint = "/registerProfile"
    private val startRegistrationEndPoint = "/startRegistration"
    private val refreshTokenEndPoint = "/refreshToken"
    private val initPhoneConfirmationEndPoint = "/initPhoneConfirmation"
    private val confirmWechatTokenEndPoint = "/confirmWeChatToken"
    private val weChatTokenRequestUrl: String
    private val wechatUserRequestUrl: String

    private val inviteCaregiver = "caregiver/invite"

    init {
        // Runs once per instance; when the key is absent the environment defaults to PRODUCTION,
        // and AppConstants maps that name to the host root used by every URL below.
        mEnvironmentSharedPref = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
        buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")

        val retrofit = buildRetrofit()
        api = retrofit?.create(AppApi::class.java)
        // For a root R, BASE is R followed by accountmanagement/api/v2/account, and otpUrl then
        // appends /confirmOTP to that.
        BASE = buildType?.let { AppConstants.getBaseUrl(it) } + "accountmanagement/api/v2/account"
        otpUrl = BASE + confirmOTPEndPoint
        registerUrl = BASE + registerProfileEndPoint
        startRegistrationUrl = BASE + startRegistrationEndPoint
        initPhoneConfirmationUrl = BASE + initPhoneConfirmationEndPoint
        wechatConfiemTokenUrl = BASE + confirmWechatTokenEndPoint

        inviteCaregiverUrl = buildType?.let { AppConstants.getBaseUrl(it) } + "clientprofile/api/v2/clientprofile/" + inviteCaregiver
        refreshTokenUrl = BASE + refreshTokenEndPoint
        // The positional placeholders %1$s, %2$s and %3$s are filled by String.format in
        // getAuthTokenWeChat with app id, secret and authorization code, in that order.
        weChatTokenRequestUrl = buildType?.let { AppConstants.getBaseUrl(it) } + "sns/oauth2/access_token?appid=%1\$s&secret=%2\$s&code=%3\$s&grant_type=authorization_code"
        // Filled by getWeChatUser with the access token then the open id; for example abc and o1
        // give a query of access_token=abc&openid=o1.
        wechatUserRequestUrl = buildType?.let { AppConstants.getBaseUrl(it) } + "sns/userinfo?access_token=%1\$s&openid=%2\$s"
    }

    /**
     * Posts the code to confirmOTP; on failure it emits an empty GetProfileResponse whose
     * errorCode comes from ErrorManager, so the Single succeeds either way and the caller must
     * check errorCode.
     */
    fun checkVerificationCode(sendVerificationCodeRequest: SendVerificationCodeRequest): Single<GetProfileResponse>? {
        return api?.checkCodeRegistration(otpUrl, sendVerificationCodeRequest)
                ?.subscribeOn(Schedulers.io())
                ?.onErrorReturn {
                    val profile = GetProfileResponse()
                    profile.errorCode = ErrorManager().generateErrorCode(it)
                    return@onErrorReturn profile
                }
                ?.onErrorReturnItem(GetProfileResponse())
                ?.doOnError { Log.d("TEST_GAME", "getAuthTokenWeChat doOnError ERROR: ${it.message}") }

    }

    /**
     * Confirms a WeChat token with the account service; a failed request yields an empty response
     * carrying the ErrorManager code rather than an error.
     */
    fun checkWechatTokenCode(sendVerificationWechatTokenRequest: SendVerificationWechatTokenRequest): Single<WechatTokenRegistrationReasponse>? {
        Log.d("TEST_TOMTOM", "checkWechatTokenCode -> wechatConfiemTokenUrl: " + wechatConfiemTokenUrl)
        return api?.checkWechatTokenRegistration(wechatConfiemTokenUrl, sendVerificationWechatTokenRequest)
                ?.subscribeOn(Schedulers.io())
                ?.onErrorReturn {
                    val profile = WechatTokenRegistrationReasponse()
                    profile.errorCode = ErrorManager().generateErrorCode(it)
                    return@onErrorReturn profile
                }
                ?.onErrorReturnItem(WechatTokenRegistrationReasponse())
    }

    /**
     * Asks the server to begin confirming a phone number; a failed request yields a
     * UserExistResponse with errorCode set.
     */
    fun initPhoneConfirmation(userExistRequest : UserExistRequest ): Single<UserExistResponse>? {
        return api?.initPhoneConfirmation(initPhoneConfirmationUrl, userExistRequest)
                ?.subscribeOn(Schedulers.io())
                ?.onErrorReturn {
                    val obj = UserExistResponse()
                    obj.errorCode = ErrorManager().generateErrorCode(it)
                    return@onErrorReturn obj
                }
                ?.onErrorReturnItem(UserExistResponse())
                ?.doOnError { Log.d("TEST_GAME", "getAuthTokenWeChat doOnError ERROR: ${it.message}") }
    }



    /**
     * Turns the body-less call into an Int status: completion gives SUCCESS (3), a timeout or
     * unknown host gives ERROR_TIME_OUT (1) through handleError, and any other failure gives
     * ERROR_NUMBER_PHONE (2).
     */
    fun startRegistrationSendCode(sendCodeRequest: SendCodeRequest): Single<Int>? {
        return api?.startRegistrationSendCode(startRegistrationUrl, sendCodeRequest)
                ?.subscribeOn(Schedulers.io())
                ?.toSingleDefault(SUCCESS)
                ?.onErrorReturn {
                    Log.d("TEST_GAME", "startRegistrationSendCode doOnError: " + it)
                    return@onErrorReturn handleError(it)
                }
                ?.doOnError { Log.d("TEST_GAME", "startRegistrationSendCode doOnError: " + it) }
                ?.onErrorReturnItem(ERROR_NUMBER_PHONE)
                ?.doOnEvent {code, error -> Log.d("TEST_GAME", "startRegistrationSendCode doOnEvent: " + code)
                    return@doOnEvent
                }

    }

    /**
     * Uses the same startRegistration endpoint with a WeChat request; it emits an empty string on
     * success and the ErrorManager code string on failure, so an empty result means the code was
     * sent.
     */
    fun startRegistrationWechatSendCode(sendCodeRequest: SendWechatCodeRequest): Single<String>? {
        Log.d("TEST_GAME", "******* startRegistrationWechatSendCode startRegistrationUrl: " + startRegistrationUrl)
        return api?.startRegistrationWechatSendCode(startRegistrationUrl, sendCodeRequest)
                ?.subscribeOn(Schedulers.io())
                ?.toSingleDefault("")
                ?.onErrorReturn { return@onErrorReturn ErrorManager().generateErrorCode(it) }
                ?.doOnError { Log.d("TEST_GAME", "startRegistrationSendCode doOnError: " + it) }
                ?.onErrorReturnItem("ERROR")
                ?.doOnEvent {code, error -> Log.d("TEST_GAME", "startRegistrationSendCode doOnEvent: " + code)
                    return@doOnEvent
                }
    }


    fun inviteCaregiver(inviteCaregiver: InviteCaregiver): Single<String>? {
        // The current user's access token is read at call time and sent as a Bearer header.
        val access_token = UserDataManager.getInstance()?.userProfile?.token.toString()
        // Emits an empty string when the invitation completes and the ErrorManager code string
        // when it fails.
        return api?.inviteCaregiver(inviteCaregiverUrl, "Bearer " + access_token, inviteCaregiver)
                ?.subscribeOn(Schedulers.io())
                ?.doOnError { Log.d("TEST_GAME", "inviteCaregiver doOnError ERROR: ${it.message}") }
                ?.toSingleDefault("")
                ?.onErrorReturn { return@onErrorReturn ErrorManager().generateErrorCode(it) }
                ?.onErrorReturnItem("ERROR")
    }





    /**
     * Registers the profile; when the server returns an end_user_id and no error code it stores
     * the refresh token and switches to ProfileNetworkManager.getProfile with the new access token
     * and the phone language, otherwise it emits a UserProfile whose error holds the code.
     */
    fun createUserProfile(createProfileRequest: CreateProfileRequest, currentPhoneLanguage:String?): Single<UserProfile>? {
        return api?.createProfile(registerUrl, createProfileRequest)
                ?.subscribeOn(Schedulers.io())
                ?.onErrorReturn {
                    val profile = GetProfileResponse()
                    profile.errorCode = ErrorManager().generateErrorCode(it)
                    return@onErrorReturn profile
                }
                ?.doOnError { Log.d("TEST_USER_VALID", "createUserProfile doOnError ERROR: ${it.message}") }
                ?.onErrorReturnItem(GetProfileResponse())
                ?.flatMap {
                    Log.d("TEST_USER_VALID", "createUserProfile: " + it)
                    // A missing id and a non-empty errorCode (set by onErrorReturn above) both
                    // count as failure.
                    if(it.end_user_id.isNullOrEmpty() || it.errorCode!!.length > 0) {
                        val obj = UserProfile()
                        obj.error = it.errorCode
                        return@flatMap Single.just(obj)
                    }
                    // Registered: keep the refresh token and load the full profile with the new access token
                    UserDataManager.getInstance().userProfile.refreshToken = it.token?.refresh_token.toString()
                    return@flatMap it.token?.access_token?.let { token ->
                        return@flatMap ProfileNetworkManager().getProfile(token, currentPhoneLanguage, it.token!!.refresh_token)
                    }

                }
    }

    // Refresh Token
    fun refreshToken(refreshTokenRequest: RefreshTokenRequest): Single<TokenData>? {
        // Sends the current access token as a Bearer header alongside the refresh request; a
        // failed request yields a TokenData carrying errorCode.
        return api?.refreshToken(
                refreshTokenUrl,
                "Bearer " + UserDataManager.getInstance()?.userProfile?.token,
                refreshTokenRequest)
                ?.subscribeOn(Schedulers.io())
                ?.onErrorReturn {
                    val token = TokenData()
                    token.errorCode = ErrorManager().generateErrorCode(it)
                    return@onErrorReturn token
                }
                ?.onErrorReturnItem(TokenData())
                ?.doOnError { Log.d("TEST_GAME", "getAuthTokenWeChat doOnError ERROR: ${it.message}") }
    }






    /**
     * Required override; no setup happens here because each request is built on demand by the
     * methods above.
     */
    override fun start() {

    }

    /**
     * Exchanges a WeChat authorization code for a token by filling the OAuth template; on failure
     * the Single still succeeds with a WeChatTokenResponse whose errorCode is set.
     */
    fun getAuthTokenWeChat(code: String): Single<WeChatTokenResponse>? {
        val tokenUrl = String.format(weChatTokenRequestUrl, "YOUR_WECHAT_APP_ID",
                "YOUR_WECHAT_APP_SECRET", code)
        return api?.getWeChatToken(tokenUrl)
                ?.subscribeOn(Schedulers.io())
                ?.onErrorReturn {
                    val obj = WeChatTokenResponse()
                    obj.errorCode = ErrorManager().generateErrorCode(it)
                    return@onErrorReturn obj
                }
                ?.onErrorReturnItem(WeChatTokenResponse())
                ?.doOnError { Log.d("TEST_GAME", "getAuthTokenWeChat doOnError ERROR: ${it.message}") }
    }

    /**
     * Fetches the WeChat user for a token and open id; on failure it emits a WeChatUserResponse
     * carrying errorCode.
     */
    fun getWeChatUser(accessToken: String, openId: String): Single<WeChatUserResponse>? {
        val tokenUrl = String.format(wechatUserRequestUrl, accessToken, openId)
        return api?.getWechatUser(tokenUrl)
                ?.subscribeOn(Schedulers.io())
                ?.onErrorReturn {
                    val obj = WeChatUserResponse()
                    obj.errorCode = ErrorManager().generateErrorCode(it)
                    return@onErrorReturn obj
                }
                ?.onErrorReturnItem(WeChatUserResponse())
                ?.doOnError { Log.d("TEST_GAME", "getWeChatUser doOnError ERROR: ${it.message}") }
    }

    /**
     * Only SocketTimeoutException and UnknownHostException count as connectivity failures; every
     * other throwable, including a server rejection, is reported as a phone-number error.
     */
    private fun handleError(throwable: Throwable): Int {
        Log.d("TEST_GAME", "handleError throwable: " + throwable.message)
        if(throwable is SocketTimeoutException || throwable is UnknownHostException) {
            Log.d("TEST_GAME", "handleError ERROR_TIME_OUT")
            return ERROR_TIME_OUT
        } else {
            Log.d("TEST_GAME", "handleError ERROR_NUMBER_PHONE")
            return ERROR_NUMBER_PHONE
        }
    }

    /**
     * Status codes emitted by startRegistrationSendCode, which callers compare against these
     * values.
     */
    companion object {
        const val ERROR_TIME_OUT = 1
        const val ERROR_NUMBER_PHONE = 2
        const val SUCCESS = 3

    }
}
