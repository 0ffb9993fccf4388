/*
 * Sends the client profile update and reports the outcome two ways: as 1 or -1 on finishState and,
 * on success, to the listener as an UPDATE_PROFILE response. The environment read from shared
 * preferences in init, falling back to PRODUCTION, picks the base URL. The token is read once at
 * construction, so an existing instance keeps the token it started with. Subscribe to finishState
 * before calling start, because the subject does not replay earlier results.
 */
package com.milatec.newApp.network.controllers

import android.content.SharedPreferences
import android.util.Log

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

class ClientProfilePatchController(private val params: Any) : AppAbsController<Void>() {

    /**
     * Kept private and exposed through hide(), so outside code can observe results but cannot push
     * values into them.
     */
    private val isFinishedSuccess: PublishSubject<Int> = PublishSubject.create()
    val finishState: Observable<Int>
        get() = isFinishedSuccess.hide()

    private var mEnvironmentSharedPref: SharedPreferences? = null
    private var buildType: String? = null
    private var token: String? = null

    init {
        mEnvironmentSharedPref = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
        buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
        token = UserDataManager.getInstance()?.userProfile?.token_
    }

    override fun start() {
        val api = buildRetrofit()?.create(AppApi::class.java)
        val url = buildType?.let { AppConstants.getBaseUrl(it) } + "clientprofile/api/v2/clientprofile"
        mCall = api?.updateUserProfile(url, "Bearer $token", params)
        mCall?.enqueue(this)
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        Log.d("TEST_NOTIFY","ClientProfilePatchController onFailure")
        // Unlike onResponse, this emits even when no listener is set.
        isFinishedSuccess.onNext(-1)
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (mListener != null) {
            Log.d("TEST_NOTIFY","ClientProfilePatchController onResponse"+" isSuccessful: "+response.isSuccessful)

            isFinishedSuccess.onNext(if (response.isSuccessful) 1 else -1)
            // The body type is Void, so the sent params are passed as extra for the listener to
            // use.
            if (response.isSuccessful) mListener?.onSuccess(NetworkResponse(ResponseType.UPDATE_PROFILE, response.body(), params))
        }
        super.onResponse(call, response)
    }


}
