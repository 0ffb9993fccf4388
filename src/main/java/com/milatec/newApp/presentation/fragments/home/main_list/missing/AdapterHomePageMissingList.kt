/*
 * Adapter for the list of missing schedule items. Every view holder it creates gets the same
 * PublishSubject, so clicks from any row reach subscribers through one Observable.
 */
package com.milatec.newApp.presentation.fragments.home.main_list.missing

import android.view.ViewGroup

import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.DataByClickItemSchedule
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.missing.MissingScheduleDetailsData
import com.milatec.newApp.milatec.MilatecRecyclerView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AdapterHomePageMissingList(var listMissingSchedulers: ArrayList<MissingScheduleDetailsData>) : MilatecRecyclerView.Adapter<MissingScheduleDetailsData>(listMissingSchedulers) {
    private val onClickMissing= PublishSubject.create<DataByClickItemSchedule>()
    /**
     * hide() exposes the events read-only, so only the holders can emit.
     */
    fun getOnClickMissing(): Observable<DataByClickItemSchedule> {
        return onClickMissing.hide()
    }

    /**
     * Indexes the constructor list directly. A position outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): MissingScheduleDetailsData {
        return listMissingSchedulers[position]
    }

    /**
     * Passing the shared subject to each holder is what routes every row's click into
     * getOnClickMissing.
     */
    override fun getViewHolder(parent: ViewGroup, viewType:Int): HomePageMissingViewHolder {
        return HomePageMissingViewHolder(parent,onClickMissing)
    }

    override fun isNeedChangeItemHeight(): Boolean {
        return true
    }

    override fun isNeedChangeItemSize(): Boolean {
        return true
    }

    override fun getFactorHeight(): Float {
        return 10f
    }


}
