/*
 * Builds endpoint addresses for the client profile and subscription-management services from the
 * environment saved in shared preferences. It wraps each Retrofit call in an RxJava Single that
 * subscribes on the IO scheduler and sends the token with a "Bearer " prefix. The two profile
 * fetches turn failures into an error code instead of an error signal. They also copy the response
 * into the profile held by UserDataManager, so callers read results from that singleton as well as
 * from the Single. Order creation takes the patient id from that same stored profile, so a profile
 * should be loaded before an order is created.
 */
package com.milatec.newApp.network

import android.content.SharedPreferences
import android.util.Log

import anet.channel.util.Utils

import com.bugfender.sdk.Bugfender
import com.milatec.newApp.MainApplication
import com.milatec.newApp.data.managers.ErrorManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.AliPayQueryOrder
import com.milatec.newApp.data.model.CreateAliPayPaymentOrderResponse
import com.milatec.newApp.data.model.CreatePaymentOrderRequest
import com.milatec.newApp.data.model.CreateWeChatPaymentOrderResponse
import com.milatec.newApp.data.model.GetPaymentProductsResponse
import com.milatec.newApp.data.model.GetProfileResponse
import com.milatec.newApp.data.model.PaymentsHistoryResponse
import com.milatec.newApp.data.model.SubscriptionPlanResponse
import com.milatec.newApp.data.model.SubscriptionStatusResponse
import com.milatec.newApp.data.model.UserProfile
import com.milatec.newApp.data.model.WeChatQueryOrder
import com.milatec.newApp.data.repositories.UpdateUserProfileRepository
import com.milatec.newApp.presentation.fragments.payments.PaymentsLog
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.SharedPrefManager

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Subclasses AppAbsController with Unit as its type argument; the Retrofit client used by every
 * call comes from the inherited buildRetrofit.
 */
class ProfileNetworkManager : AppAbsController<Unit>() {

    /**
     * Profile endpoint shared by fetchSubscriptionProfile and getProfile.
     */
    private val url: String
    private val getSubscriptionStatusUrl : String
    private val getSubscriptionPlanUrl: String
    private val getPaymentsHistoryUrl: String
    /**
     * The query string is fixed, so this endpoint always asks for a single payment with
     * transaction_status 2; the meaning of that code is decided by the server.
     */
    private val getPaymentsLast: String
    /**
     * Passed to String.format in getPaymentsHistory whenever a filter is given.
     */
    private val getPaymentsHistoryFilteredUrl: String
    /**
     * The %s placeholder is filled with an order id by String.format in checkPaymentOrderStatus.
     */
    private val getPaymentsOrderStatusUrl: String
    private val getPaymentProductUrl: String
    private val createWeChatPaymentOrderUrl: String
    private val createAliPayPaymentOrderUrl: String
    /**
     * The %s placeholder receives the payment id in reportPaymentCanceled.
     */
    private val createCancelPaymentOrderUrl: String
    /**
     * Ends with "payment_id=", so the query methods append the raw payment id directly.
     */
    private val getAliPayOrderQueryUrl: String
    private val getWeChatPayOrderQueryUrl: String
    /**
     * Created once when the object is built and reused by every request method below.
     */
    val api : AppApi = buildRetrofit().create(AppApi::class.java)

    private var buildType: String? = null
    private var mEnvironmentSharedPref: SharedPreferences? = null

    init {
        // Reads the environment from the "environment_file" preferences; if the manager or the
        // preferences are unavailable, buildType stays null.
        mEnvironmentSharedPref = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
        // A missing "environment_state" key falls back to "PRODUCTION".
        buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")

        // Each address is the environment's base URL followed by a fixed path, and all of them are
        // computed here only once, so a later change of environment needs a new instance.
        url = buildType?.let { AppConstants.getBaseUrl(it) } + "clientprofile/api/v2/clientprofile/"
        getSubscriptionStatusUrl = buildType?.let { AppConstants.getBaseUrl(it) } + "subscriptionmanagement-api/api/v2/subscriptionManagement/subscription/status"
        getSubscriptionPlanUrl = buildType?.let { AppConstants.getBaseUrl(it) } + "subscriptionmanagement-api/api/v2/subscriptionManagement/product/plan"
        getPaymentsHistoryUrl = buildType?.let { AppConstants.getBaseUrl(it) } + "subscriptionmanagement-api/api/v2/subscriptionManagement/payment"
        getPaymentsLast = buildType?.let { AppConstants.getBaseUrl(it) } + "subscriptionmanagement-api/api/v2/subscriptionManagement/payment?transaction_status=2&count=1"
        getPaymentsHistoryFilteredUrl = buildType?.let { AppConstants.getBaseUrl(it) } + "subscriptionmanagement-api/api/v2/subscriptionManagement/payment"
        getPaymentsOrderStatusUrl = buildType?.let { AppConstants.getBaseUrl(it) } + "subscriptionmanagement-api/api/v2/subscriptionManagement/payment/%s"
        getPaymentProductUrl = buildType?.let { AppConstants.getBaseUrl(it) } + "subscriptionmanagement-api/api/v2/subscriptionManagement/product?distribution_channel_type_id=1"
        createWeChatPaymentOrderUrl = buildType?.let { AppConstants.getBaseUrl(it) } + "subscriptionmanagement-api/api/v2/subscriptionManagement/order/weChatPay/createOrder"
        createAliPayPaymentOrderUrl = buildType?.let { AppConstants.getBaseUrl(it) } + "subscriptionmanagement-api/api/v2/subscriptionManagement/order/aliPay/createOrder"
        createCancelPaymentOrderUrl = buildType?.let { AppConstants.getBaseUrl(it) } + "subscriptionmanagement-api/api/v2/subscriptionManagement/payment/cancel/%s"
        getAliPayOrderQueryUrl = buildType?.let { AppConstants.getBaseUrl(it) } + "subscriptionmanagement-api/api/v2/subscriptionManagement/order/aliPay/queryOrder?payment_id="
        getWeChatPayOrderQueryUrl = buildType?.let { AppConstants.getBaseUrl(it) } + "subscriptionmanagement-api/api/v2/subscriptionManagement/order/weChatPay/queryOrder?payment_id="
    }

    /**
     * Left empty; this class does no work at start.
     */
    override fun start() {

    }

    fun fetchSubscriptionProfile(token: String,
                    currentPhoneLanguage: String? = null,
                    refreshToken: String?
    ): Single<UserProfile> {

        Log.d("TEST_MESSAGE", "ProfileNetworkManager fetchSubscriptionProfile")
        // tokens stored as "empty" or "null" count as missing
        return if (token.isNotEmpty() && token != "empty" && token != "null") {
            // The request is built only after the token check, so a blank, "empty" or "null" token
            // never reaches the server.
            val getProfileResponse = api.getProfile(url, "Bearer " + token)
            getProfileResponse.subscribeOn(Schedulers.io())
                .doOnError {
                    Log.d("TEST_MESSAGE", "fetchSubscriptionProfile doOnError: $it")
                }
                .onErrorReturn {
                val response = GetProfileResponse().apply {
                    errorCode = ErrorManager().generateErrorCode(it)
                }
                    Log.d("TEST_MESSAGE", "fetchSubscriptionProfile.errorCode : " + response.errorCode)
                response

            }.doOnEvent{ response, _ ->
                    Log.d("TEST_MESSAGE", "fetchSubscriptionProfile doOnEvent errorCode: ${response?.errorCode}")

                }
                .map { profile ->
                val userDataManager = UserDataManager.getInstance()
                // The error code is written on every call; on success it is whatever the response
                // holds.
                userDataManager.userProfile.error = profile.errorCode
                // The stored status is replaced only when the response has one, so a failed call
                // keeps the previous status.
                if (profile.subscription?.status != null) {
                    Log.d("TEST_MESSAGE", "1 fetchSubscriptionProfile.subscription.getStatus(): ${profile.subscription?.status}")
                    userDataManager.userProfile.subscriptionStatus = profile.subscription?.status!!
                    Log.d("TEST_MESSAGE", "2 fetchSubscriptionProfile.subscription.getStatus(): ${userDataManager.userProfile.subscriptionStatus}")
                }
                userDataManager.userProfile


            }
        } else {
            // Without a usable token, a fresh blank UserProfile is returned at once and the stored
            // profile is left untouched.
            Single.just(UserProfile())
        }

    }

    /**
     * Loads the full profile and, the first time it succeeds, fills the UserDataManager profile
     * with names, contact data, caregiver, patient, tokens, role and subscription status. The
     * failure handling matches fetchSubscriptionProfile, so errors come back as an error code on
     * the returned profile.
     */
    fun getProfile(token: String,
                   currentPhoneLanguage: String? = null,
                   refreshToken: String?
    ): Single<UserProfile> {

        Log.d("TEST_USER_VALID", "ProfileNetworkManager getProfile")
        Bugfender.d("TEST_COM", "1 ProfileNetworkManager getProfile")
        return if (token.isNotEmpty() && token != "empty" && token != "null") {
            Bugfender.d("TEST_COM", "2 ProfileNetworkManager getProfile")
            val getProfileResponse = api.getProfile(url, "Bearer " + token)
            getProfileResponse.subscribeOn(Schedulers.io())
                .doOnError {
                    Log.d("TEST_USER_VALID", "getProfile doOnError: $it")
                }
                .onErrorReturn {
                    val response = GetProfileResponse().apply {
                        errorCode = ErrorManager().generateErrorCode(it)
                    }
                    Bugfender.d("TEST_COM", "ProfileNetworkManager getProfile onErrorReturn error code: "+ response.errorCode)
                    Log.d("TEST_USER_VALID", "getProfileResponse.errorCode : " + response.errorCode)
                    response

                }.doOnEvent { getProfileResponse, _ ->
                    Log.d("TEST_USER_VALID", "getProfile doOnEvent errorCode: ${getProfileResponse?.errorCode}")
                    Bugfender.d("TEST_COM", "ProfileNetworkManager getProfile doOnEvent errorCode: ${getProfileResponse?.errorCode}")
                }
                .map { profile ->
                    val userDataManager = UserDataManager.getInstance()
                    val userProfile = userDataManager.userProfile
                    // The server error code is stored before branching, so callers can check
                    // userProfile.error to tell a failed load from a successful one.
                    userProfile.error = profile.errorCode
                    // On failure the stored profile is returned unchanged apart from its error
                    // field; for example, a network failure leaves the earlier names and tokens in
                    // place.
                    if (userProfile.error.isNotEmpty()){
                        Log.d("TEST_USER_VALID", "getProfile if (userProfile.error.isNotEmpty()){: " + userProfile.error+" ")
                        userProfile
                    }else{
                        Bugfender.d("TEST_COM", "1 ProfileNetworkManager getProfile map")
                        // Fields are copied only while the stored first name is empty; once a name
                        // is present, later successful calls refresh only the error field.
                        if (userDataManager.userProfile.firstName.isEmpty() || userDataManager.userProfile.firstName.isEmpty()){
                            Log.d("TEST_USER_VALID", "USER VALID: " + userDataManager.userProfile.firstName)
                            Bugfender.d("TEST_COM", "2 ProfileNetworkManager getProfile map")
                            // toString() on a missing value stores the text "null" rather than an
                            // empty string; the same applies to the fields below.
                            userDataManager.setFirstNameUser(profile.first_name.toString())
                            userDataManager.setLastNameUser(profile.last_name.toString())
                            userDataManager.userProfile.phoneNumber = profile.phone.toString()
                            userDataManager.userProfile.email = (profile.email.toString())
                            userDataManager.userProfile.userId = profile.end_user_id.toString()
                            userDataManager.userProfile.token = token
                            userDataManager.userProfile.notificationsSettingsData = profile.notificationsSettingsData

                            val caregiversResponse = profile.caregivers
                            if (!caregiversResponse.isNullOrEmpty()) {
                                // Only the first caregiver is used, and caregiverName puts the
                                // last name before the first name.
                                caregiversResponse.first().run {
                                    userDataManager.userProfile.caregiverFName = first_name.toString()
                                    userDataManager.userProfile.caregiverLName = last_name.toString()
                                    userDataManager.userProfile.caregiverName = "$last_name $first_name"
                                    userDataManager.userProfile.caregiverId = end_user_id.toString()
                                    userDataManager.userProfile.caregiver = this

                                }

                            }
                            // A null refresh token keeps whatever refresh token was stored before.
                            if (refreshToken != null) {
                                userDataManager.userProfile.refreshToken = refreshToken
                            }

                            // Called after token and refreshToken have been set on the profile, so
                            // it sees the values from this response.
                            userDataManager.addToken()

                            // A missing status is stored as UNKNOWN here, while
                            // fetchSubscriptionProfile leaves the old status in place.
                            if (profile.subscription?.status == null) {
                                userDataManager.userProfile.subscriptionStatus = SubscriptionStatusResponse.SubscriptionStatus.UNKNOWN
                            } else {
                                userDataManager.userProfile.subscriptionStatus = profile.subscription?.status!!
                            }
                            //update first patient name
                            userDataManager.userProfile.patient = profile.patients?.firstOrNull()
                            val patient = userDataManager.userProfile.patient
                            // Null parts are dropped before joining: last "Li" with no first name
                            // gives "Li", and no names at all give "".
                            userDataManager.userProfile.patientName = listOfNotNull(patient?.last_name, patient?.first_name).joinToString(" ")
                            Log.d("TEST_USER_VALID", "getProfile user profile updated")

                            // Runs as a side effect inside map on the IO thread; a null
                            // currentPhoneLanguage is sent as the text "null".
                            if (currentPhoneLanguage != profile.langCode) {
                                sendDeviceIdUpdate(hashMapOf("lang_code" to currentPhoneLanguage.toString()))
                            }
                            Log.d("TEST_USER_VALID", "c: " + (userDataManager.userProfile?.token != null))

                            val roles = profile.roles
                            if(!roles.isNullOrEmpty()){
                                // Only the first role is kept; a role that is not numeric makes
                                // toInt throw, and because onErrorReturn sits upstream, that error
                                // ends the Single.
                                userDataManager.addRole(roles.first().toInt())
                            }

                            val patients = profile.patients
                            if (!patients.isNullOrEmpty()){
                                userDataManager.userProfile?.patient = patients.first()
                            }
                        }
                        Bugfender.d("TEST_COM", "3 ProfileNetworkManager getProfile map done")
                        userProfile
                    }
                }
        } else {
            Single.just(UserProfile())
        }
    }

    /**
     * Starts a profile update through the repository and does not wait for its result; nothing is
     * sent when the application context is null.
     */
    private fun sendDeviceIdUpdate(deviceMap: HashMap<String, String>) {
        val appContext = MainApplication.appContext
        appContext?.let {
            UpdateUserProfileRepository(it).updateUserProfile(deviceMap)
        }
    }

    /**
     * Returns only the status field of the response and passes errors through unchanged.
     */
    fun getSubscriptionStatus(token: String) : Single<SubscriptionStatusResponse.SubscriptionStatus> {
        return api.getSubscriptionStatus(getSubscriptionStatusUrl, "Bearer " + token)
            .subscribeOn(Schedulers.io())
            .map { r -> r.status }
    }

    fun getSubscriptionPlans(token: String): Single<SubscriptionPlanResponse>{
        return api.getSubscriptionPlans(getSubscriptionPlanUrl, "Bearer " + token)
                .subscribeOn(Schedulers.io())
    }

    fun getPaymentsHistory(token: String, filter: PaymentsHistoryResponse.TransactionStatus? = null): Single<List<PaymentsHistoryResponse.PaymentItem>>{

        // With a filter, its statusCode is formatted into the filtered address; without one, the
        // plain history address is used.
        val url = filter?.run { String.format(getPaymentsHistoryFilteredUrl, statusCode) } ?: getPaymentsHistoryUrl
        return api.getPaymentsHistory(url, "Bearer " + token)
                .subscribeOn(Schedulers.io())
                .map { r -> r.payments }

    }

    /**
     * Never signals an error: a failed request becomes an empty response, and any error after
     * that, including one raised in map, becomes an empty list.
     */
    fun getPaymentsLast(token: String): Single<List<PaymentsHistoryResponse.PaymentItem>> {
        val url = getPaymentsLast
        Log.d("TEST_MESSAGE", "getPaymentsLast url: $url")
        return api.getLastPayment(url, "Bearer " + token)
            .subscribeOn(Schedulers.io())
            .onErrorReturn { PaymentsHistoryResponse() }
            .map { r -> r.payments }
            .onErrorReturnItem(listOf())
    }

    /**
     * The order id is substituted into the %s of the status address; errors pass through to the
     * caller.
     */
    fun checkPaymentOrderStatus(orderId: String, token: String): Single<PaymentsHistoryResponse.PaymentItem>{
        val url = String.format(getPaymentsOrderStatusUrl, orderId)

        return api.getPaymentsOrderStatus(url, "Bearer " + token).subscribeOn(Schedulers.io())
    }

    fun getPaymentProduct(storeTypeId: Int, planId: String, token: String): Single<GetPaymentProductsResponse>{
        // The product address already has a query string, so the store type and plan id are
        // appended with "&".
        val url = getPaymentProductUrl + "&store_type_id=$storeTypeId" + "&product_plan_id=$planId"
        return api.getPaymentProduct(url, "Bearer " + token).subscribeOn(Schedulers.io())
    }

    fun createWeChatOrder(productCode: String, token: String): Single<CreateWeChatPaymentOrderResponse>{
        // The body pairs the product code with getPatientId(), which reads the stored profile when
        // this method is called.
        return api.createWeChatPaymentOrder(createWeChatPaymentOrderUrl, CreatePaymentOrderRequest(productCode, getPatientId()), "Bearer $token")
            .subscribeOn(Schedulers.io())
    }

    /**
     * For a caregiver user the id is the end_user_id of the stored patient; otherwise it is the
     * user's own userId. A null id becomes the text "null".
     */
    private fun getPatientId(): String {
        val userDataManager = UserDataManager.getInstance()
        val userProfileData = userDataManager.userProfile
        val patientId: String? = if (userDataManager.isCaregiverUser) {
            userProfileData.patient?.end_user_id
        } else {
            userProfileData.userId
        }

        return patientId.toString()
    }

    fun createAliPayOrder(productCode: String, token: String): Single<CreateAliPayPaymentOrderResponse> {
        return api.createAliPayPaymentOrder(
            createAliPayPaymentOrderUrl,
            CreatePaymentOrderRequest(productCode, getPatientId()),
            "Bearer $token"
        )
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                PaymentsLog.logEvent("createAliPayOrder: $it")
            }
    }

    /**
     * The payment id fills the %s of the cancel address, and a success entry is written to
     * PaymentsLog.
     */
    fun reportPaymentCanceled(paymentId: String, token: String): Single<Unit>{
        val url = String.format(createCancelPaymentOrderUrl, paymentId)
        return api.reportPaymentCanceled(url, "Bearer $token")
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                PaymentsLog.logEvent("Canceled Payment Report To BE Success: $paymentId")
            }
    }

    /**
     * Appends the payment id after "payment_id="; both callbacks only log, so the result and any
     * error reach the caller unchanged.
     */
    fun getAliPayOrderQuery(paymentId: String, token: String): Single<AliPayQueryOrder> {
        return api.getAliPayQueryOrder("$getAliPayOrderQueryUrl$paymentId", "Bearer $token")
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                Log.d("getAliPayOrderQuery", "getAliPayOrderQuery: $it")
            }
            .doOnError {
                Log.d("getAliPayOrderQuery", "getAliPayOrderQuery: ${it.message}")
            }
    }

    /**
     * Works the same way as getAliPayOrderQuery, but against the WeChat query address and with
     * WeChatQueryOrder as the result type.
     */
    fun getWeChatPayOrderQuery(paymentId: String, token: String): Single<WeChatQueryOrder> {
        return api.getWeChatPayQueryOrder("$getWeChatPayOrderQueryUrl$paymentId", "Bearer $token")
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                Log.d("getWeChatPayOrderQuery", "getWeChatPayOrderQuery: $it")
            }
            .doOnError {
                Log.d("getWeChatPayOrderQuery", "getWeChatPayOrderQuery: ${it.message}")
            }
    }
}
