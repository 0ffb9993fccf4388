/*
 * Feeds ScheduleDetailsData rows to a nested list inside one outer schedule row. It passes that
 * row's index to each holder so that emitted clicks can carry both positions, and the clicks leave
 * through getOnClickMissing.
 */
package com.milatec.newApp.presentation.fragments.home.main_list.main_schedule

import android.view.ViewGroup

import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.DataByClickItemSchedule
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.ScheduleDetailsData
import com.milatec.newApp.milatec.MilatecRecyclerView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AdapterHomePageScheduleDetails(
    private var scheduleDetailsList: ArrayList<ScheduleDetailsData>,
    private var parentPosition: Int
) :
    MilatecRecyclerView.Adapter<ScheduleDetailsData>(scheduleDetailsList) {

    private val onClickMissing = PublishSubject.create<DataByClickItemSchedule>()

    /**
     * Read-only view of the subject; subscribers get only clicks made after they subscribe.
     */
    fun getOnClickMissing(): Observable<DataByClickItemSchedule> = onClickMissing.hide()

    override fun getItem(position: Int) = scheduleDetailsList[position]

    override fun getViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = HomePageScheduleDetailsViewHolder(parent, parentPosition, onClickMissing)

    override fun isNeedChangeItemHeight() = false
}
