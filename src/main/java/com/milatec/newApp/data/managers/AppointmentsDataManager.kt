/*
 * Holds the current appointment list in a process-wide singleton that getInstance creates lazily
 * and clearData can drop. Callers either replace the whole list or upsert single appointments.
 */
package com.milatec.newApp.data.managers

import android.content.Context

import com.milatec.newApp.data.model.Appointment

class AppointmentsDataManager(private val context: Context?) {

    var appointmentsList: ArrayList<Appointment> = arrayListOf()
    @JvmName("getAppointmentsListCall") fun getAppointmentsList() = appointmentsList

    companion object {
        private var sInstance: AppointmentsDataManager? = null
        @Synchronized
        fun getInstance(context: Context?): AppointmentsDataManager? {
            // Only the context from the first call is kept; later calls return the existing
            // instance and ignore their argument.
            if (sInstance == null) {
                sInstance = AppointmentsDataManager(context)
            }
            return sInstance
        }

        private fun reset() {
            sInstance = null
        }
    }

    fun clearData(isResetManager: Boolean = true) {
        appointmentsList.clear()
        if (isResetManager) reset()
    }


    fun insertAppointmentsData(appointmentsList: ArrayList<Appointment>) {
        // Stores the caller's list itself, not a copy, so later changes the caller makes to it
        // show up here.
        this.appointmentsList = appointmentsList
    }

    val appointmentsDataList: ArrayList<Appointment> get() {
        return appointmentsList
    }

    fun addNewAppointmentPlan(appointmentPlan: Appointment?) {
        // Matching uses equality. A null argument finds no match and then fails on the !! when it
        // is added.
        val foundIndex = appointmentsList.indexOf(appointmentPlan)
        if (foundIndex != -1) {
            appointmentsList[foundIndex] =
                appointmentPlan!!
        } else {
            appointmentsList.add(appointmentPlan!!)
        }
    }
}
