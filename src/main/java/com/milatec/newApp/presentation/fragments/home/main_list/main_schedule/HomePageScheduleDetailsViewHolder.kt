/*
 * Binds one nested schedule detail row with an icon, a type title, an optional medication title
 * and a take-now button. Pressing the button pushes the result of model.onClickTakeNow, built from
 * this row's position and the outer row's position, into the subject shared by the nested adapter.
 * Medication and appointment items get the medication button label and show the medication title,
 * while other items get the reading label and hide that title. Appointment icons are scaled to 2.2
 * and all others to 0.9.
 */
package com.milatec.newApp.presentation.fragments.home.main_list.main_schedule

import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.DataByClickItemSchedule
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.ScheduleDetailsData
import com.milatec.newApp.milatec.MilatecRecyclerView
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView

import io.reactivex.subjects.PublishSubject

class HomePageScheduleDetailsViewHolder(
    parent: ViewGroup,
    private var parentPoition: Int,
    private val onClickMissing: PublishSubject<DataByClickItemSchedule>,
    layoutId: Int = R.layout.home_page_schedule_details_item
) :
    MilatecRecyclerView.ViewHolder<ScheduleDetailsData>(parent, layoutId) {


    override fun bindData(model: ScheduleDetailsData) {
        super.bindData(model)
        // When resIds is 0, the icon background is cleared.
        itemView.findViewById<AppCompatImageView>(R.id.image_view_icon_item)
            .setBackgroundDrawable(
                if (model.resIds != 0) ResourcesCompat.getDrawable(
                    itemView.resources,
                    model.resIds,
                    null
                ) else null
            )
        itemView.findViewById<RazTextView>(R.id.text_view_hp_schedule_type_title).text =
            model.title
        val textViewMedTitle =
            itemView.findViewById<RazTextView>(R.id.text_view_hp_medication_title)
        // The listener is replaced on every bind; it reads adapterPosition at tap time but uses
        // the model captured at this bind.
        itemView.findViewById<RazTextView>(R.id.text_view_take_now).setOnClickListener {
            onClickMissing.onNext(
                model.onClickTakeNow(
                    adapterPosition,
                    parentPoition
                )
            )
        }
        val isTakeNowVisible = model.isMedication || model.appointment
        // If StringProvider.instance is null, the button text becomes null.
        itemView.findViewById<RazTextView>(R.id.text_view_take_now).text =
            if (isTakeNowVisible) StringProvider.instance?.getString("TAKE_NOW_MEDICATION_BUTTON")
            else StringProvider.instance?.getString(
                "TAKE_NOW_READING_BUTTON"
            )
        // Button visibility comes straight from the model, whichever label was chosen above.
        itemView.findViewById<RazTextView>(R.id.text_view_take_now).visibility = model.takeNowVisibility
        textViewMedTitle.visibility = if (isTakeNowVisible) VISIBLE else GONE
        textViewMedTitle.text = model.medicationTitle
        // scaleX and scaleY only transform drawing, so the view's measured size is unchanged.
        val scale = if (model.appointment) 2.2f else .9f

        itemView.findViewById<AppCompatImageView>(R.id.image_view_icon_item).apply {
            scaleX = scale
            scaleY = scale
        }
        itemView.findViewById<AppCompatImageView>(R.id.image_view_icon_item).requestLayout()
        itemView.findViewById<AppCompatImageView>(R.id.image_view_icon_item).invalidate()
    }

}
