/*
 * Starts network controllers for reading plans and handles their results in the single onSuccess
 * handler. It then mirrors each result into three places: the Room DAO (written on one background
 * thread), the ReadingsDataManager in-memory list and the home page schedule. The public request
 * methods register this object as the controller's listener, start it, and return the controller's
 * Observable. The actual outcome is sorted by ResponseType in onSuccess. setCallback must be
 * called before a result arrives, or that result's notifications are skipped.
 */
package com.milatec.newApp.data.repositories

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.milatec.newApp.MainApplication
import com.milatec.newApp.data.managers.GeneralManager
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.managers.ReadingsDataManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.ReadingPlanBodyRequest
import com.milatec.newApp.data.model.ReadingPlanDto
import com.milatec.newApp.data.model.ReadingsPlanServerDto
import com.milatec.newApp.data.model.SinglePlanServerDto
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.localDB.AppDatabase
import com.milatec.newApp.localDB.ReadingPlanDao
import com.milatec.newApp.network.base.IResponse
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.network.controllers.DeleteReadingPlanController
import com.milatec.newApp.network.controllers.GetReadingsPlanController
import com.milatec.newApp.network.controllers.GetSingleReadingPlanController
import com.milatec.newApp.network.controllers.SaveReadingPlanController
import com.milatec.newApp.network.controllers.UpdateReadingPlanController
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.ScheduleDetailsData

import io.reactivex.Observable

import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ReadingPlanRepository(application: Context) : IResponse<Any> {
    /**
     * success receives the full plan list only after a GET_ALL_READING_PLANS result; save, update
     * and delete results report through operationSucceeded.
     */
    interface Callbacks {
        fun success(list: ArrayList<ReadingPlanDto>?, responseType: ResponseType)
        fun failure()
        fun operationSucceeded()
    }

    /**
     * Stays null until setCallback, and every notification uses a safe call, so results arriving
     * earlier reach no listener.
     */
    private var callbacks: Callbacks? = null
    private var mReadingPlanDao: ReadingPlanDao? = null
    /**
     * Reused for every GET_ALL_READING_PLANS result; this same instance is handed to the callback
     * and to the data manager.
     */
    private var readingPlanList: ArrayList<ReadingPlanDto> = ArrayList<ReadingPlanDto>()
    /**
     * One worker thread runs DB writes in submission order, off the caller's thread, so a later
     * delete cannot overtake an earlier insert.
     */
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
    private val readingsDataManager: ReadingsDataManager?
    private val homePageDataManager: HomePageDataManager?
    private val readingTypesFactory: ReadingTypesFactory = ReadingTypesFactory()

    init {
        readingsDataManager = ReadingsDataManager.getInstance(application)
        homePageDataManager = HomePageDataManager.getHomePageRepository()
        val db = AppDatabase.getDatabase(application)
        mReadingPlanDao = db.readingsPlanDao()
    }

    fun setCallback(callback: Callbacks) {
        callbacks = callback
    }

    /**
     * Exposes the fetch to Java callers as readingsPlanFromServer(); each read of the property
     * starts a new request.
     */
    val readingsPlanFromServer: Observable<Boolean> @JvmName("readingsPlanFromServer") get() = getReadingsPlanFromServer()
    /**
     * The fetched list arrives later in onSuccess as GET_ALL_READING_PLANS; the returned
     * Observable comes from the controller.
     */
    fun getReadingsPlanFromServer(): Observable<Boolean> {
        val controller = GetReadingsPlanController()
        controller.setListener(this)
        controller.start()
        return controller.isReadingsPlanDataReady()
    }

    /**
     * Returns nothing; the plan reaches the home page and data manager only through onSuccess as
     * GET_SINGLE_READING_PLAN.
     */
    fun getSingleReadingsPlanFromServer(planId: String) {
        val controller = GetSingleReadingPlanController(planId)
        controller.setListener(this)
        controller.start()
    }

    /**
     * onSuccess rebuilds the stored plan from the ReadingPlanBodyRequest it receives in
     * result.extra, not from a server reply body.
     */
    fun saveReadingPlan(readingPlan: ReadingPlanBodyRequest, activity: Activity): Observable<Int> {
        val controller = SaveReadingPlanController(readingPlan, activity)
        controller.setListener(this)
        controller.start()
        return controller.isFinishSave()
    }

    fun updateReadingPlanFromServer(readingPlan: ReadingPlanBodyRequest, activity: Activity): Observable<Int> {
        val controller = UpdateReadingPlanController(readingPlan, activity)
        controller.setListener(this)
        controller.start()
        return controller.isFinishUpdate()
    }

    fun deleteReadingPlanFromServer(readingPlanDto: ReadingPlanDto, activity: Activity): Observable<Int> {
        val readingController = DeleteReadingPlanController(readingPlanDto, activity)
        readingController.setListener(this)
        readingController.start()
        // hide() gives callers the controller's stream without its concrete type; doOnNext logs
        // each emission.
        return readingController.observeIsFinished().hide().doOnNext { t -> Log.d("sssssss", "in") }
    }

    private fun saveReadingPlansToDB(readingPlans: ArrayList<ReadingPlanDto>?) {
        // Copied on the caller's thread so that clearing or refilling readingPlanList later cannot
        // change what the background insert writes.
        val plansCopy = ArrayList(readingPlans)
        // Delete and insert share one runnable, so the table ends up holding exactly the latest
        // server list with no stale rows.
        executorService.execute(Runnable {
            mReadingPlanDao?.deleteAllReadingPlans()
            mReadingPlanDao?.insertReadingPlans(plansCopy)
        })
    }

    private fun saveSingleReadingPlanToDB(readingPlan: ReadingPlanDto?) {
        executorService.execute(Runnable { mReadingPlanDao?.insertSingleMedicationPlan(readingPlan) })
    }

    private fun deleteReadingPlanFromDB(readingPlan: ReadingPlanDto?) {
        executorService.execute(Runnable { mReadingPlanDao?.deleteReadingPlan(readingPlan) })
    }

    private fun updateReadingPlanFromDB(readingPlan: ReadingPlanDto?) {
        executorService.execute(Runnable { mReadingPlanDao?.updateReadingPlan(readingPlan) })
    }

    override fun onSuccess(result: NetworkResponse<Any>) {
        when (result.responseType) {
            ResponseType.GET_ALL_READING_PLANS -> {
                // Any other response type here would throw ClassCastException.
                val readingsPlanServerDto = result.response as ReadingsPlanServerDto

                // save data to array list (intermediate data list)
                readingPlanList.clear()
                // A null server list leaves readingPlanList empty, so the callback gets an empty
                // list and the DB table is emptied.
                val readingsPlanDto = readingsPlanServerDto.readingsPlanDto
                if (readingsPlanDto != null) {
                    readingPlanList.addAll(readingsPlanDto)
                }

                // notify callback
                callbacks?.success(readingPlanList, ResponseType.GET_ALL_READING_PLANS)

                // save data to local data class of reading plan (data source of data manager)
                val readingsDataManager = ReadingsDataManager.getInstance(MainApplication.appContext)
                readingsDataManager?.insertReadingsPlanData(readingPlanList)

                // save all data to db
                saveReadingPlansToDB(readingPlanList)
            }


            ResponseType.SAVE_READING_PLAN -> {

                callbacks?.operationSucceeded()

                // The new DTO gets null as its first field and copies every other field from the
                // request.
                val transformToReadingPlanDto: ReadingPlanDto = transformReadingPlanBodyRequestToReadingPlanDto(result.extra as ReadingPlanBodyRequest)
                saveSingleReadingPlanToDB(transformToReadingPlanDto)

                // add new data to data manager
                val dataSourceList: ArrayList<ReadingPlanDto> = readingsDataManager?.readingsPlanList as ArrayList<ReadingPlanDto>
                dataSourceList.add(transformToReadingPlanDto)
                // True only when the list was empty before this save: an empty list becomes size 1
                // after the add, giving true, while 2 existing plans become 3, giving false.
                val isFirstReading = dataSourceList.size == 1

                val sharedPref: SharedPreferences? = MainApplication.appContext?.getSharedPreferences("pref", Context.MODE_PRIVATE)
                // A missing key counts as true; a null app context counts as false.
                val readingPlanFirstLaunch = sharedPref?.getBoolean("readingPlanFirstLaunch", true) ?: false

                // Both conditions are needed to set the user flag. For example, a first plan saved
                // after readingPlanFirstLaunch was already written false clears the flag instead.
                if (isFirstReading && readingPlanFirstLaunch) UserDataManager.getInstance().addIsFirstReading() else UserDataManager.getInstance().clearIsFirstReading()

                // Writing false here means that deleting all plans and adding one again will not
                // set the user flag a second time.
                if (isFirstReading) {
                    val editor: SharedPreferences.Editor? = sharedPref?.edit()
                    editor?.putBoolean("readingPlanFirstLaunch", false)?.apply()

                    // the first saved reading plan also ends the app's first launch
                    sharedPref?.edit()?.putBoolean("appFirstLaunch", false)?.apply()
                }

                // Saved plans go to the home page without UTC conversion, while plans fetched
                // singly pass true.
                addToHomePage(transformToReadingPlanDto, false)
            }

            ResponseType.UPDATE_READING_PLAN -> {

                callbacks?.operationSucceeded()

                val transformToReadingPlanDto: ReadingPlanDto = transformReadingPlanBodyRequestToReadingPlanDto(result.extra as ReadingPlanBodyRequest)
                updateReadingPlanFromDB(transformToReadingPlanDto)

                // update data on list
                val dataSourceList: ArrayList<ReadingPlanDto> = readingsDataManager?.readingsPlanList as ArrayList<ReadingPlanDto>
                // Finds the old entry through ReadingPlanDto's equals; with no match indexOf gives
                // -1 and the assignment throws IndexOutOfBoundsException.
                dataSourceList[dataSourceList.indexOf(transformToReadingPlanDto)] = transformToReadingPlanDto
            }

            ResponseType.GET_SINGLE_READING_PLAN -> {

                 // This early return also skips the GeneralManager notification at the end.
                 if (result.extra == null) return

                val singlePlanServerDto: SinglePlanServerDto = result.extra as SinglePlanServerDto
                val readingsPlanDto = singlePlanServerDto.readingsPlanDto
                // A null plan is kept off the home page, but is still passed to addNewReadingPlan.
                if (readingsPlanDto != null) addToHomePage(readingsPlanDto, true)

                readingsDataManager?.addNewReadingPlan(singlePlanServerDto.readingsPlanDto)
            }

            ResponseType.DELETE_READING_PLAN -> {

                val readingPlan = result.extra as ReadingPlanDto

                deleteReadingPlanFromDB(readingPlan)

                callbacks?.operationSucceeded()

                // Removes the entry matching by equals; nothing happens if the manager or its list
                // is null.
                readingsDataManager?.let {
                    it.readingsPlanList?.let {
                        it.remove(readingPlan)
                    }
                }

                // delete from HomePage
                removeFromHomePage(readingPlan, true)
            }

            else -> {
            }
        }

        // Runs after every response type, including unhandled ones; only the empty single-plan
        // case returns before it.
        GeneralManager.getInstance(MainApplication.appContext)?.notifyPlanDataChanged()
    }

    /**
     * Removal comes first so that the plan's old schedule entries are gone before the new ones are
     * added under the same plan id.
     */
    private fun updateHomePage(readingPlanDto: ReadingPlanDto, shouldRefreshData: Boolean, isNeedConvertUtcToLocale: Boolean) {
        // first delete old data from HomePage
        removeFromHomePage(readingPlanDto, shouldRefreshData)

        // then save new data to HomePage
        addToHomePage(readingPlanDto, isNeedConvertUtcToLocale)
    }

    fun removeFromHomePage(readingPlanDto: ReadingPlanDto, refreshData: Boolean) {
        // Home page entries are keyed by the plan id as a string, so a null id becomes "null".
        homePageDataManager?.removeItems(readingPlanDto.readingsPlanId.toString(), refreshData)
    }

    private fun addToHomePage(readingPlanDto: ReadingPlanDto, isNeedConvertUtcToLocale: Boolean) {
        val startDate = readingPlanDto.startDate
        // Icon and title are looked up from readingsTypeId through the factory; the first value is
        // the current time in milliseconds.
        val readingData = ScheduleDetailsData(System.currentTimeMillis(), readingTypesFactory.getHomePageIconByType(readingPlanDto.readingsTypeId), readingTypesFactory.getTitleByType(readingPlanDto.readingsTypeId), "",
                false, ReadingTypes.SchedulerType.READINGS.value, false, readingPlanDto.readingsTypeId, readingPlanDto.readingsPlanId, startDate, displayReminders = readingPlanDto.displayReminders)
        // The schedule is built from the plan's reminder times, start date and repeat days, then
        // refreshed so the new entries show.
        homePageDataManager?.addMainScheduleDetailsData(readingPlanDto.eventReminderTimes, readingPlanDto.startDate, readingData, readingPlanDto.repeatEventDays, isNeedConvertUtcToLocale)
        homePageDataManager?.refreshData()
    }

    private fun transformReadingPlanBodyRequestToReadingPlanDto(readingPlanBodyRequest: ReadingPlanBodyRequest): ReadingPlanDto {
        return ReadingPlanDto(null,
                readingPlanBodyRequest.readingsPlanId,
                readingPlanBodyRequest.readingsTypeId,
                readingPlanBodyRequest.repeatEventId,
                readingPlanBodyRequest.repeatEventDays,
                readingPlanBodyRequest.repeatEventTimes,
                readingPlanBodyRequest.startDate,
                readingPlanBodyRequest.endDate,
                readingPlanBodyRequest.displayReminders,
                readingPlanBodyRequest.personal_note)
    }

    /**
     * Errors are dropped here: no callback is notified and no state changes.
     */
    override fun onError(responseType: ResponseType?, t: Throwable?) {
    }

    private fun updateMissingHomePage(readingPlanDto: ReadingPlanDto) {
    }
}
