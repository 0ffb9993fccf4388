/*
 * Holds the chart screen's state in MutableLiveData fields and hands each one out as an RxJava
 * Observable bound to a LifecycleOwner. On construction it subscribes to the ReadingsDataManager
 * chart stream and posts every map it emits into readingsChartData. onCleared disposes that
 * subscription. Filter clicks from the same manager first toggle the systolic/diastolic selector,
 * which is visible only for blood pressure, and then pass the type id on. setLastDays turns picker
 * text into a day-range ordinal, and setChangeType records whether the current chart has any
 * points.
 */
package com.milatec.newApp.presentation.fragments.readings_history.pager.fragment_chart

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData

import com.github.mikephil.charting.data.Entry
import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.ReadingsDataManager
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.presentation.fragments.readings_history.model.last_days.LastDaysGroup
import com.milatec.newApp.milatec.picker_fragment.model.PickerData
import com.milatec.newApp.utils.StringProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class FragmentReadingHistoryChartViewModel : AppBaseViewModel<FragmentReadingHistoryChartModel>() {
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * This can be null, and then onClickFilter is null too.
     */
    private val readingsDataManager: ReadingsDataManager? =
        ReadingsDataManager.getInstance(MainApplication.Companion.appContext)
    var initFilterDaysTitle = MutableLiveData<String>()
    var isShowSysDis = MutableLiveData<Int>()
    private var filterType = 0

    /**
     * getString and getDrawable return null when this is null.
     */
    var context: Context? = MainApplication.Companion.appContext

    var filterDaysType =
        MutableLiveData<Int>()

    private fun getString(resString: Int): String? {
        return context?.resources?.getString(resString)
    }

    private fun getDrawable(resDrawable: Int): Drawable? {
        return context?.resources?.getDrawable(resDrawable)
    }

    private fun setOnClickFilter(type: Int?) {
        val newTitle = ReadingTypesFactory().getTitleByType(type)
        // The selector is shown only when the clicked type's title equals the blood-pressure
        // string; every other title hides it.
        isShowSysDis.value =
            if (newTitle == StringProvider.instance?.getString("BLOOD_PRESSURE_READING")) View.VISIBLE else View.GONE
    }

    fun setLastDays(it: PickerData) {
        val data = it.data
        // The checks run in order, so "Last 7 days" gives DAYS_7, "Last 30 days" gives DAYS_30,
        // and any text with neither, such as a months option, gives DAYS_3_MONTH.
        filterType = when {
            data.contains("7") -> LastDaysGroup.DaysFilterType.DAYS_7.ordinal
            data.contains("30") -> LastDaysGroup.DaysFilterType.DAYS_30.ordinal
            else -> LastDaysGroup.DaysFilterType.DAYS_3_MONTH.ordinal
        }
        // The filter type is posted, so observers see it on a later main-thread pass, while the
        // title is set at once with value, which must be done on the main thread.
        filterDaysType.postValue(filterType)
        initFilterDaysTitle.value = data
    }

    private var noAvailableData = MutableLiveData<Boolean>()

    /**
     * The publisher observes the LiveData through the owner, so values arrive only while that
     * owner's lifecycle lets it observe.
     */
    fun getFilterTypeDays(lifecycleOwner: LifecycleOwner): Observable<Int> {
        return Observable.fromPublisher(
            LiveDataReactiveStreams.toPublisher(
                lifecycleOwner,
                filterDaysType
            )
        ).subscribeOn(Schedulers.io())
    }

    private var readingsChartData: MutableLiveData<HashMap<Int, HashMap<Int, LastDaysGroup>>> =
        MutableLiveData()

    fun getChartData(lifecycleOwner: LifecycleOwner): Observable<HashMap<Int, HashMap<Int, LastDaysGroup>>> {
        return Observable.fromPublisher(
            LiveDataReactiveStreams.toPublisher(
                lifecycleOwner,
                readingsChartData
            )
        )
            .subscribeOn(Schedulers.io())
    }

    init {
        Log.d("TEST_CHART", "FragmentReadingHistoryChartViewModel init")

        // Seeds the title before the user picks any range.
        initFilterDaysTitle.value = StringProvider.instance?.getString("LAST_30_DAYS").toString()
        // The disposable is kept so that onCleared can end this subscription together with the
        // view model.
        ReadingsDataManager.getInstance(MainApplication.Companion.appContext)?.readingHistoryDataChart
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { data ->
                readingsChartData.postValue(data)
            }?.let { compositeDisposable.add(it) }
    }

    /**
     * Each read of this property builds a new chain, so setOnClickFilter runs once per click for
     * each subscriber.
     */
    val onClickFilter: Observable<Int>? get() {
        return readingsDataManager?.filterClick
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext { filterTitle ->
                setOnClickFilter(filterTitle.typeIdClick)
            }?.map {
                it.typeIdClick
            }
    }

    fun noAvailableData(lifecycleOwner: LifecycleOwner): Observable<Boolean> {
        return Observable.fromPublisher(
            LiveDataReactiveStreams.toPublisher(
                lifecycleOwner,
                noAvailableData
            )
        ).subscribeOn(Schedulers.io())
    }

    fun setChangeType(valuePointList: List<Entry>?) {
        // Both a null list and an empty list give true; a list with one Entry gives false.
        noAvailableData.postValue(valuePointList?.isNullOrEmpty() ?: true)
    }

    override fun onCleared() {
        // Stops the chart-data subscription started in init.
        compositeDisposable.clear()
        super.onCleared()
    }
}
