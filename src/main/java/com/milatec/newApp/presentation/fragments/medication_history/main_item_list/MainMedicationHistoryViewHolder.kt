/*
 * Binds one Reading into a row that shows two day fields and hosts a nested list of that reading's
 * history entries. Each bindData call builds a new MedicationHistoryAdapter from
 * historyMeasurement and attaches it to the inner recycler. The latest adapter is kept so that
 * destroy can dispose it before the base holder tears down.
 */
package com.milatec.newApp.presentation.fragments.medication_history.main_item_list

import android.app.Activity
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager

import com.milatec.newApp.R
import com.milatec.newApp.data.model.MedicationHistoryItem
import com.milatec.newApp.data.model.Reading
import com.milatec.newApp.presentation.fragments.medication_history.item_list.MedicationHistoryAdapter
import com.milatec.newApp.milatec.MilatecRecyclerView

import kotlinx.android.synthetic.main.holder_reading_history_main_item.view.*

class MainMedicationHistoryViewHolder(
    parent: ViewGroup,
    @LayoutRes
    layoutId: Int = R.layout.holder_reading_history_main_item,
    private val childFragmentManager: FragmentManager,
    private val activity: Activity
) : MilatecRecyclerView.ViewHolder<Reading>(parent, layoutId) {
    // Null until the first bindData call, then holds the adapter from the most recent bind.
    private var medicationHistoryAdapter: MedicationHistoryAdapter? = null

    override fun bindData(model: Reading) {
        // The base bindData runs before the row fields are filled.
        super.bindData(model)
        itemView.month.text = model.dayInMonth
        itemView.day.text = model.dayInWeek
        // The cast is unchecked for the element type, so wrong entries only fail when the nested
        // adapter reads them.
        medicationHistoryAdapter =
            MedicationHistoryAdapter(model.historyMeasurement as List<MedicationHistoryItem>, childFragmentManager, activity)
        itemView.measurements_recycler.adapter = medicationHistoryAdapter
    }

    override fun destroy() {
        // The null-checked call lets destroy run on a holder that was never bound.
        medicationHistoryAdapter?.dispose()
        super.destroy()
    }

}
