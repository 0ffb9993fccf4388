/*
 * Declares the Retrofit HTTP endpoints for profiles, verification codes, WeChat tokens and users,
 * medication and reading records and plans, appointments, schedules, payments and account
 * deletion. Each method takes the full request address through @Url, so callers build every URL
 * themselves and Retrofit resolves it against the base URL, or uses it as is when it is absolute.
 * Authenticated calls take the Authorization header value as a plain string argument, so the
 * caller supplies the complete value on each request. Methods returning Single, Completable or
 * Observable need an RxJava 2 call adapter and send nothing until subscribed, while methods
 * returning Call send nothing until executed or enqueued.
 */
package com.milatec.newApp.network

import com.google.gson.internal.LinkedTreeMap
import com.milatec.newApp.data.model.AliPayQueryOrder
import com.milatec.newApp.data.model.Appointment
import com.milatec.newApp.data.model.AppointmentBodyRequest
import com.milatec.newApp.data.model.CreateAliPayPaymentOrderResponse
import com.milatec.newApp.data.model.CreatePaymentOrderRequest
import com.milatec.newApp.data.model.CreateProfileRequest
import com.milatec.newApp.data.model.CreateWeChatPaymentOrderResponse
import com.milatec.newApp.data.model.EncouragementUserMessage
import com.milatec.newApp.data.model.GetPaymentProductsResponse
import com.milatec.newApp.data.model.GetProfileResponse
import com.milatec.newApp.data.model.LatestPlansData
import com.milatec.newApp.data.model.MedicationConsumptionRequest
import com.milatec.newApp.data.model.MedicationHistoryServerDto
import com.milatec.newApp.data.model.MedicationPlanBodyRequest
import com.milatec.newApp.data.model.MedicationPlanServerDto
import com.milatec.newApp.data.model.PaymentsHistoryResponse
import com.milatec.newApp.data.model.ReadingBodyRequest
import com.milatec.newApp.data.model.ReadingDto
import com.milatec.newApp.data.model.ReadingHistoryServerDto
import com.milatec.newApp.data.model.ReadingPlanBodyRequest
import com.milatec.newApp.data.model.ReadingsPlanServerDto
import com.milatec.newApp.data.model.RefreshTokenDto
import com.milatec.newApp.data.model.RefreshTokenRequest
import com.milatec.newApp.data.model.SendCodeRequest
import com.milatec.newApp.data.model.SendVerificationCodeRequest
import com.milatec.newApp.data.model.SendVerificationWechatTokenRequest
import com.milatec.newApp.data.model.SendWechatCodeRequest
import com.milatec.newApp.data.model.SingleMedicationPlan
import com.milatec.newApp.data.model.SinglePlanServerDto
import com.milatec.newApp.data.model.SubscriptionPlanResponse
import com.milatec.newApp.data.model.SubscriptionStatusResponse
import com.milatec.newApp.data.model.TokenData
import com.milatec.newApp.data.model.WeChatQueryOrder
import com.milatec.newApp.data.model.WeChatTokenResponse
import com.milatec.newApp.data.model.WeChatUserResponse
import com.milatec.newApp.data.model.WechatTokenRegistrationReasponse
import com.milatec.newApp.presentation.fragments.home.model.missing.ScheduleMissing
import com.milatec.newApp.presentation.fragments.home.model.schedule.ScheduleResponse
import com.milatec.newApp.presentation.fragments.login.choose_caregiver.InviteCaregiver
import com.milatec.newApp.presentation.fragments.login.model.UserExistRequest
import com.milatec.newApp.presentation.fragments.login.model.UserExistResponse

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Retrofit builds the implementation from these annotations at runtime, so the declared return
 * types are the whole contract: if the server's JSON does not fit a declared model, the error
 * appears when the response is parsed, not when the request is sent.
 */
interface AppApi {

    /**
     * These static headers go out as two separate headers, one named Content-Type and one named
     * charset; the body bytes themselves are produced by whichever converter the Retrofit instance
     * is built with.
     */
    @Headers("Content-Type:application/json", "charset:UTF-8")
    @POST
    fun createProfile(
            @Url url: String,
            @Body createProfileRequest: CreateProfileRequest
    ): Single<GetProfileResponse>

    /**
     * Completable completes on any 2xx reply and discards the response body; a non-2xx status
     * reaches the subscriber's error path as an HTTP exception.
     */
    @POST
    @Headers("Content-Type:application/json", "charset:UTF-8")
    fun inviteCaregiver(@Url url: String, @Header("Authorization") authorization: String,
                        @Body inviteCaregiver: InviteCaregiver): Completable
    /**
     * A Call runs only once through execute or enqueue; running the same instance a second time
     * throws, so a retry needs clone().
     */
    @GET
    fun getLobbyItemsData (@Url url: String, @Header("Authorization") authorization: String): Call<LatestPlansData>

    @Headers("Content-Type:application/json", "charset:UTF-8")
    @POST
    fun startRegistrationSendCode(@Url url: String, @Body sendCodeRequest: SendCodeRequest): Completable

    @Headers("Content-Type:application/json", "charset:UTF-8")
    @POST
    fun startRegistrationWechatSendCode(@Url url: String, @Body sendCodeRequest: SendWechatCodeRequest): Completable

    /**
     * Single emits the parsed GetProfileResponse on a 2xx reply; any other status arrives in
     * onError, so callers handle a failed check there rather than in the success path.
     */
    @Headers("Content-Type:application/json", "charset:UTF-8")
    @POST
    fun checkCodeRegistration(@Url url: String, @Body sendVerificationCodeRequest: SendVerificationCodeRequest): Single<GetProfileResponse>

    @Headers("Content-Type:application/json", "charset:UTF-8")
    @POST
    fun checkWechatTokenRegistration(@Url url: String, @Body sendVerificationWechatTokenRequest: SendVerificationWechatTokenRequest): Single<WechatTokenRegistrationReasponse>

    /**
     * The reply is parsed as a map from string keys to string values, so it must be a JSON object;
     * LinkedTreeMap keeps the keys in the order they appear in the response.
     */
    @GET
    fun getStrings(@Url url: String): Call<LinkedTreeMap<String, String>>

    @Headers("Content-Type:application/json", "charset:UTF-8")
    @POST
    fun initPhoneConfirmation(@Url url: String, @Body userExistRequest: UserExistRequest) : Single<UserExistResponse>

    /**
     * This call and getWechatUser send no Authorization header, so the request carries only what
     * the caller put into the URL.
     */
    @GET
    fun getWeChatToken(@Url url: String): Single<WeChatTokenResponse>

    @GET
    fun getWechatUser(@Url url: String): Single<WeChatUserResponse>

    /**
     * The body is declared as Any, so its JSON form depends on the runtime type of the object
     * passed in; Call<Void> discards any response body, leaving only the status code for the
     * caller to check.
     */
    @PATCH
    fun updateUserProfile(@Url url: String, @Header("Authorization") authorization: String,
                          @Body any: Any): Call<Void>

    @GET
    fun getProfile(@Url url: String, @Header("Authorization") token: String): Single<GetProfileResponse>
    /**
     * Sends both an Authorization header and a RefreshTokenRequest body, and emits the parsed
     * TokenData on a 2xx reply.
     */
    @POST
    @Headers("Content-Type:application/json", "charset:UTF-8")
    fun refreshToken(@Url url: String,@Header("Authorization") authorization: String,
                          @Body refreshTokenRequest: RefreshTokenRequest): Single<TokenData>

    @GET
    fun getHistoryData(@Url url: String, @Header("Authorization") authorization: String): Call<MedicationHistoryServerDto>

    @Headers("Content-Type:application/json", "charset:UTF-8")
    @PUT
    fun sendRefreshToken(@Url url: String, @Header("Authorization") token: String): Single<RefreshTokenDto>

    /**
     * Parameter order differs from most methods here, with the body before the header; Retrofit
     * binds each argument by its annotation, so the order matters only to callers.
     */
    @Headers("Content-Type:application/json", "charset:UTF-8")
    @POST
    fun createWeChatPaymentOrder(@Url url: String, @Body createPaymentOrderRequest: CreatePaymentOrderRequest, @Header("Authorization") token: String): Single<CreateWeChatPaymentOrderResponse>

    @Headers("Content-Type:application/json", "charset:UTF-8")
    @POST
    fun createAliPayPaymentOrder(@Url url: String, @Body createPaymentOrderRequest: CreatePaymentOrderRequest, @Header("Authorization") token: String): Single<CreateAliPayPaymentOrderResponse>
    /**
     * This is another PUT with an empty body; the Single emits Unit on success and carries no
     * data, so only success or failure is meaningful.
     */
    @Headers("Content-Type:application/json", "charset:UTF-8")
    @PUT
    fun reportPaymentCanceled(@Url url: String, @Header("Authorization") token: String): Single<Unit>
    @GET
    fun getWeChatPayQueryOrder(@Url url: String, @Header("Authorization") token: String): Single<WeChatQueryOrder>
    @GET
    fun getAliPayQueryOrder(@Url url: String, @Header("Authorization") token: String): Single<AliPayQueryOrder>

    /**
     * The Observable emits the parsed response once and then completes, or emits an error on a
     * non-2xx status, so it never produces a second item.
     */
    @GET
    fun getReadingsFromServerAsync(@Url url: String, @Header("Authorization") authorization: String): Observable<ReadingHistoryServerDto>

    @Headers("Content-Type:application/json", "charset:UTF-8")
    @POST
    fun saveReadingPlan(
            @Url url: String,
            @Header("Authorization") authorization: String,
            @Body readingPlan: ReadingPlanBodyRequest): Call<Unit>

    /**
     * DELETE requests here carry no body; the record to remove is identified only by the URL the
     * caller builds.
     */
    @DELETE
    fun deleteReadingPlan(
            @Url url: String,
            @Header("Authorization") authorization: String): Call<Unit>

    /**
     * saveReading posts the body, while saveReadingPUT and updateReading send the same
     * ReadingBodyRequest with PUT; the two PUT methods differ only in name, so the URL alone
     * decides which record is written.
     */
    @Headers("Content-Type:application/json", "charset:UTF-8")
    @POST
    fun saveReading(
            @Url url: String,
            @Header("Authorization") authorization: String,
            @Body reading: ReadingBodyRequest
    ):
            Call<Unit>

    @Headers("Content-Type:application/json", "charset:UTF-8")
    @PUT
    fun saveReadingPUT(
            @Url url: String,
            @Header("Authorization") authorization: String,
            @Body reading: ReadingBodyRequest
    ): Call<Unit>

    @DELETE
    fun deleteReading(
            @Url url: String,
            @Header("Authorization") authorization: String): Call<Unit>

    @Headers("Content-Type:application/json", "charset:UTF-8")
    @PUT
    fun updateReading(
            @Url url: String,
            @Header("Authorization") authorization: String,
            @Body reading: ReadingBodyRequest
    ): Call<Unit>

    @GET
    fun getSingleReadingEntry(@Url url: String, @Header("Authorization") authorization: String): Call<ReadingDto>
    @GET
    @Headers("Content-Type:application/json", "charset:UTF-8")
    fun getSingleReadingPlan(@Url url: String, @Header("Authorization") authorization: String): Call<SinglePlanServerDto>

    /**
     * The response is parsed into MedicationConsumptionRequest, the same model that
     * setMedicationConsumptionStatus sends as its body, so one type covers both directions.
     */
    @GET
    fun getSingleCONSUMPTIONEntry(@Url url: String, @Header("Authorization") authorization: String): Call<MedicationConsumptionRequest>

    // Medication api request
    @Headers("Content-Type:application/json", "charset:UTF-8")
    @GET
    fun getSingleMedicationPlan(@Url url: String, @Header("Authorization") authorization: String): Call<SingleMedicationPlan>

    /**
     * Unlike getAllReadings, this GET and getAllReadingPlans attach the JSON content headers even
     * though a GET sends no body.
     */
    @Headers("Content-Type:application/json", "charset:UTF-8")
    @GET
    fun getAllMedicationPlans(@Url url: String, @Header("Authorization") authorization: String): Call<MedicationPlanServerDto>

    @DELETE
    fun deleteMedicationPlan(@Url url: String, @Header("Authorization") authorization: String): Call<Unit>

    @Headers("Content-Type:application/json", "charset:UTF-8")
    @POST
    fun saveMedicationPlan(@Url url: String,
                           @Header("Authorization") authorization: String,
                           @Body medicationPlan: MedicationPlanBodyRequest): Call<Unit>

    @Headers("Content-Type:application/json", "charset:UTF-8")
    @PUT
    fun updateMedicationPlan(@Url url: String,
                             @Header("Authorization") authorization: String,
                             @Body medicationPlan: MedicationPlanBodyRequest): Call<Unit>

    @Headers("Content-Type:application/json", "charset:UTF-8")
    @POST
    fun setMedicationConsumptionStatus(@Url url: String,
                           @Header("Authorization") authorization: String,
                           @Body medicationConsumptionRequest: MedicationConsumptionRequest): Call<Unit>

    /**
     * This sends the same body and headers as setMedicationConsumptionStatus, but with PUT instead
     * of POST.
     */
    @Headers("Content-Type:application/json", "charset:UTF-8")
    @PUT
    fun setMedicationConsumptionStatusPUT(@Url url: String,
                                       @Header("Authorization") authorization: String,
                                       @Body medicationConsumptionRequest: MedicationConsumptionRequest): Call<Unit>

    //READING INFO API REQUESTS
    @GET
    fun getAllReadings(@Url url: String, @Header("Authorization") authorization: String): Call<ReadingHistoryServerDto>

    @Headers("Content-Type:application/json", "charset:UTF-8")
    @GET
    fun getAllReadingPlans(@Url url: String, @Header("Authorization") authorization: String): Call<ReadingsPlanServerDto>

    @Headers("Content-Type:application/json", "charset:UTF-8")
    @PUT
    fun updateReadingPlan(@Url url: String,
                          @Header("Authorization") authorization: String,
                          @Body readingPlan: ReadingPlanBodyRequest): Call<Unit>

    // APPOINTMENT
    @Headers("Content-Type:application/json")
    @PUT
    fun updateAppointment(@Url url: String,
                              @Header("Authorization") authorization: String,
                              @Body appointment: AppointmentBodyRequest): Call<Unit>

    @Headers("Content-Type:application/json", "charset:UTF-8")
    @POST
    fun saveAppointment(@Url url: String,
                        @Header("Authorization") authorization: String,
                        @Body appointment: AppointmentBodyRequest?): Call<Unit>

    @DELETE
    fun deleteAppointment(@Url url: String,
                              @Header("Authorization") authorization: String): Call<Unit>

    /**
     * Parsed as List<Appointment>, so the server must reply with a top-level JSON array; an object
     * wrapper would fail conversion.
     */
    @Headers("Content-Type:application/json", "charset:UTF-8")
    @GET
    fun getAllAppointments(@Url url: String, @Header("Authorization") authorization: String): Call<List<Appointment>>

    @GET
    fun getSingleAppointment(@Url url: String, @Header("Authorization") authorization: String): Call<Appointment>

    /* FOR SCHEDULER LIST */
    @GET
    fun getAllSchedulers(@Url url: String, @Header("Authorization") authorization: String): Observable<ScheduleResponse>

    /**
     * The Observable emits one parsed ScheduleMissing and completes, following the same
     * single-emission pattern as getAllSchedulers.
     */
    @GET
    fun getAllMissingSchedulers(@Url url: String, @Header("Authorization") authorization: String): Observable<ScheduleMissing>
    /* FOR SCHEDULER LIST */

    //PAYMENTS API
    @GET
    fun getSubscriptionPlans(@Url url: String, @Header("Authorization") token: String ): Single<SubscriptionPlanResponse>

    @GET
    fun getSubscriptionStatus(@Url url: String, @Header("Authorization") token: String): Single<SubscriptionStatusResponse>

    @GET //products
    fun getPaymentProduct(@Url url: String, @Header("Authorization") token: String): Single<GetPaymentProductsResponse>

    @GET //payments
    fun getLastPayment(@Url url: String, @Header("Authorization") token: String): Single<PaymentsHistoryResponse>

    @GET
    fun getPaymentsHistory(@Url url: String, @Header("Authorization") token: String): Single<PaymentsHistoryResponse>

    /**
     * The reply is parsed as a single PaymentsHistoryResponse.PaymentItem, the nested item type,
     * rather than the history wrapper that getLastPayment and getPaymentsHistory return.
     */
    @GET
    fun getPaymentsOrderStatus(@Url url: String, @Header("Authorization") token: String): Single<PaymentsHistoryResponse.PaymentItem>



    //DELETE ACCOUNT

    @DELETE
    fun deleteAccount(@Url url: String, @Header("Authorization") authorization: String): Completable

    //Message to user
    @POST
    @Headers("Content-Type:application/json", "charset:UTF-8")
    fun sendEncouragementMessageToUser(@Url url: String, @Header("Authorization") authorization: String,
    @Body encouragementUserMessage: EncouragementUserMessage): Call<Unit>
}
