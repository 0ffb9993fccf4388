/*
 * Shows one row of the outer list that holds a horizontal strip of lobby items and reports taps on
 * the history label. onBind fills the labels from StringProvider and builds a fresh
 * ReadingsPlanLobbyAdapter over the given list, passing it the constructor's click listener and
 * disposables. It also wires the history label to emit true on the shared onClick subject.
 */
package com.milatec.newApp.presentation.fragments.readingPlanList.view_holders

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.milatec.newApp.R
import com.milatec.newApp.data.model.ReadingLobbyItem
import com.milatec.newApp.presentation.fragments.readingPlanList.adapters.ReadingsPlanLobbyAdapter
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

class ReadingLobbyViewHolder(view: View, private var readingPlanLobbyAdapter: ReadingsPlanLobbyAdapter.RecyclerViewClickListener, val onClick: PublishSubject<Boolean>, private val compositeDisposable: CompositeDisposable): RecyclerView.ViewHolder(view){
    private val lobbyHeader = itemView.findViewById<RazTextView>(R.id.last_reading_tv)
    private var historyBtn = itemView.findViewById<RazTextView>(R.id.view_history_tv)
    private val lobbyRv = itemView.findViewById<RecyclerView>(R.id.reading_lobby_recycler)
    /**
     * This looks up the same id as historyBtn, so both fields point to one view and the text set
     * last in onBind is the one shown.
     */
    private var viewHistoryTv = itemView.findViewById<RazTextView>(R.id.view_history_tv)

    fun onBind(list: ArrayList<ReadingLobbyItem>){
        viewHistoryTv.text = StringProvider.getInstance()?.getString("VIEW_HISTORY_TITLE")
        lobbyHeader.text = StringProvider.getInstance()?.getString("LAST_READINGS_SECTION_TITLE")
        historyBtn.text = StringProvider.getInstance()?.getString("SHOW_HISTORY_BUTTON")

        lobbyRv.adapter = ReadingsPlanLobbyAdapter(list, readingPlanLobbyAdapter,compositeDisposable)
        lobbyRv.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // Setting the listener replaces any earlier one, so repeated binds never stack handlers,
        // and each tap emits a single true.
        itemView.findViewById<RazTextView>(R.id.view_history_tv).setOnClickListener {
            onClick.onNext(true)
        }

    }

}
