/*
 * Turns server reading history into per-type list and chart models held by ReadingsDataManager,
 * and starts the network controllers that fetch, save, update, skip or delete single readings.
 * Every controller is given this repository as its listener, so results arrive later in onSuccess
 * or onError. A save result is passed to the registered Callbacks, and a fetched single reading
 * becomes a ReadingLobbyItem for the lobby list. createReadingHistoryRaw changes server timestamps
 * from UTC to local time in place, and its output is what createListModel and createChartModel
 * sort, group by day and reshape. The chart builder collects into readingsChartMapByTypeId, which
 * is kept across calls on the same instance.
 */
package com.milatec.newApp.data.repositories

import android.app.Activity
import android.content.Context
import android.util.Log

import com.milatec.newApp.MainApplication
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.managers.ReadingsDataManager
import com.milatec.newApp.data.model.DataChart
import com.milatec.newApp.data.model.Measurement
import com.milatec.newApp.data.model.Reading
import com.milatec.newApp.data.model.ReadingBodyRequest
import com.milatec.newApp.data.model.ReadingDto
import com.milatec.newApp.data.model.ReadingHistory
import com.milatec.newApp.data.model.ReadingHistoryServerDto
import com.milatec.newApp.data.model.ReadingLobbyItem
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.localDB.AppDatabase
import com.milatec.newApp.localDB.ReadingsDao
import com.milatec.newApp.network.base.IResponse
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.network.controllers.DeleteSingleReadingController
import com.milatec.newApp.network.controllers.GetSingleReadingController
import com.milatec.newApp.network.controllers.SaveReadingController
import com.milatec.newApp.network.controllers.UpdateReadingController
import com.milatec.newApp.presentation.fragments.readings_history.model.last_days.LastDaysGroup
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.TimeUtil
import com.milatec.newApp.utils.UUIDCreator

import io.reactivex.Observable

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Implements IResponse<Any> so one instance can act as the listener for every controller it
 * starts; all responses go through the single onSuccess below, split by ResponseType.
 */
class ReadingRepository(application: Context) : IResponse<Any> {
    /**
     * Holds one callback at a time; a later call replaces the earlier one. In onSuccess only
     * SAVE_READING results reach it.
     */
    fun setCallback(callback: Callbacks) {
        this.mCallback = callback
    }

    interface Callbacks {
        fun success(
            list: HashMap<Int, List<Reading>>,
            responseType: ResponseType,
            readingsChartMapByTypeId: HashMap<Int, HashMap<Int, LastDaysGroup>>?
        )
        fun operationSucceeded()
        fun failure()
    }

    /**
     * Twenty minutes expressed in milliseconds, i.e. 1,200,000.
     */
    val limitInMilli: Long = TimeUnit.MINUTES.toMillis(20)
    private val executorService = Executors.newSingleThreadExecutor()
    private var readings: ArrayList<ReadingBodyRequest> = ArrayList()
    private var readingsMapByTypeId: HashMap<Int?, MutableList<Reading>> = hashMapOf()
    /**
     * Keyed first by reading type id, then by measure type id; each LastDaysGroup holds the chart
     * points for that pair. Entries are only added, never removed, so repeated createChartModel
     * calls on the same instance add to the same groups.
     */
    private var readingsChartMapByTypeId: HashMap<Int?, HashMap<Int?, LastDaysGroup>>? = hashMapOf()
    /**
     * Both managers are looked up once when the repository is built and may be null; every use
     * goes through ?. so a missing manager just skips the write.
     */
    private val readingsDataManager: ReadingsDataManager? = ReadingsDataManager.getInstance(MainApplication.appContext)
    private val homePageDataManager: HomePageDataManager? = HomePageDataManager.getHomePageRepository()
    private var mCallback: Callbacks? = null

    private var mReadingDao: ReadingsDao

    /**
     * The DAO comes from the database built on the context passed to the constructor, while
     * readingsDataManager uses MainApplication.appContext instead.
     */
    init {
        val db = AppDatabase.getDatabase(application)
        mReadingDao = db.readingsDao()
    }

    /**
     * Returns nothing; the fetched reading arrives asynchronously in onSuccess under
     * GET_SINGLE_READING.
     */
    fun getSingleReading(entityId: String) {
        val getSingleReadingController = GetSingleReadingController(entityId)
        getSingleReadingController.setListener(this)
        getSingleReadingController.start()
    }

    /**
     * The listener is set before start() so a response is always routed back here; the returned
     * Observable comes from the controller and reports its own completion state.
     */
    fun deleteSingleReading(readingId: String): Observable<Int> {
        val controller = DeleteSingleReadingController(readingId)
        controller.setListener(this)
        controller.start()
        return controller.isFinishedDelete()
    }

    /**
     * postMethod may be null here, unlike the save variants, and is passed on unchanged to the
     * controller.
     */
    fun updateReadingAsync(
        reading: ReadingBodyRequest,
        activity: Activity,
        postMethod: Boolean?
    ): Observable<Int> {
        val controller = UpdateReadingController(reading, activity, postMethod)
        controller.setListener(this)
        controller.start()
        return controller.getFinishState()
    }

    /**
     * Fire-and-forget: the outcome is seen only through the listener, which for SAVE_READING calls
     * operationSucceeded on the callback.
     */
    private fun saveReading(
        reading: ReadingBodyRequest,
        activity: Activity,
        postMethod: Boolean
    ) {
        val controller = SaveReadingController(reading, activity, postMethod)
        controller.setListener(this)
        controller.start()
    }

    fun saveReadingAsync(
        reading: ReadingBodyRequest,
        activity: Activity,
        postMethod: Boolean
    ): Observable<Int> {
        val controller = SaveReadingController(reading, activity, postMethod)
        controller.setListener(this)
        controller.start()
        return controller.getFinishState()
    }

    /**
     * A skipped reading goes through the same save controller, always with postMethod set to
     * false.
     */
    fun skippedReading(reading: ReadingBodyRequest, activity: Activity) {
        saveReading(reading, activity, false)
    }

    /**
     * Same as saveReadingAsync; the caller picks postMethod.
     */
    fun skippedReadingAsync(
        reading: ReadingBodyRequest,
        activity: Activity,
        postMethod: Boolean
    ): Observable<Int> {

        return saveReadingAsync(reading, activity, postMethod)
    }

    /**
     * Fills the localized "taken at" template with the given text. If the provider or the string
     * is missing, the let yields null and toString() returns the literal "null".
     */
    private fun createTakenAtTimeTitle(timeFromReading: String): String {
        return StringProvider.getInstance()?.getString("READING_TAKEN_AT_TITLE")?.let { String.format(it, timeFromReading) }.toString()
    }

    /**
     * Sorts history newest first, groups it by calendar day, and builds one Reading per schedule
     * event holding that day's titles and the event's measurements, keyed by reading type id. The
     * work runs synchronously; the Observable only signals that it finished. A dateTime that fails
     * to parse throws ParseException.
     */
    @Throws(ParseException::class)
    fun createListModel(readingHistory: List<ReadingHistory>?): Observable<Boolean> {
        val readingHistoryToRead = readingHistory?.toMutableList()
        val readings = HashMap<Int?, List<Reading>>()
        // Sorting only when there are two or more items avoids parsing a single timestamp for no
        // effect.
        readingHistoryToRead?.let { list ->
            if(list.size > 1) list.sortByDescending {
                selectorSorter(it)
            }
        }
        // groupBy keeps the order in which keys are first seen, so after the descending sort the
        // day groups also run from newest to oldest.
        val readingsGroupByMonth = readingHistoryToRead?.groupBy {
            selectorSplitter(it)
        }
        readingsGroupByMonth?.forEach {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val calendar = Calendar.getInstance()
            // The key is the first ten characters of dateTime; an empty key from a null dateTime
            // throws ParseException here.
            val date = simpleDateFormat.parse(it.key)
            val millis = date.time
            val d2 = Date(millis)
            calendar.time = d2
            // Calendar numbers days of the week from 1 (Sunday) to 7 (Saturday).
            val day = calendar[Calendar.DAY_OF_WEEK]
            val dayTitle = DateUtil.dayIntToString(day)
            val dayInMonth = calendar[Calendar.DAY_OF_MONTH]
            // Calendar.MONTH is zero-based (January is 0) and is passed to monthIntToString with
            // the year.
            val millisForMonthNumber = calendar[Calendar.MONTH]
            val monthYear = calendar[Calendar.YEAR]
            val monthTitle = DateUtil.monthIntToString(millisForMonthNumber, monthYear.toString())

            it.value.forEach { readingHistory ->
                val time = getTimeFromReading(readingHistory.dateTime)
                // Each schedule event is handled on its own and yields at most one Reading for its
                // type.
                readingHistory.scheduleHistoryEventEntities?.forEach {
                    // Only a missed event dated in the future clears this flag; every other path,
                    // including a null entityReading or an unknown state, still adds a Reading,
                    // possibly with an empty measurement list.
                    var isMeasuresExist = true
                    val measurements = ArrayList<Measurement>()
                    val measureValue = ArrayList<Double>()
                    val entityReading = it.entityReading
                    if (entityReading != null) {
                        // State decides the measurements: SKIPPED gives one placeholder with flags
                        // (true, false, false), TAKEN gives one Measurement per measure with
                        // (false, false, true), MISSED gives one placeholder with (false, true,
                        // false), and any other state gives none.
                        if (entityReading.state != ReadingTypes.PlanEventCode.SKIPPED.value) {
                            if (entityReading.state != ReadingTypes.PlanEventCode.TAKEN.value) {
                                if (entityReading.state == ReadingTypes.PlanEventCode.MISSED.value) {
                                    // The full local dateTime is compared with the current time to
                                    // tell past missed events from future ones.
                                    val nDate = DateUtil.convertStringToDateByFullPattern(readingHistory.dateTime.toString()).time

                                    // A missed reading scheduled in the future is not shown yet
                                    if(nDate >= System.currentTimeMillis())
                                        isMeasuresExist = false
                                    else {
                                        UUIDCreator.getUUID()

                                        val measurement = Measurement(
                                            it.entityReadingsTypeId, 0.0, time, null, null, null,
                                            readingHistory.dateTime, it.entityId, false, true, false, it.entityIsActive, entityReading.readingId, null
                                        )
                                        measurements.add(measurement)
                                    }
                                }
                            } else {
                                // Collects every measure value of this reading, with null read as
                                // 0.0. The same list is passed to each Measurement built below, so
                                // each one carries all values of the reading.
                                entityReading.measures?.forEach { g ->
                                    measureValue.add(g.value ?: 0.0)
                                }
                                entityReading.measures?.map { measure ->
                                    val readingDateTime = it.entityReading?.readingDateTime.toString()
                                    val dateTimeConvertToLocalTime = readingDateTime.let {
                                        getTimeFromReading(it)
                                    }
                                    val moridia = DateUtil.getDataFromDate(readingDateTime, 5)
                                    val monthNumber = DateUtil.getDataFromDate(readingDateTime, 2).plus(1)
                                    // The subtitle is the taken-at title for
                                    // "moridia/monthNumber", then two spaces, then the local HH:mm
                                    // time.
                                    Measurement(
                                        entityReading.readingTypeId, measure.value ?: 0.0, time, createTakenAtTimeTitle("$moridia/$monthNumber") + "  $dateTimeConvertToLocalTime",
                                        dateTimeConvertToLocalTime.toString(), measure.measureUnitId, entityReading.assignedReadingDateTime,
                                        entityReading.readingsPlanId, false, false, true, it.entityIsActive, entityReading.readingId, measureValue
                                    )
                                }?.let { it1 -> measurements.addAll(it1) }
                            }
                        } else {
                            val measurement = Measurement(
                                it.entityReadingsTypeId, 0.0, time, null, null, null,
                                entityReading.assignedReadingDateTime, entityReading.readingsPlanId, true, false, false, it.entityIsActive, entityReading.readingId, null
                            )

                            measurements.add(measurement)
                        }
                    }

                    if (isMeasuresExist) {

                        val reading = Reading(
                            dayTitle,
                            dayInMonth.toString(),
                            monthTitle,
                            measurements,
                            null
                        )

                        // A Reading equal to the new one, as decided by Reading's equals, gets the
                        // measurements appended; otherwise the new Reading is added. The casts
                        // hold because every list stored in the map comes from arrayListOf and
                        // every measurement list is built as an ArrayList.
                        if (readings[it.entityReadingsTypeId] != null) {
                            val existingReading = readings[it.entityReadingsTypeId]?.firstOrNull {it1 ->
                                it1 == reading
                            }
                            if(existingReading != null){
                                (existingReading.measurement as ArrayList<Measurement>).addAll(measurements)
                            }
                            else {
                                (readings[it.entityReadingsTypeId] as ArrayList<Reading>).add(reading)
                            }
                        } else {
                            readings[it.entityReadingsTypeId] = arrayListOf(reading)
                        }
                    }

                }
            }
        }
        // The map built with nullable keys is cast to non-null keys for the manager; an event with
        // a null type id would add a null key.
        readingsDataManager?.insertHistoryData(readings as HashMap<Int, List<Reading>>)
        return Observable.just(true)
    }

    /**
     * Takes the HH:mm part of an ISO-style timestamp: for a 19-character value whose time is
     * 14:35:20, dropping the first 11 characters leaves "14:35:20", and dropping indices 5 to 7
     * leaves "14:35". Shorter strings throw IndexOutOfBoundsException.
     */
    private fun getTimeFromReading(time: String?): String? {
        return time?.removeRange(0, 11)?.toString()?.removeRange(5, 8)?.toString()
    }

    /**
     * Sorts history oldest first by comparing dateTime strings, which matches time order for this
     * fixed-width format, groups by day, and sends each measure of each event as one DataChart
     * point to the private overload. A null list or a null event list throws NullPointerException.
     */
    @Throws(ParseException::class)
    fun createChartModel(readingHistory: List<ReadingHistory>?) {
        val readingHistoryToRead = readingHistory?.toMutableList()?.sortedBy {
            it.dateTime
        }
        val readingsGroupByMonthChart = readingHistoryToRead!!.groupBy {
            selectorSplitter(it)
        }
        // Day of week, day of month and zero-based month come from the group's day key, not from
        // each reading's own readingDateTime.
        readingsGroupByMonthChart.forEach {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val calendar = Calendar.getInstance()
            val date = simpleDateFormat.parse(it.key)
            val millis = date.time
            val d2 = Date(millis)
            calendar.time = d2
            val day = calendar[Calendar.DAY_OF_WEEK]
            val dayInMonth = calendar[Calendar.DAY_OF_MONTH]
            val millisForMonthNumber = calendar[Calendar.MONTH]

            it.value.forEach { readingHistory ->
                readingHistory.let { readingHistory1 ->
                    readingHistory1.scheduleHistoryEventEntities!!.forEach { scheduleHistoryEventEntities ->
                        scheduleHistoryEventEntities.entityReading?.measures?.forEach { measure ->
                            val readingDateTime = scheduleHistoryEventEntities.let {
                                scheduleHistoryEventEntities.entityReading?.readingDateTime.toString() }
                            createChartModel(DataChart(
                                readingDateTime,
                                measure.measureTypeId,
                                measure.measureUnitId,
                                scheduleHistoryEventEntities.entityReadingsTypeId,
                                measure.value ?: 0.0)
                                , millisForMonthNumber  , dayInMonth, d2, day
                            )
                        }
                    }
                }
            }
        }
        // The whole accumulated map is handed to the manager, including groups filled by earlier
        // calls on this instance.
        readingsChartMapByTypeId?.let { map ->
            readingsDataManager?.insertHistoryDataChart(map as HashMap<Int, HashMap<Int, LastDaysGroup>>)
        }
    }

    /**
     * Parses in the device's default time zone; text that does not match the pattern throws
     * ParseException.
     */
    private fun selectorSorter(readingHistory: ReadingHistory?): Long {
        val in_ = readingHistory?.dateTime
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val dateInMilli = simpleDateFormat.parse(in_).time
        return dateInMilli
    }

    /**
     * Keeps the first ten characters, the date part; a null dateTime gives "" as the key.
     */
    private fun selectorSplitter(readingHistory: ReadingHistory?): String {
        val in_ = readingHistory?.dateTime
        val out = in_?.removeRange(10, in_.length)
        return out?.toString() ?: ""
    }

    /**
     * Looks up titles and limits for the reading type, then adds the point to the LastDaysGroup at
     * [reading type][measure type], creating the group the first time a pair is seen. Titles and
     * limits are only applied when a group is created.
     */
    private fun createChartModel(dataChart: DataChart?,
                                 monthNumber: Int,
                                 dayInMonthNumber: Int,
                                 date: Date,
                                 dayInWeekNumber: Int) {
        val listOfMeasures = dataChart?.valueMeasure?.toFloat()
        val typeMeasureId = dataChart?.measureTypeId
        val measureUnitId = dataChart?.measureUnitId
        val typeReading = dataChart?.readingTypeId
        var minLimit = 0.0
        var maxLimit = 0.0
        var titleReading = ""
        var unitTitle = ""
        var measureTypeTitle = ""

        // An unknown type or a first unit without a unit title makes maxLimit!! throw
        // NullPointerException.
        typeReading?.let {
            val readingTypes = ReadingTypesFactory().getReadingTypeByType(it)
            titleReading = readingTypes?.title.toString()
            val unit = readingTypes?.unitsList?.first()
            unitTitle = (
                    when (it) {
                        // The pulse oximeter takes its unit title from the second unit in its
                        // list; every other type uses the first unit.
                        ReadingTypes.Type.PULSE_OXIMETER.value -> readingTypes?.unitsList?.get(1)?.measureUnitTitle?.measureUnitTitleName
                        else -> unit?.measureUnitTitle?.measureUnitTitleName
                    }).toString()
            measureTypeTitle = unit?.unitTitle?.unitTitleName.toString()
            // The chart ceiling is the unit's maximum plus 10: a maxLimit of 200 gives 210. The
            // floor is used as is.
            maxLimit = unit?.unitTitle?.maxLimit!! + 10
            minLimit = unit.unitTitle.minLimit
        }

        // A null reading type id is looked up like any other key.
        val chartGroupByTypeGroup = readingsChartMapByTypeId?.get(typeReading)
        if(chartGroupByTypeGroup != null){
            val chartGroupByTypeMeasureTypeGroup = chartGroupByTypeGroup[typeMeasureId]

            if (chartGroupByTypeMeasureTypeGroup != null) {
                chartGroupByTypeMeasureTypeGroup.addDayAndMeasure(
                    date,
                    dayInMonthNumber,
                    monthNumber,
                    listOfMeasures,
                    measureUnitId,
                    typeReading,
                    dayInWeekNumber
                )
            }
            else {
                var lastDaysGroup = LastDaysGroup()
                lastDaysGroup.readingTitleName = titleReading
                lastDaysGroup.unitTitleName = unitTitle
                lastDaysGroup.measureTypeTitle = measureTypeTitle
                lastDaysGroup.minValueLimit = minLimit
                lastDaysGroup.maxValueLimit = maxLimit
                lastDaysGroup.setMeasureUnitId(measureUnitId ?: 0)
                lastDaysGroup.addDayAndMeasure(
                    date,
                    dayInMonthNumber,
                    monthNumber,
                    listOfMeasures,
                    measureUnitId,
                    typeReading,
                    dayInWeekNumber
                )
                // A new measure type under a known reading type is stored with typeMeasureId!!, so
                // a null measure type id throws here.
                chartGroupByTypeGroup[typeMeasureId!!] = lastDaysGroup
            }
        }
        else {
            var chartGroupByTypeGroup1 = HashMap<Int?, LastDaysGroup>()
            var lastDaysGroup = LastDaysGroup()
            lastDaysGroup.readingTitleName = titleReading
            lastDaysGroup.unitTitleName = unitTitle
            lastDaysGroup.measureTypeTitle = measureTypeTitle
            lastDaysGroup.minValueLimit = minLimit
            lastDaysGroup.maxValueLimit = maxLimit
            lastDaysGroup.setMeasureUnitId(measureUnitId ?: 0)
            lastDaysGroup.addDayAndMeasure(
                date,
                dayInMonthNumber,
                monthNumber,
                listOfMeasures,
                measureUnitId,
                typeReading,
                dayInWeekNumber
            )
            // For a reading type seen for the first time, a null measure type id drops the new
            // group and stores nothing.
            typeMeasureId?.let {
                chartGroupByTypeGroup1[it] = lastDaysGroup
                readingsChartMapByTypeId?.put(typeReading, chartGroupByTypeGroup1)
            }
        }
    }

    /**
     * A null input becomes the string "null" before conversion.
     */
    private fun convertUtcToLocalTime(timeToConvert: String?): String {
        return TimeUtil.convertUtcToLocalTime(timeToConvert.toString()).toString()
    }

    /**
     * Changes the server DTOs in place, moving each dateTime and each readingDateTime from UTC to
     * local time, then returns a new list holding those same objects.
     */
    fun createReadingHistoryRaw(readingFromServer: ReadingHistoryServerDto): ArrayList<ReadingHistory> {
        val mRawReadingsList: ArrayList<ReadingHistory> = ArrayList()
        mRawReadingsList.clear()
        readingFromServer.readingHistoryDto?.forEach {
            it.dateTime = it.dateTime?.let {
                convertUtcToLocalTime(
                    it
                )
            }
            it.scheduleHistoryEventEntities?.forEach { it1 ->
                it1.entityReading?.readingDateTime = it1.entityReading?.readingDateTime?.let {
                    convertUtcToLocalTime(
                        it
                    )
                }.toString()
            }
        }
        readingFromServer.readingHistoryDto?.let { mRawReadingsList.addAll(it) }
        return mRawReadingsList
    }

    /**
     * Only SAVE_READING and GET_SINGLE_READING are handled; every other response type is ignored.
     */
    override fun onSuccess(result: NetworkResponse<Any>) {
        when (result.responseType) {
            ResponseType.SAVE_READING -> {
                mCallback?.operationSucceeded()
            }
            ResponseType.GET_SINGLE_READING -> {
                val factory = ReadingTypesFactory()
                // A null extra returns early, before the home page refresh; an extra of any other
                // type throws ClassCastException.
                val reading = result.extra as ReadingDto? ?: return
                // The home page data is refreshed with the raw DTO before the lobby item is built.
                homePageDataManager?.refreshDataWhenObjectModified(reading)
                val readingType = reading.readingTypeId
                val readingTypes = readingType?.let { factory.getReadingTypeByType(it) }
                var measureUnitId = 0
                reading.measures?.let {
                    if (it.isNotEmpty()){
                        // The unit id comes from the first measure; no measures or a null id
                        // leaves 0.
                        measureUnitId = it.first().measureUnitId ?: 0
                    }
                }
                val readingImage = readingTypes?.circleIcon
                val measureUnitTitleName = readingTypes?.unitsList?.first()?.measureUnitTitle?.measureUnitTitleName.toString()
                val readingTypeTitle = readingTypes?.title

                // The lobby shows only the first measure's value, with 0.0 when it is null or when
                // there are no measures.
                val readingValue = if (reading.measures?.isNotEmpty() == true) reading.measures!!.first().value ?: 0.0 else 0.0

                // Wrapper object that saves reading's values
                val readingLobby = ReadingLobbyItem(
                    reading.readingTypeId!!,
                    convertUtcToLocalTime(reading.assignedReadingDateTime),
                    convertUtcToLocalTime(reading.readingDateTime.toString()),
                    readingValue,
                    reading.readingId,
                    reading.readingsPlanId,
                    reading.isSkipped,
                    readingImage,
                    measureUnitTitleName,
                    readingTypeTitle,
                    measureUnitId
                )
                // The item is added both to readingHistoryLobbyList and through addLobbyItem, two
                // separate calls on the manager.
                readingsDataManager?.readingHistoryLobbyList?.add(readingLobby)

                readingsDataManager?.addLobbyItem(readingLobby)
            }
            else -> {}
        }
    }

    /**
     * Errors are only logged with tag BBB; the registered callback is not notified.
     */
    override fun onError(responseType: ResponseType?, t: Throwable?) {
        Log.d("BBB", "Error")
    }
}
