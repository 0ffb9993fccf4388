package com.milatec.newApp.presentation.fragments.medication_history.item_list

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.milatec.newApp.R
import com.milatec.newApp.data.model.MedicationConsumptionRequest
import com.milatec.newApp.data.model.MedicationHistoryItem
import com.milatec.newApp.data.model.type.ReadingTypes
import com.milatec.newApp.data.repositories.MedicationConsumptionRepository
import com.milatec.newApp.databinding.HolderMedicationHistoryItemBinding
import com.milatec.newApp.milatec.picker_fragment.MilatecFragmentPickerFactory
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.TimeUtil
import com.milatec.newApp.utils.UUIDCreator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The medications of one history day (holder_medication_history_item rows): name and dosage, then
 * the assigned time and what became of it. A tap on a missed row opens the take-now / skip picker
 * and records the choice as a consumption of that slot.
 */
class MedicationHistoryAdapter(
    items: List<MedicationHistoryItem>,
    private val childFragmentManager: FragmentManager,
    private val activity: Activity
) : RecyclerView.Adapter<MedicationHistoryAdapter.ViewHolder>() {

    /**
     * The server times are UTC; the rows keep them in local time ("yyyy-MM-dd'T'HH:mm:ss").
     */
    private class Row(val item: MedicationHistoryItem, val assignedTime: String, var takenTime: String)

    private val rows = items.map { item ->
        Row(item,
            item.assignedTime?.let { TimeUtil.convertUtcToLocalTime(it) } ?: "",
            item.takenTime?.let { TimeUtil.convertUtcToLocalTime(it) } ?: "")
    }
    private val compositeDisposable = CompositeDisposable()

    class ViewHolder(val binding: HolderMedicationHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(HolderMedicationHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = rows[position]
        val item = row.item
        val root = holder.binding.root
        root.findViewById<TextView>(R.id.text_view_medication_history_name)?.text =
            "${item.medicationName}  ${item.dosageAmount.toInt()} ${getDosageType(item.dosageTypeId)}"
        root.findViewById<TextView>(R.id.text_view_medication_history_time)?.text =
            "${timeOf(row.assignedTime)}  ${getStateText(row)}"
        root.setOnClickListener {
            if (item.state == ReadingTypes.PlanEventCode.MISSED.value) openTakePicker(row)
        }
    }

    private fun openTakePicker(row: Row) {
        MilatecFragmentPickerFactory { data ->
            val isSkipped = when (data.data) {
                StringProvider.getInstance()?.getString("SKIP_BUTTON") -> true
                StringProvider.getInstance()?.getString("TAKE_NOW_MEDICATION_BUTTON") -> false
                else -> null
            }
            if (isSkipped != null) {
                val now = DateUtil.getCurrentDateByPattern("yyyy-MM-dd'T'HH:mm:ss")
                val request = MedicationConsumptionRequest(
                    consumptionId = UUIDCreator.getUUID(),
                    medicationsPlanId = row.item.planId,
                    consumptionDateTime = now,
                    assignedConsumptionDateTime = row.assignedTime,
                    isSkipped = isSkipped,
                    correlationId = UUIDCreator.getUUID(),
                    state = if (isSkipped) ReadingTypes.PlanEventCode.SKIPPED.value else ReadingTypes.PlanEventCode.TAKEN.value
                )
                MedicationConsumptionRepository(activity).setMedicationConsumptionStatusAsync(request, true)
                    .filter { it == 1 }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        row.item.state = request.state
                        row.takenTime = now
                        notifyItemChanged(rows.indexOf(row))
                    }
                    .let { compositeDisposable.add(it) }
            }
        }.createPicker(MilatecFragmentPickerFactory.Companion.Picker.TAKE_NOW,
            childFragmentManager,
            StringProvider.getInstance()?.getString("CHOOSE_BUTTON") ?: "Choose",
            isMedication = true)
    }

    fun dispose() {
        compositeDisposable.clear()
    }

    private fun timeOf(dateTime: String): String =
        if (dateTime.isEmpty()) "" else TimeUtil.createTimeStringWithOutAMmPm(DateUtil.getDateByFullPattern(dateTime))

    private fun getStateText(row: Row): String = when (row.item.state) {
        ReadingTypes.PlanEventCode.TAKEN.value ->
            StringProvider.getInstance()?.getString("MEDICATION_TAKEN_AT_TITLE")?.format(timeOf(row.takenTime)) ?: ""
        ReadingTypes.PlanEventCode.SKIPPED.value -> StringProvider.getInstance()?.getString("SKIPPED_TITLE") ?: ""
        else -> StringProvider.getInstance()?.getString("MISSED_TITLE") ?: ""
    }

    /**
     * Dosage labels as in MedicationLobbyItemViewHolder: 1 pills, 2 drops, 3 cc.
     */
    private fun getDosageType(type: Int): String = when (type) {
        ReadingTypes.MedicationTitleType.PILLS.value -> StringProvider.getInstance()?.getString("MEDICATION_PLAN_TYPE_PILLS")
        ReadingTypes.MedicationTitleType.DROPS.value -> StringProvider.getInstance()?.getString("MEDICATION_PLAN_TYPE_DROPS")
        ReadingTypes.MedicationTitleType.CC.value -> StringProvider.getInstance()?.getString("MEDICATION_PLAN_TYPE_CC")
        else -> ""
    } ?: ""
}
