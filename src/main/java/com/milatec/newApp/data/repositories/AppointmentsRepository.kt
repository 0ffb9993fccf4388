/*
 * Connects appointment network requests with the local database, the in-memory appointment lists
 * and the home-page schedule. Each request method creates a controller, registers this repository
 * as its listener and starts it. Results come back through onSuccess, which branches on the
 * response type. Each branch converts dates, queues DAO writes on one background thread, updates
 * AppointmentsDataManager's lists and the home-page items, and then tells GeneralManager that plan
 * data changed. mCallback is read only when a response arrives, so setCallback must be called
 * before a request starts if its result is needed.
 */
package com.milatec.newApp.data.repositories

import android.app.Activity
import android.content.Context
import com.milatec.newApp.MainApplication
import com.milatec.newApp.data.managers.AppointmentsDataManager
import com.milatec.newApp.data.managers.GeneralManager
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.Appointment
import com.milatec.newApp.data.model.AppointmentBodyRequest
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.localDB.AppDatabase
import com.milatec.newApp.localDB.AppointmentsDao
import com.milatec.newApp.network.SchedulerManager
import com.milatec.newApp.network.base.IResponse
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.network.controllers.DeleteAppointmentController
import com.milatec.newApp.network.controllers.GetAppointmentsController
import com.milatec.newApp.network.controllers.GetSingleAppointmentController
import com.milatec.newApp.network.controllers.SaveAppointmentController
import com.milatec.newApp.network.controllers.UpdateAppointmentController
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.ScheduleDetailsData
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.TimeUtil
import io.reactivex.Observable
import java.util.concurrent.Executors

class AppointmentsRepository(application: Context) : IResponse<Any>{
    private var mCallback: Callbacks? = null
    /**
     * One worker thread runs every DAO write in the order it was queued, so a delete-all followed
     * by inserts, or a save followed by a delete, reaches the database in the order the responses
     * arrived.
     */
    private var executorService = Executors.newSingleThreadExecutor()
    /**
     * Holds the latest full server list. The same instance goes to the callback and to the data
     * manager, so it is cleared and refilled instead of being replaced.
     */
    private val appointmentList = arrayListOf<Appointment>()
    private var appointmentsDataManager: AppointmentsDataManager? =
        AppointmentsDataManager.getInstance(application)
    private var homePageDataManager: HomePageDataManager? = HomePageDataManager.getHomePageRepository()
    private var mAppointmentsDao: AppointmentsDao? = null
    private val readingTypesFactory =
        ReadingTypesFactory()

    init {
        var db = AppDatabase.getDatabase(application)
        mAppointmentsDao = db.appointmentsDao()
    }

    interface Callbacks {
        fun success(list: ArrayList<Appointment>, responseType: ResponseType)
        fun failure()
        fun operationSucceeded()
    }

    fun setCallback(callback: Callbacks) {
        mCallback = callback
    }

    /**
     * The default token is read from the user profile at call time. A null or empty token, or the
     * literal text "empty" or "null", skips the request and emits true at once.
     */
    fun getAppointmentsFromServer(token: String = UserDataManager.getInstance().userProfile.token_): Observable<Boolean> {
        if (!token.isNullOrEmpty() && token != "empty" && token != "null") {
            return GetAppointmentsController().apply {
                this.setListener(this@AppointmentsRepository)
                this.start()
            }.isAppointmentsDataReady()
        } else {
            return Observable.just(true)
        }
    }

    fun getSingleAppointmentFromServer(planId: String) {
        GetSingleAppointmentController(planId).also {
            it.setListener(this)
            it.start()
        }
    }

    fun insertAppointment(appointment: AppointmentBodyRequest, activity: Activity) {
        SaveAppointmentController(appointment = appointment,activity =  activity).also {
            it.setListener(this)
            it.start()
        }
    }

    fun updateAppointmentFromServer(appointment: AppointmentBodyRequest, activity: Activity) {
        UpdateAppointmentController(appointment = appointment,activity =  activity).also {
            it.setListener(this)
            it.start()
        }
    }

    /**
     * hide() gives callers a plain Observable view of the controller's completion stream, without
     * exposing its source type.
     */
    fun deleteAppointmentFromServer(appointment: Appointment, activity: Activity): Observable<Int> {
        return DeleteAppointmentController(appointment = appointment, activity = activity).also {
            it.setListener(this)
            it.start()
        }.isFinished.hide()
    }

    /**
     * A copy of the list is inserted because appointmentList can be cleared and refilled by a
     * later response before this queued task runs.
     */
    private fun saveAppointmentsToDB(appointmentList: ArrayList<Appointment>) {
        executorService.execute {
            mAppointmentsDao?.apply {
                deleteAllAppointments()
                insertAppointments(appointments = ArrayList(appointmentList))
            }
        }
    }

    private fun saveSingleAppointmentToDB(appointment: Appointment) {
        executorService.execute {
            mAppointmentsDao?.insertSingleAppointment(appointment = appointment)
        }
    }

    private fun deleteAppointmentFromDB(appointment: Appointment) {
        executorService.execute {
            mAppointmentsDao?.deleteAppointment(appointment)
        }
    }

    /**
     * Updates go through the same single insert that saves use, on the same executor.
     */
    private fun updateAppointmentFromDB(appointment: Appointment) {
        executorService.execute {
            mAppointmentsDao?.insertSingleAppointment(appointment)
        }
    }

    private fun convertUtcToLocalTime(timeToConvert: String): String {
       return TimeUtil.getTimePlusOffset(timeToConvert).toString()
    }

    /**
     * All four controllers report here, and responseType decides how result.response or
     * result.extra is cast. The notify at the end runs after every branch, except when
     * GET_SINGLE_APPOINTMENT returns early without an extra.
     */
    override fun onSuccess(result: NetworkResponse<Any>) {
        when (result.responseType) {
            ResponseType.GET_ALL_APPOINTMENTS -> {
                (result.response as List<Appointment>).apply {
                    forEach {
                        // Each non-null date is shifted from UTC by the local offset. Null dates
                        // stay null.
                        it.appointmentDate = it.appointmentDate?.let {
                            convertUtcToLocalTime(it)
                        }
                    }
                }.also {
                    appointmentList.clear()
                    appointmentList.addAll(it)
                    // The callback gets the list before the database write is queued, and that
                    // write runs later on the executor.
                    mCallback?.success(appointmentList, ResponseType.GET_ALL_APPOINTMENTS)
                    AppointmentsDataManager.getInstance(MainApplication.getAppContext())
                        ?.insertAppointmentsData(appointmentList)
                    saveAppointmentsToDB(appointmentList)
                }
            }
            ResponseType.SAVE_APPOINTMENT -> {
                SchedulerManager.setAllSchedulerDelayed()
                mCallback?.operationSucceeded()
                // The stored appointment is built from the request kept in result.extra, not from
                // a server body.
                val appointment =
                    transformAppointmentBodyRequestToAppointment(result.extra as AppointmentBodyRequest)
                saveSingleAppointmentToDB(appointment)
                appointmentsDataManager?.appointmentsDataList?.add(appointment)
                // false tells the home page that the request's date is already local.
                addToHomePage(appointment, false)
            }
            ResponseType.DELETE_APPOINTMENT -> {
                SchedulerManager.setAllSchedulerDelayed()
                val deletedAppointment = result.extra as Appointment
                deleteAppointmentFromDB(deletedAppointment)
                // This branch removes the appointment from appointmentsList, while save and update
                // change appointmentsDataList. Removal depends on Appointment equality with the
                // deleted object. Unlike save and update, this branch does not call
                // operationSucceeded.
                appointmentsDataManager?.appointmentsList?.apply {
                    remove(deletedAppointment)
                }
                removeFromHomePage(deletedAppointment, true)
            }
            ResponseType.UPDATE_APPOINTMENT -> {
                SchedulerManager.setAllSchedulerDelayed()
                mCallback?.operationSucceeded()
                val appointment =
                    transformAppointmentBodyRequestToAppointment(result.extra as AppointmentBodyRequest)
                updateAppointmentFromDB(appointment)
                appointmentsDataManager?.appointmentsDataList?.apply {
                    // The list must already hold an element equal to the updated appointment.
                    // Otherwise indexOf returns -1 and set throws.
                    val apptIndex = this.indexOf(appointment)
                    this.set(apptIndex, appointment)
                }
                updateHomePage(appointment)
            }
            ResponseType.GET_SINGLE_APPOINTMENT -> {
                // A null extra leaves everything unchanged, including the final plan-data notify.
                result.extra?: return
                val appointment = result.extra as Appointment
                // This branch uses TimeUtil.convertUtcToLocalTime, not the offset helper used for
                // the full list. The third argument below asks the home page to parse the start
                // date with the full pattern.
                appointment.appointmentDate = TimeUtil.convertUtcToLocalTime(appointment.appointmentDate.toString())
                saveSingleAppointmentToDB(appointment)
                appointmentsDataManager?.addNewAppointmentPlan(appointment)
                addToHomePage(appointment,false,true)
            }
            else -> {}
        }
        GeneralManager.getInstance(MainApplication.getAppContext())?.notifyPlanDataChanged()
    }

    private fun updateHomePage(appointment: Appointment) {
        // An update is done as remove then add. The remove does not refresh, because addToHomePage
        // calls refreshData itself.
        removeFromHomePage(appointment, false)
        addToHomePage(appointment, false)
    }

    fun removeFromHomePage(appointment: Appointment, refreshData: Boolean) {
        // Home-page items are matched by the appointment id turned into a string.
        homePageDataManager?.removeItems(appointment.appointmentId.toString(), refreshData, true)
    }

    private fun addToHomePage(
        appointment: Appointment,
        isNeedConvertUtcToLocale: Boolean,
        isNeedConvertStartDateByFullPattern: Boolean = false
    ) {
        // The doctor title string holds a "%1s" placeholder. Removing it and trimming leaves only
        // the title word, which is then cut from the doctor name so the formatted title does not
        // repeat it.
        val doctorSuffix = StringProvider.getInstance()?.getString("DR_TITLE")
            ?.replace("%1s","")?.trim()

        val doctorName = appointment.doctorName?.replace(doctorSuffix.toString(), "")
        // The !! means appointmentDate must parse with DateUtil's full pattern. If it does not,
        // this line throws.
        val date =
            DateUtil.getDateByFullPattern(appointment.appointmentDate.toString())!!
        val dayName = DateUtil.getDayNameByDayNumber(date.day)
        var time = appointment.appointmentTime
        // When no separate time is stored, the time is cut from the date string.
        if (time == null) {
            time =
                getAppointmentTime(appointment.appointmentDate.toString())
        }
        // All spaces are removed after AM/PM formatting, so a value like "10:30 AM" would show as
        // "10:30AM".
        val localizedTime = TimeUtil.createTimeStringwithAmPmFromDString(
            time, false
        ).replace(" ","")

        // The current time is the first argument. Reminders are shown only when reminderId is not
        // zero.
        val scheduleDetailsData = ScheduleDetailsData(
            System.currentTimeMillis(),
            readingTypesFactory.getIconScheduleByType(ReadingTypes.SchedulerType.APPOINTMENT.value, 0, 0),
            String.format(StringProvider.getInstance()?.getString("APPOINTMENT_TO_DOCTOR_TITLE").toString(), doctorName),
            dayName + " " + localizedTime,
            false,
            ReadingTypes.SchedulerType.APPOINTMENT.value,
            true,
            0,
            appointment.appointmentId,
            appointment.appointmentDate,
            displayReminders = appointment.reminderId != 0,
            reminderAppointmentsDate = appointment.reminderDate.toString()
        )

        homePageDataManager?.addMainScheduleDetailsData(
            listOf(time), appointment.appointmentDate, scheduleDetailsData,
            isNeedConvertUtcToLocale = isNeedConvertUtcToLocale,
            isNeedConvertStartDateByFullPattern = isNeedConvertStartDateByFullPattern
        )
        homePageDataManager?.refreshData()
    }

    // Drops the first 11 characters (the date part), keeping the time
    private fun getAppointmentTime(appointmentDate: String): String {
        // The input must have at least 11 characters or removeRange throws. For a
        // yyyy-MM-ddTHH:mm:ss value, the result starts at the hour.
        var tempAppointmentDate = appointmentDate
        return tempAppointmentDate.removeRange(0,11).toString()
    }

    private fun transformAppointmentBodyRequestToAppointment(appointmentBodyRequest: AppointmentBodyRequest): Appointment {
        // Request fields are copied in constructor order, with the first argument set to null.
        return Appointment(
            null,
            appointmentBodyRequest.doctorName,
            appointmentBodyRequest.doctorExpertise,
            appointmentBodyRequest.appointmentDate,
            appointmentBodyRequest.appointmentTime,
            appointmentBodyRequest.notes,
            appointmentBodyRequest.appointmentId,
            appointmentBodyRequest.reminderId,
            appointmentBodyRequest.reminderDate
        )
    }

    /**
     * Errors from every controller are ignored, so nothing in this class ever calls the callback's
     * failure().
     */
    override fun onError(responseType: ResponseType?, t: Throwable?) {
    }
}
