/*
 * Downloads the translated string dictionary for the app language and exposes a readiness signal
 * that other code can wait on. The constructor stores the requested language and the environment.
 * start picks the culture code from it and enqueues the request. Each completion, response or
 * failure, pushes true into a BehaviorSubject, so observers can proceed whether or not
 * translations arrived.
 */
package com.milatec.newApp.network.controllers

import android.util.Log

import anet.channel.util.Utils

import com.google.gson.internal.LinkedTreeMap
import com.milatec.newApp.network.AppAbsController
import com.milatec.newApp.network.AppApi
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.StringProvider

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import retrofit2.Call
import retrofit2.Response

class GetStringsController(language: String) : AppAbsController<LinkedTreeMap<String, String>>() {
    private var buildType : String? = null
    private var locale: String = ""
    private var mEnvironmentSharedPref =
        SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
    /**
     * A BehaviorSubject replays its latest value, so a subscriber that arrives after the response
     * still receives true at once.
     */
    private val isDataStringsReady = BehaviorSubject.create<Boolean>()

    init {
        buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
        locale = language
    }

    override fun start() {
        val api = buildRetrofit()?.create(AppApi::class.java)

        // Only two culture codes are requested: zh-CN when the locale counts as Chinese, and en-US
        // for every other locale.
        if(StringProvider.isChinaLocale(locale)){
            mCall = api?.getStrings(buildType?.let { AppConstants.getBaseUrl(it) } + "dictionaries/api/v2/dictionaries/translate?key=StringsTranslateDictionary&cultureCode=zh-CN")
            mCall?.enqueue(this)
        }else{
            mCall = api?.getStrings(buildType?.let { AppConstants.getBaseUrl(it) } + "dictionaries/api/v2/dictionaries/translate?key=StringsTranslateDictionary&cultureCode=en-US")
            mCall?.enqueue(this)
        }
    }

    fun isDataStringsReady(): Observable<Boolean> {
        // hide returns a read-only Observable, so callers cannot push values into the subject.
        return  isDataStringsReady.hide()
    }

    override fun onResponse(
        call: Call<LinkedTreeMap<String, String>>,
        response: Response<LinkedTreeMap<String, String>>
    ) {
        if (mListener != null) {
            if (response.isSuccessful) {
                // The map of strings is the only payload; the second payload argument is null.
                val res = NetworkResponse(ResponseType.GET_STRINGS, response.body(), null)
                mListener?.onSuccess(res)
            }
        }
        // Emitted even when the response is unsuccessful or no listener is set, so waiters are
        // never left blocked after a completed request.
        isDataStringsReady.onNext(true)
        super.onResponse(call, response)
    }

    override fun onFailure(call: Call<LinkedTreeMap<String, String>>, t: Throwable) {
        // Strings are reported as ready even when the request fails
        isDataStringsReady.onNext(true)
        Log.d("TEST_DATA", "GetStringsController onFailure ")

        super.onFailure(call, t)
    }

}
