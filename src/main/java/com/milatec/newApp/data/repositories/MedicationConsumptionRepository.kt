/*
 * Requests one medication consumption entry, or sends a consumption status update, through network
 * controllers that report back to this object as their listener. onSuccess acts only on
 * GET_SINGLE_CONSUMPTION_ENTRY responses. For those, it looks up schedule data for the entry's
 * plan id and asks the home page manager to refresh for the changed object. It then adds a
 * MedicationLobbyItem built from both to MedicationDataManager. Errors are ignored.
 */
package com.milatec.newApp.data.repositories

import android.content.Context

import com.milatec.newApp.MainApplication
import com.milatec.newApp.data.managers.HomePageDataManager
import com.milatec.newApp.data.managers.MedicationDataManager
import com.milatec.newApp.data.model.MedicationConsumptionRequest
import com.milatec.newApp.data.model.MedicationLobbyItem
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.network.base.IResponse
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.network.controllers.GetSingleConsumptionEntryController
import com.milatec.newApp.network.controllers.MedicationConsumptionController
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.ScheduleDetailsData
import com.milatec.newApp.utils.TimeUtil

import io.reactivex.Observable

class MedicationConsumptionRepository(application: Context) : IResponse<Any> {

    private val homePageDataManager: HomePageDataManager? = HomePageDataManager.getHomePageRepository()
    private val medicationDataManager: MedicationDataManager? = MedicationDataManager.getInstance(MainApplication.appContext)
    private val readingTypesFactory: ReadingTypesFactory = ReadingTypesFactory()

    /**
     * Nothing is returned; the entry arrives later in onSuccess as a GET_SINGLE_CONSUMPTION_ENTRY
     * response.
     */
    fun getSingleConsumptionEntry(entityId: String) {
        val getSingleConsumptionEntryController = GetSingleConsumptionEntryController(entityId)
        getSingleConsumptionEntryController.setListener(this)
        getSingleConsumptionEntryController.start()
    }

    fun setMedicationConsumptionStatusAsync(
        medicationConsumptionRequest: MedicationConsumptionRequest,
        postMethod: Boolean
    ): Observable<Int> {
        val controller =
            MedicationConsumptionController(medicationConsumptionRequest, postMethod)
        controller.setListener(this)
        controller.start()
        // The caller learns the outcome of the status request through this observable, since
        // onError does nothing and onSuccess ignores other response types.
        return controller.getFinishState()
    }

    override fun onSuccess(result: NetworkResponse<Any>) {
        when (result.responseType) {
            ResponseType.GET_SINGLE_CONSUMPTION_ENTRY -> {
                if (result.extra == null) return
                // Throws ClassCastException if extra holds any other type.
                val result_data = result.extra as MedicationConsumptionRequest
                val medicationsPlanId = result_data.medicationsPlanId
                // The lookup runs only when a plan id is present. Without consumption data, the
                // title becomes the string "null", because toString is called on a null value; a
                // missing dosage or type becomes "".
                val consumptionData: ScheduleDetailsData? =
                    medicationsPlanId?.let { homePageDataManager?.getConsumptionData(it) }

                homePageDataManager?.refreshDataWhenObjectModified(result_data)
                // A null plan id makes the !! below throw after the refresh above has already run.
                // Null times reach the converter as the string "null", and isSkipped is true only
                // when state equals the SKIPPED code.
                val item = MedicationLobbyItem(
                    consumptionData?.title.toString(),
                    convertUtcToLocalTime(result_data.assignedConsumptionDateTime.toString()),
                    convertUtcToLocalTime(result_data.consumptionDateTime.toString()),
                    consumptionData?.dosageAmount?.toString() ?: "",
                    consumptionData?.medicationTypeId?.toString() ?: "",
                    result_data.medicationsPlanId!!,
                    result_data.state == ReadingTypes.PlanEventCode.SKIPPED.value,
                    "",
                    "",
                    ""
                )
                medicationDataManager?.addLobbyItem(item)
            }
            else -> {}
        }
    }

    override fun onError(responseType: ResponseType?, t: Throwable?) {}

    /**
     * The converter's result goes through toString, so a null result becomes "null".
     */
    private fun convertUtcToLocalTime(timeToConvert: String): String =
        TimeUtil.convertUtcToLocalTime(timeToConvert).toString()
}
