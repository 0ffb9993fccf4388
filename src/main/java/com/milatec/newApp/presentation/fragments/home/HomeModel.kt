package com.milatec.newApp.presentation.fragments.home

import android.app.Activity
import androidx.navigation.fragment.NavHostFragment
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.model.ArgAddReading
import com.milatec.newApp.data.model.MedicationConsumptionRequest
import com.milatec.newApp.data.model.ReadingBodyRequest
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.data.repositories.MedicationConsumptionRepository
import com.milatec.newApp.data.repositories.ReadingRepository
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.ScheduleDetailsData
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.TimeUtil
import com.milatec.newApp.utils.UUIDCreator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Carries out the take-now / skip choice made on a home page row. A medication is reported as a
 * consumption (taken or skipped) and a skipped reading is saved as skipped; both emit true once the
 * server accepted it, so the caller removes the row. Take-now of a reading opens the add-reading
 * screen, which saves the reading and removes the row itself, so false is emitted.
 */
class HomeModel : AppBaseModel<HomeFragmentViewModel>() {

    private var activity: Activity? = null
    private val mReadingRepository = MainApplication.appContext?.let { ReadingRepository(it) }
    private val mMedicationConsumptionRepository =
        MainApplication.appContext?.let { MedicationConsumptionRepository(it) }

    fun setContext(activity: Activity?) {
        this.activity = activity
    }

    fun actionByPickerResult(
        pickerResult: String,
        data: ScheduleDetailsData,
        parentPosition: Int,
        childPosition: Int,
        isMainSchedule: Boolean
    ): Observable<Boolean> {
        val isSkip = pickerResult == StringProvider.getInstance()?.getString("SKIP_BUTTON")
        val finishState: Observable<Int>? = when {
            data.isMedication -> reportConsumption(data, isSkip)
            isSkip -> reportSkippedReading(data)
            else -> {
                openAddReading(data, parentPosition, childPosition, isMainSchedule)
                null
            }
        }
        // The controllers emit 1 for success and -1 for failure, on their network thread; the
        // caller updates the lists and adapters with the result.
        return finishState?.map { it == 1 }?.observeOn(AndroidSchedulers.mainThread()) ?: Observable.just(false)
    }

    /**
     * A row that came from the server's missing list carries its placeholder consumption, which is
     * updated (PUT); a row of the schedule becomes a new consumption (POST).
     */
    private fun reportConsumption(data: ScheduleDetailsData, isSkip: Boolean): Observable<Int>? {
        val entity = data.entityConsumption
        val request = MedicationConsumptionRequest(
            consumptionId = entity?.consumptionId ?: UUIDCreator.getUUID(),
            medicationsPlanId = entity?.medicationPlanId ?: data.entityId,
            consumptionDateTime = DateUtil.getCurrentDateByPattern(),
            assignedConsumptionDateTime = data.dateTimeTitleRaw,
            isSkipped = isSkip,
            correlationId = UUIDCreator.getUUID(),
            state = if (isSkip) ReadingTypes.PlanEventCode.SKIPPED.value else ReadingTypes.PlanEventCode.TAKEN.value
        )
        return mMedicationConsumptionRepository?.setMedicationConsumptionStatusAsync(request, entity == null)
    }

    private fun reportSkippedReading(data: ScheduleDetailsData): Observable<Int>? {
        val currentActivity = activity ?: return null
        val entity = data.entityReading
        val request = ReadingBodyRequest(
            entity?.readingId ?: UUIDCreator.getUUID(),
            data.readingsTypeId ?: 0,
            1,
            DateUtil.getCurrentDateByPattern(),
            arrayListOf(),
            1,
            data.dateTimeTitleRaw.toString(),
            entity?.readingsPlanId ?: data.entityId.toString(),
            true,
            TimeUtil.getGmtOffset(),
            ReadingTypes.PlanEventCode.SKIPPED.value
        )
        return mReadingRepository?.skippedReadingAsync(request, currentActivity, entity == null)
    }

    /**
     * Rows of the missing list have no parent row, so only the main schedule passes its parent
     * position on.
     */
    private fun openAddReading(
        data: ScheduleDetailsData,
        parentPosition: Int,
        childPosition: Int,
        isMainSchedule: Boolean
    ) {
        val argAddReading = ArgAddReading(
            data.entityId,
            data.dateTimeTitleRaw,
            data.readingsTypeId ?: -1,
            childPosition,
            if (isMainSchedule) parentPosition else -1,
            true,
            R.id.action_addReadingFragment_to_homeFragment,
            false,
            null,
            entityReading = data.entityReading
        )
        val homeFragment = viewModel?.homeFragment ?: return
        NavHostFragment.findNavController(homeFragment)
            .navigate(HomeFragmentDirections.actionHomeFragmentToAddReadingFragment(argAddReading))
    }
}
