/*
 * Fetches one medication plan by id and passes the parsed SingleMedicationPlan to the registered
 * listener. The environment name and the user's token are read once, in the constructor, so later
 * changes to either are not seen by this instance. start joins the environment's base URL, the
 * service path and the id into a full URL, then enqueues the call with this controller as its own
 * callback.
 */
package com.milatec.newApp.network.controllers

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.SingleMedicationPlan
import com.milatec.newApp.network.AppAbsController
import com.milatec.newApp.network.AppApi
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.SharedPrefManager

import retrofit2.Call
import retrofit2.Response

class GetSingleMedicationPlanController(planId: String) : AppAbsController<SingleMedicationPlan>() {
    private var buildType: String? = null
    private var mEnvironmentSharedPref = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
    private var token: String? = null
    /**
     * The leading slash lets the id be appended directly to the service path, so id "42" ends the
     * URL with "medicationsPlan/42".
     */
    private val endPoint = "/$planId"

    init {
        // Falls back to "PRODUCTION" when no environment has been stored.
        buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
        token = UserDataManager.getInstance()?.getUserProfile()?.token_
    }

    override fun start() {
        val remoteApi = buildRetrofit()?.create(AppApi::class.java)
        mCall = remoteApi?.getSingleMedicationPlan(buildType?.let { AppConstants.getBaseUrl(it) } + "medicationsplan-api/api/v2/medicationsPlan" + endPoint, "Bearer $token")
        mCall?.enqueue(this)
    }

    override fun onFailure(call: Call<SingleMedicationPlan>, t: Throwable) {
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<SingleMedicationPlan>, response: Response<SingleMedicationPlan>) {
        if (mListener != null) {
            if (response.isSuccessful) {
                // The same body is passed as both payload arguments of NetworkResponse.
                val res = NetworkResponse(ResponseType.GET_SINGLE_MEDICATION_PLAN, response.body(), response.body())
                mListener?.onSuccess(res)
            }
        }
        // The listener runs before the base class handles the response, and unsuccessful responses
        // go only to the base class.
        super.onResponse(call, response)
    }

}
