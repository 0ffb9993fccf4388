/*
 * Backs the day filter list with daysList, which is also handed to the base adapter. Each row is
 * built as a DayFilterViewHolder with its default layout.
 */
package com.milatec.newApp.presentation.fragments.readings_history.filter_days

import android.view.ViewGroup

import com.milatec.newApp.presentation.fragments.readings_history.filter_days.model.DayFilter
import com.milatec.newApp.milatec.MilatecRecyclerView

class FilterDaysAdapter(
    private val daysList: ArrayList<DayFilter> = arrayListOf()
) : MilatecRecyclerView.Adapter<DayFilter>(daysList) {

    override fun getItem(position: Int): DayFilter = daysList[position]

    override fun getViewHolder(parent: ViewGroup, viewType: Int): MilatecRecyclerView.ViewHolder<DayFilter> {
        return DayFilterViewHolder(parent)
    }
}
