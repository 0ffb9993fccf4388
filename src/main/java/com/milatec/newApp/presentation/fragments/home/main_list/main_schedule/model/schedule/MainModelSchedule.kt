/*
 * Holds one room's id together with the schedule event groups listed for it.
 */
package com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule

data class MainModelSchedule(
        var roomId: Long?,
        var scheduleEvents: ArrayList<MainScheduleDetailsData>)
