/*
 * Fetches the latest scheduler history ("lobby items") from the server and signals when that
 * attempt has finished. start() builds the endpoint URL from the stored environment and enqueues
 * the call with this controller as its callback. onResponse or onFailure then runs: a successful
 * body goes to the listener tagged GET_MEDICATION_LOBBY_ITEMS, and in every case true is pushed
 * into the readiness subject that callers watch through isMedicationLobbyDataReady().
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

class GetMedicationLobbyItemsDataController : AppAbsController<LatestPlansData>() {

    /**
     * Keeps the last readiness value and replays it to late subscribers, so a screen that
     * subscribes after the reply has arrived still sees true.
     */
    private val isMedicationLobbyDataReady = BehaviorSubject.create<Boolean>()


    private var mEnvironmentSharedPref: SharedPreferences? = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
    /**
     * When the environment file has no stored state, the build type falls back to "PRODUCTION".
     */
    private var buildType: String? = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")

    private val historyEndPoint = "/history/latest"
    /**
     * Read once when the controller is created; a later login or token refresh is not seen by this
     * instance.
     */
    private var token: String? = UserDataManager.getInstance()?.userProfile?.token_


    override fun start() {
        val retrofit = buildRetrofit()?.create(AppApi::class.java)
            // A missing build type ends up as "null" in the URL
            val url = (buildType?.let { AppConstants.getBaseUrl(it) } + "clientscheduler/api/v2/clientScheduler" + historyEndPoint)
            mCall = retrofit?.getLobbyItemsData(url, "Bearer $token")

            mCall?.enqueue(this)
            Log.d("TEST_GAME", "c: + token set: ${token != null}")

    }

    override fun onFailure(call: Call<LatestPlansData>, t: Throwable) {
        Log.d("TEST_DATA", "GetMedicationLobbyItemsDataController onFailure ")
        isMedicationLobbyDataReady.onNext(true)
        super.onFailure(call, t)
    }

    fun isMedicationLobbyDataReady(): Observable<Boolean> {
        return isMedicationLobbyDataReady.hide()
    }

    override fun onResponse(call: Call<LatestPlansData>, response: Response<LatestPlansData>) {
        if (mListener != null) {
            // A non-2xx status skips the listener but still falls through, so readiness is marked
            // below.
            if (response.isSuccessful) {
                val responseData: NetworkResponse<LatestPlansData> =
                    NetworkResponse(ResponseType.GET_MEDICATION_LOBBY_ITEMS, response.body(), null)
                Log.d("TEST_GAMES", "successed GetMedicationLobbyItemsDataController ${response.body()}")
                mListener?.onSuccess(responseData)

            }
        }
        isMedicationLobbyDataReady.onNext(true)
        super.onResponse(call, response)

    }

}
