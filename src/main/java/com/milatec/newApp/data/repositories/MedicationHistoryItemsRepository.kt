/*
 * Fetches medication lobby items and medication history from the server and stores them through
 * MedicationDataManager. Each public async method starts a controller that reports results to
 * onSuccess, and it returns that controller's readiness observable. For lobby responses, each
 * latest consumption event becomes a MedicationLobbyItem; the items go to the registered callback
 * and are then inserted. History responses replace the cached history list and are inserted
 * without a callback. Errors are ignored, and of the Callbacks methods only lobbyItemsCallSuccess
 * is called here.
 */
package com.milatec.newApp.data.repositories

import android.content.Context

import com.milatec.newApp.MainApplication
import com.milatec.newApp.data.managers.MedicationDataManager
import com.milatec.newApp.data.model.LatestPlansData
import com.milatec.newApp.data.model.MedicationHistory
import com.milatec.newApp.data.model.MedicationHistoryServerDto
import com.milatec.newApp.data.model.MedicationLobbyItem
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.network.base.IResponse
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.network.controllers.GetMedicationHistoryController
import com.milatec.newApp.network.controllers.GetMedicationLobbyItemsDataController
import com.milatec.newApp.utils.TimeUtil

import io.reactivex.Observable

import java.util.ArrayList

class MedicationHistoryItemsRepository(application: Context) : IResponse<Any> {

    /**
     * Both lists are reused: each matching response clears one and refills it, so it holds only
     * the latest response.
     */
    private val medicationLobbyList = ArrayList<LatestPlansData.LatestConsumptionEvent>()
    private val medicationHistoryList = ArrayList<MedicationHistory>()
    /**
     * Optional; without it lobby items are still stored.
     */
    private var mCallback: Callbacks? = null

    interface Callbacks{
        fun lobbyItemsCallSuccess(list: ArrayList<MedicationLobbyItem>, responseType: ResponseType)

        fun historyItemsCallSuccess(
            data: ArrayList<MedicationHistory>,
            responseType: ResponseType
        )

        fun operationSucceeded()

        fun failure()
    }

    fun setCallback(callback: Callbacks){
        mCallback = callback
    }

    /**
     * The request starts as soon as the controller is created here, and its response comes back
     * through onSuccess.
     */
    private fun getLobbyDataFromServer(): GetMedicationLobbyItemsDataController {
        val getMedicationLobbyItemsDataController = GetMedicationLobbyItemsDataController()
        getMedicationLobbyItemsDataController.setListener(this)
        getMedicationLobbyItemsDataController.start()
        return getMedicationLobbyItemsDataController
    }

    private fun getHistoryDataFromServer(): GetMedicationHistoryController {
        val getMedicationHistoryController = GetMedicationHistoryController()
        getMedicationHistoryController.setListener(this)
        getMedicationHistoryController.start()
        return getMedicationHistoryController
    }

    fun getLobbyDataFromServerAsync(): Observable<Boolean> {
        // Each call starts a new request and returns the readiness stream of that request's
        // controller, not the data.
        return getLobbyDataFromServer().isMedicationLobbyDataReady()
    }

    fun getHistoryDataFromServerAsync(): Observable<Boolean> {
        return getHistoryDataFromServer().isMedicationHistoryReady
    }

    override fun onSuccess(result: NetworkResponse<Any>) {
        when (result.responseType) {
            ResponseType.GET_MEDICATION_HISTORY_ITEMS -> {
                val medicationHistory = result.response as MedicationHistoryServerDto
                val medicationsPlanDto = medicationHistory.medicationsPlanDto
                medicationHistoryList.clear()
                // A null plan list leaves the history empty, and that empty list is still passed
                // on.
                medicationsPlanDto?.let {
                    medicationHistoryList.addAll(it)
                }
                val medicationDataManager: MedicationDataManager? =
                    MedicationDataManager.getInstance(MainApplication.appContext)
                // Passes this repository's own list, which the next history response clears and
                // refills.
                medicationDataManager?.insertHistoryItemsData(medicationHistoryList)
            }
            ResponseType.GET_MEDICATION_LOBBY_ITEMS -> {
                val data = result.response as LatestPlansData
                medicationLobbyList.clear()
                medicationLobbyList.addAll(data.latestConsumptionEvents)

                // The events are converted twice, so the callback and the data manager receive
                // separate lists built from the same events.
                mCallback?.lobbyItemsCallSuccess(transformReadingHistoryToLobbyItem(medicationLobbyList), ResponseType.GET_MEDICATION_LOBBY_ITEMS)
                val medicationLobbyItem =
                    transformReadingHistoryToLobbyItem(medicationLobbyList)
                val medicationDataManager: MedicationDataManager? =
                    MedicationDataManager.getInstance(MainApplication.appContext)
                medicationDataManager?.insertLobbyItemsData(medicationLobbyItem)
            }
            else -> {}
        }
    }

    /**
     * Failures are dropped; failure() is never called from here.
     */
    override fun onError(responseType: ResponseType?, t: Throwable?) {}


    private fun convertUtcToLocalTime(timeToConvert: String): String =
        TimeUtil.convertUtcToLocalTime(timeToConvert).toString()


    /**
     * Each event becomes one lobby item and the server order is kept. Missing times become ""
     * after createMedicationLobbyItem, as does a missing dosage amount or type.
     */
    private fun transformReadingHistoryToLobbyItem(
        medicationList: List<LatestPlansData.LatestConsumptionEvent>
    ): ArrayList<MedicationLobbyItem> {
        val medicationLobbyList = ArrayList<MedicationLobbyItem>()
        medicationList.forEach {
            // For an event with dosageAmount 2, no assigned time and a state equal to the SKIPPED
            // code, the item gets quantity "2", item time "" and isSkipped true. An event with no
            // consumption has a null state, so isSkipped is false.
            val medicationItem = createMedicationLobbyItem(
                medicationName = it.medicationPlan?.medicationName,
                itemTime = it.consumption?.assignedConsumptionDateTime?.let { date ->
                    convertUtcToLocalTime(
                        date
                    )
                },
                itemTakenTime = it.consumption?.consumptionDateTime?.let { date ->
                    convertUtcToLocalTime(
                        date
                    )
                },
                medicationQuantity = it.medicationPlan?.dosageAmount?.toString(),
                medicationType = it.medicationPlan?.dosageTypeId?.toString(),
                medicationPlanId = it.medicationPlan?.medicationsPlanId,
                isSkipped = it.consumption?.state == ReadingTypes.PlanEventCode.SKIPPED.value,
                eventReminderTimes = it.medicationPlan?.eventReminderTimes
            )
            medicationLobbyList.add(medicationItem)
        }
        return medicationLobbyList
    }

    private fun createMedicationLobbyItem(
        medicationName: String?,
        itemTime: String?,
        itemTakenTime: String?,
        medicationQuantity: String?,
        medicationType: String?,
        medicationPlanId: String?,
        isSkipped: Boolean?,
        eventReminderTimes: List<String>?
    ): MedicationLobbyItem {
        // Unlike the other fields, eventReminderTimes stays null when missing; constructor
        // parameters not passed here take their defaults.
        return MedicationLobbyItem(
            medicationName ?: "",
            itemTime ?: "",
            itemTakenTime ?: "",
            medicationQuantity ?: "",
            medicationType ?: "",
            medicationPlanId ?: "",
            isSkipped ?: false,
            eventReminderTimes = eventReminderTimes
        )
    }
}
