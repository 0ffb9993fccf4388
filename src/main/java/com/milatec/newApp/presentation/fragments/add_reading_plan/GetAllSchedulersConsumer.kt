/*
 * Logs, then hands each schedule list passing through getAllSchedulers to the home page
 * repository's addMainScheduler, when a repository exists, so refreshed schedules are stored as a
 * side effect.
 */
package com.milatec.newApp.presentation.fragments.add_reading_plan

import android.util.Log
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.MainScheduleDetailsData
import io.reactivex.functions.Consumer

internal object GetAllSchedulersConsumer: Consumer<ArrayList<MainScheduleDetailsData>>{
    override fun accept(it: ArrayList<MainScheduleDetailsData>) {
        Log.d("TEST_MISSING","2 GetSchedulersController subscribe")
        (HomePageDataManager.Factory.getHomePageRepository())?.addMainScheduler(it)
    }

}
