/*
 * Deletes a single reading by id and reports 1 or -1 on the isFinishedDelete stream, then passes
 * success to the listener. The URL and token are fixed at construction, and start() only queues
 * the call. A transport failure produces no emission. Callers should therefore not wait on the
 * stream alone.
 */
package com.milatec.newApp.network.controllers

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.network.AppAbsController
import com.milatec.newApp.network.AppApi
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.SharedPrefManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import retrofit2.Call
import retrofit2.Response

class DeleteSingleReadingController(readingId: String) : AppAbsController<Unit>() {
    private var mEnvironmentSharedPref =
        SharedPrefManager.getInstance(Utils.context)
            ?.getSharedPref("environment_file")
    private var buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
    /**
     * For readingId "abc" this is "/abc". It is appended after readings/api/v2/readings.
     */
    private val endPoint: String = "/$readingId"
    /**
     * Read once at construction, so a controller built before login sends "Bearer null".
     */
    private var token: String? = UserDataManager.getInstance()?.userProfile?.token_
    private val isFinishedDelete: PublishSubject<Int> = PublishSubject.create()

    override fun start() {
        mCall = buildRetrofit()?.create(AppApi::class.java)
            ?.deleteReading(buildType?.let { AppConstants.getBaseUrl(it) } + "readings/api/v2/readings" + "$endPoint", "Bearer $token")
        mCall?.enqueue(this)
    }

    override fun onFailure(call: Call<Unit>, t: Throwable) {
        super.onFailure(call, t)
    }

    /**
     * This is a PublishSubject, so subscribe before start(). Values sent earlier are lost.
     */
    fun isFinishedDelete(): Observable<Int> = isFinishedDelete.hide()



    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        // Nothing is emitted when no listener is set. The stream value and the listener call both
        // depend on it.
        if (mListener != null) {
            isFinishedDelete.onNext(if (response.isSuccessful) 1 else -1)
            if (response.isSuccessful) {
                val networkResponse =
                    NetworkResponse(ResponseType.DELETE_READING, response.body(),
                        response.body())
                mListener?.onSuccess(networkResponse)
            }
        }
        super.onResponse(call, response)
    }
}
