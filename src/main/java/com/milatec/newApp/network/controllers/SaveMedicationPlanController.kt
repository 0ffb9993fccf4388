/*
 * Sends one medication plan to the server and reports the result to a listener and an Rx stream.
 * When the controller is built it reads the environment setting and the user token. start() builds
 * the URL and queues the call, with this object as its callback. onResponse passes a successful
 * result to mListener and emits 1 or -1; onFailure only resets the MainActivity loader.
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

//use this class for save medication plan object
class SaveMedicationPlanController(
    medicationPlan: MedicationPlanBodyRequest,
    val activity: Activity
) : AppAbsController<Unit>() {
    private var buildType: String?
    private var mMedicationPlan: MedicationPlanBodyRequest
    private var mEnvironmentSharedPref: SharedPreferences? =
        SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
    private val isFinishSave = PublishSubject.create<Int>()
    init {
        // This block must stay below mEnvironmentSharedPref, because property initialisers and
        // init blocks run in the order they are written. If the key is absent, "PRODUCTION" is
        // used.
        buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
        mMedicationPlan = medicationPlan
    }
    /**
     * The token is read once, when the controller is created, so a token that changes afterwards
     * is not seen by start().
     */
    private var token: String? = UserDataManager.getInstance()?.userProfile?.token_

    override fun start() {
        val retrofit = buildRetrofit()
        val taskApi = retrofit?.create(AppApi::class.java)
        val url = "${buildType?.let { AppConstants.getBaseUrl(it) }}medicationsplan-api/api/v2/medicationsPlan"
        mCall = taskApi?.saveMedicationPlan(url, "Bearer $token", mMedicationPlan)
        mCall?.enqueue(this)
    }

    /**
     * Exposes the subject as a read-only Observable. A PublishSubject delivers only the values
     * emitted after someone subscribes, so subscribe before the response can arrive.
     */
    fun isFinishSave() = isFinishSave.hide()


    /**
     * Nothing is emitted on the subject here, so subscribers hear nothing when the request fails
     * without a response. The activity must be a MainActivity, or the cast throws.
     */
    override fun onFailure(call: Call<Unit>, t: Throwable) {
        super.onFailure(call, t)
        (activity as MainActivity).changeLoaderState(-1)
    }

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        val isSuccess = response.isSuccessful
        // If no listener is set, nothing is emitted. Otherwise a 500 status, for example, gives no
        // onSuccess and emits -1.
        if (mListener != null) {
            if (response.isSuccessful) {
                val networkResponse: NetworkResponse<Unit> = NetworkResponse(
                    ResponseType.SAVE_MEDICATION_PLAN, response.body(), mMedicationPlan)
                mListener?.onSuccess(networkResponse)
            }
            isFinishSave.onNext(if (isSuccess) 1 else -1)
        }
        super.onResponse(call, response)
    }
}
