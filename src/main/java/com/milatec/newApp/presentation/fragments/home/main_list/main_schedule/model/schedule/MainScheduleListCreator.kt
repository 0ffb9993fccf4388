/*
 * Turns a schedule response into time-slot groups for today's upcoming events and, for
 * non-caregiver users, rebuilds the local reminder notifications from them. All work runs in the
 * constructor: populateData loads cached appointments, then calls createScheduleEvent for each
 * event. createScheduleEvent builds detail entries (via createAppoinment for appointments) and
 * appends a group to mainScheduleDetailsDataList, which is kept sorted by time. Reminder
 * candidates go through createReminderObject into the shared reminders list, which populateData
 * hands to the notification creator once every event has been processed.
 */
package com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.Appointment
import com.milatec.newApp.data.model.ReminderObject
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.localDB.AppDatabase
import com.milatec.newApp.localDB.AppointmentsDao
import com.milatec.newApp.presentation.fragments.home.model.schedule.ScheduleEventResponse
import com.milatec.newApp.presentation.fragments.home.model.schedule.ScheduleResponse
import com.milatec.newApp.services.ScheduleListNotificationCreator
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.TimeUtil

class MainScheduleListCreator(scheduleResponses: ScheduleResponse, private val appContext: Context?) {
    var mainScheduleDetailsDataList = ArrayList<MainScheduleDetailsData>()
    private var reminders = ArrayList<ReminderObject>()

    private var scheduleDetailsDataList = java.util.ArrayList<ScheduleDetailsData>()
    private val readingTypesFactory = ReadingTypesFactory()
    /**
     * Captured once at construction; every "still upcoming" check in this class compares against
     * this instant, not against the live clock.
     */
    private var currentTime = java.util.Date()
    private var appointmentsList = ArrayList<Appointment>()
    private var mAppointmentsDao: AppointmentsDao? = null
    private var mSharedPrefCaregiver: SharedPreferences? = null
    val userDataManager = UserDataManager.getInstance()
    /**
     * Throws a NullPointerException at construction if the manager or its flag is null;
     * populateData reads the flag again when a context is given.
     */
    var isCaregiverMode: Boolean = userDataManager?.isCaregiverUser!!

    /**
     * Must stay below the field declarations, because properties and init blocks run in source
     * order and populateData needs every list already created.
     */
    init {
        populateData(scheduleResponses)
    }

    private fun populateData(scheduleResponses: ScheduleResponse) {

        // Without a context, no appointments are loaded, so appointment entities produce no
        // entries and no notifications are touched.
        if (appContext != null) {

            mAppointmentsDao = AppDatabase.getDatabase(appContext).appointmentsDao()
            mSharedPrefCaregiver = SharedPrefManager.getInstance(appContext)?.getSharedPref("caregiver_mode_file")
            isCaregiverMode = UserDataManager.getInstance().isCaregiverUser

            val list = mAppointmentsDao?.allAppointments
            list?.let {
                appointmentsList = ArrayList(it)
            }

        }


        scheduleResponses.scheduleEventResponses?.let { it ->
            reminders.clear()
            it.forEach {
                createScheduleEvent(it!!)
            }
        }

        // Existing notifications are cancelled before the collected reminders are scheduled, so
        // the scheduled set matches this response; caregiver mode leaves notifications untouched.
        if (appContext != null && !isCaregiverMode) {
            ScheduleListNotificationCreator.getInstance(appContext)
                    ?.unscheduledNotification()
            Log.d("TEST_REMINDER", "MainScheduleListCreator -> notificationSchedulersCreator reminders list size: ${reminders.size}")
            ScheduleListNotificationCreator.getInstance(appContext)?.notificationSchedulersCreator(reminders)
        }
    }


    private fun createScheduleEvent(scheduleEventResponse: ScheduleEventResponse) {

        // The event's UTC time is turned into a local date-time string; that string is used for
        // the date and for every entry of this event.
        val dateTime = TimeUtil.convertUtcToLocalTime(scheduleEventResponse.dateTime.toString()).toString()
        val date = DateUtil.convertStringToDateByFullPattern(dateTime)
        // A new list is needed for each event because the previous group keeps a reference to the
        // old one; clearing it in place would empty the group already added.
        scheduleDetailsDataList = java.util.ArrayList()
        scheduleDetailsDataList.clear()

        // Only events later today than the construction time are used; past or other-day events
        // are dropped without a group or reminders.
        if (DateUtil.isToday(date) && (date.time > currentTime.time)) {
            scheduleEventResponse.scheduleEventEntitiesListResponse?.let { scheduleEvent ->
                var entityTypeId: Int? = null
                var timeTitleLeft = ""
                scheduleEvent.forEach {
                    entityTypeId = it.entityTypeId

                    val isAppointment = (entityTypeId != null && it.entityTypeId == ReadingTypes.SchedulerType.APPOINTMENT.value)

                    var appointmentDateTimeString = it.appointmentDate ?: ""


                    if (isAppointment && !(isAppointment && DateUtil.isToday(DateUtil.convertStringToDateByFullPattern(dateTime)))) {
                        return@forEach

                    }


                    var scheduleDetailsData: ScheduleDetailsData? = null
                    val medicationName: String
                    if (isAppointment) {
                        // Matches the entity against cached appointments by id; if several match,
                        // the last one wins, and if none matches the entity is skipped.
                        for (item in appointmentsList) {
                            if (it.entityId == item.appointmentId) {
                                scheduleDetailsData = createAppoinment(item, it.displayReminders)
                            }
                        }
                        medicationName = ""
                    } else {
                        // Title source: the medication name for medication entities, the
                        // reading-type title when readingsTypeId is set, otherwise the localized
                        // appointment title.
                        val medicationTitle = readingTypesFactory.getMedicationTitleNameByDosageTypeWithAmount(it.dosageTypeId, it.dosageAmount)
                        medicationName = if (it.entityTypeId != null && it.entityTypeId == ReadingTypes.SchedulerType.MEDICATION.value) {
                            it.medicationName.toString()
                        } else if (it.readingsTypeId != null) {
                            readingTypesFactory.getTitleByType(it.readingsTypeId)
                        } else {
                            StringProvider.getInstance()?.getString("APPOINTMENT_TITLE").toString()
                        }
                        scheduleDetailsData = ScheduleDetailsData(
                                roomId = System.currentTimeMillis(),
                                resIds = readingTypesFactory.getIconScheduleByType(it.entityTypeId, it.readingsTypeId, it.dosageTypeId),
                                title = medicationName,
                                medicationTitle = medicationTitle,
                                isMedication = if (it.entityTypeId != null && it.entityTypeId == ReadingTypes.SchedulerType.MEDICATION.value) true else false,
                                entityTypeId = entityTypeId,
                                appointment = isAppointment,
                                readingsTypeId = it.readingsTypeId,
                                entityId = it.entityId,
                                dateTimeTitleRaw = dateTime,
                                dosageAmount = it.dosageAmount,
                                medicationTypeId = it.dosageTypeId,
                                lobbyTitle = medicationName,
                                displayReminders = it.displayReminders

                        )
                    }


                    if (scheduleDetailsData != null) {
                        // A null displayReminders counts as false.
                        val isSetReminder = scheduleDetailsData.displayReminders ?: false
                        // An appointment entry is shown only when its reminder flag is off and its
                        // own appointmentDate, converted from UTC, falls today; other entity types
                        // are always shown.
                        val isShowToday = if (isAppointment && isSetReminder == false) {
                            val dateTime = TimeUtil.convertUtcToLocalTime(appointmentDateTimeString.toString()).toString()
                            DateUtil.isToday(DateUtil.convertStringToDateByFullPattern(dateTime))
                        } else false

                        if (!isAppointment || isShowToday) {
                            scheduleDetailsDataList.add(scheduleDetailsData)
                        }

                        Log.d("TEST_REMINDER", "MainScheduleListCreator -> createScheduleEvent setReminder: ${it.displayReminders ?: false}")
                        // A reminder is requested for any entry with its flag on, even an
                        // appointment entry that is not shown in the list.
                        if (isSetReminder) {
                            createReminderObject(scheduleDetailsData, medicationName)
                        }

                    }
                }

                // Only events processed while no group exists yet get a remaining-time text. Once
                // a group is added, later events get an empty text, so isShowLeftTime is false for
                // them.
                if (mainScheduleDetailsDataList.size == 0) {
                    timeTitleLeft = TimeUtil.reaminnigTime(dateTime)
                }

                if (scheduleDetailsDataList.isNotEmpty()) {
                    // Sorts by entity type id from high to low; entries whose id is null come
                    // last.
                    scheduleDetailsDataList.sortByDescending { item ->
                        item.entityTypeId
                    }

                    mainScheduleDetailsDataList.add(MainScheduleDetailsData(
                            roomId = System.currentTimeMillis(),
                            timeTitle = TimeUtil.createTimeStringWithOutAMmPm(date),
                            timeLeftTitle = "In $timeTitleLeft",
                            scheduleDetailsDataList = scheduleDetailsDataList,
                            date = date.time,
                            isShowLeftTime = timeTitleLeft.isNotEmpty(),
                            dateTimeTitle = dateTime
                    )
                    )
                }
                // Keeps the groups in ascending time order after each insert, since events may
                // arrive in any order.
                mainScheduleDetailsDataList.let {
                    if (it.size > 1) it.sortBy { item ->
                        item.date
                    }
                }
            }
        }
    }


    private fun createAppoinment(item: Appointment, displayReminders: Boolean?): ScheduleDetailsData {

        // Takes the localized doctor title, removes its "%1s" placeholder and trims it, then
        // strips that text from doctorName before the name is formatted into the appointment
        // title.
        val drTitle = StringProvider.getInstance()?.getString("DR_TITLE")
                ?.replace("%1s", "")?.trim()

        val title = item.doctorName?.replace(drTitle.toString(), "")
        val dateBylamda = DateUtil.getDateByFullPattern(item.appointmentDate.toString())
        // The weekday number comes from java.util.Date.getDay (0–6); an unparsed date falls back
        // to 0.
        val dateByTerar = DateUtil.getDayNameByDayNumber(dateBylamda?.day ?: 0)

        val time = getAppointmentTime(item.appointmentDate.toString())
        // Every space is removed from the formatted time, and it is then prefixed with the day
        // name to form the subtitle.
        val dateTime = TimeUtil.createTimeStringwithAmPmFromDString(time, false).replace(" ", "")
        val now = System.currentTimeMillis()
        val timeTitle = "$dateByTerar $dateTime"
        return ScheduleDetailsData(
                roomId = now,
                resIds = readingTypesFactory.getIconScheduleByType(ReadingTypes.SchedulerType.APPOINTMENT.value, 0, 0),
                title = StringProvider.getInstance()?.getString("APPOINTMENT_TO_DOCTOR_TITLE").let { String.format(it.toString(), title) },
                medicationTitle = timeTitle,
                isMedication = false,
                entityTypeId = ReadingTypes.SchedulerType.APPOINTMENT.value,
                appointment = true,
                readingsTypeId = 0,
                entityId = item.appointmentId,
                dateTimeTitleRaw = item.appointmentDate,
                dosageAmount = null,
                medicationTypeId = null,
                lobbyTitle = null,
                displayReminders = displayReminders,
                reminderAppointmentsDate = item.reminderDate.toString()

        )
    }

    /**
     * Drops the first 11 characters of a "yyyy-MM-ddTHH:mm:ss" string (date plus "T"), leaving
     * "HH:mm:ss"; a shorter string throws.
     */
    private fun getAppointmentTime(appointmentDate: String) =
            appointmentDate.removeRange(0, 11).toString()


    private fun createReminderObject(scheduleDetailsData: ScheduleDetailsData, medicationName: String) {

        // Caregivers never get local reminders.
        if (isCaregiverMode) return

        val appointmentDateTime =
                DateUtil.convertStringToDate(scheduleDetailsData.dateTimeTitleRaw.toString(), "yyyy-MM-dd'T'HH:mm:ss")
        // Entries whose raw local time is already before the construction instant get no reminder.
        if (appointmentDateTime.before(currentTime)) return

        // The reminder stores the raw local date-time string as its notification time, with the
        // entity id as planId.
        val item = ReminderObject(
                reminderTypeId = scheduleDetailsData.entityTypeId,
                reminderTitle = medicationName,
                planId = scheduleDetailsData.entityId,
                notificationTime = scheduleDetailsData.dateTimeTitleRaw,
                setReminder = true
        )
        reminders.add(item)
        Log.d("TEST_REMINDER", "MainScheduleListCreator -> createReminderObject reminders list size: ${reminders.size}")

    }

}
