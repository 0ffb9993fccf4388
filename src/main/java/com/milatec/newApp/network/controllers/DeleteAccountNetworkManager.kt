/*
 * Builds the account deletion request for the current environment and exposes it as a Single of
 * Boolean: true when the server call completes, false when it errors. The API and URL are made
 * once in init. The call runs only when the result of deleteAccount is subscribed, on the io
 * scheduler, and start does nothing.
 */
package com.milatec.newApp.network.controllers

import android.content.SharedPreferences
import android.util.Log

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.network.AppAbsController
import com.milatec.newApp.network.AppApi
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.SharedPrefManager

import io.reactivex.schedulers.Schedulers

class DeleteAccountNetworkManager() : AppAbsController<Unit>() {
    private var mEnvironmentSharedPref: SharedPreferences? = null
    private var buildType: String? = null

    val api: AppApi?

    private val registerUrl: String
    init {
        mEnvironmentSharedPref = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
        buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
        api = buildRetrofit()?.create(AppApi::class.java)
        registerUrl = buildType?.let { AppConstants.getBaseUrl(it) } + "accountmanagement/api/v2/account"
    }

    /**
     * The token is read on each call rather than at construction; completion maps to true and any
     * error to false, so subscribers never receive an error.
     */
    fun deleteAccount() = api?.deleteAccount(registerUrl, "Bearer ${UserDataManager.getInstance()?.userProfile?.token.toString()}")
            ?.subscribeOn(Schedulers.io())
            ?.doOnError {
                Log.d("TEST_GAME","fun deleteAccopunt(token : String): Single<Boolean>? {\n " +
                    "doOnError: $it")
            }
            ?.toSingleDefault(true)
            ?.onErrorReturnItem(false)
            ?.doOnEvent { t1, t2 ->
                Log.d("TEST_GAME","fun deleteAccopunt(token : String): Single<Boolean>? {\n " +
                        "doOnEvent: $t1")
            }




    override fun start() {
        // nothing to start, the request is made through deleteAccount()
    }
}
