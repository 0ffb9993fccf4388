/*
 * Builds the home screen's list adapter and keeps its two nested lists, missing entries and the
 * main schedule, in step with the shared home-page repository. Subscriptions set up in init turn
 * taps in either child adapter into a picker dialog. The picker's result goes to
 * model?.actionByPickerResult, and a true result removes the entry from the repository and redraws
 * the lists. getMainAdapter must run before any tap, caregiver refresh or changeLabels call,
 * because it assigns the lateinit homePageHeader and childFragmentManager. Subscriptions are held
 * in two CompositeDisposables: onCleared clears both, while dispose clears only the data one.
 */
package com.milatec.newApp.presentation.fragments.home

import android.app.Activity
import android.content.res.Resources
import android.util.Log

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment

import com.bugfender.sdk.Bugfender
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.events.SingleLiveData
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.managers.MessagesDataCenterManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.network.SchedulerManager
import com.milatec.newApp.network.controllers.GetSchedulersController
import com.milatec.newApp.network.controllers.messages.MessagesDelete
import com.milatec.newApp.network.controllers.messages.MessagesNetwork
import com.milatec.newApp.presentation.fragments.home.header.HomePageHeader
import com.milatec.newApp.presentation.fragments.home.main_list.HomePageMainScheduleAndMissingData
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.AdapterHomePageMainScheduleList
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.missing.MissingScheduleDetailsData
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.ScheduleDetailsData
import com.milatec.newApp.presentation.fragments.home.main_list.missing.AdapterHomePageMissingList
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class HomeFragmentViewModel(paymentResultHomeDialog: PaymentResultHomeDialog) :
    AppBaseViewModel<HomeModel>() {

    /**
     * Read once at construction; only when true does init subscribe to the repository's
     * refreshData.
     */
    private val caregiverUser = UserDataManager.getInstance().isCaregiverUser
    /**
     * Assigned in getMainAdapter; changeLabels reads it, so calling changeLabels earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var homePageHeader: HomePageHeader
    /**
     * Set only when a subscriber receives the Observable returned by getMainAdapter, so it stays
     * null until then and the null-safe notify calls do nothing.
     */
    internal var homePageAdapter: HomePageAdapter? = null
    var whatsNextLabel = MutableLiveData<String>()
    /**
     * May be null; every use goes through ?. and falls back to an empty list.
     */
    internal val homeRepository = HomePageDataManager.getHomePageRepository()
    lateinit var homeFragment: HomeFragment
    /**
     * Set in getMainAdapter; getPickerResult shows the picker on it.
     */
    private lateinit var childFragmentManager: FragmentManager
    val paymentResultHomeDialogSingleLiveData = SingleLiveData<PaymentResultHomeDialog>()
    var adapterHomePageMainScheduleList: AdapterHomePageMainScheduleList
    internal var adapterHomePageMissingList: AdapterHomePageMissingList
    /**
     * Emits true on each refreshLayout() call; a PublishSubject replays nothing, so only
     * subscribers present at that moment see it.
     */
    private val refreshLayout = PublishSubject.create<Boolean>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from compositeDisposable because dispose() clears only that one, so the tap
     * subscriptions made in init outlive dispose() until onCleared.
     */
    private val compositeDisposableClick = CompositeDisposable()
    private val messagesDataCenterManager: MessagesDataCenterManager =
        MessagesDataCenterManager.getInstance()

    private val messagesNetwork = MessagesNetwork()

    init {
        paymentResultHomeDialogSingleLiveData.value = paymentResultHomeDialog
        // Both adapters start from the repository's current lists, or from empty lists when there
        // is no repository.
        adapterHomePageMainScheduleList = AdapterHomePageMainScheduleList(
            homeRepository?.mainSchedulersList ?: arrayListOf()
        )
        adapterHomePageMissingList = AdapterHomePageMissingList(
            homeRepository?.missingSchedulersList ?: arrayListOf()
        )
        Bugfender.d("TEST_COM", "1 HomeFragmentViewModel init")
        // One subscription per child adapter; each tap opens a picker and applies its result.
        compositeDisposableClick.addAll(
            adapterHomePageMissingList.getOnClickMissing().flatMap { missingDetailsData ->
                val missingScheduleData =
                    missingDetailsData.data as MissingScheduleDetailsData
                // The title must be non-null here; !! throws otherwise.
                getPickerResult(missingScheduleData.title!!, missingScheduleData.isMedication)
                    .flatMap { dataFromPicker ->
                        model?.actionByPickerResult(
                            dataFromPicker,
                            missingScheduleData,
                            missingDetailsData.parentPosition,
                            missingDetailsData.childPosition,
                            false
                        ) ?: Observable.just(false)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { isSuccess ->
                        if (isSuccess) {
                            // Missing entries are removed by child position only. For example,
                            // with 3 entries and childPosition 1, updateList then receives the
                            // remaining 2.
                            homeRepository?.removeFromMissingList(missingDetailsData.childPosition)
                            val missing = homeRepository?.missingSchedulersList
                            adapterHomePageMissingList.updateList(
                                missing ?: arrayListOf()
                            )
                            adapterHomePageMissingList.notifyDataSetChanged()
                            adapterHomePageMainScheduleList.notifyDataSetChanged()
                            // When the last missing entry is gone, the whole outer adapter is
                            // redrawn and the refresh signal is emitted.
                            if (missing.isNullOrEmpty()) {
                                homePageAdapter?.notifyDataSetChanged()
                                refreshLayout()
                            }
                            // The header states are rebuilt from the repository counters, which
                            // may now differ.
                            changeLabels()
                        }
                    }
            }.subscribe()
            ,
            adapterHomePageMainScheduleList.onClickScheduler.flatMap { data ->
                val scheduleData = data.data as ScheduleDetailsData
                getPickerResult(scheduleData.title!!, scheduleData.isMedication)
                    .flatMap { dataFromPicker ->
                        model?.actionByPickerResult(
                            dataFromPicker,
                            scheduleData,
                            data.parentPosition,
                            data.childPosition,
                            true
                        ) ?: Observable.just(false)
                    }
                    .doOnNext { isSuccess ->
                        if (isSuccess) {
                            // The main schedule is grouped, so removal needs both the parent and
                            // the child position.
                            homeRepository?.removeFromSchedulersList(
                                data.parentPosition,
                                data.childPosition
                            )
                            adapterHomePageMainScheduleList.updateList(
                                homeRepository?.mainSchedulersList
                            )
                            // The refresh signal is sent only when the schedule list is now empty.
                            if (adapterHomePageMainScheduleList.itemCount == 0) {
                                refreshLayout()
                            }
                        }
                    }
            }.subscribe()
        )

        if (caregiverUser) {
            // Collected on the io scheduler and handled on the main thread, because the handler
            // touches the adapters.
            val disposable = HomePageDataManager.getHomePageRepository()?.refreshData
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe {
                    Log.d("TEST_HP", "getRefreshData subscribe")
                    // Repeats the missing-list handling of the tap handler, then reloads the main
                    // list as well.
                    val missing = homeRepository?.missingSchedulersList
                    adapterHomePageMissingList.updateList(
                        missing ?: arrayListOf()
                    )
                    adapterHomePageMissingList.notifyDataSetChanged()
                    adapterHomePageMainScheduleList.notifyDataSetChanged()
                    if (missing.isNullOrEmpty()) {
                        homePageAdapter?.notifyDataSetChanged()
                        refreshLayout()
                    }
                    changeLabels()
                    adapterHomePageMainScheduleList.updateList(
                        homeRepository?.mainSchedulersList
                    )
                    // Refresh fires for 0 or 1 main items. With no missing entries and 1 main
                    // item, refreshLayout() runs twice for one event.
                    if (adapterHomePageMainScheduleList.itemCount == 0 || adapterHomePageMainScheduleList.itemCount == 1) {
                        refreshLayout()
                    }
                }
            // The chain is null when the repository or its refreshData is null, and then nothing
            // is tracked.
            if (disposable != null)
                compositeDisposable.add(disposable)
        }
        Bugfender.d("TEST_COM", "2 HomeFragmentViewModel init")
    }

    /**
     * Nullable; getMainAdapter turns null into 0, while changeLabels passes null on to the header.
     */
    private fun getMedicationCounterFirstTime(): Int? = homeRepository?.medicationCounterFirstTime

    private fun getReadingsCounterFirstTime(): Int? = homeRepository?.readingsCounterFirstTime

    internal fun refreshLayout() {
        Bugfender.d("TEST_COM", "HomeFragmentViewModel refreshLayout")
        refreshLayout.onNext(true)
    }

    internal fun changeLabels() {
        Bugfender.d("TEST_COM", "HomeFragmentViewModel changeLabels")
        val medicationCounterFirstTime = homeRepository?.medicationCounterFirstTime
        val readingsCounterFirstTime = homeRepository?.readingsCounterFirstTime
        homePageHeader.initAllStates(medicationCounterFirstTime, readingsCounterFirstTime)
    }

    /**
     * Every subscription creates a new TAKE_NOW picker on childFragmentManager, so getMainAdapter
     * must have run. Each selection emits its data; the stream itself never completes or errors.
     */
    internal fun getPickerResult(title: String, isMedication: Boolean): Observable<String> {
        return Observable.create { emitter ->
            MilatecFragmentPickerFactory(
                Consumer {
                    emitter.onNext(it.data)
                }
            ).createPicker(
                MilatecFragmentPickerFactory.Companion.Picker.TAKE_NOW, childFragmentManager,
                title, isMedication = isMedication
            )
        }

    }

    /**
     * Subscribes to the repository's async lists, stores the fragment references, and builds the
     * header plus the combined list data. It wires the header and adapter click streams and
     * returns the adapter wrapped in an Observable. Each call adds new subscriptions to
     * compositeDisposable without removing earlier ones.
     */
    fun getMainAdapter(
        activity: Activity,
        resources: Resources,
        childFragmentManager: FragmentManager,
        homeFragment: HomeFragment
    ): Observable<HomePageAdapter> {
        Bugfender.d("TEST_COM", "1 HomeFragmentViewModel getMainAdapter")
        homeRepository?.missingListAsync
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnError {
                Bugfender.d(
                    "TEST_COM",
                    "1 HomeFragmentViewModel getMainAdapter doOnError: " + it.message
                )
            }
            ?.doOnNext {
                Log.d(
                    "TEST_MISSING", "1 missing HomeFragmentViewModel size: ${it.size}" +
                            " homePageAdapter: $homePageAdapter"
                )
            }
            ?.subscribe {
                // A null list is replaced by an empty one before it reaches the adapter.
                adapterHomePageMissingList.updateList(it ?: arrayListOf())
                changeLabels()
            }
            ?.let { compositeDisposable.add(it) }
        homeRepository?.schedulerListAsync
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnError {
                Bugfender.d(
                    "TEST_COM",
                    "2 HomeFragmentViewModel getMainAdapter doOnError: " + it.message
                )
            }
            ?.doOnNext {
                Log.d(
                    "TEST_MISSING", "2 scheduler HomeFragmentViewModel size: ${it.size}" +
                            " homePageAdapter:: $homePageAdapter"
                )
            }
            ?.subscribe {
                // Only the main list is reloaded here; unlike the missing branch, no header
                // relabel follows.
                adapterHomePageMainScheduleList.updateList(it ?: arrayListOf())
            }
            ?.let { compositeDisposable.add(it) }
        model?.setContext(activity)
        this.homeFragment = homeFragment
        this.childFragmentManager = childFragmentManager
        val list = ArrayList<Any>()
        // The counters default to 0 when the repository or its values are missing.
        homePageHeader = HomePageHeader(
            resources,
            activity,
            getMedicationCounterFirstTime() ?: 0,
            getReadingsCounterFirstTime() ?: 0,
            // The header's callback needs no handling here
            Consumer { }
        )
        // The adapters are refilled from the current lists before they are handed to the list data
        // below.
        adapterHomePageMainScheduleList.updateList(homeRepository?.mainSchedulersList ?: arrayListOf())
        adapterHomePageMissingList.updateList(homeRepository?.missingSchedulersList ?: arrayListOf())

        // The refresh subject is passed as hide(), so the receiver can observe it but cannot emit
        // into it.
        val data = HomePageMainScheduleAndMissingData(
            homePageHeader.isNeedOpenMissingList,
            adapterHomePageMissingList,
            adapterHomePageMainScheduleList,
            refreshLayout.hide(),
            homeRepository?.mainSchedulersList
        )
        list.add(
            homePageHeader
        )
        // In the patient delete-account state only the header row is shown.
        if (!isShowDeleteAccountState())
            list.add(
                data
            )

        val adapter = HomePageAdapter(list)
        data.addHomePageAdapter(adapter)
        // This stream is subscribed twice: once here for local removal and navigation, and once
        // below for server-side deletion.
        val onClickMessage = homePageHeader.onClickMessage
        onClickMessage
            ?.doOnError {
                Bugfender.d(
                    "TEST_COM",
                    "HomeFragmentViewModel getMainAdapter onClickMessage doOnError: " + it.message
                )
            }
            ?.doOnNext {
                Log.d("TEST_MESSAGE", "HP VM onClickMessage message.isNeedToDeleteAfterTap: ${it.isNeedToDeleteAfterTap()}")
                // Local removal happens in doOnNext, before the navigation in subscribe.
                if (it.isNeedToDeleteAfterTap()) {
                    messagesDataCenterManager.removeFromMessagesActiveList(
                        it.type
                    )
                }
            }
            ?.subscribe { messageStateData: MessagesDataCenterManager.MessageStateData ->
                NavHostFragment.findNavController(homeFragment)
                    .navigate(messageStateData.nextPage)
            }
            ?.let {
                compositeDisposable.add(it)
            }
        // For taps that need deletion, fetches that type's messages and turns their ids into
        // strings. For example, ids 5 and 9 become MessagesDelete of "5" and "9". It then sends
        // the delete request and reloads the message data.
        val deleteDisposable = onClickMessage?.filter {
            it.isNeedToDeleteAfterTap()
        }?.flatMap {
            messagesNetwork.getMessages(
                it.type
            )?.map { messagesMap ->
                MessagesDelete(messagesMap.map { message ->
                    message.message_id.toString()
                }.toList())
            }
        }?.flatMapSingle {
            messagesNetwork.deleteMessageRequest(it)
        }?.subscribe {
            messagesDataCenterManager.fetchData()
        }
        // Handed to the messages manager, not compositeDisposable, so neither dispose() nor
        // onCleared cancels it.
        messagesDataCenterManager.addSubscriber(
            deleteDisposable
        )
        compositeDisposable.add(
            homePageHeader.onClickOpenList
                .subscribeOn(Schedulers.io())
                .filter {
                    // A value of 0 is dropped; any other value is used as the navigation
                    // destination id.
                    it != 0
                }
                .doOnNext {
                }
                .subscribe {
                    NavHostFragment.findNavController(homeFragment)
                        .navigate(it)
                }
        )

        compositeDisposable.add(
            adapter.getOnClickMessage()
                .subscribe {
                    // Every message tap from the outer adapter leads to the same fixed
                    // destination.
                    NavHostFragment.findNavController(homeFragment)
                        .navigate(
                            R.id.action_homeFragment_to_caregiverEcouragementFragment
                        )
                }
        )
        Bugfender.d("TEST_COM", "2 HomeFragmentViewModel getMainAdapter")
        // homePageAdapter is assigned on each emission, so every new subscriber sets it again to
        // this adapter.
        return Observable.just(adapter).doOnNext {
            homePageAdapter = it
        }
    }

    override fun onCleared() {
        Log.d("TEST_MISSING", "2 scheduler HomeFragmentViewModel onCleared")
        // The outer adapter is disposed first, then both subscription groups are cleared.
        homePageAdapter?.dispose()
        compositeDisposable.clear()
        compositeDisposableClick.clear()
        super.onCleared()
    }

    val isShowPopupUserDeleteAccount: Boolean get() =
        UserDataManager.getInstance().isFirstTimeUserDeleteAccount

    val isAlreadyShow: Boolean get() = UserDataManager.getInstance().isAlreadyShow

    private fun isShowDeleteAccountState() =
        UserDataManager.getInstance().isPatientDeleteAccount

    fun addAlreadyShow() = UserDataManager.getInstance().addAlreadyShow()

    /**
     * Clears only the data subscriptions and the adapter; CompositeDisposable.clear() leaves the
     * container usable for later getMainAdapter calls.
     */
    fun dispose() {
        Log.d("TEST_MESSAGE", "dispose")
        homePageAdapter?.dispose()
        compositeDisposable.clear()
    }

    fun refreshData() {
        // Fetched missing entries are pushed into the repository; an error is only logged.
        GetSchedulersController().allMissingSchedulers?.doOnError {
            Log.d("TEST_MISSING", it.message!!)
        }?.subscribe {
            Log.d("TEST_MISSING", "1 GetSchedulersController subscribe")
            homeRepository?.addMissingListAsync(it)
        }?.let {
            compositeDisposable.add(it)
        }
        SchedulerManager.getAllSchedulers()
            ?.onErrorReturnItem(arrayListOf())
            ?.doOnNext {
                Log.d("TEST_MISSING", "2 GetSchedulersController subscribe")
                homeRepository?.addMainScheduler(it)
            }
            ?.subscribe()?.let {
                compositeDisposable.add(it)
            }
    }

    fun onClickNotificationMessage(messageClick: Int) {
        // The delete subscription is owned by the messages manager, not by this view model.
        messagesDataCenterManager.addSubscriber(
            messagesDataCenterManager.deleteMessagesByNotification(
                messageClick
            )?.subscribe()
        )

    }
}
