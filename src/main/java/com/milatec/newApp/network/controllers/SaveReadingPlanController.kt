/*
 * Sends one reading plan to the server and reports the result to a listener and an Rx stream. When
 * the controller is built it reads the environment setting from shared preferences and the user
 * token. start() builds the reading-plan URL and queues the call, with this object as its
 * callback. Results arrive in onResponse, while onFailure only resets the MainActivity loader.
 */
package com.milatec.newApp.network.controllers

import android.app.Activity
import android.content.SharedPreferences

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.ReadingPlanBodyRequest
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

class SaveReadingPlanController(
    readingPlan: ReadingPlanBodyRequest,
    val activity: Activity
) : AppAbsController<Unit>() {
    private var buildType: String?
    private var mReadingPlan: ReadingPlanBodyRequest
    private var mEnvironmentSharedPref: SharedPreferences? =
        SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
    private val isFinishSave = PublishSubject.create<Int>()
    init {
        // This block must stay below mEnvironmentSharedPref, or that field's initialiser will not
        // have run yet. The default environment is "PRODUCTION".
        buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
        mReadingPlan = readingPlan
    }
    private var token: String? = UserDataManager.getInstance()?.userProfile?.token_

    override fun start() {
        val retrofit = buildRetrofit()
        val taskApi = retrofit?.create(AppApi::class.java)
        val url = "${buildType?.let { AppConstants.getBaseUrl(it) }}readingsplan-api/api/v2/readingsplan"
        mCall = taskApi?.saveReadingPlan(url, "Bearer $token", mReadingPlan)
        mCall?.enqueue(this)
    }

    override fun onFailure(call: Call<Unit>, t: Throwable) {
        super.onFailure(call, t)
        (activity as MainActivity).changeLoaderState(-1)
    }

    /**
     * Exposes the subject as a read-only Observable. A PublishSubject drops any values emitted
     * before a subscriber attaches.
     */
    fun isFinishSave() = isFinishSave.hide()

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        val isSuccess = response.isSuccessful
        // Values are emitted only when a listener is set. On success onSuccess is called first and
        // then 1 is emitted; any status outside 2xx emits -1.
        if (mListener != null) {
            if (response.isSuccessful) {
                val networkResponse: NetworkResponse<Unit> = NetworkResponse(
                    ResponseType.SAVE_READING_PLAN, response.body(), mReadingPlan)
                mListener?.onSuccess(networkResponse)
            }
            isFinishSave.onNext(if (isSuccess) 1 else -1)
        }
        super.onResponse(call, response)
    }
}
