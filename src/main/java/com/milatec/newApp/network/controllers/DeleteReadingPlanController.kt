/*
 * Deletes one reading plan on the server and reports the result to the hosting MainActivity's
 * loader, to the isFinished stream and, on success, to the listener. The environment, token and
 * plan are read when the controller is built. start() then queues the DELETE call with this
 * controller as its callback. Subscribe to observeIsFinished() before start(), because a
 * PublishSubject does not replay earlier values.
 */
package com.milatec.newApp.network.controllers

import android.app.Activity

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.ReadingPlanDto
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

/**
 * activity must be a MainActivity, since both callbacks cast it to one and the cast throws
 * otherwise.
 */
class DeleteReadingPlanController(readingPlanDto: ReadingPlanDto, val activity: Activity) :
    AppAbsController<Unit>() {
    private var mEnvironmentSharedPref =
        SharedPrefManager.getInstance(Utils.context)
            ?.getSharedPref("environment_file")
    /**
     * Read once at construction, with "PRODUCTION" used when the key is absent, so a later
     * environment change does not reach an existing controller.
     */
    private var buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
    private var mReadingPlanDto: ReadingPlanDto = readingPlanDto
    private var token: String? = UserDataManager.getInstance()?.userProfile?.token_
    val isFinished: PublishSubject<Int> = PublishSubject.create()

    override fun start() {
        // For readingsPlanId 42 the URL is the base URL followed by
        // readingsplan-api/api/v2/readingsplan/42.
        mCall = buildRetrofit()?.create(AppApi::class.java)
            ?.deleteReadingPlan(buildType?.let { AppConstants.getBaseUrl(it) } + "readingsplan-api/api/v2/readingsplan" + "/" + mReadingPlanDto.readingsPlanId,
                "Bearer $token")
        mCall?.enqueue(this)
    }

    override fun onFailure(call: Call<Unit>, t: Throwable) {
        super.onFailure(call, t)
        (activity as MainActivity).changeLoaderState(-1)
    }

    fun observeIsFinished(): Observable<Int> = isFinished.hide()

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        // With no listener set, neither the loader nor isFinished is updated, even on success.
        if (mListener != null) {
            val isSucceeded = response.isSuccessful
            (activity as MainActivity).changeLoaderState(if (isSucceeded) 1 else -1)
            isFinished.onNext(if (isSucceeded.not()) -1 else 1)
            if (isSucceeded) {
                val networkResponse =
                    NetworkResponse(ResponseType.DELETE_READING_PLAN, response.body(),
                        mReadingPlanDto)
                mListener?.onSuccess(networkResponse)
            }
        }
        super.onResponse(call, response)
    }
}
