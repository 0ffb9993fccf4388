/*
 * Connects the add-reading view model to ReadingRepository. It creates the repository once and
 * registers itself as the repository's callback. Save and update requests are passed straight
 * through, and a success callback from the repository becomes a UI update on the view model.
 */
package com.milatec.newApp.presentation.fragments.add_reading

import android.app.Activity
import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.model.Reading
import com.milatec.newApp.data.model.ReadingBodyRequest
import com.milatec.newApp.data.repositories.ReadingRepository
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.presentation.fragments.readings_history.model.last_days.LastDaysGroup
import io.reactivex.Observable

class AddReadingModel : AppBaseModel<AddReadingViewModel>(), ReadingRepository.Callbacks {
    private var mReadingRepository: ReadingRepository? = null

    /**
     * The repository exists only if MainApplication.appContext was set when this model was built;
     * otherwise no callback is registered and both request methods return null.
     */
    init {
        MainApplication.appContext?.let {
            mReadingRepository = ReadingRepository(it)
        }
        mReadingRepository?.let { it.setCallback(this) }
    }

    fun saveReadingAsync(reading: ReadingBodyRequest, activity: Activity, postMethod: Boolean?): Observable<Int>? {
        // A null postMethod becomes false here, whereas updateReadingAsync passes it on unchanged.
        return mReadingRepository?.saveReadingAsync(reading, activity,
                postMethod ?: false)
    }

    fun updateReadingAsync(reading: ReadingBodyRequest, activity: Activity, postMethod: Boolean?): Observable<Int>? {
        return mReadingRepository?.updateReadingAsync(reading, activity, postMethod)
    }

    override fun operationSucceeded() {
        // Does nothing if no view model is attached.
        getViewModel()?.updateUiOnSuccess()
    }

    override fun success(
            list: HashMap<Int, List<Reading>>,
            responseType: ResponseType,
            readingsChartMapByTypeId: HashMap<Int, HashMap<Int, LastDaysGroup>>?
    ) {
        // ignore do not need
    }

    override fun failure() {
        // ignore do not need
    }
}
