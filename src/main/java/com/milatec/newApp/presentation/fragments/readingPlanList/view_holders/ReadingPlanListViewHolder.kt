/*
 * Shows the header row of the reading plan list. onBind sets its labels from StringProvider, shows
 * or hides the first-plan messages, and fills a nested RecyclerView with a new
 * ReadingPlanListAdapter over the given plans. Taps on plan items go to the click listener passed
 * to the constructor. Taps on the history label emit true on the shared onClick subject.
 */
package com.milatec.newApp.presentation.fragments.readingPlanList.view_holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.milatec.newApp.R
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.ReadingPlanDto
import com.milatec.newApp.presentation.fragments.readingPlanList.adapters.ReadingPlanListAdapter
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView

import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

class ReadingPlanListViewHolder(view: View, private var readingPlanFirstLaunch: Boolean, private var recyclerViewClickListener: ReadingPlanListAdapter.RecyclerViewClickListener, val onClick: PublishSubject<Boolean>): RecyclerView.ViewHolder(view){

    private var itemHeader = itemView.findViewById<RazTextView>(R.id.item_header)
    private var congratsTv = itemView.findViewById<RazTextView>(R.id.congrats_tv)
    private var addMorePlanTv = itemView.findViewById<RazTextView>(R.id.add_more_plan_tv)
    private var itemRv = itemView.findViewById<RecyclerView>(R.id.reading_plan_list_recycler)
    private var viewHistory = itemView.findViewById<RazTextView>(R.id.view_history_tv_plan_list)

    fun onBind(list: ArrayList<ReadingPlanDto>){
        viewHistory.text = StringProvider.getInstance()?.getString("SHOW_HISTORY_BUTTON")

        // The congratulation text, the add-more hint and its spacer view all follow
        // UserDataManager's isFirstReading, read at bind time. When it is false, all three are
        // GONE and take no space.
        congratsTv.visibility =  if(UserDataManager.getInstance().isFirstReading) View.VISIBLE
        else View.GONE

        addMorePlanTv.visibility =  if(UserDataManager.getInstance().isFirstReading) View.VISIBLE
        else View.GONE

        itemView.findViewById<View>(R.id.margin_add_more_plan_tv).visibility =  if(UserDataManager.getInstance().isFirstReading) View.VISIBLE
        else View.GONE

        itemHeader.text = StringProvider.getInstance()?.getString("READING_PLAN_HEADER_TITLE")
        congratsTv.text = StringProvider.getInstance()?.getString("CONGRATULATIONS_FOR_FIRST_PLAN_MESSAGE")
        addMorePlanTv.text = StringProvider.getInstance()?.getString("CAN_ADD_OR_SEE_HOME_PAGE_MESSAGE")
        itemView.findViewById<RazTextView>(R.id.view_history_tv_plan_list).text = StringProvider.getInstance()?.getString("SHOW_HISTORY_BUTTON")

        // A new adapter is built on every bind, so the nested list shows exactly the list passed
        // in, and apply attaches the click listener before the adapter is set.
        itemRv.adapter = ReadingPlanListAdapter(list).apply {
            setOnItemClickListener(recyclerViewClickListener)
        }
       itemView.findViewById<RazTextView>(R.id.view_history_tv_plan_list).setOnClickListener {
            onClick.onNext(true)
        }
    }
}
