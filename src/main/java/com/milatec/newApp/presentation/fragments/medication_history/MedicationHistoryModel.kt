/*
 * Connects the medication history view model to the data layer. It reads the cached history from
 * MedicationDataManager and starts a server reload through the repository. As the repository's
 * Callbacks, it pushes returned items into the view model's historyData. An empty result or a
 * failure calls the view model's noData. Lobby results and operationSucceeded are ignored here.
 */
package com.milatec.newApp.presentation.fragments.medication_history

import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.managers.MedicationDataManager
import com.milatec.newApp.data.model.MedicationHistory
import com.milatec.newApp.data.model.MedicationLobbyItem
import com.milatec.newApp.data.repositories.MedicationHistoryItemsRepository
import com.milatec.newApp.network.base.ResponseType

import io.reactivex.Observable

class MedicationHistoryModel : AppBaseModel<MedicationHistoryViewModel>(),
    MedicationHistoryItemsRepository.Callbacks {

    /**
     * The repository exists only if an app context is available; otherwise loadHistory returns
     * null and no load starts.
     */
    private var mMedicationHistoryItemsRepository: MedicationHistoryItemsRepository? =
        MainApplication.getAppContext()?.let { MedicationHistoryItemsRepository(it) }

    fun getHistory(): List<MedicationHistory>? =
        MedicationDataManager.getInstance(MainApplication.getAppContext())?.medicationHistoryDataList

    /**
     * Reloads the history from the server into MedicationDataManager; emits once it is done.
     */
    fun loadHistory(): Observable<Boolean>? =
        mMedicationHistoryItemsRepository?.getHistoryDataFromServerAsync()

    override fun operationSucceeded() {
    }

    override fun historyItemsCallSuccess(
        list: ArrayList<MedicationHistory>,
        responseType: ResponseType
    ) {
        // The list is published even when empty, so observers receive the empty list before noData
        // runs.
        viewModel?.historyData?.value = list
        // An empty reply is handled the same way as failure().
        if (list.isEmpty()) {
            viewModel?.noData()
        }
    }

    override fun failure() {
        viewModel?.noData()
    }

    override fun lobbyItemsCallSuccess(
        list: ArrayList<MedicationLobbyItem>,
        responseType: ResponseType
    ) {}
}
