/*
 * Fetches the list of readings plans from a URL built from a stored environment setting and the
 * user's bearer token, and sends successful bodies to the registered listener. start builds the
 * API, enqueues the call and passes this object as the callback, so onResponse or onFailure runs
 * when the request ends. Both outcomes emit true on a replaying subject, so subscribers learn that
 * the request has finished, not that it succeeded.
 */
package com.milatec.newApp.network.controllers

import android.content.SharedPreferences
import android.util.Log

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.ReadingsPlanServerDto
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

class GetReadingsPlanController: AppAbsController<ReadingsPlanServerDto>() {

    private var mEnvironmentSharedPref: SharedPreferences? = null
    private var buildType: String? = null

    /**
     * Runs at construction; "PRODUCTION" is used when no environment value is stored.
     */
    init {
        mEnvironmentSharedPref = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
        buildType = mEnvironmentSharedPref?.getString("environment_state",
            "PRODUCTION")
    }

    private val listEndPoint = "/list"

    /**
     * Read once at construction, so this instance will not see a token that changes later.
     */
    private var token = UserDataManager.getInstance()?.userProfile?.token_

    /**
     * A BehaviorSubject replays its latest value, so a subscriber that arrives after the request
     * finished still receives true.
     */
    private val isReadingsPlanDataReady = BehaviorSubject.create<Boolean>()

    fun isReadingsPlanDataReady(): Observable<Boolean> = isReadingsPlanDataReady.hide()

    override fun start() {

        val api = buildRetrofit()?.create(AppApi::class.java)

        mCall = api?.getAllReadingPlans(
            buildType?.let { AppConstants.getBaseUrl(it) } + "readingsplan-api/api/v2/readingsplan" + listEndPoint,
            "Bearer $token")

        mCall?.enqueue(this)
    }

    override fun onFailure(call: Call<ReadingsPlanServerDto>, t: Throwable) {
        Log.d("TEST_DATA", "GetReadingsPlanController onFailure ")
        // Emitted before delegating, so waiters are released on network errors too.
        isReadingsPlanDataReady.onNext(true)
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<ReadingsPlanServerDto>, response: Response<ReadingsPlanServerDto>) {
        // Non-2xx responses skip the listener but still emit true below.
        if (mListener != null && response.isSuccessful) {
            val networkResponse = NetworkResponse(ResponseType.GET_ALL_READING_PLANS, response.body(), null)
            mListener?.onSuccess(networkResponse)
        }
        isReadingsPlanDataReady.onNext(true)
        super.onResponse(call, response)
    }
}
