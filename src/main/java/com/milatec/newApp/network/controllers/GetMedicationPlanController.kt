/*
 * Requests the full list of medication plans from the medications plan service and reports when
 * the request has settled. start() assembles the URL from the stored environment and enqueues the
 * call. The Retrofit callbacks deliver a successful body to the listener as
 * GET_ALL_MEDICATION_PLANS, and readiness becomes true after a success, an HTTP error or a network
 * failure alike.
 */
package com.milatec.newApp.network.controllers

import android.content.SharedPreferences
import android.util.Log

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.MedicationPlanServerDto
import com.milatec.newApp.network.AppAbsController
import com.milatec.newApp.network.AppApi
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.SharedPrefManager

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import retrofit2.Call
import retrofit2.Response

class GetMedicationPlanController : AppAbsController<MedicationPlanServerDto>() {

    private val isMedicationPlanDataReady = BehaviorSubject.create<Boolean>()

    private var mEnvironmentSharedPref: SharedPreferences? = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
    private var buildType: String? = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")

    private val listEndPoint = "/list"


    /**
     * Read without safe calls, so this instance expects a user profile to exist when it is
     * constructed; the token is fixed from then on.
     */
    private var token: String? = UserDataManager.getInstance().userProfile.token_


    override fun start() {
        val retrofit = buildRetrofit().create(AppApi::class.java)
        // A missing build type ends up as "null" in the URL
        val url = (buildType?.let { AppConstants.getBaseUrl(it) } + "medicationsplan-api/api/v2/medicationsPlan" + listEndPoint)
        mCall = retrofit?.getAllMedicationPlans(url, "Bearer $token")
        mCall?.enqueue(this)
    }

    override fun onFailure(call: Call<MedicationPlanServerDto>, t: Throwable) {
        Log.d("TEST_DATA", "GetMedicationPlanController onFailure ")
        // Readiness only says the call has finished, not that it succeeded; the plan data reaches
        // callers solely through the listener in onResponse.
        isMedicationPlanDataReady.onNext(true)
        super.onFailure(call, t)
    }

    fun isMedicationPlanDataReady(): Observable<Boolean> {
        return isMedicationPlanDataReady.hide()
    }

    override fun onResponse(
        call: Call<MedicationPlanServerDto>,
        response: Response<MedicationPlanServerDto>
    ) {
        if (mListener != null) {
            if (response.isSuccessful) {
                val responseData: NetworkResponse<MedicationPlanServerDto> =
                    NetworkResponse(ResponseType.GET_ALL_MEDICATION_PLANS, response.body(), null)
                mListener?.onSuccess(responseData)
            }
        }
        // Emitted after the listener has run, so a subscriber reacting to true can rely on any
        // successful result already having been delivered.
        isMedicationPlanDataReady.onNext(true)
        super.onResponse(call, response)

    }

}
