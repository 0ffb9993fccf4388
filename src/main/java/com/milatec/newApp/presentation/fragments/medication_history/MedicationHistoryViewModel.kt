package com.milatec.newApp.presentation.fragments.medication_history

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData

import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.model.MedicationHistory
import com.milatec.newApp.data.model.MedicationHistoryItem
import com.milatec.newApp.data.model.Reading
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.TimeUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

/**
 * ViewModel of the medication history list: the history of MedicationDataManager grouped into one
 * row per day (a Reading whose historyMeasurement holds that day's MedicationHistoryItems), the
 * loader and "no data" visibilities, and the month title of the first visible row.
 */
class MedicationHistoryViewModel : AppBaseViewModel<MedicationHistoryModel>() {

    /**
     * Month title shown above the list (bound by fragment_medication_history).
     */
    val dateTitle = MutableLiveData<String>()

    /**
     * Raw history, set by the model.
     */
    val historyData = MutableLiveData<List<MedicationHistory>>()

    private val loaderVisibility = MutableLiveData<Int>()
    private val noDataVisibility = MutableLiveData<Int>()

    /**
     * The day rows last handed to the list, read by scrollList.
     */
    private var days: List<Reading> = emptyList()

    init {
        loaderVisibility.value = View.VISIBLE
        noDataVisibility.value = View.GONE
    }

    /**
     * Reloads the history from the server, then hands the stored history to the model's callback
     * (which sets historyData, or reports no data). Without a model or repository the stored
     * history is used as it is.
     */
    fun loadHistory(): Observable<Boolean> =
        (model?.loadHistory() ?: Observable.just(true))
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                model?.historyItemsCallSuccess(
                    ArrayList(model?.getHistory() ?: emptyList()),
                    ResponseType.GET_MEDICATION_HISTORY_ITEMS
                )
            }

    /**
     * Each history value as day rows, newest day first.
     */
    fun getData(lifecycleOwner: LifecycleOwner): Observable<List<Reading>> =
        Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(lifecycleOwner, historyData))
            .subscribeOn(Schedulers.io())
            .map { createDays(it) }
            .doOnNext {
                days = it
                it.firstOrNull()?.let { day -> dateTitle.postValue(day.month) }
                loaderVisibility.postValue(View.GONE)
                noDataVisibility.postValue(if (it.isEmpty()) View.VISIBLE else View.GONE)
            }

    fun isShowLoadData(lifecycleOwner: LifecycleOwner): Observable<Int> =
        Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(lifecycleOwner, loaderVisibility))

    fun showDataMsg(lifecycleOwner: LifecycleOwner): Observable<Int> =
        Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(lifecycleOwner, noDataVisibility))

    fun noData() {
        loaderVisibility.postValue(View.GONE)
        noDataVisibility.postValue(View.VISIBLE)
    }

    /**
     * Shows the month of the row at the given position; -1 (no visible row) changes nothing.
     */
    fun scrollList(position: Int) {
        days.getOrNull(position)?.let { dateTitle.value = it.month }
    }

    /**
     * Groups the events by the local day ("yyyy-MM-dd") of their dateTime (UTC from the server),
     * days newest first, like ReadingRepository.createListModel does for readings.
     */
    private fun createDays(history: List<MedicationHistory>): List<Reading> =
        history.filter { (it.dateTime?.length ?: 0) >= 10 }
            .sortedByDescending { it.dateTime }
            .groupBy { TimeUtil.convertUtcToLocalTime(it.dateTime!!).substring(0, 10) }
            .map { (day, events) ->
                val calendar = Calendar.getInstance()
                calendar.time = DateUtil.convertStringToDateByFullPattern(day, "yyyy-MM-dd")
                val items = ArrayList<MedicationHistoryItem>()
                events.forEach { event ->
                    event.scheduleHistoryEventEntities?.forEach { entity ->
                        val consumption = entity.entityConsumption
                        items.add(
                            MedicationHistoryItem(
                                medicationName = entity.medicationName,
                                dosageAmount = entity.dosageAmount,
                                dosageTypeId = entity.dosageTypeId,
                                assignedTime = consumption?.assignedConsumptionDateTime ?: event.dateTime,
                                takenTime = consumption?.consumptionDateTime,
                                state = entity.state ?: consumption?.state,
                                planId = entity.entityId
                            )
                        )
                    }
                }
                Reading(
                    DateUtil.dayIntToString(calendar[Calendar.DAY_OF_WEEK]),
                    calendar[Calendar.DAY_OF_MONTH].toString(),
                    DateUtil.monthIntToString(calendar[Calendar.MONTH], calendar[Calendar.YEAR].toString()),
                    null,
                    items
                )
            }
}
