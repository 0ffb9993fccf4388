/*
 * Shows a nullable list of ReadingLobbyItem entries as fixed-size cells. Each holder is inflated
 * from readings_lobby_item and gets the listener current at creation time. onBindViewHolder hands
 * the item to the holder's onBind for content, then sets the cell's width and height from the
 * screen's display metrics.
 */
package com.milatec.newApp.presentation.fragments.readingPlanList.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.data.managers.SettingsDataManager
import com.milatec.newApp.data.model.ReadingLobbyItem
import com.milatec.newApp.presentation.fragments.readingPlanList.view_holders.ReadingLobbyItemViewHolder

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class ReadingsPlanLobbyAdapter : RecyclerView.Adapter<ReadingLobbyItemViewHolder> {
    private val compositeDisposable: CompositeDisposable
    private var readingHistoryList: ArrayList<ReadingLobbyItem>? = null
    /**
     * Holders copy this listener when onCreateViewHolder builds them, so a later reassignment
     * reaches only holders created afterwards.
     */
    var mListener: RecyclerViewClickListener? = null
    private val settings: SettingsDataManager?
    private val temp: Observable<String>?
    private val weight: Observable<String>?

    constructor(
        list: ArrayList<ReadingLobbyItem>?,
        listener: RecyclerViewClickListener? = null,
        compositeDisposable: CompositeDisposable
    ) {
        this.compositeDisposable = compositeDisposable
        mListener = listener
        this.settings = SettingsDataManager.getInstance(MainApplication.appContext)
        this.temp = settings?.temperatureChangeAsync
        this.weight = settings?.weightChangeAsync
        readingHistoryList = list
        mListener?.let { setOnClickShowHistoryListener(it) }
    }


    interface RecyclerViewClickListener {
        fun onOptionsClicked(position: Int, readingLobbyItem: ReadingLobbyItem)
    }


    private fun setOnClickShowHistoryListener(listener: RecyclerViewClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingLobbyItemViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.readings_lobby_item, parent, false)
        return ReadingLobbyItemViewHolder(v, mListener)
    }

    /**
     * A null or empty list reports zero items, so onBindViewHolder is never called and the list
     * indexing below cannot run on missing data.
     */
    override fun getItemCount(): Int =
        if (readingHistoryList != null && !readingHistoryList!!.isEmpty()) readingHistoryList!!.size else 0

    override fun onBindViewHolder(holder: ReadingLobbyItemViewHolder, position: Int) {
        readingHistoryList?.let {
            val readingLobbyItem = it[position]
            holder.onBind(readingLobbyItem)
        }

        val params = holder.itemView.layoutParams
        // Cells are 20% of the screen height and 38% of its width, truncated by toInt; for
        // example, a 2000 x 1080 px display gives 400 px by 410 px (410.4 truncated).
        val halfHeight = holder.itemView.context.resources.displayMetrics.heightPixels * .2
        val width = holder.itemView.context.resources.displayMetrics.widthPixels * .38
        params.height = halfHeight.toInt()
        params.width = width.toInt()
        holder.itemView.layoutParams = params
        // Recycled holders keep their old layout params object, so the view is asked to lay out
        // again for the new size to apply.
        holder.itemView.requestLayout()
    }
}
