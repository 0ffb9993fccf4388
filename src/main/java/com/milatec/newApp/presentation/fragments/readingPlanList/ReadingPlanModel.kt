/*
 * Feeds the reading-plan view model with the cached plan list and the reading-history lobby list,
 * both read from ReadingsDataManager. Each loader copies the cached data into a new list and posts
 * it to the matching view model holder. If the user data manager reports that the patient deleted
 * the account, an empty list is posted instead. Deletion and the change-notification stream are
 * passed straight through to the repository and GeneralManager. The repository callbacks only
 * write log lines.
 */
package com.milatec.newApp.presentation.fragments.readingPlanList

import android.app.Activity
import android.util.Log
import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.managers.GeneralManager
import com.milatec.newApp.data.managers.ReadingsDataManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.ReadingLobbyItem
import com.milatec.newApp.data.model.ReadingPlanDto
import com.milatec.newApp.data.repositories.ReadingPlanRepository
import com.milatec.newApp.data.repositories.ReadingsHistoryItemsRepository
import com.milatec.newApp.network.base.ResponseType
import io.reactivex.Observable

class ReadingPlanModel : AppBaseModel<ReadingPlanViewModel>(), ReadingPlanRepository.Callbacks, ReadingsHistoryItemsRepository.Callbacks {

    private val userDataManager: UserDataManager? = UserDataManager.getInstance()
    /**
     * Read once when the model is constructed, so a later change in the user's role is not picked
     * up by this property.
     */
    val isCaregiverUser: Boolean = userDataManager?.isCaregiverUser as Boolean
    /**
     * Kotlin's nullable toString turns a missing profile or name into the text "null", not a null
     * reference.
     */
    val patientName = userDataManager?.userProfile?.patientName.toString()
    private var mReadingPlanRepository: ReadingPlanRepository? = null
    private var mReadingsHistoryItemsRepository: ReadingsHistoryItemsRepository? = null
    private val generalManager: GeneralManager?

    init {
        // Both repositories are built only when the application context exists; otherwise they
        // stay null and deleteReadingPlan returns null.
        mReadingPlanRepository = MainApplication.appContext?.let { ReadingPlanRepository(it) }
        mReadingsHistoryItemsRepository = MainApplication.appContext?.let { ReadingsHistoryItemsRepository(it) }
        generalManager = GeneralManager.getInstance(MainApplication.appContext)
    }

    /**
     * Returns null when GeneralManager.getInstance gave back null; callers must handle a missing
     * stream.
     */
    fun notifyDataChanged(): Observable<Boolean>? {
        return generalManager?.isNotifyPlanDataChanged
    }

    fun getAllReadingPlans() {
        // A fresh list is posted, so the view model never holds the manager's own list object,
        // though the plan objects themselves are shared.
        val readingList = ArrayList<ReadingPlanDto>()
        val readingPlanDataList = ReadingsDataManager.getInstance(MainApplication.appContext)?.readingPlanDataList
        if (readingPlanDataList?.isNotEmpty() == true) {
            readingList.addAll(readingPlanDataList)
        }
        // The deleted-account check wins over any cached plans, so such a user always sees an
        // empty plan list.
        if (UserDataManager.getInstance().isPatientDeleteAccount) {
            viewModel?.readingPlanList?.postValue(ArrayList())
        } else {
            viewModel?.readingPlanList?.postValue(readingList)
        }
    }

    fun getReadingHistoryLobbyData() {
        val readingList = ArrayList<ReadingLobbyItem>()
        val readingHistoryLobbyData = ReadingsDataManager.getInstance(MainApplication.appContext)?.readingHistoryLobbyData
        if (readingHistoryLobbyData?.isNotEmpty() == true) {
            readingList.addAll(readingHistoryLobbyData)
        }
        // Same deleted-account rule as the plan list, applied to the lobby entries.
        if (UserDataManager.getInstance().isPatientDeleteAccount) {
            viewModel?.readingLobbyList?.postValue(ArrayList())
        } else {
            viewModel?.readingLobbyList?.postValue(readingList)
        }
    }

    /**
     * Returns the repository's observable, or null when no repository was created.
     */
    fun deleteReadingPlan(readingPlan: ReadingPlanDto, activity: Activity): Observable<Int>? {
        return mReadingPlanRepository?.deleteReadingPlanFromServer(readingPlan, activity)
    }

    /**
     * These callbacks only log; none of them updates the view model.
     */
    override fun success(list: ArrayList<ReadingPlanDto>?, responseType: ResponseType) {
        Log.d("TEST_GAME", "ReadingPlanModel success")
    }

    override fun lobbyCallSuccess(list: ArrayList<ReadingLobbyItem>, responseType: ResponseType?) {
        Log.d("TEST_GAME", "ReadingPlanModel lobbyCallSuccess")
    }

    override fun failure() {
        Log.d("TEST_GAME", "ReadingPlanModel failure")
    }

    override fun operationSucceeded() {
    }
}
