/*
 * Downloads one page of reading history for a window running from a month back up to the current
 * day and passes it to the reading repository to build list and chart models. start() does
 * nothing. Callers subscribe to the Observable returned by getReadingsFromServerAsync(), which
 * turns the server DTO into a raw history through the repository and feeds that result to the list
 * builder and then the chart builder. It finally emits true, or false on any error.
 */
package com.milatec.newApp.network.controllers

import android.content.SharedPreferences
import android.util.Log

import anet.channel.util.Utils

import com.milatec.newApp.MainApplication
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.ReadingHistoryServerDto
import com.milatec.newApp.data.repositories.ReadingRepository
import com.milatec.newApp.network.AppAbsController
import com.milatec.newApp.network.AppApi
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.TimeUtil

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GetReadingsController : AppAbsController<Any>() {

    private var mEnvironmentSharedPref: SharedPreferences? = SharedPrefManager.getInstance(Utils.context)?.getSharedPref("environment_file")
    private var buildType: String? = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")


    /**
     * Computed once at construction, so the query's end date stays on the creation day even if
     * this instance is reused after midnight.
     */
    private val currentDateAndTime = DateUtil.getCurrentDateAtMidnightByPattern()

    private val historyEndPoint = "/history/readings?reading_type_id=0&" +
            DateUtil.getReadingHistoryTimeQuery(DateUtil.getMonthBack(), currentDateAndTime)
    /**
     * Only the first page of 50 entries is requested; readings beyond that are not fetched.
     */
    private val historyEndPointSize = "&page_number=1&page_size=50"


    private var token: String? = UserDataManager.getInstance()?.userProfile?.token_

    /**
     * Null when the application context is unavailable, which makes the mapping step below fail.
     */
    private val readingRepository =
        MainApplication.getAppContext()?.let { ReadingRepository(it) }


    override fun start() {

    }

    fun getReadingsFromServerAsync(): Observable<Boolean>? {
        val retrofit = buildRetrofit().create(AppApi::class.java)

        // A missing build type ends up as "null" in the URL
        val url =
            buildType?.let { AppConstants.getBaseUrl(it) } + "clientscheduler/api/v2/clientScheduler" + historyEndPoint + historyEndPointSize + "&time_zone_offset=${TimeUtil.getGmtOffsetEncodeValue()}"


        // Nothing is sent until subscription; subscribeOn runs the request and the repository work
        // on the IO scheduler, and this chain never switches back to the main thread.
        return retrofit?.getReadingsFromServerAsync(url, "Bearer $token")
            ?.subscribeOn(Schedulers.io())
            ?.doOnError {
                Log.d("TEST_READING", "ERROR getReadingsFromServerAsync")
            }
            ?.map { readingList: ReadingHistoryServerDto ->
                Log.d("TEST_READING", "return@map readingRepository?.creatRadingHistoryRaw(dataRaw)")
                // With no repository this yields null, which RxJava 2 rejects from map, so the
                // stream errors and ends as false.
                readingRepository?.createReadingHistoryRaw(readingList)
            }?.doOnNext { timeList ->
                Log.d("TEST_READING", " readingRepository?.createListModel(readingList)")
                readingRepository?.createListModel(timeList)

            }?.doOnNext { readingList ->
                Log.d("TEST_READING", " readingRepository?.createChartModel(readingList)")
                readingRepository?.createChartModel(readingList)
            }?.map {
                Log.d("TEST_READING", " readingRepository?  ?.map { true")
                true
            }?.onErrorReturnItem(false)
    }
}
