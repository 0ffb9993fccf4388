/*
 * Passes save and update requests for a reading plan to ReadingPlanRepository and relays the
 * repository's success callback to the view model. The repository exists only when
 * MainApplication.appContext is set at construction. Otherwise both request methods return null
 * instead of an Observable.
 */
package com.milatec.newApp.presentation.fragments.add_reading_plan

import android.app.Activity
import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.model.ReadingPlanBodyRequest
import com.milatec.newApp.data.model.ReadingPlanDto
import com.milatec.newApp.data.repositories.ReadingPlanRepository
import com.milatec.newApp.network.base.ResponseType
import io.reactivex.Observable
import java.util.ArrayList

class AddReadingPlanModel : AppBaseModel<AddReadingPlanViewModel>(), ReadingPlanRepository.Callbacks {
    private var mReadingPlanRepository: ReadingPlanRepository? = null

    init {
        mReadingPlanRepository = if (MainApplication.appContext != null) {
            ReadingPlanRepository(MainApplication.appContext!!)
        } else {
            null
        }
        // Registering as the callback is what lets operationSucceeded reach the view model.
        mReadingPlanRepository?.setCallback(this)
    }

    fun updateReadingPlan(readingPlan: ReadingPlanBodyRequest, activity: Activity): Observable<Int>? =
            mReadingPlanRepository?.updateReadingPlanFromServer(readingPlan, activity)

    fun saveReadingPlan(readingPlan: ReadingPlanBodyRequest, activity: Activity): Observable<Int>? =
            mReadingPlanRepository?.saveReadingPlan(readingPlan, activity)

    /**
     * Does nothing while no view model is attached.
     */
    override fun operationSucceeded() {
        getViewModel()?.updateUiOnSuccess()
    }

    /**
     * Failure and list results from the repository are ignored here.
     */
    override fun failure() {}

    override fun success(list: ArrayList<ReadingPlanDto>?, responseType: ResponseType) {}
}
