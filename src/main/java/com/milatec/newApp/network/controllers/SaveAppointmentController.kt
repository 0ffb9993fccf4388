/*
 * Posts a new appointment to the appointments service, then updates the home page and the main
 * screen's loader state. The constructor keeps the request body, the environment and the token.
 * start enqueues the call. On completion the controller reports through the listener and drives
 * the loader state on the activity it was given, which must be a MainActivity because the code
 * casts it.
 */
package com.milatec.newApp.network.controllers

import android.app.Activity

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

class SaveAppointmentController(
    appointment: AppointmentBodyRequest,
    activity: Activity)
    : AppAbsController<Unit>(){
    /**
     * Held so the callbacks can reach the screen's loader; a non-MainActivity here makes the cast
     * in either callback throw.
     */
    val activity = activity
    private var mEnvironmentSharedPref = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
    private var buildType: String? = null
    private var mAppointment : AppointmentBodyRequest?= null
    private var token : String? = null

    init {
        buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
        mAppointment = appointment
        token = UserDataManager.getInstance()?.getUserProfile()?.token_
    }

    override fun start() {
        val api = buildRetrofit()?.create(AppApi::class.java)
        mCall = api?.saveAppointment(buildType?.let { AppConstants.getBaseUrl(it) } + "appointments/api/v2/appointments", "Bearer $token", mAppointment)
        mCall?.enqueue(this)
    }

    override fun onFailure(call: Call<Unit>, t: Throwable) {
        // On failure the loader is set to -1, with no listener check, after the base class has
        // handled the error.
        super.onFailure(call, t)
        (activity as MainActivity).changeLoaderState(-1)
    }

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        if (mListener != null) {
            if (response.isSuccessful) {
                // The original appointment request is the second payload, so the listener receives
                // what was sent, since the response body is Unit.
                val res = NetworkResponse(ResponseType.SAVE_APPOINTMENT, response.body(), mAppointment)
                mListener?.onSuccess(res)
                // Asks the home page repository, if it exists, to update its plan after the
                // appointment is saved.
                HomePageDataManager.Factory.getHomePageRepository()?.updatePlan()
            }
            (activity as MainActivity).changeLoaderState(if (response.isSuccessful) 1 else -1)
        }
        // Loader state is set to 1 or -1 only when a listener is present, and always before the
        // base class handles the response.
        super.onResponse(call, response)
    }

}
