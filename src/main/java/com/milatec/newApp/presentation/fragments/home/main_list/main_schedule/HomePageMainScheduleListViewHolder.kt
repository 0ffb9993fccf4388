/*
 * Binds one outer schedule row made of a time title, a time-left title and a nested list of
 * schedule details. The divider decoration is added once in init, so rebinding does not stack
 * dividers. Each bind builds a fresh AdapterHomePageScheduleDetails for the nested list and
 * forwards its clicks into the shared onClick subject. The subscription is kept in
 * compositeDisposable until destroy clears it.
 */
package com.milatec.newApp.presentation.fragments.home.main_list.main_schedule

import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.DataByClickItemSchedule
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.MainScheduleDetailsData
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.ScheduleDetailsData
import com.milatec.newApp.milatec.MilatecRecyclerView
import com.milatec.newApp.utils.DividerItemDecoration
import com.milatec.newApp.views.RazTextView

import io.reactivex.subjects.PublishSubject

class HomePageMainScheduleListViewHolder(
    parent: ViewGroup,
    private val onClick: PublishSubject<DataByClickItemSchedule>,
    layoutId: Int = R.layout.home_page_main_schedule_item
) :
    MilatecRecyclerView.ViewHolder<MainScheduleDetailsData>(parent, layoutId) {

    private var textViewTimeTitle: RazTextView
    private var textViewTimeLeftTitle: RazTextView
    private var recyclerViewScheduleDetailsList: MilatecRecyclerView

    init {
        textViewTimeTitle = itemView.findViewById(R.id.text_view_time_title)
        textViewTimeLeftTitle = itemView.findViewById(R.id.text_view_time_left_title)
        recyclerViewScheduleDetailsList =
            itemView.findViewById(R.id.recycler_view_schedule_details_list)
        (ResourcesCompat.getDrawable(
            itemView.resources,
            R.drawable.line_divider,
            null
        )).apply {
            // this!! throws NullPointerException if the line_divider drawable resolves to null.
            recyclerViewScheduleDetailsList.addItemDecoration(
                DividerItemDecoration(
                    itemView.context,
                    true,
                    true,
                    this!!
                )
            )
        }

    }

    override fun bindData(model: MainScheduleDetailsData) {
        super.bindData(model)
        textViewTimeTitle.text = model.timeTitle
        textViewTimeLeftTitle.text = model.timeLeftTitle_
        // Only the row at adapter position 0 shows the time-left title.
        textViewTimeLeftTitle.visibility = if (adapterPosition ==0) VISIBLE else GONE
        val adapter =
            AdapterHomePageScheduleDetails(model.scheduleDetailsDataList as ArrayList<ScheduleDetailsData>, adapterPosition)
        // Each bind adds another subscription, and destroy disposes all of them together.
        compositeDisposable.add(
            adapter.getOnClickMissing().subscribe { onClick.onNext(it) })
        recyclerViewScheduleDetailsList.adapter = adapter
        recyclerViewScheduleDetailsList.layoutManager = LinearLayoutManager(itemView.context)

    }

    override fun destroy() {
        // Clearing before super.destroy stops forwarding from every nested adapter this holder
        // subscribed to.
        compositeDisposable.clear()
        super.destroy()
    }
}
