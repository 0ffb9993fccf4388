/*
 * Runs a two-step payment screen: it first lists subscription plans and then, reopened with the
 * chosen plan, lists payment channels, sending the chosen channel's order to the Alipay or WeChat
 * Pay SDK. The view model publishes two streams that the fragment observes: the item list, which
 * drives buttons and visibility, and a payment-product state. That state carries a confirmed item
 * through order creation and the SDK call, and ends with navigation to a result screen or an error
 * dialog. Shared preferences keep a process state, channel, order id, Alipay order string and the
 * last WeChat request. When an instance is built and on every resume, those saved values are used
 * to ask the backend about an unfinished order and possibly relaunch WeChat Pay. Two disposable
 * containers hold subscriptions: one is cleared on pause, the other on every button tap and when
 * the view is destroyed.
 */
package com.milatec.newApp.presentation.fragments.payments.payment_methods

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.AliPayQueryOrder
import com.milatec.newApp.data.model.WeChatQueryOrder
import com.milatec.newApp.data.repositories.PaymentSDKProviderStatusRepository
import com.milatec.newApp.databinding.FragmentPaymentMethodsBinding
import com.milatec.newApp.network.ProfileNetworkManager
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import com.milatec.newApp.presentation.fragments.payments.PaymentsLog
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The same class serves both steps, and which one is showing is read from the class of the first
 * list item, not from a flag.
 */
class PaymentMethodsFragment : AppBaseFragment<PaymentMethodsViewModel, FragmentPaymentMethodsBinding>(currentScreenName) {

    /**
     * The factory gets the plan argument, so a null plan and a present plan give the view model
     * different starting data.
     */
    override fun provideViewModelProvider(): PaymentMethodsViewModel = ViewModelProvider(this,
        PaymentMethodsViewModelFactory(args.productPlan)).get(PaymentMethodsViewModel::class.java)

    /**
     * Recomputed on every list emission as the first item flagged selected. Null hides the confirm
     * button, and for a caregiver on the plan list it is forced to the first item.
     */
    private var selectedItem : PaymentMethodsViewModel.PaymentItems? = null

    override fun getLayoutID(): Int = R.layout.fragment_payment_methods

    private val args : PaymentMethodsFragmentArgs by navArgs()

    /**
     * An Alipay order queried on resume is handled again only while its status equals this value.
     */
    private var aliPayPaymentResult : String? = "WAIT_BUYER_PAY"

    /**
     * Compared with the queried WeChat order's service result in the same way.
     */
    private var weChatPaymentResult : String? = "USERPAYING"

    /**
     * Cleared in onPause, so the adapter subscription and the error and install dialog clicks
     * added here live only while the fragment is resumed.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Cleared before each confirm or ask tap and in onDestroyView, so dialog clicks from an
     * earlier tap never fire twice.
     */
    val compositeDisposableDialog = CompositeDisposable()

    override fun bindViewModel(viewDataBinding: FragmentPaymentMethodsBinding?, viewModel: PaymentMethodsViewModel?) = Unit

    private val adapter: PaymentMethodsAdapter = PaymentMethodsAdapter()

    /**
     * Holds the last WeChat request written by saveWeChatPayData and read back by getWeChatData.
     */
    private var mWeChatDataSharedPref : SharedPreferences? = SharedPrefManager.getInstance(context)?.getSharedPref("we_chat_pay_request_file")
    private var mPurchasedSharedPref: SharedPreferences? = SharedPrefManager.getInstance(context)?.getSharedPref("payment_process_file")
    /**
     * These four values are read once, when the object is built. Later writes of process_state by
     * the resume checks reach the preferences only, not these fields.
     */
    private var state = this.mPurchasedSharedPref?.getString("process_state", "")
    private var orderString = this.mPurchasedSharedPref?.getString("order_string", "")
    /**
     * The resume queries pass this with !!, so it must be stored whenever state and channel select
     * a query.
     */
    private var paymentId = this.mPurchasedSharedPref?.getString("payment_order_string", "")
    private var paymentMethod = this.mPurchasedSharedPref?.getString("payment_method_supplier", "")
    /**
     * Set to true only when an Alipay order is created; nothing here sets it back to false. Its
     * value goes to the result screen with the polling navigation.
     */
    private var isAliPay : Boolean = false

    /**
     * These fields are filled by getWeChatData from preferences and keep only the copy read most
     * recently.
     */
    private var mSignType: String? = null
    private var mSign: String? = null
    private var mAppId: String? = null
    private var mNonceStr: String? = null
    private var mPackageValue: String? = null
    private var mPartnerId: String? = null
    private var mPrepayId: String? = null
    private var mTimeStamp: String? = null

    /**
     * Kotlin runs initializers in declaration order, so the preference fields and status constants
     * above are already set when this call reads them.
     */
    init {
        continueOrderAccordingToState()
    }

    /**
     * Registers the list observer and the payment-product observer once the view exists, both tied
     * to the view lifecycle.
     */
    override fun onCreateView(savedInstanceState: Bundle?, hasViewModel: Boolean) {
        super.onCreateView(savedInstanceState, hasViewModel)
        viewModel?.paymentItemsLiveData?.observe(viewLifecycleOwner, Observer { state ->
            this.selectedItem = state.paymentItems.firstOrNull { item ->
                item.isSelected
            }

            // INVISIBLE rather than GONE keeps the button's space in the layout while nothing is
            // selected.
            view!!.findViewById<RazTextView>(R.id.buttonConfirm).visibility = if (selectedItem != null) View.VISIBLE else View.INVISIBLE
            val isCaregiverUser = viewModel != null && viewModel!!.isCaregiverUser
            // On the channel step a patient never sees the ask-caregiver button. In every other
            // case that button follows the selection, like the confirm button.
            val isPaymentMethodsState = viewModel?.paymentItemsLiveData?.value?.paymentItems?.firstOrNull() is PaymentMethodsViewModel.PaymentItems.PaymentMethods
            if (isPaymentMethodsState && !isCaregiverUser) view!!.findViewById<RazTextView>(R.id.buttonAskCgOrCancelRequest).visibility = View.GONE
            else view!!.findViewById<RazTextView>(R.id.buttonAskCgOrCancelRequest).visibility = if (selectedItem != null) View.VISIBLE else View.INVISIBLE
            val isPatientUser = viewModel != null && !viewModel!!.isCaregiverUser

            // Exactly one of three layouts is shown: loading (spinner only), error (message,
            // toast, list hidden) or data (role message, list, adapter refreshed).
            if (state.isLoading) {
                view!!.findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
                view!!.findViewById<RecyclerView>(R.id.recyclerPaymentMethods).visibility = View.GONE
            }
            else if(state.errorMessage != null){
                view!!.findViewById<RazTextView>(R.id.error_msg).text = StringProvider.getInstance()?.getString("NO_DATA_AVAILABLE").toString()
                view!!.findViewById<RazTextView>(R.id.error_msg).visibility = View.VISIBLE
                view!!.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                view!!.findViewById<RazTextView>(R.id.msg_patient).visibility = View.GONE
                view!!.findViewById<RecyclerView>(R.id.recyclerPaymentMethods).visibility = View.GONE
                Toast.makeText(context,"Error: "+state.errorMessage, Toast.LENGTH_LONG).show()
            }
            else {
                if (isPatientUser) view!!.findViewById<RazTextView>(R.id.msg_patient).visibility = View.VISIBLE
                else view!!.findViewById<RazTextView>(R.id.msg_caregiver).visibility = View.VISIBLE
                view!!.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                view!!.findViewById<RecyclerView>(R.id.recyclerPaymentMethods).visibility = View.VISIBLE
                // The adapter is given the whole new list on each emission, selection flags
                // included.
                adapter.setData(state.paymentItems)
            }
            // A caregiver on the plan step pays for the one plan already chosen, so both buttons
            // are shown even before any tap.
            val isPaymentProducts = viewModel?.paymentItemsLiveData?.value?.paymentItems?.firstOrNull() is PaymentMethodsViewModel.PaymentItems.PaymentProducts
            if(isPaymentProducts && isCaregiverUser){
                // A caregiver pays for the plan the patient already picked
                selectedItem = viewModel?.paymentItemsLiveData?.value?.paymentItems?.firstOrNull()
                view!!.findViewById<RazTextView>(R.id.buttonConfirm).visibility = View.VISIBLE
                view!!.findViewById<RazTextView>(R.id.buttonAskCgOrCancelRequest).visibility = View.VISIBLE
            }
            // Runs last, so it overrides the earlier visibility choices: a patient with no
            // caregiver on the profile never gets the ask button.
            if (!isCaregiverUser && UserDataManager.getInstance().userProfile.caregiver == null) view!!.findViewById<RazTextView>(R.id.buttonAskCgOrCancelRequest).visibility = View.GONE
        })

        // Each order goes through these states in turn: Loading, PaymentProductReady (create the
        // order), then a channel-specific ready state (launch the SDK), then
        // PaymentReadyForPolling (leave for the result screen). Error can replace any step after
        // Loading.
        viewModel?.paymentProductReadyLiveData?.observe(viewLifecycleOwner, Observer{ state ->
            if (state == PaymentMethodsViewModel.PaymentProductState.Loading){
                (activity as? MainActivity)?.changeLoaderState(View.VISIBLE)
            } else if (state is PaymentMethodsViewModel.PaymentProductState.PaymentProductReady) {
                (activity as? MainActivity)?.dismissLoader()
                // Only the two channel types start an order here; any other item type in this
                // state does nothing.
                when (state.paymentItem) {
                    is PaymentMethodsViewModel.PaymentItems.PaymentMethods.WeChat -> {
                        viewModel?.createPaymentOrderWeChat(
                            state.product.productCode,
                            state.paymentItem.subscriptionPlan)
                    }
                    is PaymentMethodsViewModel.PaymentItems.PaymentMethods.AliPay -> {
                        isAliPay = true
                        viewModel?.createPaymentOrderAliPay(state.product.productCode, state.paymentItem.subscriptionPlan)
                    }
                }
            } else if (state is PaymentMethodsViewModel.PaymentProductState.Error) {
                (activity as? MainActivity)?.dismissLoader()
                // Product errors have no plan or order id yet, so the details are empty and the
                // log shows null for both.
                onPaymentError(PaymentSDKProviderStatusRepository.PaymentSDKProviderResultStatus.Error(state.errorMessage,
                    PaymentSDKProviderStatusRepository.PaymentOrderDetails("", null, null)))
            } else if (state is PaymentMethodsViewModel.PaymentProductState.WeChatOrderReady) {
                // The SDK is launched before the request is saved. The saved copy lets a later
                // instance rebuild the same request through getWeChatData.
                payWithWeChatSDK(state.payRequest)
                saveWeChatPayData(state.payRequest)
            } else if (state is PaymentMethodsViewModel.PaymentProductState.AliPayOrderReady) {
                // Any earlier Alipay subscription is disposed first, so only the latest order's
                // result reaches the view model.
                aliPayDisposable?.dispose()
                // PayTask.payV2 blocks until the Alipay flow returns, so it runs on the io
                // scheduler and its result is handled on the main thread.
                aliPayDisposable = payWithAliPaySDK(state.orderString, state.subscriptionPlan.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        (activity as? MainActivity)?.dismissLoader()
                        disposeAliPayStream()
                        // The raw result map goes to the view model with the order and plan ids;
                        // the view model decides whether to emit the polling state or an error.
                        viewModel?.processAliPaySDKResult(state.paymentOrderId,
                            state.subscriptionPlan.id, result)
                    }, { error ->
                        (activity as? MainActivity)?.dismissLoader()
                        disposeAliPayStream()
                        onPaymentError(PaymentSDKProviderStatusRepository.PaymentSDKProviderResultStatus.Error(
                            "Error: ${error.message}", PaymentSDKProviderStatusRepository.PaymentOrderDetails(
                                "", state.subscriptionPlan.id, state.paymentOrderId)))
                    })
            } else if (state is PaymentMethodsViewModel.PaymentProductState.PaymentReadyForPolling) {
                // The field isAliPay is passed on here, not a value from the state, so it reflects
                // whether an Alipay order was created on this instance.
                startPollingPaymentOrderId(state.planId, state.paymentOrderId,
                    state.reportCanceled, isAliPay)
            }
        })
    }

    /**
     * The fragment does not poll. It logs, hides the loader and hands the order id, the
     * cancel-report flag and the channel flag to the result destination.
     */
    fun startPollingPaymentOrderId(planId: String?, paymentOrderId: String, reportCanceled: Boolean, isAliPay: Boolean) {
        PaymentsLog.logEvent("Start Polling" + "\n" +
                "PlanId: $planId" + "\n" +
                "PaymentOrderId: $paymentOrderId")
        (activity as? MainActivity)?.dismissLoader()
        findNavController().navigate(PaymentMethodsFragmentDirections.actionPaymentMethodToPaymentResult(
            paymentOrderId, reportCanceled, isAliPay))
    }

    /**
     * Users who still have a valid subscription or trial go home with the ERROR marker. Everyone
     * else gets a retry dialog that calls confirmSelectedItem again with the item still selected.
     */
    fun onPaymentError(paymentResultStatus: PaymentSDKProviderStatusRepository.PaymentSDKProviderResultStatus.Error) {
        PaymentsLog.logError("Payment Error: ${paymentResultStatus.errorMessage}" + "\n" +
                "PlanId: ${paymentResultStatus.paymentOrderDetails.planId}" + "\n" +
                "PaymentOrderId: ${paymentResultStatus.paymentOrderDetails.paymentOrderId}")
        (activity as? MainActivity)?.dismissLoader()
        if (UserDataManager.getInstance().userProfile.hasValidSubscriptionOrTrial()) {
            findNavController().navigate(PaymentMethodsFragmentDirections
                .actionPaymentMethodToHome(PaymentResultHomeDialog.ERROR))
        } else {
            val errorDialog = CustomDialog(requireContext(),
                StringProvider.getInstance()?.getString("PAYMENT_FAILED_TITLE"),
                R.drawable.dialog_icon_error,
                StringProvider.getInstance()?.getString("TRY_AGAIN_BUTTON"),
                StringProvider.getInstance()?.getString("CLOSE_BUTTON"))
            // These click subscriptions sit in the pause-cleared container, and their error
            // handlers ignore failures.
            compositeDisposable.addAll(
                errorDialog.okClick.subscribe({
                    errorDialog.closeDialog()
                    confirmSelectedItem()
                }, {}),
                errorDialog.cancelClick.subscribe({
                    errorDialog.closeDialog()
                }, {})
            )
            errorDialog.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.hideBottomNavigation()
        // A second observer of the same list: it attaches the adapter and sets the span count to
        // the item count. With three plans, for example, the grid has three columns and one row.
        // An empty list leaves the adapter unattached.
        viewModel?.paymentItemsLiveData?.observe(viewLifecycleOwner, Observer { state ->
            val listOfItems: List<PaymentMethodsViewModel.PaymentItems> = state.paymentItems
            if (listOfItems.isNotEmpty()) {
                view.findViewById<RecyclerView>(R.id.recyclerPaymentMethods).adapter = adapter
                view.findViewById<RecyclerView>(R.id.recyclerPaymentMethods)
                    .layoutManager = GridLayoutManager(context, listOfItems.size)
            }
        })

        val userDataManager = UserDataManager.getInstance()
        // Captured once; both click listeners below use this value even if the view model changes
        // later.
        val isCaregiverUser: Boolean = viewModel?.isCaregiverUser ?: false
        if(isCaregiverUser)
            view.findViewById<RazTextView>(R.id.buttonConfirm).text = MainApplication.getString("CAREGIVER_PAY_PAYMENT_REQUEST_BUTTON", userDataManager.userProfile.patient?.first_name.toString())
        else if(userDataManager.userProfile.caregiver == null) {
            view.findViewById<RazTextView>(R.id.buttonConfirm).text = MainApplication.getString("CONFIRM_BUTTON")
        }
        else {
            view.findViewById<RazTextView>(R.id.buttonConfirm).text = MainApplication.getString("PATIENT_WITH_CAREGIVER_PAY_SUBSCRIPTION_BUTTON")
        }
        if(isCaregiverUser)
            view.findViewById<RazTextView>(R.id.buttonAskCgOrCancelRequest).text = MainApplication.getString("CAREGIVER_DECLINE_PAYMENT_REQUEST_BUTTON")
        else
            view.findViewById<RazTextView>(R.id.buttonAskCgOrCancelRequest).text = MainApplication.getString("ASK_CAREGIVER_TO_PAY_BUTTON")
        view.findViewById<RazTextView>(R.id.msg_patient).text = MainApplication.getString("PATIENT_PAYMENT_SCREEN_SUBSCRIPTION_MESSAGE")
        view.findViewById<RazTextView>(R.id.msg_caregiver).text = MainApplication.getString("CAREGIVER_PAYMENT_SCREEN_SUBSCRIPTION_MESSAGE", userDataManager.userProfile.patient?.first_name.toString())
        // When a plan argument exists, the channel title is shown. The role-based title is used
        // only if the string provider gives null, because the elvis takes the whole if-else as its
        // fallback. With no plan, caregivers get their own title and patients get the period
        // title.
        view.findViewById<TextView>(R.id.textStatus).text = if(args.productPlan != null)
            StringProvider.getInstance()?.getString("CHOOSE_YOUR_PAYMENT_CHANNEL_TITLE")
            ?: if(viewModel != null && viewModel!!.isCaregiverUser)
                    StringProvider.getInstance()?.getString("CAREGIVER_PAYMENT_SCREEN_SUBSCRIPTION_TITLE")
            else StringProvider.getInstance()?.getString("CHOOSE_YOUR_PAYMENT_PERIOD_TITLE")
        else if(viewModel != null && viewModel!!.isCaregiverUser)
                StringProvider.getInstance()?.getString("CAREGIVER_PAYMENT_SCREEN_SUBSCRIPTION_TITLE")
        else StringProvider.getInstance()?.getString("CHOOSE_YOUR_PAYMENT_PERIOD_TITLE")
        // A caregiver must first confirm in a pay-now dialog, while a patient goes straight to
        // confirmSelectedItem.
        view.findViewById<RazTextView>(R.id.buttonConfirm).setOnClickListener {
            compositeDisposableDialog.clear()
            val dialog = createAcceptPay()
            if (isCaregiverUser){
                dialog.show()
                compositeDisposableDialog.addAll(
                    dialog.cancelClick.subscribe {
                        dialog.closeDialog()
                    },
                    dialog.okClick.doOnNext {
                        dialog.closeDialog()
                    }.subscribe {
                        confirmSelectedItem()
                    }
                )
            } else {
                confirmSelectedItem()
            }
        }
        // Both roles use the same view-model call after confirming; only the dialog wording
        // differs between them.
        view.findViewById<RazTextView>(R.id.buttonAskCgOrCancelRequest).setOnClickListener {
            compositeDisposableDialog.clear()
            val dialog = createAskOrRefuseDialog(isCaregiverUser)
            dialog.show()
            compositeDisposableDialog.addAll(
                dialog.cancelClick.subscribe {
                    dialog.closeDialog()
                },
                dialog.okClick.subscribe {
                    dialog.closeDialog()
                    viewModel?.clickOnAskCgOrCancelRequest()
                }
            )
        }

        viewModel?.showLoading?.observe(viewLifecycleOwner, Observer {
            (activity as MainActivity).changeLoaderState(it)
        })
        // The view model emits a navigation target, and it is navigated to as given.
        viewModel?.back?.observe(viewLifecycleOwner, Observer {
            findNavController().navigate(it)
        })
        // Only a true value triggers the activity's back handling; false is ignored.
        viewModel?.backPress?.observe(viewLifecycleOwner, Observer {
            if (it) {
                (activity as MainActivity).onBackPressed()
            }
        })
    }

    /**
     * Does nothing when no item is selected. A plan reopens this fragment with that plan as its
     * argument, which leads to the channel step. A channel asks the view model for the payment
     * product, and its states come back through the product observer.
     */
    fun confirmSelectedItem() {
        selectedItem?.let {
            when(it) {
                is PaymentMethodsViewModel.PaymentItems.PaymentProducts -> {
                    if (!(viewModel != null && viewModel!!.isCaregiverUser))
                        view!!.findViewById<RazTextView>(R.id.buttonAskCgOrCancelRequest).visibility = View.GONE
                    PaymentsLog.logEvent("Plan Chosen: ${it.subscriptionPlan.id}" + "\n" +
                            "Period Days: ${it.subscriptionPlan.subscriptionPeriodDays}")
                    findNavController().navigate(PaymentMethodsFragmentDirections
                        .actionSubscriptionPlansFragmentToPaymentMethodsFragment(it.subscriptionPlan))
                }
                is PaymentMethodsViewModel.PaymentItems.PaymentMethods.WeChat -> {
                    viewModel?.getPaymentProduct(it)
                }
                is PaymentMethodsViewModel.PaymentItems.PaymentMethods.AliPay -> {
                    viewModel?.getPaymentProduct(it)
                }
            }
        }
    }

    /**
     * The title names the patient when a caregiver refuses, and the caregiver when a patient sends
     * a request. Both names are formatted through the same string resource before the localized
     * message is built.
     */
    fun createAskOrRefuseDialog(isCaregiverUser: Boolean) : CustomDialog {

        val title = if(isCaregiverUser)
            MainApplication.getString("CAREGIVER_REFUSE_PAYMENT_REQUEST_POPUP_MESSAGE",
                resources.getString(R.string.activity_payment_pay_request_caregiver_name_text,
                    UserDataManager.getInstance().userProfile.patient?.first_name.toString()))
        else MainApplication.getString("SEND_PAYMENT_REQUEST_MESSAGE",
            resources.getString(R.string.activity_payment_pay_request_caregiver_name_text,
                UserDataManager.getInstance().userProfile.caregiverName))
        val deleteButtonText: String = if(isCaregiverUser) MainApplication.getString("YES_REFUSE_BUTTON")
        else MainApplication.getString("SEND_PAYMENT_REQUEST_BUTTON")
        val cancelButtonText = MainApplication.getString("DELETE_PLAN_POPUP_CANCEL_BUTTON_TITLE")
        return CustomDialog.Builder()
            .setTitle(title)
            .setContext(requireActivity())
            .setAccept(deleteButtonText)
            .setChange(cancelButtonText)
            .build()
    }

    /**
     * The OK loader is switched off, so closing the dialog and starting confirmSelectedItem are
     * left to the click subscribers in onViewCreated.
     */
    fun createAcceptPay() : CustomDialog {

        val title = MainApplication.getString("CAREGIVER_PAY_PAYMENT_REQUEST_POPUP_MESSAGE",
            resources.getString(R.string.activity_payment_pay_request_caregiver_name_text,
                UserDataManager.getInstance().userProfile.patient?.first_name.toString()))
        val deleteButtonText: String = MainApplication.getString("YES_PAY_NOW_BUTTON")
        val cancelButtonText = MainApplication.getString("NO_I_WONT_PAY_BUTTON")
        return CustomDialog.Builder()
            .setTitle(title)
            .setContext(requireActivity())
            .setAccept(deleteButtonText)
            .setChange(cancelButtonText)
            .setShowOkLoader(false)
            .build()
    }

    /**
     * True exactly when the stored user is a caregiver.
     */
    override fun isNeedNavigate(): Boolean =
        UserDataManager.getInstance().isCaregiverUser

    override fun isNeedShowSettingsButton(): Boolean = false

    override fun getSourcePage(): Int = R.id.action_PaymentMethod_to_HomeFragment

    /**
     * Falls back to an empty title when the string provider is not available.
     */
    override fun getTitleText(): String =
            StringProvider.getInstance()?.getString("PAYMENT_NAVIGATION_TITLE") ?: ""

    /**
     * Re-subscribed on every resume because onPause clears the container, so at most one
     * subscription is active. throttleFirst passes the first event and drops events for 300 ms
     * after it; taps at 0, 100 and 350 ms let the first and last through.
     */
    override fun onResume() {
        super.onResume()
        compositeDisposable.add(adapter.methodChosenSubject
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (isChosen, item) ->
            if (isChosen) {
                viewModel?.setSelectedItem(item)
            } else {
                viewModel?.clearSelectedItem()
            }
        }, {}))
        // This runs on every resume, including the return from a payment app, so a saved
        // unfinished order is checked again at that point.
        cancelOrderIfExist()
    }

    /**
     * Like continueOrderAccordingToState, but it also acts on payment_Failed. It queries the saved
     * order by id. A null result marks the process failed in preferences, and a status still
     * waiting for payment leads to a new SDK call.
     */
    private fun cancelOrderIfExist() {
        // Goes on for any saved state, empty or blank included; a missing state throws
        if (!(state?.isNotEmpty()!! || state?.isBlank()!!))
            return
        if (state == "payment_Start" || state == "payment_Failed") {
            if (paymentMethod != null) {
                when (paymentMethod) {
                    "we_chat" -> {
                        // The BiConsumer receives either the order or an error. On an error the
                        // data is null, so the process is marked failed.
                        ProfileNetworkManager().getWeChatPayOrderQuery(
                            paymentId!!,
                            UserDataManager.getInstance().userProfile.token
                        ).subscribe(
                            BiConsumer<WeChatQueryOrder?, Throwable?> { data, paymentStatus ->
                                if (data == null) {
                                    this.mPurchasedSharedPref?.edit()
                                        ?.putString("process_state", "payment_Failed")?.apply()
                                } else if (data.serviceResult == weChatPaymentResult) {
                                    // Rebuilds the request from the copy saved by
                                    // saveWeChatPayData rather than asking for a new order.
                                    payWithWeChatSDK(getWeChatData())
                                    Log.d(
                                        "ORLEN",
                                        "data: $data paymentId $data paymentStatus $paymentStatus"
                                    )
                                }
                            })
                    }
                    "ali_pay" -> {
                        ProfileNetworkManager().getAliPayOrderQuery(
                            paymentId!!,
                            UserDataManager.getInstance().userProfile.token
                        ).subscribe(
                            BiConsumer<AliPayQueryOrder?, Throwable?> { data, paymentStatus ->
                                if (data == null) {
                                    this.mPurchasedSharedPref?.edit()
                                        ?.putString("process_state", "payment_Failed")?.apply()
                                } else if (data.paymentStatus == aliPayPaymentResult) {
                                    orderString?.let { payWithAliPaySDK(it, "") }
                                    Log.d(
                                        "ORLEN",
                                        "data: $data paymentId $data paymentStatus $paymentStatus"
                                    )
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * Holds the running Alipay subscription. It is disposed before a new one starts, after a
     * result or error, and in onDestroy when the activity is finishing.
     */
    private var aliPayDisposable: Disposable? = null

    /**
     * Returns a cold Single: PayTask is created and payV2 runs only when someone subscribes, and
     * then on the subscriber's thread. The log line and loader dismissal happen right away, at
     * call time. A null result becomes an empty map.
     */
    fun payWithAliPaySDK(orderString: String, subscriptionPlan: String?): Single<Map<String, String>> {
        PaymentsLog.logEvent("Starting Alipay SDK Request: $orderString")
        (activity as? MainActivity)?.dismissLoader()
        return Single.create(SingleOnSubscribe<Map<String, String>> { emitter ->
            val alipay = PayTask(requireActivity() as Activity)
            emitter.onSuccess(
                alipay.payV2(orderString, true) ?: emptyMap()
            )
        })
    }
    /**
     * The not-installed dialog is shown only when the API object exists and reports the app
     * missing; a null API skips the dialog and makes sendReq a no-op. The dialog does not return
     * from this method.
     */
    fun payWithWeChatSDK(payRequest: PayReq) {
        if (MainApplication.getIWXAPI()?.isWXAppInstalled == false) {
            (activity as? MainActivity)?.dismissLoader()
            val dialog = CustomDialog.Builder()
                .setAccept(StringProvider.getInstance()?.getString("CLOSE_BUTTON"))
                .setTitle(StringProvider.getInstance()?.getString("NO_WECHAT_INSTALED_MESSAGE")).setTextMaxLinesTitle(4)
                .setContext(requireActivity())
                .setShowCancelLoader(false)
                .setShowOkLoader(false)
                .setBoldTitle(true)
                .setColorTitle(R.color.activity_settings_delete_account_popup_title_color)
                .build()
            if (!dialog.isShowing)
                dialog.show()
            // The dismissal subscription goes into the pause-cleared container.
            compositeDisposable.add(dialog.okClick.subscribe {
                dialog.dismiss()
            })
        }
        PaymentsLog.logEvent("Starting WeChat SDK Request: ${payRequest.stringify()}")
        MainApplication.getIWXAPI()?.sendReq(payRequest)
        (activity as? MainActivity)?.dismissLoader()
    }

    /**
     * Each value is written with its own edit and apply. The keys must match those read in
     * getWeChatData exactly, because the two methods round-trip the request.
     */
    fun saveWeChatPayData(payRequest: PayReq){
        mWeChatDataSharedPref?.edit()?.putString("sign_type", payRequest.signType)?.apply()
        mWeChatDataSharedPref?.edit()?.putString("sign", payRequest.sign)?.apply()
        mWeChatDataSharedPref?.edit()?.putString("app_Id", payRequest.appId)?.apply()
        mWeChatDataSharedPref?.edit()?.putString("nonce_str", payRequest.nonceStr)?.apply()
        mWeChatDataSharedPref?.edit()?.putString("package_value", payRequest.packageValue)?.apply()
        mWeChatDataSharedPref?.edit()?.putString("partner_id", payRequest.partnerId)?.apply()
        mWeChatDataSharedPref?.edit()?.putString("prepay_id", payRequest.prepayId)?.apply()
        mWeChatDataSharedPref?.edit()?.putString("timet_stamp", payRequest.timeStamp)?.apply()
    }

    override fun onPause() {
        super.onPause()
        // Ends the adapter subscription and any dialog clicks held here; onResume subscribes to
        // the adapter again.
        compositeDisposable.clear()
    }

    /**
     * Runs from init and acts only on payment_Start. It reads the token once and sends the same
     * queries as cancelOrderIfExist, with the same handling of null data and of a still-pending
     * status.
     */
    private fun continueOrderAccordingToState() {
        val token = UserDataManager.getInstance().userProfile.token
        // Goes on for any saved state, empty or blank included; a missing state throws
        if (!(state?.isNotEmpty()!! || state?.isBlank()!!))
            return
        if (state == "payment_Start") {
            if (paymentMethod != null) {
                when (paymentMethod) {
                    "we_chat" -> {
                        ProfileNetworkManager().getWeChatPayOrderQuery(
                            paymentId!!,
                            token
                        ).subscribe(
                            BiConsumer<WeChatQueryOrder?, Throwable?> { data, paymentStatus ->
                                if (data == null) {
                                    this.mPurchasedSharedPref?.edit()
                                        ?.putString("process_state", "payment_Failed")?.apply()
                                } else if (data.serviceResult == weChatPaymentResult) {
                                    payWithWeChatSDK(getWeChatData())
                                    Log.d(
                                        "ORLEN",
                                        "data: $data paymentId $data paymentStatus $paymentStatus"
                                    )
                                }
                            })
                    }
                    "ali_pay" -> {
                        ProfileNetworkManager().getAliPayOrderQuery(
                            paymentId!!,
                            token
                        ).subscribe(
                            BiConsumer<AliPayQueryOrder?, Throwable?> { data, paymentStatus ->
                                if (data == null) {
                                    this.mPurchasedSharedPref?.edit()
                                        ?.putString("process_state", "payment_Failed")?.apply()
                                } else if (data.paymentStatus == aliPayPaymentResult) {
                                    orderString?.let { payWithAliPaySDK(it, "") }
                                    Log.d(
                                        "ORLEN",
                                        "data: $data paymentId $data paymentStatus $paymentStatus"
                                    )
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * Missing keys read as empty strings, so a request rebuilt before any save has empty ids and
     * signature.
     */
    private fun getWeChatData(): PayReq{
        val req = PayReq()
        mSignType = mWeChatDataSharedPref?.getString("sign_type", "")
        mSign = mWeChatDataSharedPref?.getString("sign", "")
        mAppId = mWeChatDataSharedPref?.getString("app_Id", "")
        mNonceStr = mWeChatDataSharedPref?.getString("nonce_str", "")
        mPackageValue = mWeChatDataSharedPref?.getString("package_value", "")
        mPartnerId = mWeChatDataSharedPref?.getString("partner_id", "")
        mPrepayId = mWeChatDataSharedPref?.getString("prepay_id", "")
        mTimeStamp = mWeChatDataSharedPref?.getString("timet_stamp", "")
        req.appId = mAppId
        req.partnerId = mPartnerId
        req.prepayId = mPrepayId
        req.packageValue = mPackageValue
        req.nonceStr = mNonceStr
        req.timeStamp = mTimeStamp
        req.sign = mSign
        return req
    }

    override fun onDestroy() {
        super.onDestroy()
        // When the activity is only being recreated, the Alipay subscription is left running and
        // is not disposed.
        if(activity?.isFinishing == true)
            disposeAliPayStream()
    }

    /**
     * Disposes only an active subscription. The reference is kept, so later checks see it as
     * already disposed.
     */
    fun disposeAliPayStream() {
        if (aliPayDisposable != null && !aliPayDisposable!!.isDisposed) {
            aliPayDisposable?.dispose()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so dialog click handlers cannot run against a view that is being
        // torn down.
        compositeDisposableDialog.clear()
        super.onDestroyView()
    }
}
