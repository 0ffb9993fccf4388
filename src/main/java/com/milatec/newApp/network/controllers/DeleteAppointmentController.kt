/*
 * Deletes one appointment by its id and reports the result to the main screen's loader, to the
 * isFinished subject and, on success, to the listener. The caller sets the listener and calls
 * start; the request runs asynchronously, and then one of the two callbacks fires. The activity
 * must be a MainActivity, because both callbacks cast to it.
 */
package com.milatec.newApp.network.controllers

import android.app.Activity
import android.content.SharedPreferences

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.Appointment
import com.milatec.newApp.network.AppAbsController
import com.milatec.newApp.network.AppApi
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.SharedPrefManager

import io.reactivex.subjects.PublishSubject

import retrofit2.Call
import retrofit2.Response

class DeleteAppointmentController(appointment: Appointment, val activity: Activity) : AppAbsController<Unit>() {

    // FOR DELETE BY ID
    private var mAppointment: Appointment = appointment
    private var mEnvironmentSharedPref: SharedPreferences? = null
    private var buildType: String? = null
    private var token:String? = null

    val isFinished: PublishSubject<Int> = PublishSubject.create()

    init {
        mEnvironmentSharedPref = SharedPrefManager.getInstance(Utils.context)
            ?.getSharedPref("environment_file")
        buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")

        token = UserDataManager.getInstance()?.userProfile?.token_



    }

    override fun start() {
        val api = buildRetrofit()?.create(AppApi::class.java)
        // With an appointmentId of 42, the path ends in appointments/api/v2/appointments/42.
        val url = buildType?.let { AppConstants.getBaseUrl(it) } + "appointments/api/v2/appointments" + "/" + mAppointment.appointmentId
        mCall = api?.deleteAppointment(url, "Bearer $token")
        mCall?.enqueue(this)

    }

    override fun onFailure(call: Call<Unit>, t: Throwable) {
        super.onFailure(call, t)
        //on error failure - to close progressbar in MainActivity
        (activity as MainActivity).changeLoaderState(-1)

    }

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        // The loader and subject are updated only when a listener is set.
        if (mListener != null) {
            // to close progressbar in MainActivity
            (activity as MainActivity).changeLoaderState(if (response.isSuccessful) 1 else -1)

            // Emits 1 on success and -1 otherwise; as a PublishSubject, it reaches only observers
            // that subscribed before the response arrived.
            isFinished.onNext(if (!response.isSuccessful) -1 else 1)
            // The deleted appointment goes along as extra, so the listener knows which one was
            // removed.
            if (response.isSuccessful) mListener?.onSuccess(NetworkResponse(ResponseType.DELETE_APPOINTMENT, response.body(), mAppointment))
        }
        super.onResponse(call, response)
    }

}
