/*
 * Caches schedule data through ScheduleDao and runs every database call on one single-thread
 * executor, so calls run one at a time in the order they were submitted. Construction queues a
 * load of the stored schedule into the public schedulers field, and getScheduler returns whatever
 * that field holds, which is null until the load has finished. Writes give no completion signal,
 * and the IResponse callbacks have no body.
 */
package com.milatec.newApp.data.repositories

import android.content.Context

import com.milatec.newApp.localDB.AppDatabase
import com.milatec.newApp.localDB.ScheduleDao
import com.milatec.newApp.network.base.IResponse
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.MainModelSchedule
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.MainScheduleDetailsData

import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SchedulerRepository(context: Context) : IResponse<Any> {

    /**
     * A single worker thread means a delete queued before an insert always finishes first.
     */
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
    private var mScheduleDao: ScheduleDao? = AppDatabase.getDatabase(context).scheduleDao()



    var schedulers: MainModelSchedule? = null


    fun getScheduler(): MainModelSchedule? {
        return schedulers
    }

    /**
     * The load is queued but not awaited.
     */
    init {
        getScheduleFromDB()
    }

    private fun getScheduleFromDB() {
        executorService.execute {
            schedulers = mScheduleDao?.getMainModelSchedule()
        }
    }

    fun insertSchedule(mainModelSchedule: MainModelSchedule) {
        executorService.execute {
            mScheduleDao?.insertSchedule(mainModelSchedule)
        }
    }

    /**
     * Queues the same DAO delete as deleteAllSchedulers.
     */
    fun deleteAllScheduler() {
        executorService.execute {
            mScheduleDao?.deleteAllSchedulers()
        }
    }



    /**
     * Delete and insert run in one task, so no other queued task runs between them. The saved row
     * takes dataList as its events instead of the ones copied from mainModelSchedule, and the
     * schedulers field is not refreshed.
     */
    fun updateMainModelSchedule(mainModelSchedule: MainModelSchedule, dataList: ArrayList<MainScheduleDetailsData>) {
        executorService.execute {
            mScheduleDao?.deleteAllSchedulers()
            val updatedAllScheduler = MainModelSchedule(roomId = 0, scheduleEvents =  mainModelSchedule.scheduleEvents)
            updatedAllScheduler.scheduleEvents = dataList
            mScheduleDao?.insertSchedule(updatedAllScheduler)
        }
    }


    fun deleteAllSchedulers() {
        executorService.execute {
            mScheduleDao?.deleteAllSchedulers()
        }
    }

    override fun onSuccess(result: NetworkResponse<Any>) {

    }

    override fun onError(responseType: ResponseType?, t: Throwable?) {

    }
}
