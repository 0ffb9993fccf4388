/*
 * Backs the reading-type filter list with typesFilterList. Each row is built as a
 * TypeFilterViewHolder tied to the ReadingsDataManager for the app context, so clicks and
 * selection state go through that manager.
 */
package com.milatec.newApp.presentation.fragments.readings_history.filter_types

import android.view.ViewGroup

import com.milatec.newApp.MainApplication
import com.milatec.newApp.data.managers.ReadingsDataManager
import com.milatec.newApp.milatec.MilatecRecyclerView

class FilterByTypesAdapter(
    private val typesFilterList: ArrayList<TypeFilter> = arrayListOf()
) : MilatecRecyclerView.Adapter<TypeFilter>(typesFilterList) {

    override fun getItem(position: Int): TypeFilter = typesFilterList[position]

    override fun getViewHolder(parent: ViewGroup, viewType: Int): MilatecRecyclerView.ViewHolder<TypeFilter> {
        return TypeFilterViewHolder(parent, ReadingsDataManager.getInstance(MainApplication.appContext))
    }

    /**
     * The constant 22f and the two true flags below are sizing hooks read by the base adapter,
     * whose code defines how items are resized.
     */
    override fun getFactorHeight() = 22f

    override fun isNeedChangeItemWidth(): Boolean = true

    override fun isNeedChangeItemSize(): Boolean = true
}
