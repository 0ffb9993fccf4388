/*
 * Sends an encouragement message to another user as the body of a request with a Bearer token. On
 * success it hands the listener a NetworkResponse that carries the original message. It has no
 * completion stream, so the listener is the only signal of the result. Failures and unsuccessful
 * responses reach the caller only through the base class callbacks.
 */
package com.milatec.newApp.network.controllers

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.EncouragementUserMessage
import com.milatec.newApp.network.AppAbsController
import com.milatec.newApp.network.AppApi
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.SharedPrefManager

import retrofit2.Call
import retrofit2.Response

class EncouragementController(message: EncouragementUserMessage) : AppAbsController<Unit>() {
    private var mEnvironmentSharedPref =
        SharedPrefManager.getInstance(Utils.context)
            ?.getSharedPref("environment_file")
    private var buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
    /**
     * Kept so onResponse can return the same message object alongside the empty body.
     */
    private var mMessage: EncouragementUserMessage = message
    private var token: String? = UserDataManager.getInstance()?.userProfile?.token_

    override fun start() {
        // The URL is the environment base URL followed by
        // encouragement/api/v2/encouragement/notify. mMessage is passed as the request body.
        mCall = buildRetrofit()?.create(AppApi::class.java)?.sendEncouragementMessageToUser(buildType?.let {
            AppConstants.getBaseUrl(
                it
            )
        } + "encouragement/api/v2/encouragement/notify",
            "Bearer $token",
            mMessage)
        mCall?.enqueue(this)
    }

    override fun onFailure(call: Call<Unit>, t: Throwable) {
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        if (mListener != null) {
            // Non-2xx responses skip the listener entirely and go straight to super.onResponse.
            if (response.isSuccessful) {
                val networkResponse =
                    NetworkResponse(ResponseType.ENCOURAGEMENT_USER_MESSAGE,
                        response.body(),
                        mMessage)
                mListener?.onSuccess(networkResponse)
            }
        }
        super.onResponse(call, response)
    }
}
