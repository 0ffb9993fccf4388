/*
 * Passes requests to save or update a medication plan to a MedicationPlanRepository, and reports
 * the repository's success back to the view model. init creates the repository only when
 * MainApplication.appContext is non-null. Otherwise both request methods return null instead of an
 * Observable. The model registers itself as the repository callback, so operationSucceeded reaches
 * updateUiOnSuccess.
 */
package com.milatec.newApp.presentation.fragments.add_medication_plan

import android.app.Activity
import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.model.MedicationPlan
import com.milatec.newApp.data.model.MedicationPlanBodyRequest
import com.milatec.newApp.data.repositories.MedicationPlanRepository
import com.milatec.newApp.network.base.ResponseType
import io.reactivex.Observable
import java.util.ArrayList

class AddMedicationPlanModel : AppBaseModel<AddMedicationPlanViewModel>(), MedicationPlanRepository.Callbacks {
  private var mMedicationPlanRepository: MedicationPlanRepository? = null

  init {
    val context = MainApplication.appContext
    if (context != null) mMedicationPlanRepository = MedicationPlanRepository(context)
    mMedicationPlanRepository?.setCallback(this)
  }


  override fun success(list: ArrayList<MedicationPlan>, responseType: ResponseType) {
  }

  /**
   * Returns null, not an Observable, when no repository was created, so callers must handle null.
   */
  fun updateMedicationPlan(medicationPlan: MedicationPlanBodyRequest, activity: Activity): Observable<Int>? {
    return mMedicationPlanRepository?.updateMedicationPlanFromServer(medicationPlan, activity)
  }

  fun saveMedicationPlan(medicationPlan: MedicationPlanBodyRequest, activity: Activity): Observable<Int>? {
    return mMedicationPlanRepository?.saveMedicationPlan(medicationPlan, activity)
  }

  /**
   * If viewModel is null at this point, the success notification is dropped.
   */
  override fun operationSucceeded() {
    viewModel?.updateUiOnSuccess()
  }

  override fun failure() {
  }
}
