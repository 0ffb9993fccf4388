/*
 * Sends appointment create and update requests to an AppointmentsRepository and relays the
 * repository's success signal to the view model. The model registers itself as the repository
 * callback when it is constructed.
 */
package com.milatec.newApp.presentation.fragments.add_doctor_appointment

import android.app.Activity
import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.model.Appointment
import com.milatec.newApp.data.model.AppointmentBodyRequest
import com.milatec.newApp.data.repositories.AppointmentsRepository
import com.milatec.newApp.network.base.ResponseType

class AddDoctorAppointmentModel : AppBaseModel<AddDoctorAppointmentViewModel?>(),
AppointmentsRepository.Callbacks{

    private var mAppointmentRepository :AppointmentsRepository? = null

    /**
     * If MainApplication.appContext is null, the repository stays null and updateAppointment and
     * saveAppointment silently do nothing.
     */
    init {
        mAppointmentRepository = MainApplication.appContext?.let { AppointmentsRepository(it) }
        mAppointmentRepository?.setCallback(this)
    }

    fun updateAppointment(appointment: AppointmentBodyRequest, activity : Activity) {
        mAppointmentRepository?.updateAppointmentFromServer(appointment, activity)
    }

    fun saveAppointment(appointment: AppointmentBodyRequest, activity : Activity) {
        mAppointmentRepository?.insertAppointment(appointment, activity)
    }

    /**
     * List results and failures are ignored, so the view model hears only about successful
     * operations.
     */
    override fun success(arrayList: ArrayList<Appointment>, responseType: ResponseType) {}

    override fun operationSucceeded() {
        // If viewModel is null when the repository reports success, the notification is dropped.
        viewModel?.updateUiOnSuccess()
    }

    override fun failure() {}

}
