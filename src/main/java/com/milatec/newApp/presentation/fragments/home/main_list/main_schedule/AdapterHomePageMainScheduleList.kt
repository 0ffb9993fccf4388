/*
 * Feeds MainScheduleDetailsData rows to the outer schedule list, building one
 * HomePageMainScheduleListViewHolder per row and handing every holder the same click subject.
 * Clicks from nested rows reach that subject and leave read-only through onClickScheduler, and
 * each bind also sets the row's bottom spacing.
 */
package com.milatec.newApp.presentation.fragments.home.main_list.main_schedule

import android.view.ViewGroup

import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.DataByClickItemSchedule
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.MainScheduleDetailsData
import com.milatec.newApp.milatec.MilatecRecyclerView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AdapterHomePageMainScheduleList(var scheduleDetailsList: ArrayList<MainScheduleDetailsData>) :
    MilatecRecyclerView.Adapter<MainScheduleDetailsData>(scheduleDetailsList) {

    /**
     * A PublishSubject only delivers to current subscribers, so clicks made before
     * onClickScheduler is subscribed are not replayed.
     */
    private val onClick = PublishSubject.create<DataByClickItemSchedule>()

    override fun getItem(position: Int) = scheduleDetailsList[position]

    /**
     * hide() hands out the stream without letting callers push values into the subject.
     */
    val onClickScheduler: Observable<DataByClickItemSchedule> get() = onClick.hide()

    /**
     * Every holder shares onClick, so one subscription to onClickScheduler sees clicks from all
     * rows.
     */
    override fun getViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = HomePageMainScheduleListViewHolder(parent, onClick)


    override fun onBindViewHolder(holder: MilatecRecyclerView.ViewHolder<MainScheduleDetailsData>, position: Int) {
        super.onBindViewHolder(holder, position)
        setMarginTop(holder)
    }

    // Spaces items apart by 7% of the screen height (applied as bottom margin).
    private fun setMarginTop(holder: MilatecRecyclerView.ViewHolder<MainScheduleDetailsData>) {
        holder.itemView.apply {
            val height = resources.displayMetrics.heightPixels.toDouble()
            // For a 2000 px tall screen this gives 140.0, stored below as a 140 px margin.
            val marginTop = (height * 0.07)
            // The item's layout params must be MarginLayoutParams, or this cast throws
            // ClassCastException.
            val layoutParams = (layoutParams as ViewGroup.MarginLayoutParams)
            layoutParams.bottomMargin = marginTop.toInt()
            this.layoutParams = layoutParams
            this.requestLayout()
        }
    }

    override fun isNeedChangeItemHeight() = false
}
