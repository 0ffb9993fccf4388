/*
 * Turns the schedule stream from GetSchedulersController into lists of MainScheduleDetailsData,
 * logging each emitted list and any error along the way.
 */
package com.milatec.newApp.network

import android.util.Log

import com.milatec.newApp.MainApplication
import com.milatec.newApp.network.controllers.GetSchedulersController
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.MainScheduleDetailsData
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.MainScheduleListCreator
import com.milatec.newApp.presentation.fragments.home.model.schedule.ScheduleResponse

import io.reactivex.Observable

class SchedulerManager {

    companion object {
        fun setAllSchedulerDelayed(delayMillis: Long = 3000L) {
        }


        /**
         * Returns null when the controller gives no Observable; otherwise each ScheduleResponse is
         * mapped through MainScheduleListCreator with the application context, and doOnError only
         * logs, so errors still reach the subscriber.
         */
        fun getAllSchedulers(): Observable<java.util.ArrayList<MainScheduleDetailsData>>?{
            val schedulers = GetSchedulersController().getAllSchedulers()
            return schedulers?.map{ scheduleResponses: ScheduleResponse ->
                return@map MainScheduleListCreator(scheduleResponses, MainApplication.appContext).mainScheduleDetailsDataList
            }?.doOnNext{Log.d("RRRRR", "doOnNext getAllSchedulers")}
            ?.doOnError{Log.d("GAME_TEST", "ERROR::: ${it.toString()}")}
        }
    }
}
