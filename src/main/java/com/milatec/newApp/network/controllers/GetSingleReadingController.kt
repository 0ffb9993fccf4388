/*
 * Loads a single reading entry from the client scheduler service and delivers the ReadingDto to
 * the listener on success. The constructor captures the environment and bearer token once. start
 * builds the URL from the base URL, the reading path and the id, then enqueues the request.
 * onResponse notifies the listener before handing control to the base class.
 */
package com.milatec.newApp.network.controllers

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.ReadingDto
import com.milatec.newApp.network.AppAbsController
import com.milatec.newApp.network.AppApi
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.SharedPrefManager

import retrofit2.Call
import retrofit2.Response

class GetSingleReadingController(planId: String) : AppAbsController<ReadingDto>() {
    private var buildType : String? = null
    private var mEnvironmentSharedPref = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
    private var  token : String? = null
    /**
     * The id becomes the last path segment, so "7" gives ".../clientScheduler/reading/7".
     */
    private val endPoint = "/$planId"

    init {
        buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
        token = UserDataManager.getInstance()?.getUserProfile()?.token_
    }

    override fun start() {
        val api = buildRetrofit()?.create(AppApi::class.java)
        // The token is sent as "Bearer <token>" in the authorization argument of the API method.
        mCall = api?.getSingleReadingEntry(buildType?.let { AppConstants.getBaseUrl(it) } + "clientScheduler/api/v2/clientScheduler/reading" + endPoint,"Bearer $token")
        mCall?.enqueue(this)
    }

    override fun onFailure(call: Call<ReadingDto>, t: Throwable) {
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<ReadingDto>, response: Response<ReadingDto>) {
        if (mListener != null) {
            if (response.isSuccessful) {
                // The body fills both payload slots of NetworkResponse, tagged GET_SINGLE_READING
                // so the listener can tell this result apart.
                val res = NetworkResponse(ResponseType.GET_SINGLE_READING, response.body(), response.body())
                mListener?.onSuccess(res)
            }
        }
        // Runs for every response, successful or not, after any listener notification.
        super.onResponse(call, response)
    }

}
