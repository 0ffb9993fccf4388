/*
 * Builds and feeds the readings history list: the ViewModel mirrors the data manager's history
 * stream into LiveData and hands out a fresh HistoryResultsAdapter on each screenList call. Picker
 * choices from that adapter are matched against localized button labels and routed to the model,
 * and skip and delete also delay, refetch readings from the server and update the activity loader.
 * A successful delete can put a future reading back on the home schedule. Subscriptions live in
 * one CompositeDisposable that is cleared when the ViewModel is cleared.
 */
package com.milatec.newApp.presentation.fragments.readings_history.pager.fragment_list

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.managers.ReadingsDataManager
import com.milatec.newApp.data.model.Measurement
import com.milatec.newApp.data.model.Reading
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.network.controllers.GetReadingsController
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.ScheduleDetailsData
import com.milatec.newApp.presentation.fragments.readings_history.HistoryResultsAdapter
import com.milatec.newApp.presentation.fragments.readings_history.ReadingsHistoryFragment
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.TimeUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 *
 * ViewModel for the readings history list, shown through a [HistoryResultsAdapter].
 *
 */
class FragmentReadingHistoryListViewModel : AppBaseViewModel<FragmentReadingHistoryListModel>() {

    /**
     * The adapter to bind the readings to the list
     */
    private var mReadingResultsAdapter: HistoryResultsAdapter? = null

    /**
     * Labels are read once at construction and matched by string equality in the picker `when`, so
     * the picker must emit these same strings; the English literal is used if the provider or key
     * is missing.
     */
    val takeNowText = StringProvider.getInstance()?.getString("TAKE_NOW_READING_BUTTON")?:"Take Now"
    val skip = StringProvider.getInstance()?.getString("SKIP_BUTTON")?:"Skip"
    val delete = StringProvider.getInstance()?.getString("DELETE_BUTTON")?:"Delete"
    val edit = StringProvider.getInstance()?.getString("EDIT_BUTTON") ?:"Edit"

    /**
     * indicating There is data to show
     */
    val dataReady = MutableLiveData<HistoryResultsAdapter>()

    /**
     * Data from list.
     */
    private var readingsData = MutableLiveData<HashMap<Int, List<Reading>>>()

    /**
     * Holds the history subscription from init and the current adapter's picker subscription.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The picker subscription of the current adapter.
     */
    private var pickerDisposable: Disposable? = null

    val readingsDataManager = ReadingsDataManager.getInstance(MainApplication.appContext)
    var currentCategory: ReadingsDataManager.DataClickFilter = ReadingsDataManager.DataClickFilter()

    /**
     * If the data manager is null, nothing is subscribed and readingsData never receives a value.
     */
    init {
        readingsDataManager?.getReadingHistoryDataList()?.
                observeOn(AndroidSchedulers.mainThread())?.subscribe({ readingsList ->
                    readingsData.postValue(readingsList)
        })?.let { compositeDisposable.add(it) }
    }

    fun screenList(
            childFragmentManager: FragmentManager,
            context: Context?,
            fragmentReadingHistoryList: ReadingsHistoryFragment,
            activity: Activity
    ) {
        val mModel = model
        mModel?.parent = fragmentReadingHistoryList

        // A new adapter is made on every call, and its picker subscription replaces any earlier
        // one.
        pickerDisposable?.let { compositeDisposable.remove(it) }
        // remove() on a CompositeDisposable also disposes the removed subscription, so the
        // previous adapter's picker choices stop being handled.
        pickerDisposable = null
        mReadingResultsAdapter = HistoryResultsAdapter(childFragmentManager, context, null)
        // postValue delivers on the main thread later, so observers may see the adapter after this
        // method returns.
        dataReady.postValue(mReadingResultsAdapter)

        mReadingResultsAdapter?.let { adapter ->
            compositeDisposable.add(adapter.getPickerResult()!!.flatMap {
                         val measurement = it.measurement
                         val pickerSelected = it.pickerSelected

                         // Only the chosen branch's Observable is flattened. Take-now and edit
                         // return the model's stream unchanged; unknown labels emit true and do
                         // nothing else.
                         when (pickerSelected) {
                             takeNowText -> model?.onClickTakeNowPicker(measurement, it.measureValue)
                             // Skip first calls changeLoaderState(0) on subscribe. Once the model
                             // emits, it waits 1000 ms on the main thread, refetches readings,
                             // then passes the skip result to changeLoaderState.
                             skip -> model?.onClickSkipPicker(measurement, activity)?.
                                     doOnSubscribe {
                                         (activity as MainActivity).changeLoaderState(0)
                                     }?.
                                     delay(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())?.
                                     flatMap {actionRes-> GetReadingsController().getReadingsFromServerAsync()
                                             ?.map { actionRes }
                                             ?.observeOn(AndroidSchedulers.mainThread())
                                     }?.doOnNext { loaderState-> (activity as MainActivity).changeLoaderState(loaderState)}

                             edit -> model?.onClickEditPicker(measurement, it.measureValue)
                             // Delete results equal to -101 are dropped, so no delay, refetch or
                             // loader change follows them. Other results go through the same 1000
                             // ms wait and refetch.
                             delete -> model?.onClickDeletePicker(measurement, activity)
                                     ?.filter{it!=-101}
                                     ?.delay(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                     ?.flatMap { actionRes ->  GetReadingsController().getReadingsFromServerAsync()
                                             ?.observeOn(AndroidSchedulers.mainThread())
                                             ?.map{if(actionRes==1)
                                                 // Only a result of 1 re-adds the measurement to the
                                                 // home schedule. The result itself is then passed on
                                                 // to changeLoaderState.
                                                 addMainScheduleDetailsData(measurement);  actionRes}
                                         }?.doOnNext { loaderState-> (activity as MainActivity).changeLoaderState(loaderState)}
                                     ?.observeOn(AndroidSchedulers.mainThread())

                             else -> Observable.just(true)
                         }
                    }.subscribe {

                    }.also { pickerDisposable = it }
            )
        }
    }

    /**
     * Rebuilds a home-page schedule entry for a measurement whose assigned time is still ahead.
     * The raw UTC time is converted to local millis. For example, a time one hour from now passes
     * the check, while yesterday's time returns without adding anything.
     */
    internal fun addMainScheduleDetailsData(measurement: Measurement){
        val readingTypesFactory = ReadingTypesFactory()
        val stringUtcTime = measurement.assignTimeRaw.toString()

        val reading= TimeUtil.convertUtcToLocalTimeDate(stringUtcTime).time

        // A time exactly equal to now is not rejected.
        if (reading < System.currentTimeMillis()) return

        val timeStamp = System.currentTimeMillis()
        // The entry's timestamp is the creation time, not the assigned time. The icon and title
        // come from the reading type id, and the raw UTC string is kept with it.
        val event = ScheduleDetailsData(
                timeStamp,
                readingTypesFactory.getHomePageIconByType(measurement.readingTypeId),
                readingTypesFactory.getTitleByType(measurement.readingTypeId),
                "",
                false,
                ReadingTypes.SchedulerType.READINGS.value,
                false,
                measurement.readingTypeId,
                measurement.planId,
                stringUtcTime
        )

        //add Main Schedule Details Data
        HomePageDataManager.getHomePageRepository()?.addMainScheduleDetailsData(listOf(measurement.assignedTime.toString()),
                stringUtcTime,
                event,
                ArrayList(),
                false)
    }

    /**
     * Emits the type id of each filter click and stores the clicked filter as the current category.
     */
    val onClickFilter: Observable<Int>? get() {
        // Each access builds a new chain. The manager's currentCategory is written only when a
        // subscriber receives a click, not when this getter is read.
        return readingsDataManager?.getFilterClick()
                ?.doOnNext{ dataClickFilter ->
                    readingsDataManager?.currentCategory = dataClickFilter
                }
                ?.map { it.typeIdClick }
    }

    /**
     * fetch data from list.
     */
    fun getListData(lifecycleOwner: LifecycleOwner): Observable<HashMap<Int, List<Reading>>> {
        // Bridges the LiveData to Rx, bound to the given lifecycle, so emissions follow that
        // owner's active state.
        return Observable
                .fromPublisher(LiveDataReactiveStreams.toPublisher(
                        lifecycleOwner,
                        readingsData))
                .subscribeOn(Schedulers.io())
    }

    /**
     * set Data.
     */
    fun changeType( readingsList: List<Reading>) {
        // The whole list is swapped and fully redrawn. Nothing happens until screenList has
        // created an adapter.
        mReadingResultsAdapter?.mReadingList = readingsList
        mReadingResultsAdapter?.notifyDataSetChanged()
    }

    /**
     * return the month of the item at the given position.
     */
    fun scrollList(currItemPostion: Int): String{
        // The position must lie inside the current list, because List.get throws otherwise. A null
        // adapter, list or month gives an empty string.
        return mReadingResultsAdapter?.mReadingList?.get(currItemPostion)?.month?:""
    }

    override fun onCleared() {
        Log.d("TEST_GAME","FragmentReadingHistoryListViewModel  onCleared")
        // clear() disposes both subscriptions but keeps the composite usable.
        compositeDisposable.clear()

        super.onCleared()
    }
}
