/*
 * Fetches one appointment whose id is given to the constructor, using a base URL chosen by the
 * stored environment setting ("PRODUCTION" if unset) and a bearer token read at construction.
 * start enqueues the call with this object as the callback. On a 2xx response with a listener
 * present, the body is passed as both the second and third arguments of NetworkResponse.
 */
package com.milatec.newApp.network.controllers

import android.content.SharedPreferences
import android.util.Log

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.Appointment
import com.milatec.newApp.network.AppAbsController
import com.milatec.newApp.network.AppApi
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.SharedPrefManager

import retrofit2.Call
import retrofit2.Response

class GetSingleAppointmentController(planId: String) : AppAbsController<Appointment>() {
    private var mEnvironmentSharedPref: SharedPreferences? = null
    private var buildType: String? = null

    init {
        mEnvironmentSharedPref = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
        buildType = mEnvironmentSharedPref?.getString(
            "environment_state",
            "PRODUCTION"
        )
    }

    /**
     * For example, planId "42" gives "/42", appended to the appointments path.
     */
    private val endPoint = "/$planId"
    private var token = UserDataManager.getInstance()?.userProfile?.token_

    override fun start() {
        val api = buildRetrofit()?.create(AppApi::class.java)
        mCall = api?.getSingleAppointment(
            buildType?.let { AppConstants.getBaseUrl(it) } + "appointments/api/v2/appointments" + endPoint,
            "Bearer $token")
        mCall?.enqueue(this)
    }

    /**
     * Only delegates; no extra handling happens here on network errors.
     */
    override fun onFailure(call: Call<Appointment>, t: Throwable) {
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<Appointment>, response: Response<Appointment>) {
        // Without a listener nothing is reported; a non-2xx response is only logged.
        // super.onResponse runs in every case.
        if(mListener != null){
            if (response.isSuccessful) {
                val networkResponse = NetworkResponse(ResponseType.GET_SINGLE_APPOINTMENT, response.body(), response.body())
                Log.d("TEST_GAME","successed GetAppointmentsController " + response.code())
                mListener?.onSuccess(networkResponse)
            } else {
                Log.d("TEST_GAME","GetAppointmentsController" )
            }
        }
        super.onResponse(call, response)
    }
}
