/*
 * Sends one reading to the server as either a POST or a PUT on the same URL, chosen by postMethod.
 * When the controller is built it reads the environment setting and the user token. start() builds
 * the URL and queues the chosen call, with this object as its callback. On a response it updates
 * the MainActivity loader and emits 1 or -1 on the finish-state stream. Only on success does it
 * pass the request back to mListener.
 */
package com.milatec.newApp.network.controllers

import android.app.Activity
import android.content.SharedPreferences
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

import io.reactivex.subjects.PublishSubject

import retrofit2.Call
import retrofit2.Response

//use this class for sending reading object
class SaveReadingController(
    reading: ReadingBodyRequest,
    val activity: Activity,
    private val postMethod: Boolean
) : AppAbsController<Unit>() {
    private var buildType: String?
    private var mReading: ReadingBodyRequest
    private var mEnvironmentSharedPref: SharedPreferences? =
        SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
    private val isFinishedSuccess= PublishSubject.create<Int>()
    init {
        // This depends on mEnvironmentSharedPref already being set above it, since initialisers
        // run in the order they are written. If the key is absent, "PRODUCTION" is used.
        buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
        mReading = reading
    }
    private var token: String? = UserDataManager.getInstance()?.userProfile?.token_

    override fun start() {
        val retrofit = buildRetrofit()
        val taskApi = retrofit?.create(AppApi::class.java)
        val url = "${buildType?.let { AppConstants.getBaseUrl(it) }}readings/api/v2/readings"
        // true selects saveReading and false selects saveReadingPUT. Both send mReading with the
        // same URL and bearer header.
        mCall = if (postMethod)
            taskApi?.saveReading(url, "Bearer $token", mReading)
        else
            taskApi?.saveReadingPUT(url, "Bearer $token", mReading)
        mCall?.enqueue(this)
    }
    /**
     * This is a PublishSubject, so a subscriber receives only the values emitted after it
     * subscribes.
     */
    fun getFinishState() = isFinishedSuccess.hide()


    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        Log.d("TEST_GAME", "SaveReadingController onResponse: ${response.message()}")
        // If no listener is set, neither the loader nor the subject is updated. Otherwise both
        // follow the HTTP status: a 404, for example, sets the loader to -1, emits -1 and skips
        // onSuccess.
        if (mListener != null) {
            (activity as MainActivity).changeLoaderState(if (response.isSuccessful) 1 else -1)
            isFinishedSuccess.onNext(if (response.isSuccessful) 1 else -1)
            if (response.isSuccessful) {
                val networkResponse: NetworkResponse<Unit> = NetworkResponse(
                    ResponseType.SAVE_READING, response.body(), mReading)
                mListener?.onSuccess(networkResponse)
            }
        }
        super.onResponse(call, response)
    }

    /**
     * Logs the failure, then resets the loader to -1. Nothing is emitted on the subject in this
     * path.
     */
    override fun onFailure(call: Call<Unit>, t: Throwable) {
        Log.d("TEST_GAME", "onFailure t: ${t.message}")
        super.onFailure(call, t)
        (activity as MainActivity).changeLoaderState(-1)
    }
}
