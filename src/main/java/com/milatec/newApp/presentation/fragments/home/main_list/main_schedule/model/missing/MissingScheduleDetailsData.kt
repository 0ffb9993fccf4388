/*
 * Wraps a missed schedule item as ScheduleDetailsData, passing fixed values for several superclass
 * arguments. It adds an appointment flag, dosage fields, a read-only click stream and a three-dots
 * visibility rule.
 */
package com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.missing

import android.view.View

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.DataByClickItemSchedule
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.ScheduleDetailsData

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class MissingScheduleDetailsData(
    id: Long = 0L,
    resIds_: Int,
    title_: String?,
    plannedTime: String = "",
    isMedication_: Boolean = false, entityId_: String?, readingsTypeId_: Int?, plannedTimeRaw: String?,
    lobbyTitle_: String = "",
    isAppointment: Boolean = false,
    itemNeedTake: String = "", dosageAmount_: Double = 0.0, dosageTypeId: Int = 0
) :
    ScheduleDetailsData(
        id, resIds_, title_,
        "", isMedication_, -1, false, readingsTypeId_, entityId_,
        plannedTimeRaw, dosageAmount_, dosageTypeId, lobbyTitle_, null
    ) {

    var plannedTime: String = plannedTime
    var entityId_: String? = entityId_
    val isAppointment: Boolean
    var itemNeedTake: String = itemNeedTake
    /**
     * Starts at 0.0, but init runs after these initializers in declaration order and replaces it
     * with the constructor argument, since inside init the bare name means the parameter. The same
     * holds for dosageTypeId.
     */
    var dosageAmount_: Double = 0.0
    var dosageTypeId: Int = 0
    private val onClickMissingSubject = PublishSubject.create<DataByClickItemSchedule>()

    private val isCaregiverUser = UserDataManager.getInstance()?.isCaregiverUser


    init {
        this.isAppointment = isAppointment
        this.dosageAmount_ = dosageAmount_
        this.dosageTypeId = dosageTypeId
    }


    /**
     * hide() returns the subject as a plain Observable, so subscribers cannot push values into it.
     */
    fun getOnClickMissing(): Observable<DataByClickItemSchedule> =
        onClickMissingSubject.hide()


    /**
     * Returns a new DataByClickItemSchedule with this item as data; parentPosition keeps its
     * default of -1.
     */
    fun onClickMissing(adapterPosition: Int): DataByClickItemSchedule {
        return DataByClickItemSchedule(
            data = this,
            childPosition = adapterPosition
        )
    }


    /**
     * Reads the caregiver flag anew on each call. A null manager or flag counts as not caregiver,
     * so the menu shows unless this item is an appointment.
     */
    fun getThreeDotsVisibility() =
        if (UserDataManager.getInstance()
                ?.isCaregiverUser == true || isAppointment
        ) View.GONE else View.VISIBLE
}
