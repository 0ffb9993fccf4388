/*
 * Loads cached medication plans and lobby items from MedicationDataManager and posts copies to the
 * view model, posting empty lists instead when UserDataManager flags the patient account as
 * deleted. Deleting a plan is passed on to MedicationPlanRepository, and plan-change notifications
 * come from GeneralManager as an Observable. The view model is reached through a safe call, so a
 * load made before it is attached posts nothing. As the repository's callback target, the model
 * also receives server results in success.
 */
package com.milatec.newApp.presentation.fragments.medication_plan_list

import android.app.Activity

import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.managers.GeneralManager
import com.milatec.newApp.data.managers.MedicationDataManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.MedicationLobbyItem
import com.milatec.newApp.data.model.MedicationPlan
import com.milatec.newApp.data.repositories.MedicationPlanRepository
import com.milatec.newApp.network.base.ResponseType

import io.reactivex.Observable

class MedicationPlanModel : AppBaseModel<MedicationPlanViewModel>(), MedicationPlanRepository.Callbacks {
    val userDataManager = UserDataManager.getInstance()
    /**
     * Read once when the model is built; it is false when UserDataManager has no instance.
     */
    val isCaregiverUser = userDataManager?.isCaregiverUser ?: false
    val patientName: String = userDataManager?.userProfile?.patientName.toString()
    // No repository is created when the application context is not available yet
    private var mMedicationPlanRepository: MedicationPlanRepository? =
        MainApplication.getAppContext()?.let { MedicationPlanRepository(it) }
    /**
     * Null when GeneralManager gives no instance, and then notifyDataChanged returns null.
     */
    private val generalManager: GeneralManager? = GeneralManager.getInstance(MainApplication.getAppContext())


    /**
     * The cached list is copied into a new ArrayList, so the view model gets its own list object;
     * a null or empty cache results in an empty list.
     */
    fun getAllMedicationPlans() {
        val medicationPlanList = ArrayList<MedicationPlan>()
        if (MedicationDataManager.getInstance(MainApplication.getAppContext())?.medicationPlanListDataList!=null
                && MedicationDataManager.getInstance(MainApplication.getAppContext())?.medicationPlanListDataList?.isNotEmpty() == true) {
            medicationPlanList.addAll(MedicationDataManager.getInstance(MainApplication.getAppContext())?.medicationPlanListDataList!!)
        }

        // A deleted patient account overrides whatever the cache holds.
        if (UserDataManager.getInstance().isPatientDeleteAccount){
            viewModel?.medicationPlanList?.postValue(ArrayList())
        }else{
            viewModel?.medicationPlanList?.postValue(medicationPlanList)
        }
    }

    fun notifyDataChanged(): Observable<Boolean>? {
        return generalManager?.isNotifyPlanDataChanged
    }
    /**
     * Same flow as getAllMedicationPlans, applied to the lobby items cache.
     */
    fun getAllMedicationLobbyList() {
        val lobbyList = ArrayList<MedicationLobbyItem>()
        if (MedicationDataManager.getInstance(MainApplication.getAppContext())?.medicationLobbyItemsList!=null
                && MedicationDataManager.getInstance(MainApplication.getAppContext())?.medicationLobbyItemsList?.isNotEmpty() == true) {
            lobbyList.addAll(MedicationDataManager.getInstance(MainApplication.getAppContext())?.medicationLobbyItemsList!!)
        }
        if (UserDataManager.getInstance().isPatientDeleteAccount){
            viewModel?.medicationLobbyList?.postValue(ArrayList())
        }else{
            viewModel?.medicationLobbyList?.postValue(lobbyList)
        }
    }

     /**
      * Returns null when no repository was created because the application context was missing.
      */
     fun deleteMedicationPlan(medicationPlan: MedicationPlan, activity: Activity): Observable<Int>? {
        return mMedicationPlanRepository?.deleteMedicationPlanFromServer(medicationPlan, activity)
    }

    /**
     * Replaces the plan list with the server result; responseType is not checked.
     */
    override fun success(list: ArrayList<MedicationPlan>, responseType: ResponseType) {
        viewModel?.medicationPlanList?.setValue(list)
    }

    override fun failure() {
    }

    override fun operationSucceeded() {
    }
}
