/*
 * Builds the Rx stream that the splash screen waits on. It always loads the server strings file,
 * and when a stored user token is present it also loads medication and reading data from the
 * server. The repositories are created once from the application context, and each read of appData
 * builds fresh observables from them. The result emits only when every source's latest value is
 * true.
 */
package com.milatec.newApp.presentation.fragments.splash

import android.content.Context
import android.util.Log
import com.milatec.newApp.MainApplication
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.data.repositories.MedicationHistoryItemsRepository
import com.milatec.newApp.data.repositories.MedicationPlanRepository
import com.milatec.newApp.data.repositories.ReadingPlanRepository
import com.milatec.newApp.data.repositories.ReadingsHistoryItemsRepository
import com.milatec.newApp.data.repositories.StringsFileRepository
import com.milatec.newApp.network.controllers.GetReadingsController
import io.reactivex.Observable
import io.reactivex.functions.Function7
import io.reactivex.internal.functions.Functions

class DataProject {

    private var mMedicationHistoryItemsRepository: MedicationHistoryItemsRepository? = null
    private var mMedicationPlanRepository: MedicationPlanRepository? = null
    private var mReadingPlanRepository: ReadingPlanRepository? = null
    private var mReadingsHistoryItemsRepository: ReadingsHistoryItemsRepository? = null
    private var mStringsFileRepository:StringsFileRepository? = null

    /**
     * All five repositories stay null when MainApplication.appContext is null at construction, and
     * every safe call through them then yields null.
     */
    init {

        mMedicationHistoryItemsRepository = MainApplication.appContext?.let { MedicationHistoryItemsRepository(it) }
        mMedicationPlanRepository = MainApplication.appContext?.let { MedicationPlanRepository(it) }
        mReadingPlanRepository = MainApplication.appContext?.let { ReadingPlanRepository(it) }
        mReadingsHistoryItemsRepository = MainApplication.appContext?.let { ReadingsHistoryItemsRepository(it) }
        mStringsFileRepository = MainApplication.appContext?.let { StringsFileRepository(it) }
    }

    val appData: Observable<Boolean>? get() {
        ReadingTypesFactory.create()
        // Each strings item also triggers getStringFileToDB on the same repository, so the
        // database step runs after every server emission.
        val stringFile = mStringsFileRepository?.getStringsFromServer()?.doOnNext { mStringsFileRepository?.getStringFileToDB() }

        // Reads token_user from the is_user_active preferences; a missing key yields "empty", and
        // a null result becomes an empty string.
        val userToken = MainApplication.appContext?.let {
            val userData = it.getSharedPreferences("is_user_active", Context.MODE_PRIVATE)
            val tokenUser = userData.getString("token_user", "empty")
            Log.d("TEST_USER_VALID", "SplashViewModel TOKEN read")
            tokenUser?:""
        }

        // Without a logged-in user only the strings are loaded
        if (userToken != null && (userToken.isEmpty() || userToken == "empty" || userToken == "null")) return stringFile

        val medicationHistoryLobby = mMedicationHistoryItemsRepository?.getLobbyDataFromServerAsync()

        val medicationHistory = mMedicationHistoryItemsRepository?.getHistoryDataFromServerAsync()

        val medicationPlan = mMedicationPlanRepository?.getMedicationPlanFromServer()

        val readingPlan = mReadingPlanRepository?.getReadingsPlanFromServer()

        val lobbyData = mReadingsHistoryItemsRepository?.getLobbyDataFromServer()

        // Errors are replaced with false and every item is then mapped to true, so this source
        // emits true even when the readings call fails.
        val getReadingsFromServer = GetReadingsController().getReadingsFromServerAsync()
            ?.onErrorReturnItem(false)
            ?.map { true }

        // combineLatest waits until all seven sources have emitted at least once, then recombines
        // on each new item; one false from any source makes the result false.
        val finalValue:Observable<Boolean> = Observable.combineLatest(stringFile, medicationHistoryLobby, medicationPlan, readingPlan, lobbyData, getReadingsFromServer, medicationHistory, Function7{stringFile, medicationHistoryLobby, medicationPlan, readingPlan, lobbyData, getReadingsFromServer, medicationHistory ->
            stringFile && medicationHistoryLobby && medicationPlan && readingPlan && lobbyData && getReadingsFromServer && medicationHistory

        })
        // Only true results pass, so a subscriber sees nothing while any source's latest value is
        // false.
        return finalValue.filter(Functions.equalsWith(true))
    }
}
