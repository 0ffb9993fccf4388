/*
 * Keeps the reading data shared across screens in one process-wide instance: reading plans, lobby
 * items, history maps, chart data and the last filter click. The two lists are plain mutable
 * fields read directly, while history, chart and filter clicks go through BehaviorSubjects, so
 * each new subscriber first gets the latest value and then any later ones, on the io scheduler.
 * clearData empties everything and, by default, drops the singleton so the next getInstance builds
 * a fresh manager.
 */
package com.milatec.newApp.data.managers

import android.content.Context
import com.milatec.newApp.data.model.Reading
import com.milatec.newApp.data.model.ReadingLobbyItem
import com.milatec.newApp.data.model.ReadingPlanDto
import com.milatec.newApp.presentation.fragments.readings_history.filter_types.TypeFilter
import com.milatec.newApp.presentation.fragments.readings_history.model.last_days.LastDaysGroup
import com.milatec.newApp.utils.TimeUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.Serializable

class ReadingsDataManager(private val context: Context?) {

    private var readingsHistorySize = 0
    var readingsPlanList: ArrayList<ReadingPlanDto> = ArrayList()
    /**
     * JvmName keeps this function's JVM name apart from the property getter of readingsPlanList,
     * which would otherwise clash.
     */
    @JvmName("getReadingsPlanListCall") fun getReadingsPlanList() = readingsPlanList
    var readingHistoryLobbyList: ArrayList<ReadingLobbyItem> = ArrayList()
    /**
     * Keys and lists come from the caller as is; an empty map is pushed on clear so subscribers
     * drop old rows.
     */
    private var readingHistoryListNotifier: BehaviorSubject<HashMap<Int, List<Reading>>> = BehaviorSubject.create()
    private var dataChart: BehaviorSubject<HashMap<Int, HashMap<Int, LastDaysGroup>>> = BehaviorSubject.create()
    private val onClickTypeFilter: BehaviorSubject<DataClickFilter> = BehaviorSubject.create()

    var currentCategory: DataClickFilter = DataClickFilter()


    /**
     * Empties the lists and pushes empty maps before reset, so current subscribers of this
     * instance see the cleared state; only later getInstance calls get a new object.
     */
    fun clearData(resetManager: Boolean = true) {
        readingsPlanList.clear()
        readingHistoryLobbyList.clear()
        readingHistoryListNotifier.onNext(HashMap())
        dataChart.onNext(HashMap())
        if (resetManager) reset()
    }

    fun insertHistoryData(readingHistoryList: HashMap<Int, List<Reading>>) {
        readingHistoryListNotifier.onNext(readingHistoryList)

    }

    fun insertLobbyItemsData(readingHistoryItemsList: ArrayList<ReadingLobbyItem>) {
        // Keeps the caller's list object itself, so addLobbyItem later changes that same list.
        readingHistoryLobbyList = readingHistoryItemsList
    }

    fun insertReadingsPlanData(readingsPlanList: ArrayList<ReadingPlanDto>) {
        // Copies into the existing list instead of swapping the reference, so anyone holding
        // readingsPlanList sees the new content.
        this.readingsPlanList.clear()
        this.readingsPlanList.addAll(readingsPlanList)

    }

    /** Plans ordered by the time of their first reminder. */
    val readingPlanDataList: List<ReadingPlanDto> get() {
        // Sorts a copy; every plan needs at least one reminder time, as first() throws on an empty
        // list.
        return readingsPlanList
                .sortedBy { TimeUtil.createFullDateFromString(it.eventReminderTimes.first()).time }.toList()
    }

    val readingHistoryLobbyData get() = readingHistoryLobbyList

    fun getReadingHistoryDataList(): Observable<HashMap<Int, List<Reading>>> = readingHistoryListNotifier.subscribeOn(Schedulers.io())
    /**
     * Counts keys in the latest emitted map, and is 0 before anything has been emitted.
     */
    val readingHistoryDataListSize: Int get() = readingHistoryListNotifier.value?.size ?: 0
    val readingHistoryDataChart: Observable<HashMap<Int, HashMap<Int, LastDaysGroup>>> get() = dataChart.subscribeOn(Schedulers.io())

    /** Replaces the item with the same plan id, otherwise appends it. */
    fun addLobbyItem(readingLobbyItem: ReadingLobbyItem) {
        var add = false
        readingHistoryLobbyList.forEachIndexed { index, item ->
            if (item.readingsPlanId == readingLobbyItem.readingsPlanId) {
                readingHistoryLobbyList[index] = readingLobbyItem
                add = true
                // The lambda is inlined, so this return leaves addLobbyItem itself, and only the
                // first item with that plan id is replaced.
                return
            }
        }
        if (!add) {
            readingHistoryLobbyList.add(readingLobbyItem)
        }
    }

    fun insertHistoryDataChart(dataChart: HashMap<Int, HashMap<Int, LastDaysGroup>>) {
        this.dataChart.onNext(dataChart)
    }

    /**
     * hide() stops callers from casting back to the subject and pushing clicks themselves.
     */
    fun getFilterClick(): Observable<DataClickFilter> = onClickTypeFilter.hide().subscribeOn(Schedulers.io())
    val filterClick: Observable<DataClickFilter> @JvmName("filterClick") get() = getFilterClick()

    fun onClickFilter(data: TypeFilter) {
        onClickTypeFilter.onNext(DataClickFilter(data.id, data.position))
    }

    fun addNewReadingPlan(readingPlanDto: ReadingPlanDto?) {
        // Matching uses ReadingPlanDto's equals; a null argument changes nothing.
        val indexOf = readingsPlanList.indexOf(readingPlanDto)
        if (indexOf != -1) {
            if (readingPlanDto != null) readingsPlanList[indexOf] = readingPlanDto
        } else if (readingPlanDto != null) readingsPlanList.add(readingPlanDto)
    }

    fun clearCurrentCategory() {
        currentCategory = DataClickFilter()
    }

    fun addLastCategory(lastCategory: DataClickFilter?) {
        if (lastCategory != null) currentCategory = lastCategory
    }

    /**
     * The -1 defaults mark that no filter type has been clicked.
     */
    class DataClickFilter(val typeIdClick: Int = -1,
                          val positionTypeClick: Int = -1) : Serializable

    companion object {

        private var sInstance: ReadingsDataManager? = null

        @Synchronized
        fun getInstance(context: Context?): ReadingsDataManager {
            if (sInstance == null) {
                sInstance = ReadingsDataManager(context)
            }
            // The context passed on later calls is ignored once an instance exists.
            return sInstance!!
        }

        fun reset() {
            sInstance = null
        }
    }
}
