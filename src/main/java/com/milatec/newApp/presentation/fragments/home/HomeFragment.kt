/*
 * Shows the home screen list, which the view model builds as an adapter off the main thread, with
 * two placeholder views at half screen height until that adapter arrives. Control runs from the
 * base class's onCreateView hook into setObservers, which sets up the views and may show the
 * delete-account popup once before calling createList. onResume calls createList again.
 * onViewCreated shows a payment-result dialog, may send the caregiver device id on first launch
 * and may follow a destination taken from the activity intent. Every Rx subscription goes into
 * compositeDisposable, which onDestroyView clears along with the adapter and the view model.
 */
package com.milatec.newApp.presentation.fragments.home

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import anet.channel.util.Utils

import com.bugfender.sdk.Bugfender
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragmentSpecial
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.ClientDevice
import com.milatec.newApp.data.model.UpdateClientProfileModel
import com.milatec.newApp.data.repositories.UpdateUserProfileRepository
import com.milatec.newApp.databinding.FragmentHomeBinding
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel
import com.milatec.newApp.utils.DisplayUtil
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.StringProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HomeFragment : AppBaseFragmentSpecial<HomeFragmentViewModel, FragmentHomeBinding>(HomeFragment::class.java.name) {

    /**
     * Navigation arguments for this screen; only paymentResultHomeDialog is read, and it goes to
     * the view model factory.
     */
    private val args: HomeFragmentArgs by navArgs()
    override fun bindViewModel(viewDataBinding: FragmentHomeBinding?, viewModel: HomeFragmentViewModel?) {}
    override fun getLayoutID(): Int = R.layout.fragment_home
    private var homePageAdapter: HomePageAdapter? = null
    private lateinit var recyclerViewItems: RecyclerView
    private var state = ""
    /**
     * Holds the dialog click subscriptions and the adapter stream. onDestroyView uses clear()
     * rather than dispose(), so the same container can take new subscriptions when the view is
     * created again.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Built once when the fragment is created; if MainApplication.appContext is null this stays
     * null and sendDeviceIdUpdate silently does nothing.
     */
    private var mUpdateUserProfileRepository: UpdateUserProfileRepository? = MainApplication.appContext?.let { UpdateUserProfileRepository(it) }
    private var headerTmpView: View? = null
    private var listTmpView: ConstraintLayout? = null

    override fun onCreateView(savedInstanceState: Bundle?, hasViewModel: Boolean) {
        super.onCreateView(savedInstanceState, hasViewModel)
        setObservers()
        Bugfender.d("TEST_COM", "HomeFragment onCreateView ")
    }

    private fun setObservers() {
        Bugfender.d("TEST_COM", "1 HomeFragment setObservers ")
        initViews()

        // The placeholders stay visible at half the screen height each until createList delivers
        // an adapter, and then they are hidden.
        headerTmpView?.visibility = View.VISIBLE
        listTmpView?.visibility = View.VISIBLE

        if (headerTmpView != null) DisplayUtil.changeViewHeightByScreen(headerTmpView!!, 0.5)
        if (listTmpView != null) DisplayUtil.changeViewHeightByScreen(listTmpView!!, 0.5)

        val viewModel: HomeFragmentViewModel? = viewModel
        // The popup shows only once: addAlreadyShow marks it before showing, and the view model
        // comes from ViewModelProvider, so a rebuilt view sees isAlreadyShow and skips it.
        if (viewModel != null && viewModel.isShowPopupUserDeleteAccount) {
            if (!viewModel.isAlreadyShow) {
                viewModel.addAlreadyShow()
                showDialog()
            }
        }
        // createList also runs in onResume, so on first display the list is requested twice, and
        // each new adapter replaces and disposes the one before it.
        createList()
        (activity as MainActivity).setTabPosition(MainActivity.HOME_FRAGMENT)
        Bugfender.d("TEST_COM", "2 HomeFragment setObservers ")
    }

    private fun showDialog() {
        Bugfender.d("TEST_COM", "1 HomeFragment showDialog ")
        activity?.let {
            val dialog = CustomDialog.Builder()
                    .setAccept(StringProvider.instance?.getString("OK_CLOSE_BUTTON"))
                    .setTitle(StringProvider.instance?.getString("YOUR_PATIENT_HAS_DELETED_HIS_ACCOUNT_POPUP_MESSAGE").toString())
                    .setBoldTitle(true)
                    .setColorTitle(R.color.activity_settings_delete_account_popup_title_color)
                    .setContext(it)
                    .build()

            dialog?.show()
            // Tapping OK only dismisses the dialog; the subscription is kept so that onDestroyView
            // releases it.
            val disposable = dialog?.okClick?.subscribe {
                dialog.dismiss()
            }
            compositeDisposable.addAll(disposable)
        }
        Bugfender.d("TEST_COM", "2 HomeFragment showDialog ")
    }

    override fun onResume() {
        super.onResume()
        createList()
    }

    private fun createList() {
        Bugfender.d("TEST_COM", "1 HomeFragment createList ")
        // The view model builds the adapter on the io scheduler, and it is attached on the main
        // thread because it touches views.
        activity?.let {
            (viewModel as? HomeFragmentViewModel)?.getMainAdapter(it as MainActivity, resources, childFragmentManager, this)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.doOnError {
                        // Errors are only logged, so the placeholders stay on screen and no bottom
                        // navigation is shown.
                        Bugfender.d("TEST_COM", "HomeFragment createList doOnError: "+it.message)
                    }
                    ?.doOnNext {
                        // The old adapter is disposed before the new one is attached, so repeated
                        // calls from onResume do not leave earlier adapters holding resources.
                        homePageAdapter?.dispose()
                        homePageAdapter = it
                        recyclerViewItems.adapter = homePageAdapter
                        headerTmpView?.visibility = View.GONE
                        listTmpView?.visibility = View.GONE
                        (activity as MainActivity).showBottomNavigation()
                    }
                    ?.subscribe { }?.let {
                        compositeDisposable.add(it)
                    }
        }
        Bugfender.d("TEST_COM", "2 HomeFragment createList ")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Bugfender.d("TEST_COM", "1 HomeFragment onViewCreated ")
        // When MainApplication.laterInit is set, the cloud channel is started here rather than
        // earlier.
        if(MainApplication.laterInit)
            MainApplication.initCloudChannel()
        // Tied to viewLifecycleOwner, so the observer is removed with the view. Only SUCCESS and
        // ERROR show a dialog, and a null value is ignored.
        viewModel?.paymentResultHomeDialogSingleLiveData?.observe(viewLifecycleOwner, {
            if(it != null) {
                when(it) {
                    PaymentResultHomeDialog.SUCCESS -> {
                        CustomDialog(requireContext(), StringProvider.instance?.getString("PAYMENT_APPROVED_TITLE"),
                                R.drawable.dialog_icon_ok,
                                StringProvider.instance?.getString("START_USING_LORRAVO_APP_TITLE")).apply {
                            compositeDisposable.add(okClick.subscribe({
                                closeDialog()
                            }, {

                            }))
                            show()
                        }
                    }
                    PaymentResultHomeDialog.ERROR -> {
                        CustomDialog(requireContext(), StringProvider.instance?.getString("PAYMENT_FAILED_TITLE"),
                                R.drawable.dialog_icon_error,
                                StringProvider.instance?.getString("TRY_AGAIN_BUTTON"),
                                StringProvider.instance?.getString("CLOSE_BUTTON")).apply {
                            compositeDisposable.addAll(okClick.subscribe({
                                closeDialog()
                                // "Try again" closes the dialog and opens the subscription flow in
                                // StartPayment mode; "Close" only closes it.
                                val action = HomeFragmentDirections.actionMainFlowToSubscriptionFlow(CheckSubscriptionViewModel.SubscriptionMode.StartPayment)
                                findNavController().navigate(action)
                            }, {

                            }), cancelClick.subscribe({
                                closeDialog()
                            }, {

                            }))
                            show()
                        }
                    }
                    else -> {}
                }
            }
        })
        // Must run before sendDeviceIdForCareGiverOnFirstLaunch, which reads the fields it fills.
        initSharedPref()
        sendDeviceIdForCareGiverOnFirstLaunch()
        activity?.let { generateNextPage(it) }
        Bugfender.d("TEST_COM", "2 HomeFragment onViewCreated ")
    }

    private fun generateNextPage(activity: FragmentActivity) {
        // The extra holds a navigation destination id; 0, which is also the default when the extra
        // is missing, means there is nothing to open.
        val messageID = activity.intent.getIntExtra("MESSAGE_CLICK", 0)
        if(messageID != 0) {
            // The extra is reset to 0 before navigating, so a later onViewCreated with the same
            // activity intent does not open the same destination again.
            clearIntentMessage(activity)
            (viewModel as? HomeFragmentViewModel)?.onClickNotificationMessage(messageID)
            findNavController().navigate(messageID)
        }
    }

    private fun clearIntentMessage(activity: FragmentActivity) {
        activity.intent?.putExtra("MESSAGE_CLICK", 0)
    }

    override fun onDestroyView() {
        // Teardown order: the adapter first, then all subscriptions, then the view model, and only
        // then the base class.
        homePageAdapter?.dispose()
        compositeDisposable?.clear()
        (viewModel as? HomeFragmentViewModel)?.dispose()
        super.onDestroyView()
    }

    private fun initViews() {
        // The binding must contain recyclerViewTypes; the !! throws if the binding is null.
        recyclerViewItems = viewDataBinding?.recyclerViewTypes!!
        recyclerViewItems.layoutManager = LinearLayoutManager(context)

        headerTmpView = viewDataBinding?.headerTmpView
        listTmpView = viewDataBinding?.containerMainSchedulersListTmpView
    }

    /**
     * The factory hands the payment-result argument to the view model, which feeds
     * paymentResultHomeDialogSingleLiveData.
     */
    override fun provideViewModelProvider(): HomeFragmentViewModel  =
            ViewModelProvider(this, HomeFragmentViewModelFactory(args.paymentResultHomeDialog))
                    .get(HomeFragmentViewModel::class.java)


    private var mSharedPrefFirstLaunch: SharedPreferences? = null
    private var mSharedPrefDeviceId: SharedPreferences? = null
    /**
     * Filled by initSharedPref; it defaults to true when the key or the preferences object is
     * missing, so a fresh install counts as a first launch.
     */
    private var appFirstLaunch: Boolean = false
    private var isCaregiverMode :Boolean = false
    private var deviceIdFromSharedPref: String = ""
    private val deviceMap = HashMap<String, String>()


    private fun initSharedPref() {
        mSharedPrefFirstLaunch = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("pref")
        mSharedPrefDeviceId = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("user_device_id_file")
        appFirstLaunch = mSharedPrefFirstLaunch?.getBoolean("appFirstLaunch", true) ?: true
        // Throws if UserDataManager.instance or isCaregiverUser is null.
        isCaregiverMode = UserDataManager.instance?.isCaregiverUser!!
        // The id is read from the "user_device_id_file" preferences file under a key with the same
        // name, and an empty string is used when it is absent.
        deviceIdFromSharedPref = mSharedPrefDeviceId?.getString("user_device_id_file", "") ?: ""
    }

    private fun sendDeviceIdForCareGiverOnFirstLaunch() {
        Bugfender.d("TEST_COM", "1 HomeFragment sendDeviceIdForCareGiverOnFirstLaunch ")
        // Runs only for a caregiver on first launch. Afterwards appFirstLaunch is stored as false,
        // so later views skip it, and the device id is written back under the key it was read
        // from.
        if(isCaregiverMode && appFirstLaunch) {
            // deviceMap is a field, so repeated calls overwrite the same two keys instead of
            // adding new entries.
            deviceMap["device_id"] = deviceIdFromSharedPref
            deviceMap["device_type_id"] = "1"
            sendDeviceIdUpdate(ClientDevice(deviceMap))
            mSharedPrefDeviceId?.edit()?.putString("user_device_id_file", deviceIdFromSharedPref)?.apply()
            mSharedPrefFirstLaunch?.edit()?.putBoolean("appFirstLaunch", false)?.apply()
        }
        Bugfender.d("TEST_COM", "2 HomeFragment sendDeviceIdForCareGiverOnFirstLaunch ")
    }

    private fun sendDeviceIdUpdate(updateClientDevice: ClientDevice) {
        // The device is wrapped in an UpdateClientProfileModel with a null first argument and then
        // taken back out, so the repository receives only the device.
        val dev = UpdateClientProfileModel(null, updateClientDevice).clientDevice
        dev?.let { mUpdateUserProfileRepository?.updateUserProfile(it) }
    }

}
