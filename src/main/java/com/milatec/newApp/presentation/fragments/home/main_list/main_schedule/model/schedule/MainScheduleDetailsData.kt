/*
 * Holds one time slot of the schedule: its display titles, its time in epoch milliseconds and the
 * detail entries due then. The remaining-time text can be read again at any moment from the stored
 * local date-time string.
 */
package com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule

import com.milatec.newApp.utils.TimeUtil

class MainScheduleDetailsData(
        var roomId: Long? = 0,
        var timeTitle: String?,
        var timeLeftTitle: String?,
        var scheduleDetailsDataList: MutableList<ScheduleDetailsData>,
        var date: Long,
        var isShowLeftTime: Boolean,
        var dateTimeTitle: String? = ""
) {

    /**
     * Recomputed on each read rather than cached, so it follows the clock; a null dateTimeTitle is
     * passed on as the text "null".
     */
    val timeLeftTitle_: String get() {
       return TimeUtil.reaminnigTime(dateTimeTitle.toString())
    }

}
