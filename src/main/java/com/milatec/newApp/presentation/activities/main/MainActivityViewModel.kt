package com.milatec.newApp.presentation.activities.main

import android.content.SharedPreferences
import android.util.Log
import android.view.MenuItem
import androidx.lifecycle.MutableLiveData
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.managers.MessagesDataCenterManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.network.SchedulerManager
import com.milatec.newApp.network.controllers.GetSchedulersController
import io.reactivex.disposables.CompositeDisposable

class MainActivityViewModel : AppBaseViewModel<MainActivityModel>() {

    private var lastItem: MenuItem? = null
    val isCaregiverMode: Boolean?
    var getNavScreen = MutableLiveData<Int>()
    val homePageDataManager = HomePageDataManager.getHomePageRepository()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Posts the tapped tab's id only when it differs from the last recorded tab, so repeated taps
     * on one tab don't navigate again.
     */
    fun setClickOnItem(item: MenuItem) {
        // 0 means the already selected tab was clicked again, so nothing is posted
        val itemId =
            lastItem?.let {
                if (it.itemId != item.itemId) {
                    lastItem = item
                    item.itemId
                } else {
                    0
                }
            }
                ?: run {
                    lastItem = item
                    item.itemId
                }
        // Android resource ids are never 0, so 0 can only mean the tab was clicked again.
        if (itemId != 0) {
            // postValue works from any thread; if several posts land before the main thread runs,
            // observers see only the last id.
            getNavScreen.postValue(itemId)
        }
    }

    /**
     * Records the tab without posting, so a later real tap on this same tab is ignored.
     */
    fun setSimulateClick(clickedTab: MenuItem){
        lastItem = clickedTab
    }

    init {
        // Fixed when the view model is created; null when getModel() returns null.
        this.isCaregiverMode = getModel()?.isCaregiverMode
    }

    fun onClickMedicationHistoryFragment(mSharedPref: SharedPreferences?, caregiverUser: Boolean?) : Pair<Int, Int> {
        mSharedPref?.getBoolean("medicationPlanFirstLaunch", false)
        val integer = R.id.medicationPlanListFragment
        return Pair(R.id.nav_host_fragment, integer)
    }
    fun onClickReadingsFragment(mSharedPref: SharedPreferences?, caregiverUser: Boolean?) : Pair<Int, Int>{
        mSharedPref?.getBoolean("readingPlanFirstLaunch", false)
        val integer: Int = R.id.readingPlanListFragment
        return Pair(R.id.nav_host_fragment, integer)
    }
    fun onClickAppointmentsFragment() : Pair<Int, Int>{
        return Pair(R.id.nav_host_fragment,
            R.id.appointmentsFragment)
    }
    fun onClickHomeFragment(mSharedPref: SharedPreferences?, caregiverUser: Boolean?) : Pair<Int, Int>{
        // Runs on every home click; each subscription goes into compositeDisposable so onCleared
        // stops any that are still running.
        GetSchedulersController().getAllMissingSchedulers()?.doOnError { throwable ->
            Log.d("TEST_MISSING", throwable.message!!)
        }?.subscribe { mainMissingScheduleListCreator ->
            Log.d("TEST_MISSING", "1 GetSchedulersController subscribe")
            homePageDataManager?.addMissingListAsync(mainMissingScheduleListCreator)
        }?.let { disposable -> compositeDisposable.add(disposable) }
        if (HomePageDataManager.getHomePageRepository()?.isNeedUpdateSchedule() == true || UserDataManager.getInstance().isCaregiverUser) {
            Log.d("TEST_MISSING", "needUpdateSchedule")
            // onErrorReturnItem turns a failed fetch into an empty list for addMainScheduler, so
            // subscribe() never gets an error it has no handler for.
            SchedulerManager.getAllSchedulers()?.onErrorReturnItem(arrayListOf())?.doOnNext { mainListCreator ->
                Log.d("TEST_MISSING", "2 GetSchedulersController subscribe")
                homePageDataManager?.addMainScheduler(mainListCreator)
            }?.subscribe()?.let { disposable -> compositeDisposable.add(disposable) }
        }
        // Onboarding is shown only when prefs exist, the flag is true and caregiverUser is exactly
        // false. Null prefs or a null caregiverUser lead to homeFragment.
        val integer = mSharedPref?.getBoolean("appFirstLaunch", false)
            ?.let { isFirstLaunch ->
                if (isFirstLaunch && caregiverUser == false) {
                    R.id.homeOnBoardingFragment
                } else {
                    R.id.homeFragment
                }
            } ?: R.id.homeFragment
        return Pair(R.id.nav_host_fragment, integer)
    }

    override fun onCleared() {
        Log.d("TEST_MISSING", "1 MainActivityViewModel onCleared")
        MessagesDataCenterManager.getInstance().dispose()
        // clear() disposes the subscriptions but leaves the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }
}
