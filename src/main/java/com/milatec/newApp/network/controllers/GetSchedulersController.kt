/*
 * Builds reactive requests for the client's schedule over a date window and for missing
 * (compliance) schedule entries, both subscribed on the IO scheduler. The date bounds, the API and
 * the token are set while the instance is constructed, in declaration order. A long-lived instance
 * therefore keeps the window from its creation time, except the missing-entries start date, which
 * is recomputed on each call. start does nothing, so the Observable-returning methods are the way
 * to use this class.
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
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.missing.MainMissingScheduleListCreator
import com.milatec.newApp.presentation.fragments.home.model.missing.ScheduleMissing
import com.milatec.newApp.presentation.fragments.home.model.schedule.ScheduleResponse
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.TimeUtil
import com.milatec.newApp.utils.UUIDCreator

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar

import retrofit2.Call
import retrofit2.Response

class GetSchedulersController: AppAbsController<ScheduleResponse>() {

    private var mEnvironmentSharedPref: SharedPreferences? = null
    private var buildType: String? = null

    init {
        mEnvironmentSharedPref = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
        buildType = mEnvironmentSharedPref?.getString("environment_state",
            "PRODUCTION")
    }

    /**
     * Property initializers run in order after the init block above, so buildType is already set
     * here; null if buildRetrofit returns null.
     */
    var api = buildRetrofit()?.create(AppApi::class.java)

    /**
     * Cached once; getAllSchedulers reads the token at call time instead, but
     * getAllMissingSchedulers uses this copy.
     */
    private var token = UserDataManager.getInstance()?.userProfile?.token_

    var startDate: String = DateUtil.getCurrentDateByPattern("yyyy-MM-dd'T'HH:mm:ss")
    /**
     * Must stay below startDate, because it is computed from that value once, and reassigning
     * startDate later does not change it; for example, a time of 14:35:20 becomes 00:00:00 of the
     * same day.
     */
    private val currentDate = getCurrentDate(startDate)
    private val currentDateAndTime = DateUtil.getCurrentDateByPatternPlusMinute("yyyy-MM-dd'T'HH:mm:ss")
    /**
     * Moved by 1 on Calendar.DAY_OF_MONTH, then formatted below to serve as the upper bound in
     * getAllSchedulers.
     */
    private val dayAfterTomorrowDate = DateUtil.getNewDateWithTimeAdvance(Calendar.DAY_OF_MONTH, 1)
    private val dayAfterTomorrow = DateUtil.convertDateToStringByPattern(dayAfterTomorrowDate)

    override fun start() {}

    /**
     * The window runs from midnight of the construction day to the shifted date, and each call
     * gets a fresh correlation id. Returns null when api is null. The doOnError hooks only log, so
     * errors still reach the subscriber, and the thread on which results are observed is left to
     * the caller.
     */
    fun getAllSchedulers(): Observable<ScheduleResponse>? {
        val url = buildType?.let { AppConstants.getBaseUrl(it) } + "clientscheduler/api/v2/clientScheduler" + DateUtil.getSchedulerTimeQuery(currentDate, dayAfterTomorrow) +
                "&time_zone_offset=" + TimeUtil.getGmtOffsetEncodeValue() + "&correlationId=" + UUIDCreator.getUUID()

        Log.d("TEST_GAME","*** getAllSchedulers: $url")
        return api?.getAllSchedulers(
            url,
            "Bearer ${UserDataManager.getInstance().userProfile.token}" // 'Bearer Token'
        )?.doOnError { Log.d("TEST_GAME","1 getAllSchedulers ${it.message}") }
            ?.doOnError { Log.d("TEST_GAME","2 getAllSchedulers ${it.message}") }
            ?.subscribeOn(Schedulers.io())
    }

    // Keeps only the date part of the given date-time and formats it as midnight of that day
    private fun getCurrentDate(finalDate: String): String {
        // DateFormat.parse reads from the start of the string and ignores trailing text, so the
        // time part after the date is dropped rather than rejected.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val dateFormatted = simpleDateFormat.parse(finalDate)
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(dateFormatted!!)
    }

    /**
     * Each access calls getAllMissingSchedulers again and builds a new Observable with a new
     * correlation id.
     */
    val allMissingSchedulers: Observable<MainMissingScheduleListCreator>? @JvmName("allMissingSchedulers") get() = getAllMissingSchedulers()
    /**
     * doOnError is placed before onErrorReturnItem so the failure is logged before it is replaced
     * by a default ScheduleMissing, which means subscribers get an item instead of an error. Each
     * item is then wrapped in a MainMissingScheduleListCreator.
     */
    fun getAllMissingSchedulers(): Observable<MainMissingScheduleListCreator>? {
        val endDateString = currentDateAndTime
        Log.d("TEST_MISSING", "MISSING endDateString: $endDateString")

        val startDateString = getCurrentDate(DateUtil.getCurrentDateByPattern("yyyy-MM-dd'T'HH:mm:ss"))
        Log.d("TEST_MISSING", "MISSING startDate: $startDateString")

        val url = buildType?.let { AppConstants.getBaseUrl(it) } + "clientscheduler/api/v2/clientScheduler/compliance" +
                DateUtil.getMissingSchedulerTimeQuery(startDateString, endDateString) + "&correlationId=" + UUIDCreator.getUUID() + "&time_zone_offset=" + TimeUtil.getGmtOffsetEncodeValue()

        return api?.getAllMissingSchedulers(url, "Bearer $token")// 'Bearer Token'
            ?.subscribeOn(Schedulers.io())
            ?.doOnError{ Log.d("TEST_MISSING", "doOnError getAllMissingSchedulers ${it.message}") }
            ?.onErrorReturnItem(ScheduleMissing())
            ?.map { MainMissingScheduleListCreator(it.missingScheduleEventsList.toMutableList()) }
            ?.doOnNext { Log.d("TEST_MISSING", "GetSchedulersController size: ${it.missingScheduleDetailsDataList.size}") }
    }

    /**
     * Only reached through a Retrofit callback; the listener is told only about 2xx responses.
     */
    override fun onResponse(call: Call<ScheduleResponse>, response: Response<ScheduleResponse>) {
        if (mListener != null && response.isSuccessful) {
            val networkResponse = NetworkResponse(ResponseType.GET_ALL, response.body(), null)
            mListener?.onSuccess(networkResponse)
        }
        super.onResponse(call, response)
    }

}
