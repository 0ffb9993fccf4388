/*
 * Outer RecyclerView adapter for the readings screen, which mixes a lobby row, plan-list rows and
 * an empty-state row. getItemViewType chooses a type for each position and onCreateViewHolder
 * inflates the matching holder. onBindViewHolder then binds either by the item's class or by the
 * holder's class. Every holder gets the same PublishSubject, exposed read-only through
 * onClickHistory, so one subscriber receives history clicks from any row. The separate
 * readingLobbyList and readingPlanList, not items, decide the empty state and whether the plan row
 * shows its history link.
 */
package com.milatec.newApp.presentation.fragments.readingPlanList.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.R
import com.milatec.newApp.data.model.ReadingLobbyItem
import com.milatec.newApp.data.model.ReadingLobbyList
import com.milatec.newApp.data.model.ReadingPlanDto
import com.milatec.newApp.data.model.ReadingPlanList
import com.milatec.newApp.presentation.fragments.readingPlanList.view_holders.ReadingLobbyViewHolder
import com.milatec.newApp.presentation.fragments.readingPlanList.view_holders.ReadingPlanListViewHolder
import com.milatec.newApp.milatec.EmptyListViewHolder
import com.milatec.newApp.utils.DisplayUtil
import com.milatec.newApp.views.RazTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ReadingFragmentAdapter(
    private var items: List<Any>,
    private var readingPlanFirstLaunch: Boolean,
    private var listenerReadingPlanListAdapter: ReadingPlanListAdapter.RecyclerViewClickListener,
    private var listenerReadingPlanLobbyAdapter: ReadingsPlanLobbyAdapter.RecyclerViewClickListener,
    var readingLobbyList: ArrayList<ReadingLobbyItem>,
    var readingPlanList: ArrayList<ReadingPlanDto>,
    private val compositeDisposable: CompositeDisposable
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val EMPTY_LIST = 0
        private const val LOBBY = 1
        private const val PLAN_LIST = 2
    }

    /**
     * One subject shared by all holders; as a PublishSubject it replays nothing, so clicks made
     * before subscribing are lost.
     */
    private val onClick: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * hide() stops subscribers from casting back to the subject and emitting into it themselves.
     */
    fun onClickHistory(): Observable<Boolean> {
        return onClick.hide()
    }

    /**
     * Same as items.size; an empty list gives 0.
     */
    override fun getItemCount(): Int {
        return if (items.isNotEmpty())
            items.size
        else
            0
    }

    /**
     * The empty check comes first. When both lists are empty, every position becomes EMPTY_LIST,
     * even if items holds a ReadingPlanList. Otherwise a ReadingLobbyList gives LOBBY and any
     * other item gives PLAN_LIST.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            readingLobbyList.isEmpty() && readingPlanList.isEmpty() -> {
                EMPTY_LIST
            }
            items[position] is ReadingLobbyList -> {
                LOBBY
            }
            else -> {
                PLAN_LIST
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // The lobby branch tests the item, but the plan branch tests the holder. Any remaining
            // holder is cast to EmptyListViewHolder.
            items[position] is ReadingLobbyList -> {
                val viewHolder: ReadingLobbyViewHolder = holder as ReadingLobbyViewHolder
                viewHolder.onBind((items[position] as ReadingLobbyList).readingLobbyList)

                // Passes the factor 0.34 to DisplayUtil.changeViewHeightByScreen so the lobby
                // row's height follows the screen.
                DisplayUtil.changeViewHeightByScreen(holder.itemView, 0.34)
            }
            holder is ReadingPlanListViewHolder -> {

                // The plan row's history link appears only when there are no lobby entries.
                // Example: lobby size 0 gives VISIBLE, and lobby size 3 gives GONE.
                holder.itemView.findViewById<RazTextView>(R.id.view_history_tv_plan_list).visibility =
                    when {
                        readingLobbyList.isEmpty() -> View.VISIBLE
                        else -> View.GONE
                    }

                val viewHolder: ReadingPlanListViewHolder = holder
                // Assumes the item at a PLAN_LIST position is a ReadingPlanList; any other type
                // throws a ClassCastException.
                val readingPlanList1 = (items[position] as ReadingPlanList).readingPlanList
                viewHolder.onBind(readingPlanList1)
            }
            else -> {
                (holder as EmptyListViewHolder).onBind(isAppointment = false, isMedication = false, isReadings = true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOBBY -> {
                // The lobby holder also gets the caller's CompositeDisposable, so its
                // subscriptions can be disposed together with the caller's others.
                ReadingLobbyViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.reading_main_lobby_item, parent, false),
                    listenerReadingPlanLobbyAdapter,
                    onClick,
                    compositeDisposable
                )
            }
            PLAN_LIST -> {
                ReadingPlanListViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.reading_fragment_plan_list_item, parent, false),
                    readingPlanFirstLaunch,
                    listenerReadingPlanListAdapter,
                    onClick
                )
            }
            else -> {
                // The empty-state holder gets the shared click subject and the first-launch flag.
                EmptyListViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.empty_list_item, parent, false),
                    onClick,
                    readingPlanFirstLaunch
                )
            }
        }
    }
}
