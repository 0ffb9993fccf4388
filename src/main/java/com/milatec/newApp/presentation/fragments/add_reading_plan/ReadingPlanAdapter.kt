/*
 * Displays reading time slots in a RecyclerView, one text view per ReadingTimePlan, whose color,
 * text, right-hand icon and typeface come from that plan. Touch releases on a slot become add or
 * delete events that carry the adapter position and go through a PublishSubject, which callers
 * reach through the click property. updateList replaces the backing list's contents in place and
 * redraws every row.
 */
package com.milatec.newApp.presentation.fragments.add_reading_plan

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.milatec.newApp.R
import com.milatec.newApp.data.model.ReadingTimePlan
import com.milatec.newApp.data.model.ReadingTimePlanClick
import com.milatec.newApp.utils.AdapterBase
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ReadingPlanAdapter(private var timesList: ArrayList<ReadingTimePlan>) : AdapterBase<ReadingPlanAdapter.ReadingPlanViewHolder>(timesList) {

    /**
     * A hot subject, so events emitted before anyone subscribes are lost rather than replayed.
     */
    private val onClickItem: PublishSubject<ReadingTimePlanClick> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingPlanViewHolder {
        return ReadingPlanViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.time_plan_item, parent, false))
    }

    override fun onBindViewHolder(holder: ReadingPlanViewHolder, position: Int) {
        super.changeItemSize(holder, 10)
        val readingPlan = timesList[position]
        holder.onBind(readingPlan)
    }

    inner class ReadingPlanViewHolder(view: View) : RecyclerView.ViewHolder(view){

        fun onBind(readingTimePlan: ReadingTimePlan) {
            val timeHintTv: RazTextView = itemView.findViewById(R.id.time_hint_tv)
            // Empty slots show in the hint color and filled ones in the normal text color.
            val colorResId = if(readingTimePlan.isEmpty) R.color.appointment_hint_color else R.color.appointment_text_color
            timeHintTv.setTextColor(ContextCompat.getColor(timeHintTv.context, colorResId))
            timeHintTv.text = readingTimePlan.time
            timeHintTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, readingTimePlan.iconResId, 0)
            timeHintTv.typeface = readingTimePlan.fontResId
            timeHintTv.setOnTouchListener(object : View.OnTouchListener {
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(view: View?, event: MotionEvent): Boolean {
                    // Only ACTION_UP is handled, but returning true consumes every event, so the
                    // view's own click handling never runs.
                    if(event.action == MotionEvent.ACTION_UP) {
                        // A release on the right drawable deletes a set time, anywhere else adds a new one
                        if (event.rawX >= (timeHintTv.right - timeHintTv.compoundDrawables[2].bounds.width())) {
                            // Delete is ignored while the text still equals the placeholder
                            // string, meaning no time has been set yet.
                            if(timeHintTv.text != StringProvider.instance?.getString("HHMM_PLACEHOLDER")){
                                notifyClick(ReadingTimePlanClickState.DELETE)
                            }
                        } else {
                            notifyClick(ReadingTimePlanClickState.ADD_NEW)
                        }
                    }
                    return true
                }
            })
        }

        private fun getDrawableIcon(context: Context, iconResId: Int): Drawable? {
            return context.resources?.getDrawable(iconResId)
        }

        internal fun notifyClick(readingTimePlanClickState: ReadingTimePlanClickState) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is detached or
            // the data is changing, and subscribers receive that value unchanged.
            onClickItem.onNext(ReadingTimePlanClick(readingTimePlanClickState, adapterPosition))
        }
    }

    fun updateList(timesList: ArrayList<ReadingTimePlan>){
        // Refills the same list instance the base class was given, so both keep seeing the same
        // data; if the argument is that very instance, clear() empties it first and the result is
        // an empty list.
        this.timesList.clear()
        this.timesList.addAll(timesList)
        notifyDataSetChanged()
    }

    /**
     * hide() keeps subscribers from casting back to the subject and emitting on it.
     */
    val click: Observable<ReadingTimePlanClick> get() = onClickItem.hide()
}
