package com.milatec.newApp.presentation.fragments.medication_history.item_list

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.milatec.newApp.BR
import com.milatec.newApp.data.model.MedicationConsumptionRequest
import com.milatec.newApp.data.model.MedicationHistoryItem
import com.milatec.newApp.data.model.MedicationLobbyItem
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
 * The medications of one history day. Each row binds the event as a MedicationLobbyItem (the
 * medicationLobbyItem variable of holder_medication_history_item); a tap on a missed row opens the
 * take-now / skip picker and reports the choice for that consumption.
 */
class MedicationHistoryAdapter(
    items: List<MedicationHistoryItem>,
    private val childFragmentManager: FragmentManager,
    private val activity: Activity
) : RecyclerView.Adapter<MedicationHistoryAdapter.ViewHolder>() {

    private val rows = items.map { Row(it, createLobbyItem(it)) }
    private val compositeDisposable = CompositeDisposable()

    private class Row(val item: MedicationHistoryItem, val lobbyItem: MedicationLobbyItem)

    class ViewHolder(val binding: HolderMedicationHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(HolderMedicationHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = rows[position]
        holder.binding.setVariable(BR.medicationLobbyItem, row.lobbyItem)
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener {
            if (row.item.entity.state == ReadingTypes.PlanEventCode.MISSED.value) openTakePicker(row)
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
                val consumption = row.item.entity.entityConsumption
                val now = DateUtil.getCurrentDateByPattern("yyyy-MM-dd'T'HH:mm:ss")
                val request = MedicationConsumptionRequest(
                    consumptionId = consumption?.consumptionId ?: UUIDCreator.getUUID(),
                    medicationsPlanId = row.item.entity.entityId,
                    consumptionDateTime = now,
                    assignedConsumptionDateTime = consumption?.assignedConsumptionDateTime ?: row.item.dateTime,
                    isSkipped = isSkipped,
                    correlationId = UUIDCreator.getUUID(),
                    state = if (isSkipped) ReadingTypes.PlanEventCode.SKIPPED.value else ReadingTypes.PlanEventCode.TAKEN.value
                )
                // A missed event that has a consumption id is updated (PUT), otherwise a new one is posted.
                MedicationConsumptionRepository(activity).setMedicationConsumptionStatusAsync(request, consumption == null)
                    .filter { it == 1 }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        row.item.entity.state = request.state
                        row.lobbyItem.isSkipped = isSkipped
                        row.lobbyItem.itemTakenTime = if (isSkipped) "" else now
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

    /**
     * Times are local; a row that was not taken counts as skipped, so it shows the missed title.
     */
    private fun createLobbyItem(item: MedicationHistoryItem): MedicationLobbyItem {
        val entity = item.entity
        val consumption = entity.entityConsumption
        val assigned = consumption?.assignedConsumptionDateTime ?: item.dateTime
        val isTaken = entity.state == ReadingTypes.PlanEventCode.TAKEN.value
        return MedicationLobbyItem(
            entity.medicationName,
            assigned?.let { TimeUtil.convertUtcToLocalTime(it) } ?: "",
            if (isTaken) consumption?.consumptionDateTime?.let { TimeUtil.convertUtcToLocalTime(it) } ?: "" else "",
            entity.dosageAmount.toString(),
            entity.dosageTypeId.toString(),
            entity.entityId,
            !isTaken
        )
    }
}
