/*
 * Adapts a list of section objects into stacked rows: a MedicationLobbyList item becomes a lobby
 * row and any other item becomes a plan-list row. Each row's view holder renders a nested list and
 * receives the matching click listener. When both medicationPlanList and medicationHistoryList are
 * empty, every row takes the empty-state layout instead. All holders share one PublishSubject,
 * which callers observe through onClickHistory.
 */
package com.milatec.newApp.presentation.fragments.medication_plan_list.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.milatec.newApp.R
import com.milatec.newApp.data.model.MedicationLobbyItem
import com.milatec.newApp.data.model.MedicationLobbyList
import com.milatec.newApp.data.model.MedicationPlan
import com.milatec.newApp.data.model.MedicationPlanList
import com.milatec.newApp.presentation.fragments.medication_plan_list.view_holders.MedicationLobbyViewHolder
import com.milatec.newApp.presentation.fragments.medication_plan_list.view_holders.MedicationPlanListViewHolder
import com.milatec.newApp.milatec.EmptyListViewHolder
import com.milatec.newApp.utils.DisplayUtil
import com.milatec.newApp.views.RazTextView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class MedicationFragmentAdapter(
    private var items: List<Any>,
    private var medicationPlanFirstLaunch: Boolean,
    private var medicationPlanListAdapter: MedicationPlanListAdapter.RecyclerViewClickListener,
    private var medicationPlanLobbyAdapter: MedicationPlanLobbyAdapter.RecyclerViewClickListener,
    var medicationHistoryList: ArrayList<MedicationLobbyItem>,
    var medicationPlanList: ArrayList<MedicationPlan>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Passed to every holder this adapter creates, so a click reported by any row reaches the
     * single onClickHistory stream.
     */
    private val onClick: PublishSubject<Boolean> = PublishSubject.create()
    fun dataSetChanged() {}
    override fun getItemCount(): Int {
        // An empty items list gives zero rows, so the empty-state layout only appears when items
        // has entries.
        return if (items.isNotEmpty()) items.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The empty check uses the constructor lists, not items. For example, two entries in items
        // with both lists empty produce two empty-state rows.
        return if (medicationPlanList.isEmpty() && medicationHistoryList.isEmpty()) {
            EMPTY_STATE
        } else {
            when (items[position]) {
                is MedicationLobbyList -> {
                    LOBBY
                }
                else -> {
                    PLAN_LIST
                }
            }
        }
    }

    fun onClickHistory(): Observable<Boolean> {
        // hide() returns a read-only view, so subscribers cannot push values into the subject.
        return onClick.hide()
    }

    /**
     * The casts rely on getItemViewType. In the else branch the holder can be an
     * EmptyListViewHolder even though the item is a plan list, because the empty state takes
     * priority.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (items[position]) {
            is MedicationLobbyList -> {
                holder as MedicationLobbyViewHolder
                holder.onBind((items[position] as MedicationLobbyList).medicationHistoryList)
                Log.d(
                    "YYYYYY",
                    " data changed ${medicationHistoryList.toString()}"
                )
                // Resizes the lobby row through DisplayUtil with the factor 0.34.
                DisplayUtil.changeViewHeightByScreen(holder.itemView,0.34)
            }
            else -> {
                if (holder is MedicationPlanListViewHolder) {
                    val item = holder.itemView
                    val upperTextHistory = item.findViewById<RazTextView>(R.id.view_history_tv_plan_list)
                    // The hint above the plans is shown only while there is no history.
                    upperTextHistory.visibility =
                            if (medicationHistoryList.isNotEmpty()) View.GONE else View.VISIBLE
                    val medicationPlanList = (items[position] as MedicationPlanList).medicationPlanList
                    holder.onBind(medicationPlanList)
                   val footer = item.findViewById<RazTextView>(R.id.add_more_plan_tv)
                    // Resizes the add-more footer with the factor 0.17.
                    DisplayUtil.changeViewHeightByScreen(footer,0.17)
                }else{
                    (holder as EmptyListViewHolder).onBind(false,true,false)
                }
            }
        }
    }

    /**
     * Any view type other than LOBBY or PLAN_LIST gets the empty-list layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOBBY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.medication_main_lobby_item, parent, false)
                MedicationLobbyViewHolder(view, medicationPlanLobbyAdapter, onClick)
            }
            PLAN_LIST -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.medication_fragment_plan_list_item, parent, false)
                MedicationPlanListViewHolder(
                    view,
                    medicationPlanListAdapter,
                    medicationPlanFirstLaunch,
                    onClick
                )
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.empty_list_item, parent, false)
                EmptyListViewHolder(view, onClick, medicationPlanFirstLaunch)
            }
        }
    }


    /**
     * These view type codes are shared by getItemViewType and onCreateViewHolder.
     */
    companion object {
        private const val LOBBY = 0
        private const val PLAN_LIST = 1
        private const val EMPTY_STATE = 2
    }
}
