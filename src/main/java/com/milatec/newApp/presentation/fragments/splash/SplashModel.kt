/*
 * Supplies the splash screen's data streams. It passes through the app-data observable and merges
 * all schedulers with the missing-schedule result into one HomePageDataManager stream. The
 * missing-schedulers observable is built once, at construction, with logging attached. A new
 * combined stream is built on each read of scheduleListCreator. Construction needs
 * MainApplication.appContext to be set, because the DAO initializer dereferences it with !!.
 */
package com.milatec.newApp.presentation.fragments.splash

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.localDB.AppDatabase
import com.milatec.newApp.localDB.ScheduleDao
import com.milatec.newApp.network.SchedulerManager
import com.milatec.newApp.network.controllers.GetSchedulersController
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.missing.MainMissingScheduleListCreator
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.MainScheduleDetailsData
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class SplashModel : AppBaseModel<SplashViewModel>() {

    /**
     * Throws NullPointerException during construction if appContext has not been set yet.
     */
    private var mScheduleDao: ScheduleDao =
        AppDatabase.getDatabase(MainApplication.appContext!!).scheduleDao()

    private var mSharedPref: SharedPreferences? = null

    init {
        // Left null when appContext is null, instead of failing like the DAO field above.
        mSharedPref =
            MainApplication.appContext?.getSharedPreferences("dataManagerTime",
                Context.MODE_PRIVATE)
    }
    /**
     * Built once per model instance and shared by every scheduleListCreator read. It is null if
     * the controller returns null.
     */
    private val allMissingSchedulers :
            Observable<MainMissingScheduleListCreator>? = GetSchedulersController().allMissingSchedulers?.
            doOnError { Log.d("TEST_TWICE", it.message ?: it.toString()) }
        ?.doOnNext {
            Log.d("TEST_TWICE", "SplashModel size: "+ it.missingScheduleDetailsDataList.size)
        }

    /**
     * Creates a new DataProject on every read, so each access gets the observable of a fresh
     * instance.
     */
    val appData: Observable<Boolean>? get() {
        return DataProject().appData
    }


    /**
     * Combines all schedulers with the missing schedulers into a [HomePageDataManager].
     */
    val scheduleListCreator:
            Observable<HomePageDataManager> get() {
            // combineLatest emits only after both sources have emitted once, then again on every
            // later emission from either. For example, list A followed by M1 gives create(A, M1…);
            // a later M2 gives create(A, M2…). Either !! throws at read time if its source is
            // null.
            return Observable.combineLatest(
                SchedulerManager.getAllSchedulers()!!,
                allMissingSchedulers!!,
                BiFunction<ArrayList<MainScheduleDetailsData>, MainMissingScheduleListCreator, HomePageDataManager> { allSchedulersList, mainMissingCreator ->
                    HomePageDataManager.Factory.create(
                        allSchedulersList,
                        mainMissingCreator.missingScheduleDetailsDataList,
                        mainMissingCreator.medicationCounterFirstTime,
                        mainMissingCreator.readingsCounterFirstTime)
                   }
            )
    }

}
