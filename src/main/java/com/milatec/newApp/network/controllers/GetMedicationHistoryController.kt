/*
 * Loads one page of medication consumption history for a time window and hands the DTO to the
 * listener on success. The window, page and time zone offset are fixed in fields at construction,
 * so one instance always queries the same range. isMedicationHistoryDataReady is a
 * BehaviorSubject. A subscriber that joins after the request ends still receives the last true.
 * This differs from the PublishSubject streams in the other controllers.
 */
package com.milatec.newApp.network.controllers

import android.util.Log

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.MedicationHistoryServerDto
import com.milatec.newApp.network.AppAbsController
import com.milatec.newApp.network.AppApi
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.TimeUtil

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import retrofit2.Call
import retrofit2.Response

class GetMedicationHistoryController : AppAbsController<MedicationHistoryServerDto>() {
    private var mEnvironmentSharedPref =
        SharedPrefManager.getInstance(Utils.context)
            ?.getSharedPref("environment_file")
    private var buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
    /**
     * Evaluated once when the controller is built. A controller kept across midnight still ends
     * its window on the earlier date.
     */
    private val currentDateAndTime = DateUtil.getCurrentDateAtMidnightByPattern()
    /**
     * The query string runs from DateUtil.getMonthBack() to currentDateAndTime. The leading "?"
     * makes it the start of the URL's query.
     */
    private val historyEndPoint: String =
        "?" + DateUtil.getReadingHistoryTimeQuery(DateUtil.getMonthBack(),
            currentDateAndTime)
    /**
     * Only the first 50 records are requested, and no later page is fetched here.
     */
    private val historyEndPointSize = "&page_number=1&page_size=50"
    private var token: String? = UserDataManager.getInstance()?.userProfile?.token_
    private val isMedicationHistoryDataReady: BehaviorSubject<Boolean> = BehaviorSubject.create()

    override fun start() {
        mCall =
            buildRetrofit()?.create(AppApi::class.java)?.getHistoryData(buildType?.let {
                AppConstants.getBaseUrl(
                    it
                )
            } + "clientscheduler/api/v2/clientScheduler/history/consumptions" + "$historyEndPoint$historyEndPointSize&time_zone_offset=" + TimeUtil.getGmtOffsetEncodeValue(),
                "Bearer $token")
        mCall?.enqueue(this)
        Log.d("TEST_GAME", "c: + ")
    }

    override fun onFailure(call: Call<MedicationHistoryServerDto>, t: Throwable) {
        Log.d("TEST_DATA","GetMedicationLobbyItemsDataController onFailure ")
        // The flag means the request finished, so it is also set on failure, where no data reaches
        // the listener.
        isMedicationHistoryDataReady.onNext(true)
        super.onFailure(call, t)
    }

    /**
     * This is exposed read-only through hide(), so callers cannot push values into the subject.
     */
    val isMedicationHistoryReady: Observable<Boolean>
        get() =isMedicationHistoryDataReady.hide()

    override fun onResponse(call: Call<MedicationHistoryServerDto>, response: Response<MedicationHistoryServerDto>) {
        if (mListener != null) {
            if (response.isSuccessful) {
                val networkResponse =
                    NetworkResponse(ResponseType.GET_MEDICATION_HISTORY_ITEMS,
                        response.body(),
                        null)
                mListener?.onSuccess(networkResponse)
            }
        }
        // This is set after the listener has run. It is set whatever the status and whether or not
        // a listener exists.
        isMedicationHistoryDataReady.onNext(true)
        super.onResponse(call, response)
    }
}
