/*
 * Binds the lobby header row, which holds a horizontal nested list of recent medication items.
 * Each bind sets the localized titles and builds a fresh lobby adapter from the given list,
 * passing on the item click listener. A tap on the history text pushes true into the onClick
 * subject so that whoever subscribes can react.
 */
package com.milatec.newApp.presentation.fragments.medication_plan_list.view_holders

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.R
import com.milatec.newApp.data.model.MedicationLobbyItem
import com.milatec.newApp.presentation.fragments.medication_plan_list.adapters.MedicationPlanLobbyAdapter
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView
import io.reactivex.subjects.PublishSubject

class MedicationLobbyViewHolder(
    view: View, private var medicationPlanLobbyAdapter: MedicationPlanLobbyAdapter.RecyclerViewClickListener,
    val onClick: PublishSubject<Boolean>
) :
    RecyclerView.ViewHolder(view) {
    private val lobbyHeader: RazTextView = itemView.findViewById(R.id.last_medication_tv)
    private var historyBtn: RazTextView = itemView.findViewById(R.id.view_history_tv)
    private val lobbyRv: RecyclerView = itemView.findViewById(R.id.medication_lobby_recycler)
    private var mainLobbyRoot: ConstraintLayout = itemView.findViewById(R.id.medication_main_lobby)
    private var viewHistoryTv: RazTextView = itemView.findViewById(R.id.view_history_tv)



    /**
     * Binds the given items to the views.
     */
    fun onBind(list: ArrayList<MedicationLobbyItem>) {
        viewHistoryTv.text = StringProvider.getInstance()?.getString("VIEW_HISTORY_TITLE")
        lobbyHeader.text = StringProvider.getInstance()?.getString("LAST_MEDICATIONS_TITLE")
        historyBtn.text = StringProvider.getInstance()?.getString("SHOW_HISTORY_BUTTON")
        // A new adapter is created on every bind, so the nested list always shows exactly the list
        // passed in.
        lobbyRv.adapter = MedicationPlanLobbyAdapter(list, medicationPlanLobbyAdapter)
        // Horizontal, not reversed: items scroll left to right in list order.
        lobbyRv.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        // Setting the listener on each bind replaces the previous one, so a recycled holder emits
        // only once per tap.
        itemView.findViewById<RazTextView>(R.id.view_history_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onClick.onNext(true)
            }
        })
    }
}
