/*
 * Row view for one missing schedule item. The three-dots icon is tinted white once, when the
 * holder is created. Each bind fills the icon, title and planned-time subtitle, sets the dots'
 * visibility from the model, and installs a click listener. That listener pushes the model's click
 * data into the adapter's shared subject.
 */
package com.milatec.newApp.presentation.fragments.home.main_list.missing

import android.graphics.Color
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.DataByClickItemSchedule
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.missing.MissingScheduleDetailsData
import com.milatec.newApp.milatec.MilatecRecyclerView
import com.milatec.newApp.views.RazTextView

import io.reactivex.subjects.PublishSubject

class HomePageMissingViewHolder (
    parent: ViewGroup, private val onClickMissing: PublishSubject<DataByClickItemSchedule>, layoutId: Int= R.layout.home_page_missing_list_item)
    : MilatecRecyclerView.ViewHolder<MissingScheduleDetailsData>(parent, layoutId){
    /**
     * [bindData]: is func that bind data into view and manipulate with view by click or others event
     */
    init {
        // The tint does not depend on the model, so it is set once per holder rather than on every
        // bind.
        itemView.findViewById<AppCompatImageView>(R.id.image_view_three_dots_missing).setColorFilter(Color.WHITE)

    }
    override fun bindData(model: MissingScheduleDetailsData) {
        super.bindData(model)
        // resIds must be a valid drawable resource id, or getDrawable throws
        // Resources.NotFoundException.
        itemView.findViewById<AppCompatImageView>(R.id.image_view_icon_item_missing).setBackgroundDrawable(itemView.resources.getDrawable(model.resIds))
        itemView.findViewById<RazTextView>(R.id.text_view_hp_notification_title_missing).text=model.lobbyTitle
        val plannedTime=model.plannedTime
        val textViewHpNotificationSubTitle=itemView.findViewById<RazTextView>(R.id.text_view_hp_notification_sub_title_missing)
        // The listener is replaced on each bind so it captures the current model. adapterPosition
        // is read at click time, so it can be RecyclerView.NO_POSITION (-1) after the row is
        // removed.
        itemView.findViewById<AppCompatImageView>(R.id.image_view_three_dots_missing).setOnClickListener {
            onClickMissing.onNext(model.onClickMissing(adapterPosition))
        }
        // The model decides whether the dots, and so their click path, are shown.
        itemView.findViewById<AppCompatImageView>(R.id.image_view_three_dots_missing).visibility=model.getThreeDotsVisibility()
        textViewHpNotificationSubTitle.text=plannedTime
    }



}
