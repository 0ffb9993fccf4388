/*
 * Handles the picker actions for one measurement in the readings history list. Taking a reading
 * now or editing one builds an ArgAddReading from the measurement and the view model's current
 * category, then navigates to the add-reading screen through the parent fragment. Skipping and
 * deleting go through the reading repository. Delete first shows a confirmation dialog and calls
 * the repository only after the accept button emits.
 */
package com.milatec.newApp.presentation.fragments.readings_history.pager.fragment_list

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.managers.ReadingsDataManager
import com.milatec.newApp.data.model.ArgAddReading
import com.milatec.newApp.data.model.Measurement
import com.milatec.newApp.data.model.ReadingBodyRequest
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.data.repositories.ReadingRepository
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.presentation.fragments.readings_history.ReadingsHistoryFragment
import com.milatec.newApp.presentation.fragments.readings_history.ReadingsHistoryFragmentDirections
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.TimeUtil
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class FragmentReadingHistoryListModel : AppBaseModel<FragmentReadingHistoryListViewModel>() {

    /**
     * Must be set before the add or edit handlers run. When it is null, openAddReading neither
     * stores the arguments nor navigates.
     */
    var parent: ReadingsHistoryFragment? = null
    private var mReadingRepository: ReadingRepository? = null

    init {
        // The repository is created only if the application context exists. Otherwise it stays
        // null, and the skip path returns null instead of an Observable.
        MainApplication.appContext?.let { mReadingRepository = ReadingRepository(it) }
    }

    fun onClickTakeNowPicker(
        measurement: Measurement,
        measureValue: String
    ): Observable<Boolean> {
        Log.d("TEST_GAMe", "onClickTakeNowPicker")
        val argAddReading = createArgAddReading(measurement, measureValue)
        openAddReading(argAddReading)
        // Emits true right away, because navigation has already happened synchronously by this
        // point.
        return Observable.just(true)
    }

    fun onClickEditPicker(
        measurement: Measurement,
        measureValue: String = ""
    ): Observable<Boolean> {
        Log.d("TEST_GAMe", "onClickTakeNowPicker")
        // Unlike the take-now path, the edit path converts the assigned time from UTC to local
        // time before building the arguments.
        val argAddReading = createArgEditReading(measurement, measureValue)
        openAddReading(argAddReading)
        return Observable.just(true)
    }

    fun onClickSkipPicker(measurement: Measurement, activity: Activity): Observable<Int>? {
        Log.d("TEST_GAMe", "onClickSkipPicker")
        // May be null when the repository could not be created, so callers must handle a missing
        // Observable.
        return callApiReadingsSkip(measurement, activity)
    }


    fun getString(key: String) = MainApplication.getString(key)

    private fun createDeleteDialog(activity: Activity): CustomDialog {
        return CustomDialog.Builder()
            .setAccept(getString("DELETE_PLAN_POPUP_YES_BUTTON_TITLE"))
            .setChange(getString("DELETE_PLAN_POPUP_CANCEL_BUTTON_TITLE"))
            .setContext(activity)
            .setTitle(getString("ARE_YOU_SURE_YOU_WANT_TO_DELETE_READING_MESSAGE"))
            .setShowOkLoader(false)
            .build()
            .also {
                // The dialog is shown as soon as it is built, so the caller only has to subscribe
                // to its click streams.
                it.show()
            }
    }

    fun onClickDeletePicker(measurement: Measurement, activity: Activity): Observable<Int> {
        val customDialog = createDeleteDialog(activity)
        // startWith(false) gives each stream an initial value. Without it, combineLatest would
        // wait until both buttons had emitted, and a single click would never get through.
        val cancelButton = customDialog.cancelClick.startWith(false)
        val acceptClick = customDialog.okClick.startWith(false)
        // Example: pressing cancel gives (true, false), which passes the filter and maps to -101.
        // Pressing accept gives (false, true), which triggers the delete call.
        return Observable.combineLatest<Boolean, Boolean, Pair<Boolean, Boolean>>(
            cancelButton,
            acceptClick,
            BiFunction { cancel, ok ->
                return@BiFunction Pair(cancel, ok)
            })
            .filter { it.first || it.second }
            .doOnNext { customDialog.closeDialog() }.doOnNext() {
                // The loader is shown only on accept. The activity is cast to MainActivity, so
                // this handler requires that activity type.
                if (it.second) {
                    (activity as MainActivity).changeLoaderState(View.VISIBLE)
                }
            }
            .flatMap { pair ->
                // -101 is emitted when the dialog was cancelled
                if (pair.second) {
                    callApiReadingsDelete(measurement)
                } else {
                    Observable.just(-101)
                }
            }
    }

    private fun createArgEditReading(measurement: Measurement, measureValue: String):
            ArgAddReading {

        val planId = measurement.planId
        val dateTime = TimeUtil.convertUtcToLocalTime(measurement.assignTimeRaw.toString())

        val readingTypeId = measurement.readingTypeId

        // Falls back to a new default DataClickFilter when there is no view model, data manager or
        // current category.
        val categoryFilter =
            viewModel?.readingsDataManager?.currentCategory ?: ReadingsDataManager.DataClickFilter()

        return ArgAddReading(
            planId = planId,
            dateTime = dateTime,
            readingTypeId = readingTypeId,
            simpleMode = true,
            previousFragment = R.id.action_addReadingFragment_to_readingsFragment,
            editMode = true,
            measurement = measurement,
            filterCategory = categoryFilter,
            measureValue = measureValue
        )
    }

    private fun createArgAddReading(measurement: Measurement, measureValue: String): ArgAddReading {

        val planId = measurement.planId
        // The raw assigned time is passed through as it is, with no UTC conversion.
        val dateTime = measurement.assignTimeRaw
        val readingTypeId = measurement.readingTypeId
        val categoryFilter =
            viewModel?.readingsDataManager?.currentCategory ?: ReadingsDataManager.DataClickFilter()

        return ArgAddReading(
            planId = planId,
            dateTime = dateTime,
            readingTypeId = readingTypeId,
            simpleMode = true,
            previousFragment = R.id.action_addReadingFragment_to_readingsFragment,
            editMode = false,
            measurement = measurement,
            filterCategory = categoryFilter,
            measureValue = measureValue
        )
    }

    private fun openAddReading(argAddReading: ArgAddReading) {
        // The argument is saved under "ArgAddReading" in the parent fragment's arguments, in
        // addition to being passed in the navigation direction.
        parent?.arguments?.putSerializable("ArgAddReading", argAddReading)
        val direction =
            ReadingsHistoryFragmentDirections.actionReadingsFragmentToAddReadingFragment(
                argAddReading
            )
        parent?.let { NavHostFragment.findNavController(it).navigate(direction) }
    }


    private fun callApiReadingsSkip(measurement: Measurement, activity: Activity):
            Observable<Int>? {

        val measureId = measurement.readingId
        val readingTypeId = measurement.readingTypeId

        // A skip is posted as a reading with no measures. It uses the current date string as the
        // reading time, sets isSkipped to true and uses the SKIPPED plan event state. A missing
        // reading type id is sent as 0.
        val request = ReadingBodyRequest(
            readingId = measureId,
            readingTypeId = readingTypeId ?: 0,
            timeZoneId = 1,
            readingDateTime = DateUtil.convertDateToStringByPattern(),
            measureBodyRequest = arrayListOf(),
            sourceTypeId = 1,
            assignedReadingDateTime = measurement.assignTimeRaw.toString(),
            readingsPlanId = measurement.planId.toString(),
            isSkipped = true,
            state = ReadingTypes.PlanEventCode.SKIPPED.value,
        )
        return mReadingRepository?.skippedReadingAsync(request, activity, false)
    }

    private fun callApiReadingsDelete(measurement: Measurement): Observable<Int>? {
        // Only the reading id is sent. The Int emitted by the repository is passed straight
        // through to whoever subscribed to onClickDeletePicker.
        return mReadingRepository?.deleteSingleReading(readingId = measurement.readingId)
    }
}
