/*
 * Backs the medication plan screen with LiveData that the fragment reads as RxJava observables
 * tied to its lifecycle. The model fills the plan and lobby lists, and any change it signals
 * reloads both. A click sets one of two true-filtered flags, chosen by user role. A delete patches
 * the plan list once the server reports 1, and the take-now / skip picker posts a consumption and
 * then refetches the lobby. swipeToRefresh fetches plans, lobby and both home page schedule lists
 * together and reloads once all four have answered. Every subscription made here goes into
 * compoDisposable, which is disposed in onCleared.
 */
package com.milatec.newApp.presentation.fragments.medication_plan_list

import android.app.Activity
import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData

import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.model.MedicationConsumptionRequest
import com.milatec.newApp.data.model.MedicationLobbyItem
import com.milatec.newApp.data.model.MedicationPlan
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.data.repositories.MedicationConsumptionRepository
import com.milatec.newApp.data.repositories.MedicationHistoryItemsRepository
import com.milatec.newApp.data.repositories.MedicationPlanRepository
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory
import com.milatec.newApp.network.SchedulerManager
import com.milatec.newApp.network.controllers.GetSchedulersController
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.UUIDCreator

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

/**
 * The medication twin of ReadingPlanViewModel: plan and lobby lists for MedicationPlanFragment,
 * the add / message button, pull to refresh, plan delete and the take-now / skip picker.
 */
class MedicationPlanViewModel : AppBaseViewModel<MedicationPlanModel>() {
    /**
     * Plan rows. removeItem edits the current list in place and posts it again.
     */
    var medicationPlanList: MutableLiveData<ArrayList<MedicationPlan>> = MutableLiveData()
    var medicationLobbyList: MutableLiveData<ArrayList<MedicationLobbyItem>> = MutableLiveData()
    /**
     * Posted true at the end of each swipeToRefresh, after the lists were asked to reload.
     */
    var isFinishReloadData: MutableLiveData<Boolean> = MutableLiveData()
    var addMedicationPlanClicked: MutableLiveData<Boolean> = MutableLiveData()
    var addSendMessageToPatientClicked: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * May be null, in which case the home page writes below are skipped.
     */
    private val homePageDataManager = HomePageDataManager.getHomePageRepository()

    /**
     * Read once at construction, like ReadingPlanViewModel.isCaregiverUser.
     */
    val isCaregiverUser: Boolean = model?.isCaregiverUser ?: false

    private val compoDisposable = CompositeDisposable()

    init {
        // Each plan change reloads both lists from MedicationDataManager.
        model?.notifyDataChanged()?.subscribe { initLists() }?.let { compoDisposable.add(it) }
        // The flags start as false so the true-filters below fire only after a real click.
        addMedicationPlanClicked.value = false
        addSendMessageToPatientClicked.value = false
    }

    /**
     * Caregivers see the message button title. Other users see the add-plan title, with the
     * medication title put into its format placeholder by String.format.
     */
    val buttonText: String
        get() = if (isCaregiverUser) {
            StringProvider.getInstance()?.getString("MESSAGE_YOUR_PATIENT_BUTTON_TITLE").toString()
        } else {
            StringProvider.getInstance()?.getString("ADD_PLAN_BUTTON").toString()
                .format(StringProvider.getInstance()?.getString("MEDICATION_TITLE"))
        }

    /**
     * The icon is shown for caregivers only. isNeedDraw below is its opposite, true for every
     * other user.
     */
    val iconButtonVisibility: Int
        get() = if (isCaregiverUser) View.VISIBLE else View.GONE

    val isNeedDraw: Boolean
        get() = !isCaregiverUser

    fun initLists() {
        model?.getAllMedicationPlans()
        model?.getAllMedicationLobbyList()
    }

    /**
     * Sets one of the two flags, chosen by role, so only the matching observable below lets a true
     * through.
     */
    fun clickOnAddPlan() {
        if (isCaregiverUser) {
            addSendMessageToPatientClicked.value = true
        } else {
            addMedicationPlanClicked.value = true
        }
    }

    fun openSendMessageToPatient(lifecycleOwner: LifecycleOwner): Observable<Boolean> {
        // toPublisher delivers only while the owner is active and hands a new subscriber the
        // latest value first, so the false set in init is what the filter drops at the start.
        return Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(lifecycleOwner, addSendMessageToPatientClicked))
            .subscribeOn(Schedulers.io())
            .filter(Functions.equalsWith(true))
    }

    fun getMedicationPlanClicked(lifecycleOwner: LifecycleOwner): Observable<Boolean> {
        return Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(lifecycleOwner, addMedicationPlanClicked))
            .subscribeOn(Schedulers.io())
            .filter(Functions.equalsWith(true))
    }

    fun getMedicationPlanList(lifecycleOwner: LifecycleOwner): Observable<ArrayList<MedicationPlan>> {
        // Emits the current list, then each posted change, while the owner is at least started.
        return Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(lifecycleOwner, medicationPlanList))
            .subscribeOn(Schedulers.io())
    }

    fun getMedicationLobbyList(lifecycleOwner: LifecycleOwner): Observable<ArrayList<MedicationLobbyItem>> {
        return Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(lifecycleOwner, medicationLobbyList))
            .subscribeOn(Schedulers.io())
    }

    /**
     * The row is removed only when the delete emits 1.
     */
    fun removeItem(position: Int, medicationPlan: MedicationPlan, activity: Activity): Observable<Int>? {
        // The plan is removed by equality from whatever list is current. An emission of -1 leaves
        // the list as it is and still reaches the caller.
        return model?.deleteMedicationPlan(medicationPlan, activity)?.doOnNext { result ->
            if (1 == result) {
                medicationPlanList.value?.remove(medicationPlan)
                // Posting the same list object is what notifies observers, since the in-place
                // remove alone does not.
                medicationPlanList.postValue(medicationPlanList.value)
            }
        }
    }

    /**
     * Take-now / skip picker for a lobby item: the choice is sent as a consumption of the item's
     * plan at its assigned time, then the lobby is reloaded from the server.
     */
    fun onOptionBtnClicked(position: Int, medicationLobbyItem: MedicationLobbyItem, childFragmentManager: FragmentManager, activity: Activity) {
        // Taken when the picker opens, so the reported consumption time is the opening time, not
        // the moment of the choice.
        val currentDate = DateUtil.getCurrentDateByPattern("yyyy-MM-dd'T'HH:mm:ss")

        MilatecFragmentPickerFactory { data ->
            val isSkipped = when (data.data) {
                StringProvider.getInstance()?.getString("SKIP_BUTTON") -> true
                StringProvider.getInstance()?.getString("TAKE_NOW_MEDICATION_BUTTON") -> false
                else -> null
            }
            if (isSkipped != null) {
                val request = MedicationConsumptionRequest(
                    consumptionId = UUIDCreator.getUUID(),
                    medicationsPlanId = medicationLobbyItem.medicationsPlanId,
                    consumptionDateTime = currentDate,
                    assignedConsumptionDateTime = medicationLobbyItem.itemTime,
                    isSkipped = isSkipped,
                    correlationId = UUIDCreator.getUUID(),
                    state = if (isSkipped) ReadingTypes.PlanEventCode.SKIPPED.value else ReadingTypes.PlanEventCode.TAKEN.value
                )
                // true marks a new consumption, as HomeModel passes when a row has no stored
                // consumption. A result of -1 from the server stops the chain, so the lobby is
                // refetched only after a success.
                MedicationConsumptionRepository(activity).setMedicationConsumptionStatusAsync(request, true)
                    .filter { it == 1 }
                    .flatMap { MedicationHistoryItemsRepository(activity).getLobbyDataFromServerAsync() }
                    .subscribe { model?.getAllMedicationLobbyList() }
                    .let { compoDisposable.add(it) }
            }
        }.createPicker(MilatecFragmentPickerFactory.Companion.Picker.TAKE_NOW,
            childFragmentManager,
            StringProvider.getInstance()?.getString("CHOOSE_BUTTON") ?: "Choose",
            isMedication = true)
    }

    fun swipeToRefresh(requireActivity: FragmentActivity) {
        val medicationPlanFromServer = MedicationPlanRepository(requireActivity).getMedicationPlanFromServer()
        val lobbyDataFromServer = MedicationHistoryItemsRepository(requireActivity).getLobbyDataFromServerAsync()

        // An error here is logged and passed on to the combined stream. The schedule request below
        // instead turns an error into an empty list and stores that list.
        val missingHomePageRequest: Observable<Boolean>? = GetSchedulersController().allMissingSchedulers
            ?.doOnError { error -> Log.d("TEST_MISSING", error.message.toString()) }
            ?.doOnNext { homePageDataManager?.addMissingListAsync(it!!) }
            ?.map { true }

        val scheduleHomePageRequest: Observable<Boolean>? = SchedulerManager.getAllSchedulers()
            ?.onErrorReturnItem(arrayListOf())
            ?.doOnNext { homePageDataManager?.addMainScheduler(it) }
            ?.map { true }

        // combineLatest first emits only after each of the four sources has emitted once. The
        // subscriber then reloads the lists and signals the end, whatever the AND of the flags is.
        compoDisposable.add(
            Observable.combineLatest(medicationPlanFromServer,
                lobbyDataFromServer,
                missingHomePageRequest,
                scheduleHomePageRequest) { isNeedRefreshPlans, isNeedRefreshHistory, hpMissing, hpSchedule ->
                isNeedRefreshPlans && isNeedRefreshHistory && hpMissing && hpSchedule
            }
                .subscribe {
                    initLists()
                    // postValue because this callback may run off the main thread.
                    isFinishReloadData.postValue(true)
                }
        )
    }

    override fun onCleared() {
        // Ends the change subscription and any picker or refresh chain still running before the
        // view model goes away.
        compoDisposable.dispose()
        super.onCleared()
    }
}
