/*
 * Shows each UnitsSection as a row with a title and a nested RecyclerView of its unit types. Every
 * view holder builds its own UnitsTypeAdapter when it is constructed and adds it to the outer
 * adapter's list, which is how destroyed() reaches all of them. Binding resizes the row through
 * the base class, fills in the section, and removes the top margin of the first row only. Because
 * the view type equals the position, each row gets its own holder and holders are not reused
 * across positions.
 */
package com.milatec.newApp.presentation.fragments.reading_units_settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.R
import com.milatec.newApp.data.model.UnitsSection
import com.milatec.newApp.databinding.UnitItemBinding
import com.milatec.newApp.utils.AdapterBase
import com.milatec.newApp.utils.DividerItemDecoration

class ReadingUnitsAdapter(private val unitsList: List<UnitsSection>) : AdapterBase<ReadingUnitsAdapter.ReadingUnitsViewHolder>(unitsList) {

    /**
     * Gains one entry per holder created, never per bind, so rebinding a holder does not add
     * duplicates.
     */
    private val unitsTypeAdapters = ArrayList<UnitsTypeAdapter>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingUnitsViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.unit_item, parent, false)
        return ReadingUnitsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReadingUnitsViewHolder, position: Int) {
        super.changeItemSize(holder, 4)
        holder.onBind(unitsList[position])
        // Only the row at position 0 is made flush with the top of the list; every other row keeps
        // the margin from the unit_item layout.
        if (position == 0) {
            val view = holder.itemView
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
            view.layoutParams = params
            view.requestLayout()
        }
    }

    /**
     * Passes teardown on to the nested unit-type adapters; the fragment calls this from
     * onDestroyView.
     */
    fun destroyed() {
        unitsTypeAdapters.forEach { it.destroyed() }
    }

    /**
     * A distinct view type per position keeps the nested adapter and divider of each section with
     * its own holder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Inner, so every holder can add its own section's unit-type adapter to the adapter's list.
     */
    inner class ReadingUnitsViewHolder(private val viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {
        private var units: UnitsSection? = null
        /**
         * Registered once, at holder construction, in the enclosing adapter's list.
         */
        private val unitsTypeAdapter = UnitsTypeAdapter().also { unitsTypeAdapters.add(it) }


        fun onBind(units: UnitsSection) {
            this.units = units
            val binding = viewDataBinding as UnitItemBinding
            binding.textViewTitleUnitType.text = units.unitsHeaderWeight.title
            unitsTypeAdapter.updateData(units.listTypes)
            binding.unitsTypesRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
            binding.unitsTypesRecyclerView.adapter = unitsTypeAdapter
            // Guard so that rebinding the same holder does not stack a second divider.
            if (binding.unitsTypesRecyclerView.itemDecorationCount == 0) {
                binding.unitsTypesRecyclerView.addItemDecoration(DividerItemDecoration(itemView.context))
            }
        }
    }

}
