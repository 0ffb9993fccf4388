/*
 * Fetches the user's appointment list and gives it to the listener on success.
 * isAppointmentsDataReady signals only that the request has ended, not that it succeeded. It emits
 * true after a response of any status and after a transport failure. Subscribe before start(),
 * since it is a PublishSubject.
 */
package com.milatec.newApp.network.controllers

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

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import retrofit2.Call
import retrofit2.Response

class GetAppointmentsController : AppAbsController<List<Appointment>>() {
    private var mEnvironmentSharedPref =
        SharedPrefManager.getInstance(Utils.context)
            ?.getSharedPref("environment_file")
    private var buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
    /**
     * Appended after appointments/api/v2/appointments to form the list URL.
     */
    private val listEndPoint: String = "/list"
    /**
     * Captured at construction. Build a new controller after the token changes.
     */
    private var token: String? = UserDataManager.getInstance()?.userProfile?.token_
    private val isAppointmentsDataReady: PublishSubject<Boolean> = PublishSubject.create()

    override fun start() {
        mCall = buildRetrofit()?.create(AppApi::class.java)?.getAllAppointments(buildType?.let {
            AppConstants.getBaseUrl(
                it
            )
        } + "appointments/api/v2/appointments" + "$listEndPoint", "Bearer $token")
        mCall?.enqueue(this)
    }


    override fun onFailure(call: Call<List<Appointment>>, t: Throwable) {
        Log.d("TEST_DATA","GetAppointmentsController onFailure ")
        // Emitted before super.onFailure, so subscribers hear of completion even when the request
        // fails.
        isAppointmentsDataReady.onNext(true)
        super.onFailure(call, t)
    }

    fun isAppointmentsDataReady(): Observable<Boolean> = isAppointmentsDataReady.hide()

    override fun onResponse(call: Call<List<Appointment>>, response: Response<List<Appointment>>) {

        Log.d("TEST_DATA","GetAppointmentsController onFailure ")
        if (mListener != null) {
            if (response.isSuccessful) {
                val networkResponse =
                    NetworkResponse(ResponseType.GET_ALL_APPOINTMENTS, response.body(), null)
                Log.d("TEST_GAME","successed GetAppointmentsController "+response.code().toString()+"")
                mListener?.onSuccess(networkResponse)
            } else {
                Log.d("TEST_GAME","GetAppointmentsController")
            }
        }
        // This runs even when mListener is null or the status is an error. It comes after the
        // listener call, so listener-side data is in place when subscribers react.
        isAppointmentsDataReady.onNext(true)
        super.onResponse(call, response)
    }
}
