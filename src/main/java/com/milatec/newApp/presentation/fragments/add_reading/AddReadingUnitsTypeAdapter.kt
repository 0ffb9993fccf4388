/*
 * Shows reading units in a MilatecRecyclerView and reports whether every unit holds valid input,
 * through a subject that all rows share.
 */
package com.milatec.newApp.presentation.fragments.add_reading

import android.view.ViewGroup
import com.milatec.newApp.data.model.type.unit.Unit
import com.milatec.newApp.milatec.MilatecRecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AddReadingUnitsTypeAdapter(private var unitsList: ArrayList<Unit> = arrayListOf()) :
        MilatecRecyclerView.Adapter<Unit>(unitsList) {
    override fun getFactorHeight(): Float = 11f

    override fun isNeedChangeItemSize(): Boolean = true

    /**
     * Each UnitViewHolder gets this subject; any emission, whatever its value, starts a fresh
     * validity check.
     */
    private val readingsInput = PublishSubject.create<Boolean>()

    fun isReadingsValid(): Observable<Boolean> {
        // hide() stops subscribers from pushing into the subject; because it is a PublishSubject,
        // a subscriber sees only emissions made after it subscribed.
        return readingsInput.hide()
                .flatMap {
                    return@flatMap Observable.fromCallable { return@fromCallable dataList }
                            .map {
                                // Reads dataList at emission time and emits true only if no item
                                // reports isFieldValid false: [true,false,true] collapses to
                                // {true,false}, giving false, and an empty list gives true.
                                return@map it.map {
                                    return@map it.isFieldValid()
                                }.toSet()
                                        .contains(false)
                                        .not()
                            }
                }
    }

    override fun getItem(position: Int): Unit {
        return unitsList[position]
    }

    override fun getViewHolder(parent: ViewGroup, viewType: Int): MilatecRecyclerView.ViewHolder<Unit> {
        return addViewHolder(UnitViewHolder(parent, readingsInput))
    }
}
