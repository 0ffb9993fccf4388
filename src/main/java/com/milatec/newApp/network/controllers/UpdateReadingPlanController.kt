/*
 * Sends a reading plan to the readings-plan endpoint and reports the result as 1 or -1 through the
 * subject that isFinishUpdate() exposes. The base URL and bearer token are taken from preferences
 * and the user profile when the controller is built. start() enqueues the call, and the response
 * comes back through this controller's callbacks. Subscribe before start(), because the
 * PublishSubject drops anything sent earlier. This controller touches MainActivity's loader only
 * on network failure, not on a server response.
 */
package com.milatec.newApp.network.controllers

import android.app.Activity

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

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import retrofit2.Call
import retrofit2.Response

class UpdateReadingPlanController(private val mReadingPlan: ReadingPlanBodyRequest, val activity: Activity) : AppAbsController<Unit>() {

    private var mEnvironmentSharedPref = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
    private val buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
    private val token = UserDataManager.getInstance()?.userProfile?.token_
    private val isFinishUpdate: PublishSubject<Int> = PublishSubject.create()

    override fun start() {
        val api = buildRetrofit()?.create(AppApi::class.java)

        mCall = api?.updateReadingPlan(buildType?.let { AppConstants.getBaseUrl(it)  }
                + "readingsplan-api/api/v2/readingsplan",
                "Bearer " + token, mReadingPlan)
        mCall?.enqueue(this)
    }

    override fun onFailure(call: Call<Unit>, t: Throwable) {
        // On failure the loader is set to -1, but the subject emits nothing.
        super.onFailure(call, t)
        (activity as MainActivity).changeLoaderState(-1)
    }

    fun isFinishUpdate(): Observable<Int> {
        return isFinishUpdate.hide()
    }

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        // Nothing is emitted and no listener is called unless a listener is set.
        mListener?.let {
            isFinishUpdate.onNext(if (response.isSuccessful) {
                // The listener's onSuccess runs inside the branch, before the subject emits 1, so
                // it always acts ahead of any isFinishUpdate() subscriber.
                mListener?.onSuccess(NetworkResponse(ResponseType.UPDATE_READING_PLAN, response.body(), mReadingPlan))
                1
            } else {
                -1
            })
        }
        super.onResponse(call, response)
    }

}
