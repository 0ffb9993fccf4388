/*
 * Holds the reading plan screen's state in LiveData fields and turns each into an RxJava
 * Observable for the fragment, using LiveDataReactiveStreams tied to a LifecycleOwner. On
 * construction it subscribes to the model's change notifications, starts a readings download, asks
 * the model to load plans and lobby history, and sets every click flag to false. User actions (add
 * plan, the option picker, swipe refresh) set flags or post lists, and the click observables pass
 * on only true values. All subscriptions go into one CompositeDisposable, which is disposed in
 * onCleared.
 */
package com.milatec.newApp.presentation.fragments.readingPlanList

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData

import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.managers.ReadingsDataManager
import com.milatec.newApp.data.model.ArgAddReading
import com.milatec.newApp.data.model.ReadingBodyRequest
import com.milatec.newApp.data.model.ReadingLobbyItem
import com.milatec.newApp.data.model.ReadingPlanDto
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.data.repositories.ReadingPlanRepository
import com.milatec.newApp.data.repositories.ReadingRepository
import com.milatec.newApp.data.repositories.ReadingsHistoryItemsRepository
import com.milatec.newApp.network.SchedulerManager
import com.milatec.newApp.network.controllers.GetReadingsController
import com.milatec.newApp.network.controllers.GetSchedulersController
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.StringProvider

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class ReadingPlanViewModel : AppBaseViewModel<ReadingPlanModel>() {
    /**
     * Filled by refreshData and changed in place by removeItem, which re-posts the same list
     * instance.
     */
    var readingPlanList: MutableLiveData<ArrayList<ReadingPlanDto>> = MutableLiveData()
    var readingLobbyList: MutableLiveData<ArrayList<ReadingLobbyItem>> = MutableLiveData()
    /**
     * Set to true only when the user picks "take now"; argAddReading is set first so the receiver
     * can read it.
     */
    var nextStage: MutableLiveData<Boolean> = MutableLiveData()
    var closeDialog: MutableLiveData<Boolean> = MutableLiveData()
    var argAddReading: MutableLiveData<ArgAddReading> = MutableLiveData()
    /**
     * Posted true after each swipe-refresh reload; nothing here sets it back to false.
     */
    var isFinishReloadData: MutableLiveData<Boolean> = MutableLiveData()

    private val homePageDataManager = HomePageDataManager.getHomePageRepository()
    /**
     * Read once at construction, so later changes in the model are not seen; false when there is
     * no model.
     */
    val isCaregiverUser: Boolean = model?.isCaregiverUser ?: false
    private val patientName = model?.patientName

    private val compoDisposable = CompositeDisposable()

    init {
        // Each change notification reloads the cached plan list through refreshData; emissions are
        // ignored while the application context is null.
        model?.notifyDataChanged()?.doOnNext {
            MainApplication.appContext?.let {
                refreshData(it)
            }
        }?.subscribe {}?.let { compoDisposable.add(it) }
        initData()
    }

    /**
     * The observable is tied to the owner's lifecycle, so it emits only while that owner is
     * active.
     */
    fun getReadingPlanList(lifecycleOwner: LifecycleOwner): Observable<ArrayList<ReadingPlanDto>>{
        return Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(lifecycleOwner, readingPlanList))
            .subscribeOn(Schedulers.io())
    }

    /**
     * Null when the application context is missing, and then a skip choice in the picker sends
     * nothing.
     */
    private val mReadingRepository = MainApplication.appContext?.let { ReadingRepository(it) }

    /**
     * Only logs the result; the download is started for its side effects, and its disposable is
     * kept so onCleared can stop it.
     */
    private fun initData() {
        GetReadingsController().getReadingsFromServerAsync()
            ?.subscribeOn(Schedulers.io())
            ?.subscribe {
                Log.d("TEST_GAME", "ReadingPlanViewModel ->  GetReadingsController.getReadingsFromServerAsync()")
            }?.let { compoDisposable.add(it) }
    }

    fun getReadingLobbyList(lifecycleOwner: LifecycleOwner): Observable<ArrayList<ReadingLobbyItem>>{
        return Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(lifecycleOwner, readingLobbyList))
            .subscribeOn(Schedulers.io())
    }

    /**
     * The filter drops the false values written by the second init block, so a reset never
     * triggers navigation.
     */
    fun getReadingPlanClicked(lifecycleOwner: LifecycleOwner): Observable<Boolean>{
        return Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(lifecycleOwner, nextStage))
            .subscribeOn(Schedulers.io())
            .filter(Functions.equalsWith(true))
    }


    var addReadingPlanClicked: MutableLiveData<Boolean> = MutableLiveData()
    fun openAddReadingPlan(lifecycleOwner: LifecycleOwner): Observable<Boolean>{
        return Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(lifecycleOwner, addReadingPlanClicked))
            .subscribeOn(Schedulers.io())
            .filter(Functions.equalsWith(true))
    }

    var addSendMessageToPatientClicked: MutableLiveData<Boolean> = MutableLiveData()
    fun openSendMessageToPatient(lifecycleOwner: LifecycleOwner): Observable<Boolean>{
        return Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(lifecycleOwner, addSendMessageToPatientClicked))
            .subscribeOn(Schedulers.io())
            .filter(Functions.equalsWith(true))
    }


    /**
     * Property initializers and init blocks run in source order, so this block must stay below the
     * declarations of addReadingPlanClicked and addSendMessageToPatientClicked, or it would write
     * to fields that are still null.
     */
    init {
        model?.getAllReadingPlans()
        model?.getReadingHistoryLobbyData()
        addReadingPlanClicked.value = false
        addSendMessageToPatientClicked.value = false
        nextStage.value = false
        closeDialog.value = false
    }

    /**
     * The list is changed only when the model reports exactly 1; for example, a result of 1 with
     * position 2 removes the third plan and re-posts the list. Returns null when there is no
     * model.
     */
    fun removeItem(position: Int, readingPlan: ReadingPlanDto, activity: Activity): Observable<Int>? {
        return model?.deleteReadingPlan(readingPlan, activity)?.doOnNext { integer: Int ->
            if (1 == integer) {
                readingPlanList.value?.removeAt(position)
                readingPlanList.postValue(readingPlanList.value)
            }
        }
    }

    /**
     * The timestamp is taken when the picker opens, not when an option is chosen.
     */
    fun onOptionBtnClicked(position: Int, readingLobbyItem: ReadingLobbyItem, childFragmentManager: FragmentManager, activity: Activity) {

        val currentDate = DateUtil.getCurrentDateByPattern("yyyy-MM-dd'T'HH:mm:ss")

        MilatecFragmentPickerFactory { data ->
            if (data.data == StringProvider.instance?.getString("SKIP_BUTTON")){
                val bodyRequest = ReadingBodyRequest(
                    readingLobbyItem.readingId,
                    readingLobbyItem.itemType,
                    1,
                    readingLobbyItem.itemTime,
                    arrayListOf(),
                    1,
                    currentDate,
                    readingLobbyItem.readingsPlanId,
                    true,
                    state = ReadingTypes.PlanEventCode.SKIPPED.value
                )
                // Records the reading as skipped at the current time, using the SKIPPED state
                // code.
                mReadingRepository?.skippedReading(bodyRequest, activity)
            } else if (data.data == StringProvider.instance?.getString("TAKE_NOW_READING_BUTTON")){
                argAddReading.value = ArgAddReading(
                    readingLobbyItem.readingsPlanId,
                    readingLobbyItem.itemTime,
                    readingLobbyItem.itemType,
                    0,
                    0,
                    false,
                    R.id.action_addReadingFragment_to_readingPlanListFragment,
                    false,
                    null
                )
                // Set after argAddReading so that when the nextStage observer fires, the arguments
                // are already in place.
                nextStage.value = true
            }
        }.createPicker(MilatecFragmentPickerFactory.Companion.Picker.TAKE_NOW,
            childFragmentManager,
            StringProvider.instance?.getString("CHOOSE_BUTTON") ?: "Choose")
    }

    /**
     * Worked out on every read. A caregiver sees the message-patient title; any other user sees
     * the add-plan template with the reading title put in.
     */
    val buttonText get() = if (isCaregiverUser){
        StringProvider.instance?.getString("MESSAGE_YOUR_PATIENT_BUTTON_TITLE").toString()
    } else {
        StringProvider.instance?.getString("ADD_PLAN_BUTTON")!!.format(StringProvider.instance?.getString("READING_TITLE"))
    }
    val iconButtonVisibility get() = if (isCaregiverUser) View.VISIBLE else View.GONE

    /**
     * postValue is used because this runs from an Rx callback, which may be off the main thread.
     */
    private fun refreshData(context: Context) {
        val readingsDataManager = ReadingsDataManager.getInstance(context)
        val readingList = readingsDataManager?.readingsPlanList
        readingPlanList.postValue(readingList)
    }

    /**
     * Disposing here stops the change-notification, download and refresh subscriptions when the
     * view model goes away.
     */
    override fun onCleared() {
        compoDisposable.dispose()
        super.onCleared()
    }

    val isNeedDraw: Boolean
        get() = !isCaregiverUser

    /**
     * Raises one of two flags, which reach the fragment through openSendMessageToPatient or
     * openAddReadingPlan.
     */
    fun clickOnAddPlan() {
        if (isCaregiverUser) {
            addSendMessageToPatientClicked.value = true
        } else {
            addReadingPlanClicked.value = true
        }
    }

    /**
     * Reloads plans, lobby history, readings and home-page schedulers together, then asks the
     * model to reload its data.
     */
    fun swipeToRefresh(requireActivity: FragmentActivity) {
        val readingsPlanFromServer = ReadingPlanRepository(requireActivity).readingsPlanFromServer
        val lobbyDataFromServer = ReadingsHistoryItemsRepository(requireActivity).getLobbyDataFromServer()

        val readingsFromServerAsync = GetReadingsController().getReadingsFromServerAsync()

        val missingHomePageRequest: Observable<Boolean>? = GetSchedulersController().allMissingSchedulers
            ?.doOnError {error ->
                Log.d("TEST_MISSING", error.message!!)
            }
            ?.doOnNext {
                // Stores the missing schedulers for the home page before the value is mapped to
                // true.
                homePageDataManager?.addMissingListAsync(it!!)
            }
            ?.map {
                true
            }

        // A failed request is turned into an empty list, so this source still emits and the
        // combined stream can go on.
        val scheduleHomePageRequest: Observable<Boolean>? = SchedulerManager.getAllSchedulers()
            ?.onErrorReturnItem(arrayListOf())
            ?.doOnNext {
                homePageDataManager?.addMainScheduler(it)
            }
            ?.map {
                true
            }

        // combineLatest waits until all five sources have emitted once, then emits again whenever
        // any of them emits. The subscriber ignores the combined boolean, so each emission reloads
        // the model and posts isFinishReloadData, even when one of the flags is false.
        compoDisposable.add(
            Observable.combineLatest(readingsPlanFromServer,
                lobbyDataFromServer,
                readingsFromServerAsync,
                missingHomePageRequest,
                scheduleHomePageRequest){
                    isNeedRefreshPlans, isNeedRefreshHistory, isNeedRefreshData, hpMissing, hpSchedule ->
                isNeedRefreshPlans && isNeedRefreshHistory && isNeedRefreshData && hpMissing && hpSchedule
            }
            .subscribe {
                model?.getAllReadingPlans()
                model?.getReadingHistoryLobbyData()
                isFinishReloadData.postValue(true)
            }
        )
    }
}
