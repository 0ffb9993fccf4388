/*
 * Keeps one shared, in-memory copy of today's home schedule and hands it to screens through RxJava
 * streams. The schedule has two lists: upcoming rows grouped by time, and missed items, with a
 * medication counter and a readings counter that track the missed items.
 * addMainScheduleDetailsData builds rows from plan reminder times: times already past go to the
 * missed list, and later ones join or create a row for their time. After changes to the rows,
 * updateReminders rebuilds the reminder list and reschedules local notifications. Removal methods
 * keep the lists and counters in step and emit on the refresh stream.
 */
package com.milatec.newApp.data.managers

import android.util.Log

import com.milatec.newApp.MainApplication
import com.milatec.newApp.data.model.MedicationConsumptionRequest
import com.milatec.newApp.data.model.ReadingDto
import com.milatec.newApp.data.model.ReminderObject
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.missing.MainMissingScheduleListCreator
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.missing.MissingScheduleDetailsData
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.MainScheduleDetailsData
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.ScheduleDetailsData
import com.milatec.newApp.services.ScheduleListNotificationCreator
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.TimeUtil

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * On first creation the lists passed in are stored as they are, so the caller's list objects
 * become this manager's storage. Later refills through initData copy items into those same lists.
 */
class HomePageDataManager(private val mainScheduleList: ArrayList<MainScheduleDetailsData> = ArrayList(),
                                 private val missingScheduleList: ArrayList<MissingScheduleDetailsData> = ArrayList(),
                                 private var medicationMissingCounterFirstTime: Int,
                                 private var readingsMissingCounterFirstTime: Int) {

    var isNeedUpdateSchedule = false
        private set
    /**
     * A Kotlin Boolean property named with an "is" prefix gets a JVM getter of the same name, so
     * this function needs a different JVM name to avoid a signature clash. updatePlan sets the
     * flag and addMainScheduler clears it.
     */
    @JvmName("isNeedUpdateScheduleCall") fun isNeedUpdateSchedule() = isNeedUpdateSchedule

    /**
     * Rebuilt from scratch on every updateReminders call: one entry per item in a future row, plus
     * one per future appointment.
     */
    private var reminders = ArrayList<ReminderObject>()

    private var isUpdateDataProcess = false

    /**
     * Key that refreshDataWhenObjectModified matches against: the assigned time is compared with a
     * row's dateTimeTitle, and entityId with an item's entityId.
     */
    data class DataRefreshList(var assignedTime: String, var entityId: String)

    /**
     * PublishSubjects replay nothing, so a subscriber sees only the lists emitted after it
     * subscribes.
     */
    private val syncMissingList: PublishSubject<ArrayList<MissingScheduleDetailsData>> = PublishSubject.create()
    private val syncSchedulerList: PublishSubject<ArrayList<MainScheduleDetailsData>> = PublishSubject.create()

    /**
     * When true, updateReminders returns at once, so no reminders are built or scheduled for
     * caregiver users.
     */
    var isCaregiverMode: Boolean = false
    private val readingTypesFactory = ReadingTypesFactory()

    /**
     * Holds only appointments whose reminder date is today. addMainScheduleDetailsData adds them
     * and removeItems takes them out; updateReminders turns the future ones into reminders.
     */
    private val appointmentsRemindersList = ArrayList<ScheduleDetailsData>()

    /**
     * Read-only views of the two missed counters. They rise as items become missed and fall as
     * missed items are removed.
     */
    val medicationCounterFirstTime
        get() = medicationMissingCounterFirstTime

    val readingsCounterFirstTime
        get() = readingsMissingCounterFirstTime

    /**
     * isCaregiverMode is read before updateReminders runs, so a caregiver's initial rows schedule
     * no notifications.
     */
    init {
        isCaregiverMode = UserDataManager.getInstance().isCaregiverUser
        Log.d("TEST_GAME", "HomePageDataManager init")
        updateReminders(mainScheduleList)
        isCaregiverMode = UserDataManager.getInstance().isCaregiverUser
    }

    companion object Factory {

        /**
         * Single shared instance. It is cleared only by reset, through clearData.
         */
        private var homePageDataManager: HomePageDataManager? = null

        /**
         * Builds the instance on the first call and refills the existing one on later calls. Only
         * the constructor path runs updateReminders; the initData path neither reschedules
         * notifications nor emits on any stream.
         */
        @Synchronized
        fun create(mainScheduleDetailsDataList: java.util.ArrayList<MainScheduleDetailsData>,
                   missingScheduleDetailsDataList: java.util.ArrayList<MissingScheduleDetailsData>,
                   medicationCounterFirstTime: Int,
                   readingsCounterFirstTime: Int): HomePageDataManager {

            if (homePageDataManager == null)
                homePageDataManager = HomePageDataManager(mainScheduleDetailsDataList,
                        missingScheduleDetailsDataList,
                        medicationCounterFirstTime,
                        readingsCounterFirstTime)
            else
                homePageDataManager?.initData(mainScheduleDetailsDataList,
                        missingScheduleDetailsDataList,
                        medicationCounterFirstTime,
                        readingsCounterFirstTime)

            return homePageDataManager as HomePageDataManager
        }

        /**
         * Unlike create, this is not synchronized. If no instance exists, it builds one with empty
         * lists and zero counters.
         */
        fun getHomePageRepository(): HomePageDataManager {
            if (homePageDataManager == null)
                homePageDataManager = HomePageDataManager(ArrayList(), ArrayList(), 0, 0)

            return homePageDataManager as HomePageDataManager
        }
        /**
         * Renamed on the JVM because its default getter name, getHomePageRepository, would clash
         * with the function above.
         */
        val homePageRepository: HomePageDataManager @JvmName("homePageRepository") get() = getHomePageRepository()

        /**
         * After this, the next create or getHomePageRepository call builds a new instance with new
         * subjects. Anyone still subscribed to the old instance's streams gets nothing from the
         * new one.
         */
        private fun reset() {
            homePageDataManager = null
        }
    }

    /**
     * Replaces the list contents without replacing the list objects, so references handed out
     * earlier now show the new items.
     */
    fun initData(mainScheduleDetailsDataList: ArrayList<MainScheduleDetailsData>,
                        missingScheduleDetailsDataList: ArrayList<MissingScheduleDetailsData>,
                        medicationCounterFirstTime: Int,
                        readingsCounterFirstTime: Int) {
        mainScheduleList.clear()
        mainScheduleList.addAll(mainScheduleDetailsDataList)

        missingScheduleList.clear()
        missingScheduleList.addAll(missingScheduleDetailsDataList)

        medicationMissingCounterFirstTime = medicationCounterFirstTime
        readingsMissingCounterFirstTime = readingsCounterFirstTime
    }

    /**
     * subscribeOn only moves the subscribe call onto the io scheduler. A PublishSubject delivers
     * each item on the thread that calls onNext.
     */
    val missingListAsync: Observable<ArrayList<MissingScheduleDetailsData>> get() {
        return syncMissingList.hide().subscribeOn(Schedulers.io())
    }

    val schedulerListAsync: Observable<ArrayList<MainScheduleDetailsData>> get() {
        return syncSchedulerList.hide().subscribeOn(Schedulers.io())
    }

    /**
     * Replaces the missed list and both counters from the creator's results, then emits them.
     */
    fun addMissingListAsync(mainMissingScheduleListCreator: MainMissingScheduleListCreator) {
        missingScheduleList.clear()
        missingScheduleList.addAll(mainMissingScheduleListCreator.missingScheduleDetailsDataList)

        medicationMissingCounterFirstTime = mainMissingScheduleListCreator.medicationCounterFirstTime
        readingsMissingCounterFirstTime = mainMissingScheduleListCreator.readingsCounterFirstTime

        Log.d("TEST_TWICE", "HomePageDataManager addMissingListAsync missingScheduleList.size: ${missingScheduleList.size}, ")
        // Emits the list through the sorting getter, so subscribers get the live missed list,
        // newest first. They get the list instance itself, not a copy.
        syncMissingList.onNext(missingSchedulersList)
    }

    /**
     * Emits the live row list without the past-time pruning that mainSchedulersList does. It also
     * clears isNeedUpdateSchedule, which ends a plan update started by updatePlan.
     */
    fun addMainScheduler(mainScheduleDetailsDataList: ArrayList<MainScheduleDetailsData>) {
        mainScheduleList.clear()
        mainScheduleList.addAll(mainScheduleDetailsDataList)

        syncSchedulerList.onNext(mainScheduleList)

        finishUpdateSchedule()
    }

    /**
     * The counters and appointmentsRemindersList are left as they are, and scheduled notifications
     * are not cancelled here.
     */
    fun clearData(resetManager: Boolean = true){
        reminders.clear()
        mainScheduleList.clear()
        missingScheduleList.clear()

        if(resetManager)
            reset()
    }

    /**
     * Sorts in place by the raw date string, descending. createMissingObject parses that string
     * with "yyyy-MM-dd'T'HH:mm", and in that form string order matches time order, so the newest
     * missed item comes first.
     */
    val missingSchedulersList: ArrayList<MissingScheduleDetailsData> get() {
        if (missingScheduleList.size > 1)
            missingScheduleList.sortByDescending { it.dateTimeTitleRaw }

        return missingScheduleList
    }

    /**
     * Reading this property changes state: rows whose time has passed are moved to the missed
     * list, with counter increments, and removed. For example, at 10:00 with rows for 09:00 and
     * 14:00, the 09:00 row's non-appointment items become missed, and only the 14:00 row is
     * returned.
     */
    val mainSchedulersList: ArrayList<MainScheduleDetailsData> get() {
        val currentTime = System.currentTimeMillis()
        // The loop walks backwards so that removeAt does not shift the rows still to be visited.
        for (index in mainScheduleList.indices.reversed()) {
            val calendar = Calendar.getInstance()
            calendar.time = DateUtil.convertStringToDateByFullPattern(mainScheduleList[index].dateTimeTitle.toString())

            if (currentTime > calendar.timeInMillis) {
                createMissingFromList(mainScheduleList[index])
                mainScheduleList.removeAt(index)
            }
        }
        return mainScheduleList
    }

    /**
     * Reminder times come from each row's dateTimeTitle, not from the items, so every item in a
     * future row gets the row's time.
     */
    private fun updateReminders(mainScheduleDetailsData: ArrayList<MainScheduleDetailsData> = mainScheduleList) {
        if (isCaregiverMode) return
        reminders.clear()
        mainScheduleDetailsData.forEach {currentData ->
            val timeFromReminder = DateUtil.convertStringToDateByFullPattern(currentData.dateTimeTitle.toString())
            currentData.scheduleDetailsDataList.forEach {
                // The check is on the row's time, so a row in the past adds no reminders for any
                // of its items.
                if (timeFromReminder.time > System.currentTimeMillis()) {
                    ReminderObject(it.entityTypeId,
                                    it.title, it.entityId, currentData.dateTimeTitle, it.displayReminders).let { reminderObject ->
                        reminders.add(reminderObject)
                        Log.d("TEST_REMINDER", "1 HomePageDataManager updateReminders: $reminderObject list size: ${reminders.size}")
                    }
                }
            }
        }

        //set list of appointments
        appointmentsRemindersList.forEach {
            val timeFromReminder = DateUtil.convertStringToDateByFullPattern(it.reminderAppointmentsDate.toString())
            if (timeFromReminder.time > System.currentTimeMillis()) {
                ReminderObject(it.entityTypeId,
                        it.title, it.entityId, it.reminderAppointmentsDate, it.displayReminders).let {reminderObject ->
                    reminders.add(reminderObject)
                    Log.d("TEST_REMINDER", "2 HomePageDataManager updateReminders: $reminderObject list size: ${reminders.size}")
                }
            }
        }

        // Pending notifications are unscheduled first, and then new ones are created from the
        // rebuilt list. If appContext is null, neither step runs.
        MainApplication.appContext?.let {
            ScheduleListNotificationCreator.getInstance(it)?.unscheduledNotification()
        }

        MainApplication.appContext?.let {
            ScheduleListNotificationCreator.getInstance(it)?.notificationSchedulersCreator(reminders)
        }

    }

    /**
     * Appointments are left out of the missed list, and a missed object is still built for them
     * and thrown away. Each item added raises the medication or readings counter by one.
     */
    private fun createMissingFromList(mainScheduleDetailsData: MainScheduleDetailsData) {
        mainScheduleDetailsData.scheduleDetailsDataList.forEach {
            val missingObject = createMissingObject(it, null)
            if (!it.appointment){
                addMissingList(missingObject)
            }
        }
    }

    private fun addMissingList(missing: MissingScheduleDetailsData) {
        changeMissingCounter(missing.isMedication)
        missingScheduleList.add(missing)
    }

    private fun changeMissingCounter(isMedication: Boolean) {
        if (isMedication) {
            plusMedicationCounter()
        } else {
            plusReadingsCounter()
        }
    }

    /**
     * Builds the missed entry shown for a past schedule item. With a null date it uses the item's
     * own dateTimeTitleRaw, and the !! there throws if that is also null.
     */
    private fun createMissingObject(scheduleDetailsData: ScheduleDetailsData, dateFromReminder: Date?): MissingScheduleDetailsData {
        val isMedication = scheduleDetailsData.isMedication

        val readingsTypeId = scheduleDetailsData.readingsTypeId
        val entityTypeId = scheduleDetailsData.entityTypeId

        val iconResId = readingTypesFactory.getIconScheduleByType(entityTypeId, readingsTypeId, scheduleDetailsData.medicationTypeId)

        // The title comes from the medication title for medications, then from the readings type
        // title, and otherwise falls back to the appointment string.
        val title = if (isMedication) {
            scheduleDetailsData.medicationTitle
        } else if (readingsTypeId != null) {
            readingTypesFactory.getTitleByType(readingsTypeId)
        } else {
            StringProvider.getInstance()?.getString("APPOINTMENT_TITLE")
        }

        val dateTimeTitleRaw: String = if (dateFromReminder != null) DateUtil.convertDateToStringByPattern(dateFromReminder) else scheduleDetailsData.dateTimeTitleRaw!!

        // SimpleDateFormat.parse(String) reads from the start of the text, so the raw string must
        // begin in this pattern or parse throws a ParseException.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm")
        val date = formatter.parse(dateTimeTitleRaw)

        val timeString = TimeUtil.createTimeStringWithOutAMmPm(date)

        // Records when the missed entry was created, not the time it was scheduled for.
        val itemNeedTake = System.currentTimeMillis()

        // The !! throws if StringProvider has no instance or the key has no string. The result is
        // a format string that gets the item's time without AM/PM.
        val plantedAt = StringProvider.getInstance()?.getString("PLANTED_AT_TITLE")!!

        val plantedStringResult = String.format(plantedAt, timeString)

        val entityId = scheduleDetailsData.entityId

        val titleLobby = scheduleDetailsData.title.toString()
        val isAppointment = scheduleDetailsData.entityTypeId == ReadingTypes.SchedulerType.APPOINTMENT.value

        val dosageAmount = scheduleDetailsData.dosageAmount ?: 0.0
        val medicationTypeId = scheduleDetailsData.medicationTypeId ?: 0

        return MissingScheduleDetailsData(
            itemNeedTake, iconResId, title, plantedStringResult, isMedication,
            entityId, readingsTypeId, dateTimeTitleRaw, titleLobby, isAppointment, timeString,
            dosageAmount, medicationTypeId)
    }

    /**
     * An index of -1 does nothing. Any other index must be in range. The counter for the item's
     * kind is lowered before the item is removed, so the counters stay in step with the list.
     */
    fun removeFromMissingList(missingDetailsDataIndex: Int) {
        if (missingDetailsDataIndex == -1) return

        if (missingScheduleList[missingDetailsDataIndex].isMedication) {
            minusMedicationCounter()
        } else {
            minusReadingsCounter()
        }
        missingScheduleList.removeAt(missingDetailsDataIndex)
    }

    /**
     * Removes at most one entry, the first that matches both the id and itemNeedTake.
     */
    fun removeFromMissingList(missingId: String, itemNeedTakeTime: String){
        missingScheduleList.forEachIndexed { index, missingScheduleDetailsData ->
            if(missingScheduleDetailsData.entityId == missingId
                    && itemNeedTakeTime == missingScheduleDetailsData.itemNeedTake){
                removeFromMissingList(index)
                // Returning here ends the whole function, so the list is never iterated again
                // after it has been changed.
                return
            }
        }
    }

    /**
     * An empty list means the event repeats every day. Otherwise today's short day name from
     * DateUtil must be in the list.
     */
    private fun isValidDay(repeatEventDays: List<String>): Boolean {
        if (repeatEventDays.isEmpty()) return true
        val shortCurrentDay = DateUtil.getShortDay()
        return repeatEventDays.contains(shortCurrentDay)
    }

    /**
     * Only acts when the plan's start date is today and today is one of its repeat days. Even so,
     * any today-dated appointment reminder is still recorded, and refreshData still fires at the
     * end.
     */
    fun addMainScheduleDetailsData(reminderTimesList: List<String>, startDate: String?,
                                   scheduleDetailsData: ScheduleDetailsData,
                                   repeatEventDays: List<String> = ArrayList(),
                                   isNeedConvertUtcToLocale: Boolean, isNeedConvertStartDateByFullPattern: Boolean = false) {
        if (!isValidDay(repeatEventDays)) return

        // The UTC conversion can yield null. In that case createFullDateFromString falls back to
        // the current date.
        val convertedStartDate = when {
            isNeedConvertUtcToLocale -> TimeUtil.convertUtcToLocalTime(startDate.toString())?.let { DateUtil.convertStringToDate(it) }
            isNeedConvertStartDateByFullPattern -> DateUtil.convertStringToDateByFullPattern(startDate.toString())
            else -> DateUtil.convertStringToDate(startDate.toString())
        }

        if (DateUtil.isToday(convertedStartDate)) {
            // Recomputed for each reminder time. Row times like "08:30 PM" are cut at the first
            // space to "08:30", for matching reminder times without seconds.
            fun localTimesList() = mainScheduleList.map { it.timeTitle?.substringBefore(" ") }

            reminderTimesList.forEach {
                // Reminder times longer than five characters lose their seconds, so "08:30:00"
                // becomes "08:30" and "08:30" stays the same, to match against the row times.
                val timeWithOutSeconds = if (it.length > 5) it.substringBeforeLast(":") else it
                val dateFromReminder = TimeUtil.createFullDateFromString(it, convertedStartDate ?: Date())

                // A reminder time already past today goes straight to the missed list, with a
                // counter increment, and never gets a row.
                val isNowPassedTime = dateFromReminder.time < System.currentTimeMillis()

                if (isNowPassedTime) {
                    addMissingList(createMissingObject(scheduleDetailsData, dateFromReminder))
                    Log.d("TEST_TIME", "PASSED TIME")
                    return@forEach
                }

                // Rows are matched on time of day only. Two plans with reminders at "08:30" share
                // one row.
                val indexElement = isItemExist(timeWithOutSeconds, localTimesList())

                val convertDateToStringByPattern = DateUtil.convertDateToStringByPattern(dateFromReminder)

                if (indexElement != -1) {
                    // Each reminder time gets its own copy of the item, carrying that reminder's
                    // formatted date, so the same plan can appear in several rows.
                    mainScheduleList[indexElement].scheduleDetailsDataList.add(copyScheduleDetailsData(scheduleDetailsData, convertDateToStringByPattern))

                    val scheduleDetailsDataList = mainScheduleList[indexElement].scheduleDetailsDataList
                    // Items in a row are sorted by entityTypeId, descending.
                    if (scheduleDetailsDataList.size > 1) {
                        scheduleDetailsDataList.sortByDescending { item ->
                            item.entityTypeId
                        }
                    }
                    
                    updateReminders(mainScheduleList)
                } else {
                    // A new row is added, and the whole list is re-sorted by date in milliseconds
                    // so rows stay in time order.
                    val mainScheduleDetailsData =
                        createMainScheduleDetailsData(scheduleDetailsData, it, convertDateToStringByPattern, dateFromReminder)

                    mainScheduleList.add(mainScheduleDetailsData)
                    if (mainScheduleList.size > 1)
                        mainScheduleList.sortBy { item -> item.date }

                    updateReminders(mainScheduleList)
                }
            }

        }

        // Appointment reminders have their own date, separate from the reminder times above. Only
        // those dated today are kept.
        if (scheduleDetailsData.appointment){
            val timeFromReminder = DateUtil.convertStringToDateByFullPattern(scheduleDetailsData.reminderAppointmentsDate.toString())
            if (DateUtil.isToday(timeFromReminder)) {
                appointmentsRemindersList.add(scheduleDetailsData)
                updateReminders()
            }
        }

        refreshData()
    }

    /**
     * Removes every schedule item and missed entry that carries this id. When isAppointment is
     * set, it also removes the first matching appointment reminder; the break stops the loop right
     * after the removal.
     */
    fun removeItems(entityId: String, refreshData: Boolean, isAppointment: Boolean = false) {
        if (isAppointment){
            for ((index, scheduleDetailsData) in appointmentsRemindersList.withIndex()) {
                if (scheduleDetailsData.entityId == entityId) {
                    appointmentsRemindersList.removeAt(index)
                    break
                }
            }
        }
            // Each pair holds the item index first and the row index second.
            val elementsList = ArrayList<Pair<Int, Int>>()

            mainScheduleList.forEachIndexed { index, mainScheduleDetailsData ->
                mainScheduleDetailsData.scheduleDetailsDataList.forEachIndexed { index2, scheduleDetailsData ->
                    if (scheduleDetailsData.entityId == entityId) {
                        elementsList.add(Pair(index2, index))
                    }
                }
            }

            // The missed list is walked backwards so removals don't skip entries. Matching here
            // uses entityId_, while the schedule rows use entityId.
            for (index in missingScheduleList.indices.reversed()) {
                missingScheduleList[index].let {
                    if (it.entityId_ == entityId) {
                        removeFromMissingList(index)
                    }
                }
            }

            // Rows are handled from the highest index down, so removing a row that has become
            // empty does not shift rows still waiting. Each removal also emits a refresh and
            // rebuilds the reminders.
            elementsList.sortedByDescending { it.second }.forEach {
                removeFromSchedulersList(it.second, it.first)
            }

            if (refreshData) refreshData()

    }

    /**
     * The row's remaining-time text and its time title are fixed when the row is created. The
     * first-row flag is true only if the list is empty at that moment.
     */
    private fun createMainScheduleDetailsData(scheduleDetailsData: ScheduleDetailsData, reminderTime: String,
                                              convertDateToStringByPattern: String, dateFromReminder: Date): MainScheduleDetailsData {
        val timeString = TimeUtil.createTimeStringwithAmPmFromDString(reminderTime, true)

        val date = dateFromReminder.time
        val currentTimeMillis = System.currentTimeMillis()
        val remainingTime = "In ${TimeUtil.reaminnigTime(dateFromReminder)}"

        val scheduleDetailsDataList = copyScheduleDetailsData(scheduleDetailsData, convertDateToStringByPattern)

        return MainScheduleDetailsData(
            currentTimeMillis,
            timeString,
            remainingTime,
            arrayListOf(scheduleDetailsDataList),
            date,
            mainScheduleList.isEmpty(),
            convertDateToStringByPattern
        )
    }

    /**
     * Returns a new item with every field of the source, except that the given formatted reminder
     * date replaces the source's own date value.
     */
    private fun copyScheduleDetailsData(scheduleDetailsData: ScheduleDetailsData, convertDateToStringByPattern : String): ScheduleDetailsData {

        return ScheduleDetailsData(
            scheduleDetailsData.roomId, scheduleDetailsData.resIds, scheduleDetailsData.title, scheduleDetailsData.medicationTitle,
            scheduleDetailsData.isMedication, scheduleDetailsData.entityTypeId, scheduleDetailsData.appointment,
            scheduleDetailsData.readingsTypeId, scheduleDetailsData.entityId, convertDateToStringByPattern,
            scheduleDetailsData.dosageAmount, scheduleDetailsData.medicationTypeId, scheduleDetailsData.lobbyTitle,
            scheduleDetailsData.displayReminders,
            scheduleDetailsData.reminderAppointmentsDate
        )
    }

    /**
     * Returns the index of the first row time equal to the given time, or -1 if there is none.
     * Null row times never match.
     */
    private fun isItemExist(reminderTimeExcludeSecond: String, localTimesList: List<String?>) : Int {
        localTimesList.forEachIndexed { index, time ->
            if (time == reminderTimeExcludeSecond) {
                return index
            }
        }

        return -1
    }

    /**
     * Both indexes must be in range. A row left with no items is removed. Every call emits a
     * refresh and reschedules notifications.
     */
    fun removeFromSchedulersList(indexMainSchedule: Int, indexScheduleDetailsData: Int) {
        val mainScheduleDetailsData = mainScheduleList[indexMainSchedule]

        val scheduleDetailsDataList = mainScheduleDetailsData.scheduleDetailsDataList
        scheduleDetailsDataList.removeAt(indexScheduleDetailsData)

        if (scheduleDetailsDataList.size == 0) {
            mainScheduleList.removeAt(indexMainSchedule)
        }
        refreshData()

        updateReminders(mainScheduleList)
    }

    private fun plusMedicationCounter() {
        medicationMissingCounterFirstTime++
    }

    private fun plusReadingsCounter() {
        readingsMissingCounterFirstTime++
    }

    private fun minusMedicationCounter() {
        medicationMissingCounterFirstTime--
    }

    private fun minusReadingsCounter() {
        readingsMissingCounterFirstTime--
    }

    /**
     * These subtract a whole group at once. removeReadingById uses them when it drops every missed
     * entry for one id.
     */
    private fun minusReadingsCounterBySize(size: Int) {
        readingsMissingCounterFirstTime -= size
    }

    private fun minusMedicationsCounterBySize(size: Int) {
        medicationMissingCounterFirstTime -= size
    }

    fun removeReadingById(id: String) {
        // groupBy yields a LinkedHashMap, so the cast succeeds, and the groups keep the order in
        // which each id first appears.
        val missingsMap = missingScheduleList.groupBy { it.entityId_ } as HashMap
        val missingsListById = missingsMap[id]?.toMutableList() ?: mutableListOf()

        // Missed entries for the id take priority. Schedule rows are searched only when there are
        // none.
        if (missingsListById.isNotEmpty()) {
            val size = missingsListById.size

            // we check first item of missings to know what it takes, medication or reads
            val isMedication = missingsListById.first().isMedication

            if (isMedication) {
                // removes x number of items of medication from counter
                minusMedicationsCounterBySize(size)
            } else {
                // removes x number of items of reading from counter
                minusReadingsCounterBySize(size)
            }
            // The missed list is rebuilt from the groups with this id's group emptied. The result
            // is grouped by id, not in its old order: for example, [A1, B1, A2, C1] with C removed
            // becomes [A1, A2, B1].
            missingsListById.clear()
            missingScheduleList.clear()
            missingsMap[id] = missingsListById
            missingsMap.values.forEach { missingList ->
                missingScheduleList.addAll(missingList)
            }
        } else { // if this id is not exist in readings missing, we check in schedules list
            // Both loops run backwards, so removing items, and rows that become empty, does not
            // shift the indexes still to be visited.
            for (indexMain in mainScheduleList.indices.reversed()) {
                val scheduleList = mainScheduleList[indexMain].scheduleDetailsDataList
                for (indexSub in scheduleList.indices.reversed()) {
                    if (scheduleList[indexSub].entityId == id) {
                        removeFromSchedulersList(indexMain, indexSub)
                    }
                }
            }
        }
    }

    /**
     * A parent position that is null or -1 means the child position indexes the missed list.
     * Otherwise the pair addresses a schedule row and an item in it. A null child position removes
     * nothing, but reminders are still rebuilt.
     */
    fun removeReading(childPos: Int?, parentPos: Int?) {
        if (parentPos == null || parentPos == -1) {
            if (childPos != null) {
                removeFromMissingList(childPos)
            }
        } else {
            if (childPos != null) {
                removeFromSchedulersList(parentPos, childPos)
            }
        }

        updateReminders(mainScheduleList)
    }

    /**
     * Any object that is not a ReadingDto is cast to MedicationConsumptionRequest. Any other type,
     * null included, makes the cast throw.
     */
    private fun createParamByObject(objectEntry: Any?): DataRefreshList {
        return if (objectEntry is ReadingDto) {
            DataRefreshList(objectEntry.assignedReadingDateTime, objectEntry.readingsPlanId)
        } else {
            val medicationConsumptionRequest = (objectEntry as MedicationConsumptionRequest)
            DataRefreshList(medicationConsumptionRequest.assignedConsumptionDateTime.toString(),
                    medicationConsumptionRequest.medicationsPlanId.toString())
        }
    }

    /**
     * Schedule rows are searched before the missed list, and the first item with the id is
     * returned. The result is null when neither list has one.
     */
    fun getConsumptionData(entityId: String) : ScheduleDetailsData? {
        mainScheduleList.forEach { main ->
            main.scheduleDetailsDataList.forEach {
                if (it.entityId == entityId) {
                    return it
                }
            }

        }
        missingScheduleList.forEach {
            if (it.entityId == entityId) {
                return it as ScheduleDetailsData
            }
        }

        return null
    }

    /**
     * Removes the first entry that matches the modified reading or consumption. A schedule item
     * must match both the converted assigned time and the id, while a missed entry is matched by
     * id alone.
     */
    fun refreshDataWhenObjectModified(modifiedObject: Any) {
        if (isUpdateDataProcess) return

        val key: DataRefreshList = createParamByObject(modifiedObject)

        var isExistInSchedulers = false

        var mainPosition = 0
        var subPosition = -1

        // mainPosition counts the rows by hand, so it stays equal to the loop index that
        // removeFromSchedulersList needs.
        loop@for (main in mainScheduleList) {
            if (main.dateTimeTitle == TimeUtil.convertUtcToLocalTime(key.assignedTime).toString()){
                val listSub = ArrayList(main.scheduleDetailsDataList)
                loop1@for ((indexSub, sub) in listSub.withIndex()) {
                    if (sub.entityId == key.entityId) {
                        subPosition = indexSub
                        break@loop1
                    }
                }

                // The loop breaks right after this removal, so iterating over the list that was
                // just changed never continues.
                if (subPosition != -1) removeFromSchedulersList(mainPosition, subPosition)
            }

            if (subPosition != -1) {
                isExistInSchedulers = true
                break@loop
            }
            ++mainPosition
        }

        // Only reached when no schedule row matched. Then the first missed entry with the id is
        // removed, whatever its time.
        if (!isExistInSchedulers){
            var indexMissed = 0
            loop@for (missed in missingScheduleList){
                if (missed.entityId == key.entityId) {
                    removeFromMissingList(indexMissed)
                    break@loop
                }
                ++indexMissed
            }
        }

        // When a schedule item was removed, this is a second emission, because
        // removeFromSchedulersList has already emitted.
        refreshData()
    }

    /**
     * Every change emits true here. The stream carries no data, so subscribers read the lists
     * again after each emission.
     */
    private val refreshDataSubject: PublishSubject<Boolean> = PublishSubject.create()
    fun refreshData() {
        refreshDataSubject.onNext(true)
    }
    val refreshData: Observable<Boolean> get() {
        return refreshDataSubject.hide()
    }

    /**
     * Marks the schedule as stale until addMainScheduler delivers a new row list.
     */
    fun updatePlan() {
        isNeedUpdateSchedule = true
    }

    private fun finishUpdateSchedule() {
        isNeedUpdateSchedule = false
    }

    fun addIdsUnValidMissing(timeMissing: String, idsMissing: String) {
    }
}
