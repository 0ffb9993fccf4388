/*
 * Fetches one consumption entry by the id given to the constructor, from a URL built from the
 * stored environment setting and a bearer token captured at construction. start enqueues the
 * request with this object as the Retrofit callback. When the response is 2xx and a listener is
 * set, the listener gets the body as both the second and third arguments of NetworkResponse. Other
 * responses and failures are only passed to the superclass.
 */
package com.milatec.newApp.network.controllers

import android.content.SharedPreferences

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.MedicationConsumptionRequest
import com.milatec.newApp.network.AppAbsController
import com.milatec.newApp.network.AppApi
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.SharedPrefManager

import retrofit2.Call
import retrofit2.Response

class GetSingleConsumptionEntryController(planId: String) :
    AppAbsController<MedicationConsumptionRequest>() {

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
     * For example, planId "7" becomes "/7" after the consumption path.
     */
    private val endPoint = "/$planId"

    private var token = UserDataManager.getInstance()?.userProfile?.token_

    override fun start() {
        val api = buildRetrofit()?.create(AppApi::class.java)

        mCall = api?.getSingleCONSUMPTIONEntry(
            buildType?.let { AppConstants.getBaseUrl(it) } + "clientScheduler/api/v2/clientScheduler/consumption" + endPoint,
            "Bearer $token")

        mCall?.enqueue(this)
    }

    override fun onFailure(call: Call<MedicationConsumptionRequest>, t: Throwable) {
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<MedicationConsumptionRequest>, response: Response<MedicationConsumptionRequest>) {
        // Both conditions must hold; super.onResponse below runs either way.
        if (mListener != null && response.isSuccessful) {
            val networkResponse = NetworkResponse(ResponseType.GET_SINGLE_CONSUMPTION_ENTRY, response.body(), response.body())
            mListener?.onSuccess(networkResponse)
        }
        super.onResponse(call, response)
    }
}
