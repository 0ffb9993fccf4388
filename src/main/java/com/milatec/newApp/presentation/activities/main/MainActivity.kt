/*
 * Hosts the main screen. On creation it stores the device locale, schedules a daily repeating
 * broadcast to RemindersServiceReceiver, clears caregiver mode if its stored flag is set, and
 * connects the bottom navigation bar to the view model. A tab selection goes to the view model,
 * whose getNavScreen emits a destination id; navNextScreen maps that id to a (container,
 * destination) pair and navigates to it. A LoaderView and an exit GeneralDialog are created in
 * onCreate and used by changeLoaderState and onBackPressed. The locale receiver registered in
 * onCreate is unregistered in onDestroy, which also disposes the dialog subscription.
 */
package com.milatec.newApp.presentation.activities.main

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.bugfender.sdk.Bugfender
import com.milatec.newApp.MainApplication
import com.milatec.newApp.ManagerRouter
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseActivity
import com.milatec.newApp.data.managers.DataManger
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.databinding.ActivityMainBinding
import com.milatec.newApp.milatec.dialog.GeneralDialog
import com.milatec.newApp.milatec.dialog.LoaderView
import com.milatec.newApp.services.RemindersServiceReceiver
import com.milatec.newApp.utils.KeyboardUtil
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.BottomNavigationViewCustom
import io.branch.referral.Branch
import io.branch.referral.validators.IntegrationValidator
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Locale

class MainActivity : AppBaseActivity<MainActivityViewModel, ActivityMainBinding>() {
    private val TAG = MainActivity::class.java.name
    private val compositeDisposable = CompositeDisposable()
    private lateinit var generalDialog: GeneralDialog
    private var branchIo: BranchIoData? = null
    private var loaderView: LoaderView? = null
    private var mSharedPref: SharedPreferences? = null
    private var mSharedPrefCurrentLocale: SharedPreferences? = null

    var keyboardUtil: KeyboardUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Bugfender.d("TEST_COM", "1 MainActivity onCreate")
        // Registered first so StringProvider is reset on any locale change while the activity
        // lives; onDestroy must unregister it to keep the pair balanced.
        listenOnLanguageChangedBroadcastReceiver()
        mSharedPrefCurrentLocale = SharedPrefManager.getInstance(this)?.getSharedPref("current_locale_pref")
        this.getCurrentLocale()

        addNavigationListener()
        setAlarm(getAlarmTime())
        mSharedPref = SharedPrefManager.getInstance(this)?.getSharedPref("pref")
        mSharedPrefCaregiver = SharedPrefManager.getInstance(this)?.getSharedPref("caregiver_mode_file")
        // The branchIo callback is passed to Branch in onStart and onNewIntent, so it has to exist
        // before onStart runs.
        branchIo = BranchIoData(mSharedPrefCaregiver)
        //reset caregiver mode
        if (mSharedPrefCaregiver?.getBoolean("isCaregiverMode", false) == true)
            UserDataManager.getInstance().addCaregiverMode(false)

        // The observer is bound to this activity's lifecycle, so emitted screen ids are handled
        // only while it is active.
        viewModel?.getNavScreen?.observe(this, Observer {
            navNextScreen(it)
        })
        generalDialog = GeneralDialog(this, StringProvider.getInstance()?.getString("EXIT_POPUP_MESSAGE").toString())

        // Pressing OK in the exit dialog closes the activity; the subscription is kept in
        // compositeDisposable so onDestroy can release it.
        compositeDisposable.add(generalDialog.okClick.subscribe {
            finish()
        })
        loaderView= LoaderView(this)
        // Stays null if the binding has no root view.
        keyboardUtil= viewDataBinding?.root?.let { KeyboardUtil(it) }
        Bugfender.d("TEST_COM", "2 MainActivity onCreate")
    }

    /**
     * State codes: 0 shows the loader, -11 shows failedText as an error, and any other value
     * closes the loader, with success only for 1, so 2 closes it as a failure.
     */
    fun changeLoaderState(it: Int, failedText: String? = StringProvider.getInstance()?.getString("GENERAL_ERROR_MESSAGE")) {
        Bugfender.d("TEST_COM", "1 MainActivity changeLoaderState")
        when(it) {
            0 ->   loaderView?.showDialog()
            -11 ->  loaderView?.showErrorDialog(failedText)
            else -> closeLoaderView(it==1, failedText.toString())
        }
    }

    fun dismissLoader(){
        loaderView?.dismiss()
    }

    private fun closeLoaderView(result:Boolean, failedText: String) {
        loaderView?.closeDialog(result, failedText)
    }

    /**
     * On every system locale broadcast, the cached StringProvider instance is reset.
     */
    private val onLocaleChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            StringProvider.resetInstance()
        }
    }

    private fun listenOnLanguageChangedBroadcastReceiver() {
        val filter = IntentFilter("android.intent.action.LOCALE_CHANGED")

        this.registerReceiver(onLocaleChangedReceiver, filter)

    }

    /**
     * Only the four tab ids produce a pair. The appointments handler takes no preferences or
     * caregiver flag. An unknown id yields null, so nothing navigates, but the bar is still
     * updated with that id.
     */
    private fun navNextScreen(it: Int) {
        val controller = when(it) {
            R.id.homeFragment -> viewModel?.onClickHomeFragment(mSharedPref, UserDataManager.getInstance()?.isCaregiverUser)
            R.id.medicationHistoryFragment -> viewModel?.onClickMedicationHistoryFragment(mSharedPref, UserDataManager.getInstance()?.isCaregiverUser)
            R.id.readingsFragment->viewModel?.onClickReadingsFragment(mSharedPref, UserDataManager.getInstance()?.isCaregiverUser)
            R.id.appointmentsFragment->viewModel?.onClickAppointmentsFragment()
                else ->null
        }

        openFragment(controller)
        //update bottom navigation bar
        findViewById<BottomNavigationViewCustom>(R.id.bottom_navigation).nextScreen(it)
    }

    /**
     * first is the view id used to find the NavController and second is the destination. If either
     * is null, navigation is skipped.
     */
    private fun openFragment(controller: Pair<Int, Int>?) {
        val id= controller?.first
        val destination= controller?.second
        if(id!=null&&destination!=null) {
            val navController = Navigation.findNavController(this, id)
            navController.navigate(destination)
        }
    }

    private fun addNavigationListener() {
        Bugfender.d("TEST_COM", "1 MainActivity addNavigationListener")
        // The selection is only forwarded. Actual navigation happens later, when the view model
        // emits through getNavScreen.
        findViewById<BottomNavigationViewCustom>(R.id.bottom_navigation).setOnNavigationItemSelectedListener { item ->
            viewModel?.setClickOnItem(item)
            true
        }
    }

    /**
     * draw a circle on one of the bottom navigation bar items
     * @param pos - position of the item
     */
    fun drawCircleByPos(pos: Int) {
        findViewById<BottomNavigationViewCustom>(R.id.bottom_navigation).drawCircleByIndex(pos)
    }

    /**
     * selects the tab at the given position and passes it to the view model as a simulated click
     * @param pos - position of the item
     */
    fun setTabPosition(pos: Int) {
        // Whatever setClickedTab returns is given to the view model as a simulated click, so it
        // follows the same path as a real tap.
        viewModel?.setSimulateClick(findViewById<BottomNavigationViewCustom>(R.id.bottom_navigation).setClickedTab(pos))
    }

    /** The tab last selected through setTabPosition; assigning it selects that tab. */
    var tabPosition: Int = HOME_FRAGMENT
        /**
         * Stores the position and then selects that tab. The initial HOME_FRAGMENT value does not
         * go through this setter, so nothing is selected at construction.
         */
        @JvmName("tabPosition") set(pos) {
            field = pos
            setTabPosition(pos)
        }

    override fun getLayoutID(): Int {
        return R.layout.activity_main
    }

    override fun bindViewModel(viewDataBinding: ActivityMainBinding?, viewModel: MainActivityViewModel?) {
        viewDataBinding?.viewModel = viewModel
    }

    fun hideBottomNavigation() {
        val customBottomNavigationBar= findViewById<BottomNavigationViewCustom>(R.id.bottom_navigation)
        customBottomNavigationBar.setVisibility(View.GONE)
    }

    fun showBottomNavigation() {
        val customBottomNavigationBar= findViewById<BottomNavigationViewCustom>(R.id.bottom_navigation)
        customBottomNavigationBar.setVisibility(View.VISIBLE)
    }

    override fun onBackPressed() {
        // Order of checks: the main-screen router comes first, then the default back action when
        // the fragment back stack is empty, otherwise one entry is popped.
        val count = supportFragmentManager.backStackEntryCount
        val managerRouter = ManagerRouter.getInstance(this)
        if (managerRouter?.isMainScreen()!!) {
            val nextPageView = managerRouter!!.nextPage
            // -1 means there is no page to go back to, so ask before exiting
            if (nextPageView != -1) {
                Navigation.findNavController(this, R.id.nav_host_fragment).navigate(nextPageView!!)
            } else {
                generalDialog.showDialog()
            }
        } else if (count == 0) {
            super.onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Uses request code 0 and RTC, which does not wake the device. Setting a repeating alarm again
     * with an equal PendingIntent replaces the earlier one, so each onCreate reschedules a single
     * daily alarm.
     */
    private fun setAlarm(time: Long) {
        mAlarmManager = (getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarmIntent = Intent(this, RemindersServiceReceiver::class.java)
        myPendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, 0)
        mAlarmManager?.setRepeating(AlarmManager.RTC, time, AlarmManager.INTERVAL_DAY, myPendingIntent)

    }

    /**
     * Stores a language tag derived from the country, such as "CN" to "zh-CN" and "GB" to "en-US",
     * but passes the raw country code to DataManger.
     */
    private fun getCurrentLocale() {
        mSharedPrefCurrentLocale?.edit()?.putString("current_locale_pref", this.getLanguageCode(Locale.getDefault().country))?.apply()

        DataManger.getInstance(MainApplication.appContext)?.setCurrentLocale(Locale.getDefault().country)
    }

    /**
     * The argument is a country code: "CN" maps to zh-CN and every other value maps to en-US.
     */
    private fun getLanguageCode(languageCode: String): String {
        return when (languageCode){
            "CN" -> "zh-CN"
            "US" -> "en-US"
            else -> "en-US"
        }
    }

    /**
     * Resets the companion Calendar to the current moment and sets it to 5:00:00.000. If 5:00
     * today has already passed, 5:00 on the next day is used.
     */
    private fun getAlarmTime(): Long {
        // Set the alarm to start at 5:00 a.m.
        c = Calendar.getInstance()
        c[Calendar.HOUR_OF_DAY] = 5
        c[Calendar.MINUTE] = 0
        c[Calendar.SECOND] = 0
        c[Calendar.MILLISECOND] = 0
        // Worked example: at 07:30 the result is 05:00 tomorrow, at 04:00 it is 05:00 today, and
        // at exactly 05:00:00.000 it is tomorrow because of <=.
        if (c.timeInMillis <= System.currentTimeMillis()) c.add(Calendar.DAY_OF_MONTH, 1)
        return c.timeInMillis
    }

    override fun onStart() {
        super.onStart()
        // Runs the Branch integration check on every start.
        IntegrationValidator.validate(this)

        // Branch init
        Branch.sessionBuilder(this).withCallback(branchIo).withData(intent?.data).init()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets later reads of intent see the new link. The extra asks
        // Branch to treat it as a new session before reInit.
        this.intent= intent
        intent.apply {
            putExtra("branch_force_new_session", true)
        }

        Branch.sessionBuilder(this).withCallback(branchIo).reInit()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in onCreate.
        unregisterReceiver(onLocaleChangedReceiver)
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Tab position constants plus state shared by every instance of this activity. The alarm
     * fields and the caregiver preferences are overwritten on each onCreate.
     */
    companion object {
        const val HOME_FRAGMENT = 0
        const val MEDICATION_FRAGMENT = 1
        const val READINGS_FRAGMENT = 2
        const val APPOINTMENTS_FRAGMENT = 3

        /**
         * Replaced by a fresh Calendar on every getAlarmTime call.
         */
        private var c:Calendar = Calendar.getInstance()
        var mAlarmManager: AlarmManager? = null
        var myPendingIntent: PendingIntent? = null
        private var mSharedPrefCaregiver: SharedPreferences? = null
    }

}
