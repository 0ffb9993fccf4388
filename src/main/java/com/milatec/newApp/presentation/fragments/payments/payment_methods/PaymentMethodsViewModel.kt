/*
 * Drives a subscription payment screen. Built without a plan, it loads the 30-day and 365-day
 * subscription plans for the user to choose from. Built with a chosen plan, it offers WeChat and
 * AliPay as payment methods for that plan. Plan and method lists, with their selection, go out
 * through paymentItemsLiveData, while each step of a payment goes out through
 * paymentProductReadyLiveData as a PaymentProductState. A payment runs in a fixed order:
 * getPaymentProduct fetches the product code for a method, a create-order call turns that code
 * into a WeChat PayReq or an AliPay order string, and the SDK result then ends in
 * PaymentReadyForPolling or Error. The WeChat result arrives through the repository stream and the
 * AliPay result through processAliPaySDKResult. Caregiver users can instead reject pending
 * payment-request messages, while other users send one to their caregiver.
 */
package com.milatec.newApp.presentation.fragments.payments.payment_methods

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.MessagesDataCenterManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.CreateWeChatPaymentOrderResponse
import com.milatec.newApp.data.model.GetPaymentProductsResponse
import com.milatec.newApp.data.model.SubscriptionPlanResponse
import com.milatec.newApp.data.repositories.PaymentSDKProviderStatusRepository
import com.milatec.newApp.data.repositories.PaymentSDKProviderStatusRepository.PaymentOrderDetails
import com.milatec.newApp.data.repositories.PaymentSDKProviderStatusRepository.PaymentSDKProviderResultStatus
import com.milatec.newApp.network.ProfileNetworkManager
import com.milatec.newApp.network.controllers.messages.MessageDataBase
import com.milatec.newApp.network.controllers.messages.MessagesDelete
import com.milatec.newApp.network.controllers.messages.MessagesNetwork
import com.milatec.newApp.network.controllers.messages.MessagesUpdate
import com.milatec.newApp.presentation.fragments.payments.PaymentsLog
import com.milatec.newApp.presentation.fragments.payments.payment_methods.PaymentMethodsViewModel.PaymentItems.PaymentMethods.AliPay
import com.milatec.newApp.presentation.fragments.payments.payment_methods.PaymentMethodsViewModel.PaymentItems.PaymentMethods.WeChat
import com.milatec.newApp.presentation.fragments.payments.payment_methods.PaymentMethodsViewModel.PaymentItems.PaymentProducts
import com.milatec.newApp.presentation.fragments.payments.payment_methods.PaymentMethodsViewModel.PaymentItems.PaymentProducts.Annually
import com.milatec.newApp.presentation.fragments.payments.payment_methods.PaymentMethodsViewModel.PaymentItems.PaymentProducts.Monthly
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.UUIDCreator
import com.tencent.mm.opensdk.modelpay.PayReq

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * chosenProductPlan fixes the mode for the whole life of this object: null loads the plan list,
 * while a plan shows payment methods for it.
 */
class PaymentMethodsViewModel(chosenProductPlan: SubscriptionPlanResponse.SubscriptionPlan? = null) :
    AppBaseViewModel<PaymentMethodsModel>() {

    val userDataManager: UserDataManager = UserDataManager.getInstance()
    /**
     * Read once at construction; it filters the plan list in initProductPlans and picks the action
     * in clickOnAskCgOrCancelRequest.
     */
    var isCaregiverUser: Boolean = userDataManager.isCaregiverUser
    private val messagesNetwork = MessagesNetwork()
    private val messagesDataCenterManager = MessagesDataCenterManager.getInstance()
    val context = MainApplication.appContext
    /**
     * Holds the list the screen shows, either plans or payment methods, together with loading and
     * error flags.
     */
    val paymentItemsLiveData = MutableLiveData<PaymentState>()
    /**
     * Carries each step of a payment, from product lookup through order creation to the SDK
     * result.
     */
    val paymentProductReadyLiveData = MutableLiveData<PaymentProductState>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Tracks the single payment network call in flight. Each payment action disposes the previous
     * one before starting, so a late reply from an older call cannot overwrite the state of a
     * newer one.
     */
    private var performPaymentActionDisposable: Disposable? = null
    /**
     * Set only when a WeChat request is built. Its extraData is the tag that links SDK results
     * back to this view model, and while it is null every SDK status is dropped.
     */
    private var paymentOrderDetails: PaymentOrderDetails? = null
    /**
     * Records payment progress (supplier, state, order ids) in a separate preferences file; every
     * write is skipped when the preference manager gives null.
     */
    private var mPurchasedSharedPref: SharedPreferences? =
        SharedPrefManager.getInstance(context)?.getSharedPref("payment_process_file")

    init {

        // Subscribed at construction, before any order exists, so no WeChat result can be missed.
        // Results are delivered on the main thread because they set LiveData values directly.
        compositeDisposable.add(PaymentSDKProviderStatusRepository.observePaymentStatus()
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe({ paymentSDKProviderResultStatus ->
                paymentOrderDetails?.let { paymentOrderDetails ->
                    if (paymentSDKProviderResultStatus.paymentOrderDetails.extraData != paymentOrderDetails.extraData) {
                        // Ignore Not Our Payment Action
                        return@subscribe
                    }

                    // Loading only shows progress; the three outcomes below all end in
                    // publishPaymentSDKResult, and only Canceled sets reportCanceled.
                    if (paymentSDKProviderResultStatus is PaymentSDKProviderResultStatus.Loading) {
                        paymentProductReadyLiveData.value = PaymentProductState.Loading
                    } else if (paymentSDKProviderResultStatus is PaymentSDKProviderResultStatus.Canceled) {
                        PaymentsLog.logError("Payment SDK Result CANCELED")
                        publishPaymentSDKResult(
                            paymentOrderDetails.paymentOrderId.orEmpty(),
                            paymentOrderDetails.planId.orEmpty(),
                            reportCanceled = true
                        )
                    } else if (paymentSDKProviderResultStatus is PaymentSDKProviderResultStatus.Error) {
                        PaymentsLog.logError("Payment SDK Result Error: ${paymentSDKProviderResultStatus.errorMessage}")
                        // An SDK error is not reported as canceled, so it moves on to polling
                        // exactly as a success does.
                        publishPaymentSDKResult(
                            paymentOrderDetails.paymentOrderId.orEmpty(),
                            paymentOrderDetails.planId.orEmpty(),
                            reportCanceled = false
                        )
                    } else if (paymentSDKProviderResultStatus is PaymentSDKProviderResultStatus.Success) {
                        PaymentsLog.logEvent("Payment SDK Result Success")
                        publishPaymentSDKResult(
                            paymentOrderDetails.paymentOrderId.orEmpty(),
                            paymentOrderDetails.planId.orEmpty(),
                            reportCanceled = false
                        )
                    }

                }
            }, { _ ->

            })
        )

        // Runs after the fields above are set but before showLoading, back and backPress, which
        // are declared at the end of the class; code called from init must not touch those three.
        chosenProductPlan?.let {
            initPaymentMethods(it)
        } ?: initProductPlans()
    }

    private fun initProductPlans() {
        compositeDisposable.add(
            ProfileNetworkManager().getSubscriptionPlans(UserDataManager.getInstance().userProfile.token)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // doOnSubscribe runs when the request starts, so the screen shows loading
                    // before any reply.
                    paymentItemsLiveData.value = PaymentState(isLoading = true)
                }.subscribe({ subscriptionPlanResponse ->
                    val productPlans = subscriptionPlanResponse.productPlans.map { productPlan ->
                        when (productPlan.subscriptionPeriodDays) {
                            30 -> Monthly(productPlan)
                            365 -> Annually(productPlan)
                            else -> null
                        }
                    }.filterIsInstance<PaymentProducts>().filterIsInstance<PaymentProducts>()
                        .filter {
                            // A caregiver sees only the plan whose id matches the planId held by
                            // MessagesDataCenterManager; if none matches, the list ends up empty
                            // with no error.
                            if (isCaregiverUser) {
                                it.subscriptionPlan.id == messagesDataCenterManager.planId
                            } else {
                                true
                            }
                        }
                    // An empty reply gives an empty list with isLoading false, not an error.
                    paymentItemsLiveData.value =
                        PaymentState(isLoading = false, paymentItems = productPlans)
                }, { error ->
                    paymentItemsLiveData.value =
                        PaymentState(isLoading = false, errorMessage = error.message)
                })
        )
    }

    /**
     * No network call here: with a chosen plan, WeChat is listed first and AliPay second, both
     * bound to that same plan.
     */
    private fun initPaymentMethods(chosenProductPlan: SubscriptionPlanResponse.SubscriptionPlan) {
        paymentItemsLiveData.value = PaymentState(
            isLoading = false,
            paymentItems = listOf(
                WeChat(chosenProductPlan),
                AliPay(chosenProductPlan)
            )
        )
    }

    /**
     * Must run before the PayReq goes to the SDK, because it stores the paymentOrderDetails whose
     * extraData the init subscriber compares against. Each call replaces the previous details, so
     * only the latest WeChat order is matched.
     */
    private fun getWeChatPaymentRequest(
        weChatOrderResult: CreateWeChatPaymentOrderResponse.WeChatOrderResult,
        planId: String, paymentOrderId: String
    ): PayReq {
        // The tag is the fixed prefix followed by the current time in milliseconds, so two
        // requests built in the same millisecond would share it.
        paymentOrderDetails =
            PaymentOrderDetails("PaymentRequest: ${System.currentTimeMillis()}", planId, paymentOrderId)
        // Fields are copied one to one from the server order result; only extData is added here.
        val request = PayReq()
        request.appId = weChatOrderResult.appId
        request.partnerId = weChatOrderResult.partnerId
        request.prepayId = weChatOrderResult.prepayId
        request.packageValue = weChatOrderResult.packageValue
        request.nonceStr = weChatOrderResult.nonceStr
        request.timeStamp = weChatOrderResult.timestamp
        request.sign = weChatOrderResult.sign
        request.extData = paymentOrderDetails!!.extraData
        return request
    }

    /**
     * AliPay results come here from the caller rather than through the repository stream, and they
     * are not matched against paymentOrderDetails.
     */
    fun processAliPaySDKResult(
        paymentOrderId: String,
        planId: String,
        aliPaySdkResult: Map<String, String>
    ) {
        // Only the log level depends on 9000; every status, including a missing one, still ends in
        // publishPaymentSDKResult.
        if (aliPaySdkResult["resultStatus"] == "9000") {
            PaymentsLog.logEvent(
                "Report AliPay Payment ready for polling - " +
                        "SDK Result: $aliPaySdkResult"
            )
        } else {
            PaymentsLog.logError(
                "AliPay SDK Error but Start Payment Polling  - " +
                        "SDK Result: $aliPaySdkResult"
            )
        }

        // Result codes outside the success/processing ones are reported as canceled
        val reportCanceled = aliPaySdkResult["resultStatus"]?.toIntOrNull()?.let { resultStatus ->
            resultStatus !in setOf(9000, 8000, 4000) && resultStatus in 4001 until 6004
        } ?: false

        // Worked values: "6001" gives true because it is outside the set and inside 4001 to 6003.
        // "9000", "4000" and "6004" give false. A missing or non-numeric status gives false
        // through the elvis.
        publishPaymentSDKResult(
            paymentOrderId,
            planId,
            reportCanceled = reportCanceled
        )
    }

    /**
     * Toggles selection: a selected item always turns off, and an unselected one turns on only if
     * it equals selectedItem. Equality is the data class one on subscriptionPlan, since isSelected
     * sits outside the constructor, so a Monthly built from an equal plan matches. Tapping the
     * selected item leaves nothing selected; tapping another moves the selection.
     */
    fun setSelectedItem(selectedItem: PaymentItems) {
        paymentItemsLiveData.value?.let { paymentState ->
            paymentState.paymentItems.forEach { item ->
                item.isSelected = if (item.isSelected) false else item == selectedItem
            }
            // Items are changed in place; setting the value again notifies observers, and copy
            // gives a new PaymentState holding the same list instance.
            paymentItemsLiveData.value =
                paymentState.copy(paymentItems = paymentState.paymentItems)
        }
    }

    /**
     * Clears every item's flag; nothing happens if no state has been set yet.
     */
    fun clearSelectedItem() {
        paymentItemsLiveData.value?.let { paymentState ->
            paymentState.paymentItems.forEach { item ->
                item.isSelected = false
            }
            paymentItemsLiveData.value =
                paymentState.copy(paymentItems = paymentState.paymentItems)
        }
    }

    /**
     * First payment step: asks the server for the product of this method and plan, sending
     * storeTypeId (1 for AliPay, 2 for WeChat) with the plan id.
     */
    fun getPaymentProduct(paymentItem: PaymentItems.PaymentMethods) {
        // Cancels any payment call still in flight, so only the newest action reports to
        // paymentProductReadyLiveData.
        performPaymentActionDisposable?.dispose()
        performPaymentActionDisposable =
            ProfileNetworkManager().getPaymentProduct(
                paymentItem.storeTypeId,
                paymentItem.subscriptionPlan.id,
                UserDataManager.getInstance().userProfile.token
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // doOnSubscribe runs on the thread that calls subscribe, which observeOn does
                    // not change, so postValue is used here while results use value.
                    paymentProductReadyLiveData.postValue(PaymentProductState.Loading)
                }.subscribe({ getPaymentProductsResponse ->
                    getPaymentProductsResponse.products.firstOrNull()?.let { product ->
                        PaymentsLog.logEvent(
                            "Got product code ${product.productCode} " +
                                    "for ${paymentItem.subscriptionPlan.id}\nStoreTypeId: ${paymentItem.storeTypeId}"
                        )
                        // Only the first product is used; any further products in the reply are
                        // ignored.
                        paymentProductReadyLiveData.value =
                            PaymentProductState.PaymentProductReady(paymentItem, product)
                    } ?: run {
                        PaymentsLog.logError(
                            "Get empty products for ${paymentItem.subscriptionPlan.id}\n" +
                                    "StoreTypeId: ${paymentItem.storeTypeId}"
                        )
                        // An empty products list is reported as an Error rather than left in
                        // Loading.
                        paymentProductReadyLiveData.value = PaymentProductState.Error("No Products")
                    }
                }, { error ->
                    PaymentsLog.logError(
                        "Failed to get Payment Product for ${paymentItem.subscriptionPlan.id}\n" +
                                "StoreTypeId: ${paymentItem.storeTypeId}\n" +
                                "Error: ${error.message}"
                    )
                    paymentProductReadyLiveData.value = PaymentProductState.Error("Error: ${error.message}")
                })

        // Also kept in compositeDisposable so onCleared cancels it.
        compositeDisposable.add(performPaymentActionDisposable!!)
    }

    /**
     * Second step for WeChat: the product code from PaymentProductReady becomes a server order,
     * which is turned into a PayReq for the SDK.
     */
    fun createPaymentOrderWeChat(
        productCode: String,
        subscriptionPlan: SubscriptionPlanResponse.SubscriptionPlan
    ) {
        performPaymentActionDisposable?.dispose()
        performPaymentActionDisposable =
            ProfileNetworkManager().createWeChatOrder(
                productCode,
                UserDataManager.getInstance().userProfile.token
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Progress is written to preferences when the call starts, before any reply,
                    // so the file already shows a started WeChat payment even if the order fails.
                    mPurchasedSharedPref?.edit()?.putString(
                        "payment_method_supplier",
                        "we_chat"
                    )
                        ?.apply()
                    mPurchasedSharedPref?.edit()
                        ?.putString(
                            "process_state",
                            "payment_Start"
                        )
                        ?.apply()
                    paymentProductReadyLiveData.postValue(PaymentProductState.Loading)
                }.subscribe({ createWeChatPaymentOrderResponse ->
                    PaymentsLog.logEvent("Got We Chat Create Order for Product Code: $productCode")
                    // getWeChatPaymentRequest runs here and sets paymentOrderDetails before the
                    // state is published, so the tag is ready when the screen hands the PayReq to
                    // the SDK.
                    paymentProductReadyLiveData.value =
                        PaymentProductState.WeChatOrderReady(
                            getWeChatPaymentRequest(
                                createWeChatPaymentOrderResponse.wechatOrderResult,
                                subscriptionPlan.id,
                                createWeChatPaymentOrderResponse.paymentId
                            ), subscriptionPlan, createWeChatPaymentOrderResponse.paymentId
                        )
                    // The payment id is saved only after the order arrives, so on failure the file
                    // keeps the start state without an order id.
                    mPurchasedSharedPref?.edit()?.putString(
                        "payment_order_string",
                        createWeChatPaymentOrderResponse.paymentId
                    )
                        ?.apply()

                }, { error ->
                    PaymentsLog.logError(
                        "Failed to get We Chat Create Order" +
                                " for Product Code: $productCode\n" +
                                "Error: ${error.message}"
                    )
                    paymentProductReadyLiveData.value = PaymentProductState.Error("Error: ${error.message}")
                })

        compositeDisposable.add(performPaymentActionDisposable!!)
    }

    /**
     * Same sequence as the WeChat call, but the result is the order string itself and
     * paymentOrderDetails is not set, so AliPay results must go through processAliPaySDKResult.
     */
    fun createPaymentOrderAliPay(
        productCode: String,
        subscriptionPlan: SubscriptionPlanResponse.SubscriptionPlan
    ) {
        performPaymentActionDisposable?.dispose()
        performPaymentActionDisposable =
            ProfileNetworkManager().createAliPayOrder(
                productCode,
                UserDataManager.getInstance().userProfile.token
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    mPurchasedSharedPref?.edit()?.putString(
                        "payment_method_supplier",
                        "ali_pay"
                    )
                        ?.apply()
                    mPurchasedSharedPref?.edit()
                        ?.putString(
                            "process_state",
                            "payment_Start"
                        )
                        ?.apply()
                    paymentProductReadyLiveData.postValue(PaymentProductState.Loading)
                }
                .subscribe({ createAliPayPaymentOrderResponse ->
                    PaymentsLog.logEvent("Got Ali Pay Create Order for Product Code: $productCode\n" +
                            "Response: $createAliPayPaymentOrderResponse")
                    paymentProductReadyLiveData.value =
                        PaymentProductState.AliPayOrderReady(
                            createAliPayPaymentOrderResponse.orderString,
                            subscriptionPlan,
                            createAliPayPaymentOrderResponse.paymentId
                        )

                    mPurchasedSharedPref?.edit()?.putString(
                        "payment_order_string",
                        createAliPayPaymentOrderResponse.paymentId
                    )?.apply()

                    // The order string is stored alongside the payment id, which the WeChat path
                    // does not do.
                    mPurchasedSharedPref?.edit()
                        ?.putString(
                            "order_string",
                            createAliPayPaymentOrderResponse.orderString
                        )?.apply()
                }, { error ->
                    PaymentsLog.logError(
                        "Failed to get Ali Pay Create Order" +
                                " for Product Code: $productCode\n" +
                                "Error: ${error.message}"
                    )
                    paymentProductReadyLiveData.value = PaymentProductState.Error("Error: ${error.message}")
                })

        compositeDisposable.add(performPaymentActionDisposable!!)
    }

    /**
     * Common end of both SDK paths. A null id from paymentOrderDetails arrives here as empty
     * through orEmpty and becomes an Error, since polling needs the id.
     */
    private fun publishPaymentSDKResult(
        paymentId: String,
        planId: String,
        reportCanceled: Boolean
    ) {
        if (paymentId.isEmpty()) {
            paymentProductReadyLiveData.value =
                PaymentProductState.Error("No Payment Id found for Polling")
        } else {
            paymentProductReadyLiveData.value =
                PaymentProductState.PaymentReadyForPolling(paymentId, planId, reportCanceled)
        }
    }

    /**
     * clear disposes the repository subscription, the plan request and any payment or message call
     * still running.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * isLoading true comes with an empty list; errorMessage is set only by a failed plan request.
     */
    data class PaymentState(
        val isLoading: Boolean,
        val errorMessage: String? = null,
        val paymentItems: List<PaymentItems> = listOf()
    )

    /**
     * Items of both lists the screen can show. isSelected is a mutable body property, so it is
     * left out of equals, hashCode and copy of every data subclass.
     */
    sealed class PaymentItems {

        var isSelected = false

        abstract val subscriptionPlan: SubscriptionPlanResponse.SubscriptionPlan

        sealed class PaymentProducts : PaymentItems() {
            /**
             * A string key returned as is; Monthly and Annually each give a fixed one.
             */
            abstract val titleKey: String

            data class Monthly(override val subscriptionPlan: SubscriptionPlanResponse.SubscriptionPlan) :
                PaymentProducts() {
                override val titleKey: String
                    get() = "MONTHLY_PAYMENT_PERIOD_TITLE"
            }

            data class Annually(override val subscriptionPlan: SubscriptionPlanResponse.SubscriptionPlan) :
                PaymentProducts() {
                override val titleKey: String
                    get() = "ANNUAL_PAYMENT_PERIOD_TITLE"
            }
        }

        sealed class PaymentMethods : PaymentItems() {
            /**
             * Sent to getPaymentProduct together with the plan id.
             */
            abstract val storeTypeId: Int

            data class AliPay(override val subscriptionPlan: SubscriptionPlanResponse.SubscriptionPlan) :
                PaymentMethods() {
                override val storeTypeId: Int
                    get() = STORE_TYPE_ID

                companion object {
                    const val STORE_TYPE_ID = 1
                }
            }

            data class WeChat(override val subscriptionPlan: SubscriptionPlanResponse.SubscriptionPlan) :
                PaymentMethods() {
                override val storeTypeId: Int
                    get() = STORE_TYPE_ID

                companion object {
                    const val STORE_TYPE_ID = 2
                }
            }
        }
    }

    /**
     * Expected order for one payment: Loading, PaymentProductReady, Loading, then WeChatOrderReady
     * or AliPayOrderReady, possibly Loading again for WeChat, then PaymentReadyForPolling. Error
     * can take the place of any step after the first Loading.
     */
    sealed class PaymentProductState {

        object Loading : PaymentProductState()

        data class Error(val errorMessage: String) : PaymentProductState()

        data class PaymentProductReady(
            val paymentItem: PaymentItems.PaymentMethods,
            val product: GetPaymentProductsResponse.PaymentProduct
        ) : PaymentProductState()

        data class WeChatOrderReady(
            val payRequest: PayReq,
            val subscriptionPlan: SubscriptionPlanResponse.SubscriptionPlan,
            val paymentOrderId: String
        ) : PaymentProductState()

        data class AliPayOrderReady(
            val orderString: String,
            val subscriptionPlan: SubscriptionPlanResponse.SubscriptionPlan,
            val paymentOrderId: String
        ) : PaymentProductState()

        data class PaymentReadyForPolling(
            val paymentOrderId: String,
            val planId: String,
            val reportCanceled: Boolean
        ) : PaymentProductState()

    }

    /**
     * Non-caregiver path: sends a payment-request message, carrying the selected plan id, to the
     * user's caregiver.
     */
    private fun clickOnPaymentRequest() {
        // showLoading uses 0 for started, 1 for done and -1 for failed.
        showLoading.postValue(0)

        var planId = ""
        // Takes the id of the last selected item; with nothing selected, planId stays empty and is
        // still sent.
        paymentItemsLiveData.value?.paymentItems?.forEach { item ->
            if (item.isSelected) {
                planId = item.subscriptionPlan.id
            }
        }

        messagesNetwork.addMessageRequest(
            MessageDataBase(
                message_id = UUIDCreator.getUUID(),
                title = "TITLE",
                body = "BODY",
                created_at = DateUtil.getCurrentDateByPattern(),
                receiver_id = userDataManager.userProfile.caregiverId,
                sender_id = userDataManager.userProfile.userId,
                type = MessagesDataCenterManager.MessageTypes.PAYMENT_REQUEST.ordinal,
                message_data = hashMapOf("product_plan_id" to planId)
            )
        )?.subscribe { success, _ ->
            // 1 = done, -1 = failed
            val loadingState = if (success) 1 else -1
            // backPress is posted before the done state, and only on success.
            if (loadingState == 1) backPress.postValue(true)
            showLoading.postValue(loadingState)
        }?.let { compositeDisposable.add(it) }
    }

    /**
     * Caregiver path: marks the first fetched payment-request message as rejected, then deletes
     * every fetched one.
     */
    private fun clickOnRefuseRequest() {
        showLoading.postValue(0)
        messagesNetwork.getMessages(MessagesDataCenterManager.MessageTypes.PAYMENT_REQUEST.ordinal)
            ?.flatMapSingle {
                // The whole id list is needed: only its first id is rejected, but all of them are
                // deleted and removed from the active list.
                val list = it.map { it.message_id.toString() }.toList()
                val updateRequest =
                    MessagesUpdate(listOf(list.firstOrNull().toString()), MessagesDataCenterManager.MessageState.REJECTED.ordinal)
                messagesNetwork.updateMessageRequest(updateRequest)?.flatMap { isSuccess ->
                    if (isSuccess) {
                        val messagesDelete = MessagesDelete(list)
                        messagesNetwork.deleteMessageRequest(messagesDelete)
                    } else {
                        // A failed update skips deletion and passes false on, so the local list
                        // stays untouched.
                        Single.just(false)
                    }
                }?.doOnEvent { isSuccess, _ ->
                    if (isSuccess) {
                        // doOnEvent sees the final boolean, so the active list is updated only
                        // when the delete also succeeded.
                        messagesDataCenterManager.removeFromMessagesActiveList(ArrayList(list))
                    }
                }
            }?.subscribe { isSuccess ->
                // 1 = done, -1 = failed
                val loadingState = if (isSuccess) 1 else -1
                // Runs for each emission of getMessages, so several emissions can post several
                // states.
                showLoading.postValue(loadingState)
                if (loadingState == 1) {
                    // Navigation uses the action id and is posted only after success.
                    back.postValue(R.id.action_PaymentMethod_to_HomeFragment)
                }
            }?.let { compositeDisposable.add(it) }
    }

    /**
     * Single entry for the button: caregivers reject pending requests, others send a new one.
     */
    fun clickOnAskCgOrCancelRequest() {
        when (isCaregiverUser) {
            true -> {
                clickOnRefuseRequest()
            }
            else -> {
                clickOnPaymentRequest()
            }
        }
    }

    /**
     * These three are initialized after the init block because they are declared last; only the
     * click methods, which are called later, use them.
     */
    val showLoading = MutableLiveData<Int>()
    val back = MutableLiveData<Int>()
    val backPress = MutableLiveData<Boolean>()

}
