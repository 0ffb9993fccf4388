/*
 * Adapts a list of message records for the shared recycler base class and gathers row taps into
 * one stream, which callers observe through clickMessage.
 */
package com.milatec.newApp.presentation.fragments.home.header.messages

import android.view.ViewGroup

import com.milatec.newApp.data.managers.MessagesDataCenterManager.MessageStateData
import com.milatec.newApp.milatec.MilatecRecyclerView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class MessagesAdapter(private val messagesList: ArrayList<MessageStateData>) : MilatecRecyclerView.Adapter<MessageStateData>(messagesList) {

    private val onClickMessage = PublishSubject.create<MessageStateData>()
    /**
     * hide() exposes the subject only as an Observable, so subscribers cannot push items into it.
     */
    val clickMessage: Observable<MessageStateData>
        get() = onClickMessage.hide()

    override fun getItem(position: Int): MessageStateData = messagesList[position]
    override fun getViewHolder(parent: ViewGroup, viewType: Int): MilatecRecyclerView.ViewHolder<MessageStateData> {
        return MessagesViewHolder(
            parent,
            onClickMessage
        )
    }
}
