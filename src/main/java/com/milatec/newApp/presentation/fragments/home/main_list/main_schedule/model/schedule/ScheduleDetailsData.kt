/*
 * Holds the display data for one schedule entry and decides whether its take-now control is shown.
 * Equality and hashing both use the same six fields (resIds, title, medicationTitle, isMedication,
 * entityTypeId, roomId), so the other fields do not affect whether two entries count as equal. A
 * click is paired with its positions in a DataByClickItemSchedule.
 */
package com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule

import android.view.View

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.EntityConsumption
import com.milatec.newApp.data.model.EntityReading
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.DataByClickItemSchedule

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Objects

open class ScheduleDetailsData (
    var roomId:Long? = 0,
    var resIds: Int,
    var title: String?,
    var medicationTitle:String = "",
    var isMedication: Boolean,
    var entityTypeId:Int?,
    var appointment:Boolean,
    var readingsTypeId: Int?,
    var entityId: String?,
    var dateTimeTitleRaw: String?,
    var dosageAmount: Double? = 0.0,
    var medicationTypeId: Int? = 0,
    var lobbyTitle: String? = "",
    var displayReminders: Boolean? = null,
    var reminderAppointmentsDate: String = ""
) {
    var entityReading: EntityReading?=null
    var entityConsumption: EntityConsumption?=null
    private val onClickTakeNow= PublishSubject.create<DataByClickItemSchedule>()
    private val isCaregiverUser= UserDataManager.getInstance()?.isCaregiverUser
    /**
     * hide() gives subscribers a plain Observable, so they can listen but cannot push events into
     * the subject.
     */
    fun getClickOnClickTakeNow():Observable<DataByClickItemSchedule>{
        return onClickTakeNow.hide()
    }


    /**
     * Only builds the click payload from this item and both positions; it emits nothing itself.
     */
    fun onClickTakeNow(adapterPosition:Int,parentPoition:Int): DataByClickItemSchedule {
        return DataByClickItemSchedule(this,adapterPosition,parentPoition)
    }

    /**
     * Reads UserDataManager on every access. For example, appointment=true gives GONE;
     * appointment=false with caregiver true gives GONE; caregiver null or false gives VISIBLE.
     */
    val takeNowVisibility: Int get() {
        return if(appointment)
            View.GONE
        else
        if(UserDataManager.getInstance()?.isCaregiverUser!=null && UserDataManager.getInstance()?.isCaregiverUser!!)
            View.GONE
        else View.VISIBLE
    }

    override fun equals(other: Any?): Boolean {
        if(other == null)
            return false
        val data= other as ScheduleDetailsData
        return resIds ==data.resIds && resIds ==data.resIds && title ==data.title && medicationTitle ==data.medicationTitle && isMedication ==data.isMedication && entityTypeId==data.entityTypeId && roomId==data.roomId
    }

    override fun hashCode(): Int {

        // Uses the same fields as equals, so equal entries hash alike in hash-based collections.
        return Objects.hash(resIds, title, medicationTitle, isMedication, entityTypeId, roomId)
    }


}
