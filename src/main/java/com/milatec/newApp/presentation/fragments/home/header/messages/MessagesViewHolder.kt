/*
 * Binds one message record to an inbox row: its text is parsed as HTML, its icon comes from a
 * drawable resource id, and a tap sends the bound record into the adapter's subject.
 */
package com.milatec.newApp.presentation.fragments.home.header.messages

import android.text.Html
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import com.milatec.newApp.R
import com.milatec.newApp.data.managers.MessagesDataCenterManager.MessageStateData
import com.milatec.newApp.milatec.MilatecRecyclerView
import com.milatec.newApp.views.RazTextView

import io.reactivex.subjects.PublishSubject

class MessagesViewHolder(parent: ViewGroup,
                         private val onClick : PublishSubject<MessageStateData>,
                         layoutId:Int = R.layout.message_inbox_item):
    MilatecRecyclerView.ViewHolder<MessageStateData>(parent,layoutId) {
    override fun bindData(model: MessageStateData) {
        super.bindData(model)
        itemView.findViewById<RazTextView>(R.id.message_inbox).text  = Html.fromHtml(model.message)
        with(itemView.findViewById<AppCompatImageView>(R.id.image_view_avatar_icon)) {
            setImageDrawable(itemView.resources.getDrawable(model.icon))
        }
        // The listener is replaced on every bind, so a recycled row reports the model it currently
        // shows.
        itemView.setOnClickListener { onClick.onNext(model) }

    }
}
