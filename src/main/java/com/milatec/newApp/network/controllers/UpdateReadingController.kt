/*
 * Sends one reading to the server's readings endpoint through Retrofit and turns the HTTP outcome
 * into 1 for success or -1 for failure. The URL's base comes from the environment stored in shared
 * preferences, and the bearer token comes from the current user profile. Both are read once, when
 * the controller is built. start() enqueues the call. onResponse then pushes the result to
 * MainActivity's loader and to the subject behind getFinishState(), and calls the listener on
 * success. A PublishSubject replays nothing, so callers must subscribe before start().
 */
package com.milatec.newApp.network.controllers

import android.app.Activity
import android.util.Log

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.ReadingBodyRequest
import com.milatec.newApp.network.AppAbsController
import com.milatec.newApp.network.AppApi
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.SharedPrefManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import retrofit2.Call
import retrofit2.Response

class UpdateReadingController(private val mReading: ReadingBodyRequest, val activity: Activity, private val postMethod: Boolean?) : AppAbsController<Unit>() {
    private var mEnvironmentSharedPref = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
    /**
     * Falls back to "PRODUCTION" when the stored environment key is missing.
     */
    private val buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
    private val token = UserDataManager.getInstance()?.userProfile?.token_
    private val isFinishedSuccess: PublishSubject<Int> = PublishSubject.create()

    override fun start() {
        val api = buildRetrofit()?.create(AppApi::class.java)
        mCall = api?.updateReading(buildType?.let { AppConstants.getBaseUrl(it) }
                + "readings/api/v2/readings",
                "Bearer " + token, mReading)
        mCall?.enqueue(this)
    }

    fun getFinishState(): Observable<Int> {
        return isFinishedSuccess.hide()
    }

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        Log.d("TEST_GAME", "SaveReadingController onResponse: " + response.message())
        // The loader update, the subject emission and the success callback all happen only when a
        // listener is set. With no listener, this response is passed only to the superclass.
        mListener?.let {
            (activity as MainActivity).changeLoaderState(if (response.isSuccessful) {
                1
            } else {
                -1
            })
            isFinishedSuccess.onNext(if (response.isSuccessful) {
                1
            } else {
                -1
            })
            if (response.isSuccessful) {
                // The original request goes back with the empty Unit body so the listener knows
                // which reading was saved.
                mListener?.onSuccess(NetworkResponse(ResponseType.UPDATE_READING, response.body(), mReading))
            }
        }
        super.onResponse(call, response)
    }

    override fun onFailure(call: Call<Unit>, t: Throwable) {
        Log.d("TEST_GAME", "onFailure t: " + t.message)
        // Only the loader gets -1 here, and the subject emits nothing, so getFinishState()
        // subscribers get no signal when the network call fails.
        super.onFailure(call, t)
        (activity as MainActivity).changeLoaderState(-1)
    }
}
