/*
 * Adapts a list of onboarding pages and gathers skip taps from every page holder into one stream.
 * The adapter owns a single subject and passes it to each holder it creates. Callers subscribe
 * through onClickSkip.
 */
package com.milatec.newApp.presentation.fragments.welcome_onboarding.pages

import android.view.ViewGroup

import com.milatec.newApp.milatec.MilatecRecyclerView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

class AdapterPagesList(private val listPages: ArrayList<PageModel>) :
    MilatecRecyclerView.Adapter<PageModel>(listPages) {

    private val onClickSkip = PublishSubject.create<Boolean>()

    fun onClickSkip(): Observable<Boolean>{
        // hide lets callers observe the subject but not emit into it.
        return onClickSkip.hide()
    }

    override fun getItem(position: Int): PageModel {
        return listPages[position]
    }

    override fun getViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        return PageViewHolder(parent, onClickSkip = onClickSkip)
    }

}
