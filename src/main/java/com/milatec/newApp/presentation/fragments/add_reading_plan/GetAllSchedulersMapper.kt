/*
 * Drops the schedule list and emits true, so the refresh stream only signals that a fetch produced
 * a value.
 */
package com.milatec.newApp.presentation.fragments.add_reading_plan

import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.MainScheduleDetailsData
import io.reactivex.functions.Function

internal object GetAllSchedulersMapper : Function<ArrayList<MainScheduleDetailsData>, Boolean> {
     override fun apply(it: ArrayList<MainScheduleDetailsData>): Boolean {
        return true
    }
}
