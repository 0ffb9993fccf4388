/*
 * Drives the home page list: each position's view type is the position itself, so position 0 gets
 * a HeaderViewHolder and every other position gets a HomePageMainScheduleAndMissingViewHolder. All
 * of those main holders share one onClickMessage subject, and getOnClickMessage exposes it to
 * outside subscribers.
 */
package com.milatec.newApp.presentation.fragments.home

import android.view.ViewGroup

import com.milatec.newApp.presentation.fragments.home.header.HeaderViewHolder
import com.milatec.newApp.presentation.fragments.home.main_list.HomePageMainScheduleAndMissingViewHolder
import com.milatec.newApp.milatec.MilatecRecyclerView

import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject

class HomePageAdapter(private var items: List<Any>) : MilatecRecyclerView.Adapter<Any>(items) {

    companion object {
        enum class TYPES {
            HEADER,
            SCHEDULE_LIST,
            NOTIFICATION_LIST,
        }
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun isNeedChangeItemSize(): Boolean = false

    private val onClickMessage = PublishSubject.create<Boolean>()

    /**
     * hide() keeps subscribers from casting back to the subject and emitting; the filter passes
     * only true, so false values pushed by holders never reach them.
     */
    fun getOnClickMessage(): Observable<Boolean> =
        onClickMessage.hide().filter(Functions.equalsWith(true))

    @Suppress("UNCHECKED_CAST")
    override fun getViewHolder(parent: ViewGroup, viewType: Int): MilatecRecyclerView.ViewHolder<Any> =
        (if (viewType == TYPES.HEADER.ordinal)
            HeaderViewHolder(parent)
        else
            HomePageMainScheduleAndMissingViewHolder(parent, onClickMessage)) as MilatecRecyclerView.ViewHolder<Any>

    /**
     * Using the position as view type means only position 0 can be the header.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: MilatecRecyclerView.ViewHolder<Any>, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    override fun dispose() {
        super.dispose()
    }
}
