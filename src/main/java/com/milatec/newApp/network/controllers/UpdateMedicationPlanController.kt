/*
 * Sends a changed medication plan to the server with updateMedicationPlan, using the same URL as
 * SaveMedicationPlanController. When the controller is built it reads the environment setting and
 * the user token. start() builds the URL and queues the call, with this object as its callback.
 * onResponse passes a successful result to mListener and emits 1 or -1 on the update stream;
 * onFailure only resets the MainActivity loader.
 */
package com.milatec.newApp.network.controllers

import android.app.Activity
import android.content.SharedPreferences

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.MedicationPlanBodyRequest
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

//Use this class for update medication plan remotely
class UpdateMedicationPlanController(medicationPlan: MedicationPlanBodyRequest,
    val activity: Activity
) : AppAbsController<Unit>() {
    private var buildType: String?
    private var mMedicationPlan: MedicationPlanBodyRequest
    private var mEnvironmentSharedPref: SharedPreferences? =
        SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
    private val isFinishUpdate = PublishSubject.create<Int>()
    init {
        // This block must run after mEnvironmentSharedPref's initialiser, which it follows in the
        // written order. If the key is absent, "PRODUCTION" is used.
        buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
        mMedicationPlan = medicationPlan
    }
    /**
     * The token is read once, at construction, and sent as a bearer header by start().
     */
    private var token: String? = UserDataManager.getInstance()?.userProfile?.token_

    override fun start() {
        val retrofit = buildRetrofit()
        val taskApi = retrofit?.create(AppApi::class.java)
        val url = "${buildType?.let { AppConstants.getBaseUrl(it) }}medicationsplan-api/api/v2/medicationsPlan"
        mCall = taskApi?.updateMedicationPlan(url, "Bearer $token", mMedicationPlan)
        mCall?.enqueue(this)
    }

    /**
     * Nothing is emitted on the update stream here, so a subscriber waiting for 1 or -1 gets no
     * value when the request fails without a response.
     */
    override fun onFailure(call: Call<Unit>, t: Throwable) {
        super.onFailure(call, t)
        (activity as MainActivity).changeLoaderState(-1)
    }

    /**
     * This is a PublishSubject, so a subscriber receives only the values emitted after it
     * subscribes.
     */
    fun isFinishUpdate() = isFinishUpdate.hide()


    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        val isSuccess = response.isSuccessful
        // If mListener is null, nothing is emitted. Otherwise a 200, for example, gives onSuccess
        // and then 1, while a 400 gives only -1.
        if (mListener != null) {
            if (response.isSuccessful) {
                val networkResponse: NetworkResponse<Unit> = NetworkResponse(
                    ResponseType.UPDATE_MEDICATION_PLAN, response.body(), mMedicationPlan)
                mListener?.onSuccess(networkResponse)
            }
            isFinishUpdate.onNext(if (isSuccess) 1 else -1)
        }
        super.onResponse(call, response)
    }
}
