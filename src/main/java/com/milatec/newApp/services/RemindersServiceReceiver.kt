package com.milatec.newApp.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.network.SchedulerManager

/**
 * Target of MainActivity's daily 05:00 alarm: fetches the new day's schedule, which re-creates the
 * day's reminder alarms (MainScheduleListCreator) and refreshes the home page list.
 */
class RemindersServiceReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val homePageDataManager = HomePageDataManager.getHomePageRepository()
        // Until the new schedule arrives, the next home page visit fetches it as well.
        homePageDataManager.updatePlan()
        val pendingResult = goAsync()
        val schedulers = SchedulerManager.getAllSchedulers()
        if (schedulers == null) {
            pendingResult.finish()
            return
        }
        schedulers.take(1).subscribe({
            homePageDataManager.addMainScheduler(it)
            pendingResult.finish()
        }, {
            pendingResult.finish()
        })
    }
}
