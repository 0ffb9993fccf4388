/*
 * Supplies Reading rows to MilatecRecyclerView, building each row as a
 * MainMedicationHistoryViewHolder that receives the fragment manager and activity given to this
 * adapter.
 */
package com.milatec.newApp.presentation.fragments.medication_history.main_item_list

import android.app.Activity
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.milatec.newApp.data.model.Reading
import com.milatec.newApp.milatec.MilatecRecyclerView

class MainMedicationHistoryAdapter(
    private val mainMedicationsHistoryItems: List<Reading>,
    private val childFragmentManager: FragmentManager,
    private val activity: Activity
) : MilatecRecyclerView.Adapter<Reading>(mainMedicationsHistoryItems) {

    /**
     * Indexes straight into the constructor list, so a position outside its range throws
     * IndexOutOfBoundsException for standard list types.
     */
    override fun getItem(position: Int): Reading {
        return mainMedicationsHistoryItems[position]
    }

    override fun getViewHolder(parent: ViewGroup, viewType: Int): MilatecRecyclerView.ViewHolder<Reading> {
        return addViewHolder(
            MainMedicationHistoryViewHolder(
                parent,
                childFragmentManager = childFragmentManager,
                activity = activity
            )
        )
    }
}
