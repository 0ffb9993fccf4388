/*
 * Fetches the same scheduler history endpoint as the medication lobby controller but tags a
 * successful reply GET_READING_LOBBY_ITEMS, so the shared listener can tell which lobby the data
 * is for. start() sends the request asynchronously, and the Retrofit callbacks report back. Both
 * the success and the failure path end by emitting true on the readiness subject, which
 * subscribers use as a "request finished" signal rather than a success flag.
 */
package com.milatec.newApp.network.controllers

import android.content.SharedPreferences
import android.util.Log

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.LatestPlansData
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

class GetReadingLobbyItemsDataController : AppAbsController<LatestPlansData>() {

    /**
     * Replays its latest value to late subscribers, so a subscription made after the reply still
     * receives true.
     */
    private val isReadingLobbyDataReady = BehaviorSubject.create<Boolean>()
    private var mEnvironmentSharedPref: SharedPreferences? = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
    private var buildType: String? = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")

    private val historyEndPoint: String = "/history/latest"

    /**
     * Captured at construction, so the request uses whatever token the profile held at that
     * moment.
     */
    private var token: String? = UserDataManager.getInstance()?.userProfile?.token_


    override fun start() {
        val retrofit = buildRetrofit()?.create(AppApi::class.java)
        // A missing build type ends up as "null" in the URL
        val url = (buildType?.let { AppConstants.getBaseUrl(it) } + "clientscheduler/api/v2/clientScheduler" + historyEndPoint)
        mCall = retrofit?.getLobbyItemsData(url, "Bearer $token")
        mCall?.enqueue(this)
    }

    override fun onFailure(call: Call<LatestPlansData>, t: Throwable) {
        Log.d("TEST_DATA", "GetReadingLobbyItemsDataController onFailure ")

        isReadingLobbyDataReady.onNext(true)
        super.onFailure(call, t)
    }

    /**
     * hide() returns a read-only view, so subscribers cannot push values into the subject
     * themselves.
     */
    fun isReadingLobbyDataReady(): Observable<Boolean> {
        return isReadingLobbyDataReady.hide()
    }


    override fun onResponse(call: Call<LatestPlansData>, response: Response<LatestPlansData>) {
        if (mListener != null) {
            // On an unsuccessful status the listener is not called; the caller only learns,
            // through readiness, that the attempt is over.
            if (response.isSuccessful) {
                val responseData: NetworkResponse<LatestPlansData> =
                    NetworkResponse(ResponseType.GET_READING_LOBBY_ITEMS, response.body(), null)
                Log.d("TEST_GAMES", "successed GetReadingLobbyItemsDataController ${response.body()}")

                mListener?.onSuccess(responseData)

            }

        }
        Log.d("TEST_GAMES", "isReadingLobbyDataReady.onNext(true)")

        isReadingLobbyDataReady.onNext(true)
        super.onResponse(call, response)

    }

}
