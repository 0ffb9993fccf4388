/*
 * Supplies a recycler adapter with three dot items that all watch one scroll stream, each matched
 * to its own index.
 */
package com.milatec.newApp.presentation.fragments.welcome_onboarding.dots

import android.view.ViewGroup

import com.milatec.newApp.milatec.MilatecRecyclerView

import io.reactivex.Observable

import java.util.ArrayList

class AdapterDotsList(
    private val listDots: ArrayList<DotModel>,
    scroll: Observable<Int>
) : MilatecRecyclerView.Adapter<DotModel>(listDots) {

    /**
     * These three adds change the caller's list, and each dot's index is the list size at that
     * moment, so an empty list gives indices 0, 1 and 2.
     */
    init {
        listDots.add(DotModel(scroll, listDots.size))
        listDots.add(DotModel(scroll, listDots.size))
        listDots.add(DotModel(scroll, listDots.size))
    }

    override fun getItem(position: Int): DotModel {
        return listDots[position]
    }

    override fun getViewHolder(parent: ViewGroup, viewType: Int): MilatecRecyclerView.ViewHolder<DotModel> {
        return addViewHolder(DotViewHolder(parent))
    }
}
