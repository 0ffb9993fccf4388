/*
 * Sends an updated appointment to the server and, on success, calls updatePlan on the home page
 * repository. When the controller is built it reads the environment setting and the user token.
 * start() builds the appointments URL and queues the update, with this object as its callback.
 * There is no Rx stream here, so the MainActivity loader state and mListener are the only signals
 * of the outcome.
 */
package com.milatec.newApp.network.controllers

import android.app.Activity
import android.content.SharedPreferences

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.AppointmentBodyRequest
import com.milatec.newApp.network.AppAbsController
import com.milatec.newApp.network.AppApi
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.SharedPrefManager

import retrofit2.Call
import retrofit2.Response

//use this class for send update object of appointment remotely
class UpdateAppointmentController(appointment: AppointmentBodyRequest,
                                  val activity: Activity) : AppAbsController<Unit>() {
    private var buildType: String?
    private var mAppointment: AppointmentBodyRequest
    private var mEnvironmentSharedPref: SharedPreferences? =
        SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
    init {
        // Placed after mEnvironmentSharedPref so that field is already set. A missing key yields
        // "PRODUCTION".
        buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
        mAppointment = appointment
    }
    /**
     * Captured when the controller is created. start() sends it as a bearer header.
     */
    private var token: String? = UserDataManager.getInstance()?.userProfile?.token_

    override fun start() {
        val retrofit = buildRetrofit()
        val taskApi = retrofit?.create(AppApi::class.java)
        val url = "${buildType?.let { AppConstants.getBaseUrl(it) }}appointments/api/v2/appointments"
        mCall = taskApi?.updateAppointment(url, "Bearer $token", mAppointment)
        mCall?.enqueue(this)
    }

    /**
     * Called when there is no HTTP response. It resets the loader to -1 after the base class
     * handles the failure.
     */
    override fun onFailure(call: Call<Unit>, t: Throwable) {
        super.onFailure(call, t)
        (activity as MainActivity).changeLoaderState(-1)
    }

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        if (mListener != null) {
            if (response.isSuccessful) {
                val networkResponse: NetworkResponse<Unit> = NetworkResponse(
                    ResponseType.UPDATE_APPOINTMENT, response.body(), mAppointment)
                mListener?.onSuccess(networkResponse)
                // Runs after the listener has received the response. If the repository is null,
                // the call is skipped.
                val repo = HomePageDataManager.getHomePageRepository()
                repo?.updatePlan()
            }
            (activity as MainActivity).changeLoaderState(if (response.isSuccessful) 1 else -1)
        }
        super.onResponse(call, response)
    }
}
