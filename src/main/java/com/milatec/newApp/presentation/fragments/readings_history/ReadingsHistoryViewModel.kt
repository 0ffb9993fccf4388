/*
 * Holds the UI state for the readings history screen: the selected filter type and whether
 * readings show as a list or a chart. On creation it sets the button to its chart label and icon
 * and subscribes to filter clicks from ReadingsDataManager. It then publishes the filter type
 * list, replays the current category (or the first type) through onClickFilter, and posts
 * finishedLoadData after two seconds. Screens read filterTypesData and onClickType as
 * lifecycle-bound Observables built from LiveData. Every subscription goes into one
 * CompositeDisposable, which onCleared clears.
 */
package com.milatec.newApp.presentation.fragments.readings_history

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.managers.ReadingsDataManager
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.presentation.fragments.readings_history.filter_types.TypeFilter
import com.milatec.newApp.utils.StringProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ReadingsHistoryViewModel : AppBaseViewModel<ReadingsHistoryModel>() {

    var buttonFilterText = MutableLiveData<String>()
    var buttonFilterTextIcon = MutableLiveData<Drawable>()
    var onClickChangePage = MutableLiveData<Boolean>()

    private var filterTypesData = MutableLiveData<ArrayList<TypeFilter>>()
    var finishedLoadData = MutableLiveData<Boolean>()
    private var titleFilterDateText = MutableLiveData<String>()
    private var isTitleLastDaysDataEnable = MutableLiveData<Boolean>()
    private var onClickType = MutableLiveData<Int>()
    var context: Context? = MainApplication.appContext

    /**
     * Null when the factory is null. In that case initType does nothing and a null list is posted
     * to filterTypesData.
     */
    private val typesFilterList: ArrayList<TypeFilter>? = ReadingTypesFactory.readingTypesFactory?.getTypesFilterList()

    /**
     * True means list view. The button then offers the opposite mode, which is why init sets the
     * VIEW_AS_CHART label and graph icon.
     */
    private var isFilterByList = true

    private val compositeDisposable = CompositeDisposable()

    private val readingsDataManager = ReadingsDataManager.getInstance(MainApplication.appContext)
    private val homePageDataManager = HomePageDataManager.getHomePageRepository()

    init {
        Log.d("TEST_CHART",  "ReadingsHistoryViewModel init")
        buttonFilterText.setValue(StringProvider.getInstance()?.getString("VIEW_AS_CHART"))
        buttonFilterTextIcon.setValue(getDrawable(R.drawable.ic_graph))

        // postValue is used because the manager's stream may emit off the main thread. The
        // subscription is made before initType, so it already exists when initType calls
        // onClickFilter.
        readingsDataManager?.getFilterClick()?.subscribe { dataClickFilter ->
            Log.d("TEST_GAME", "getFilterClick click: " + dataClickFilter.positionTypeClick)
            onClickType.postValue(dataClickFilter.positionTypeClick)
        }?.let { compositeDisposable.add(it) }

        filterTypesData.postValue(typesFilterList)
        initType()

        compositeDisposable.add(
            Completable.timer(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
                finishedLoadData.postValue(true)
            }
        )
    }

    private fun initType() {
        // first() throws if the list exists but is empty.
        val typeItemDefault = typesFilterList?.first()
        typeItemDefault?.let {
            // Traced values: a stored position of -1 becomes the first type's position, a stored 2
            // stays 2, and no stored category at all (null) becomes 0, not the first type's
            // position. The id follows the same rule.
            val dataClickFilter = readingsDataManager?.currentCategory
            val positionCurrentCategory = dataClickFilter?.positionTypeClick
            val idCurrentCategory = dataClickFilter?.typeIdClick
            // -1 means no category chosen yet, so the first filter type is used instead
            readingsDataManager?.onClickFilter(
                TypeFilter(
                    if (positionCurrentCategory == -1) it.position else positionCurrentCategory ?: 0,
                    if (idCurrentCategory == -1) it.id else idCurrentCategory ?: 0,
                    "", 0, 0, 0, 0
                )
            )
        }
    }

    /**
     * LiveDataReactiveStreams ties emissions to lifecycleOwner, so values flow only while the
     * owner is active.
     */
    fun getFiltersData(lifecycleOwner: LifecycleOwner): Observable<ArrayList<TypeFilter>> {
        return Observable.fromPublisher(
            LiveDataReactiveStreams.toPublisher(
                lifecycleOwner, filterTypesData
            )
        ).subscribeOn(Schedulers.io())
    }

    fun getOnClickType(lifecycleOwner: LifecycleOwner): Observable<Int> {
        return Observable.fromPublisher(
            LiveDataReactiveStreams.toPublisher(
                lifecycleOwner,
                onClickType
            )
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Traced from the start: the first click sets isFilterByList to false, the label to
     * VIEW_AS_LIST, the icon to ic_list, and enables the LAST_30_DAYS title. A second click
     * restores the list state, and every click sets onClickChangePage to true.
     */
    fun onClickFilterBy(view: View) {
        isFilterByList = !isFilterByList
        buttonFilterText.value = if (isFilterByList) StringProvider.getInstance()?.getString("VIEW_AS_CHART") else StringProvider.getInstance()?.getString("VIEW_AS_LIST")
        titleFilterDateText.value = StringProvider.getInstance()?.getString("LAST_30_DAYS")
        buttonFilterTextIcon.value = getDrawable(if (isFilterByList) R.drawable.ic_graph else R.drawable.ic_list)
        isTitleLastDaysDataEnable.value = !isFilterByList
        onClickChangePage.value = true
    }

    private fun getDrawable(resDrawable: Int): Drawable? {
        // Returns null when there is no context; otherwise it reads the drawable from the
        // context's Resources.
        return if (context != null) context?.getResources()!!.getDrawable(resDrawable) else null
    }

    override fun onCleared() {
        Log.d("TEST_CHART", "ReadingsHistoryFragment onCleared")
        // clear disposes the filter-click subscription and the timer, but keeps the container
        // usable.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun clearCurrentCategory() {
        readingsDataManager?.clearCurrentCategory()
    }
}
