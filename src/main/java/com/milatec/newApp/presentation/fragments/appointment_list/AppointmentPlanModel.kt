/*
 * Supplies the appointment plan view model with data taken from singleton managers. Construction
 * reads the current user's caregiver flag and patient name and creates an AppointmentsRepository
 * when an application context is available. getAllAppointments copies the cached appointment list
 * and posts it to the view model's appointmentsList, or posts an empty list when the patient
 * account is marked deleted. Deletion and change notification pass through to the repository and
 * GeneralManager as Observables that may be null.
 */
package com.milatec.newApp.presentation.fragments.appointment_list

import android.app.Activity
import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.managers.AppointmentsDataManager
import com.milatec.newApp.data.managers.GeneralManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.Appointment
import com.milatec.newApp.data.repositories.AppointmentsRepository
import com.milatec.newApp.network.base.ResponseType
import io.reactivex.Observable

class AppointmentPlanModel : AppBaseModel<AppointmentPlanViewModel>(), AppointmentsRepository.Callbacks {
    val userDataManager: UserDataManager
    val isCaregiverUser: Boolean
    /**
     * Stays null when no application context existed at construction, in which case
     * deleteAppointment returns null.
     */
    private var mAppointmentRepository: AppointmentsRepository? = null
    val patientName: String



    init {
        userDataManager = UserDataManager.getInstance()
        isCaregiverUser = userDataManager.isCaregiverUser
        patientName = userDataManager.userProfile.patientName.toString()
        mAppointmentRepository = MainApplication.getAppContext()?.let { AppointmentsRepository(it) }
    }
    private val generalManager = GeneralManager.getInstance(MainApplication.getAppContext())


    fun getAllAppointments() {
        // A fresh list is posted, so later changes to the manager's list do not alter the posted
        // value.
        val appointments: ArrayList<Appointment> = ArrayList()
        val manager = AppointmentsDataManager.getInstance(MainApplication.getAppContext())
        manager?.appointmentsDataList?.let {
            if (!it.isNullOrEmpty()) {
                appointments.addAll(it)
            }
        }

        // The deleted-account flag is read at call time, so an empty list is posted even when
        // cached appointments exist.
        if (UserDataManager.getInstance().isPatientDeleteAccount){
            viewModel?.appointmentsList?.postValue(arrayListOf())
        }else{
            viewModel?.appointmentsList?.postValue(appointments)
        }

    }

    /**
     * The repository callbacks do nothing; deleteAppointment hands its result back through the
     * returned Observable.
     */
    override fun success(list: java.util.ArrayList<Appointment>, responseType: ResponseType) {

    }

    override fun failure() {

    }

    override fun operationSucceeded() {

    }

    /**
     * Returns null when GeneralManager.getInstance gave null.
     */
    fun notifyDataChanged(): Observable<Boolean>? = generalManager?.isNotifyPlanDataChanged

    fun deleteAppointment(appointment: Appointment, activity: Activity): Observable<Int>? = mAppointmentRepository?.deleteAppointmentFromServer(appointment, activity)


}
