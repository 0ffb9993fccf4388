/*
 * Shows UnitType rows through data binding and ties each row's icons to two observables of its
 * UnitType: isDefaultItem feeds UnitsTypeScaleConsumer and isClickOnItem feeds
 * UnitsTypeCheckedConsumer. Every subscription lands in one CompositeDisposable owned by the
 * adapter, so destroyed() has to run when the screen's view goes away.
 */
package com.milatec.newApp.presentation.fragments.reading_units_settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.milatec.newApp.R
import com.milatec.newApp.data.model.UnitType
import com.milatec.newApp.databinding.UnitTypeItemBinding

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Rows of one units section. A click stores the row's first (localized) name as the setting; the
 * check icon follows the section's click subject.
 */
class UnitsTypeAdapter : RecyclerView.Adapter<UnitsTypeAdapter.UnitsTypeViewHolder>() {
    private var unitTypes: List<UnitType> = emptyList()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Replaces the whole list without diffing, so every visible holder is rebound and subscribes
     * again.
     */
    fun updateData(list: List<UnitType>) {
        unitTypes = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitsTypeViewHolder {
        val binding: UnitTypeItemBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.context), R.layout.unit_type_item, parent, false)
        return UnitsTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UnitsTypeViewHolder, position: Int) {
        holder.onBind(unitTypes[position])
    }

    override fun getItemCount(): Int = unitTypes.size

    /**
     * Disposes the row subscriptions; called when the screen's view is destroyed.
     */
    fun destroyed() {
        compositeDisposable.clear()
    }

    inner class UnitsTypeViewHolder(private val binding: UnitTypeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val rowDisposables = mutableListOf<Disposable>()

        fun onBind(unitType: UnitType) {
            binding.unitType = unitType
            binding.executePendingBindings()
            // A recycled holder still holds the subscriptions of the row it showed before;
            // removing them from the composite also disposes them, so the old UnitType no longer
            // changes this row's icons.
            rowDisposables.forEach { compositeDisposable.remove(it) }
            rowDisposables.clear()
            val scale = unitType.isDefaultItem().subscribe(UnitsTypeScaleConsumer(binding))
            val checked = unitType.isClickOnItem().subscribe(UnitsTypeCheckedConsumer(binding))
            rowDisposables.add(scale)
            rowDisposables.add(checked)
            compositeDisposable.add(scale)
            compositeDisposable.add(checked)
            // The click reads the first entry of nameList, so every UnitType needs at least one
            // name.
            itemView.setOnClickListener { unitType.onClick(unitType.nameList[0], it.context) }
        }
    }
}
