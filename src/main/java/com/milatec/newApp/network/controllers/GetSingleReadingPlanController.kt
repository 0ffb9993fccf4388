/*
 * Retrieves one reading plan by id from the readings-plan service and reports the
 * SinglePlanServerDto to the listener. Environment name and token are fixed when the controller is
 * built. start turns them, together with the id, into a full URL and an authorization value, then
 * enqueues the call. Only successful responses are forwarded to the listener, and each response
 * then goes to the base class.
 */
package com.milatec.newApp.network.controllers

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.SinglePlanServerDto
import com.milatec.newApp.network.AppAbsController
import com.milatec.newApp.network.AppApi
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.SharedPrefManager

import retrofit2.Call
import retrofit2.Response

class GetSingleReadingPlanController(planId: String) : AppAbsController<SinglePlanServerDto>() {
    private var buildType: String? = null
    private var mEnvironmentSharedPref = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
    private var token: String? = null
    /**
     * With id "abc" this yields "/abc", which is appended to
     * "readingsplan-api/api/v2/readingsplan".
     */
    private val endPoint = "/$planId"

    init {
        // "PRODUCTION" is the default when the preference holds no environment.
        buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
        token = UserDataManager.getInstance()?.getUserProfile()?.token_
    }

    override fun start() {
        val api = buildRetrofit()?.create(AppApi::class.java)
        mCall = api?.getSingleReadingPlan(buildType?.let { AppConstants.getBaseUrl(it) } + "readingsplan-api/api/v2/readingsplan" + endPoint, "Bearer $token")
        mCall?.enqueue(this)
    }

    override fun onFailure(call: Call<SinglePlanServerDto>, t: Throwable) {
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<SinglePlanServerDto>, response: Response<SinglePlanServerDto>) {
        if (mListener != null) {
            if (response.isSuccessful) {
                // The body is passed twice, as both payload arguments, under
                // GET_SINGLE_READING_PLAN.
                val res = NetworkResponse(ResponseType.GET_SINGLE_READING_PLAN, response.body(), response.body())
                mListener?.onSuccess(res)
            }
        }
        super.onResponse(call, response)
    }

}
