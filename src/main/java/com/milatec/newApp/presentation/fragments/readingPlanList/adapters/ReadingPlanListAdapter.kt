/*
 * Shows one row per reading plan and passes edit and delete taps to a RecyclerViewClickListener
 * through each item holder. onCreateViewHolder gives each new holder whatever listener is set at
 * that moment, so setOnItemClickListener must be called before the rows are created.
 * onBindViewHolder binds the plan and then decides whether the row's bottom spacer shows. That
 * depends on the list size, the first-reading flag, the size of the history lobby list and the
 * plan's personal note. The caregiver flag, read once at construction, picks the spacer height.
 */
package com.milatec.newApp.presentation.fragments.readingPlanList.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.data.managers.ReadingsDataManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.ReadingPlanDto
import com.milatec.newApp.presentation.fragments.readingPlanList.view_holders.ReadingPlanListItemViewHolder
import com.milatec.newApp.utils.DisplayUtil

class ReadingPlanListAdapter(list: ArrayList<ReadingPlanDto>?) :
    RecyclerView.Adapter<ReadingPlanListItemViewHolder>() {

    interface RecyclerViewClickListener {
        fun onEditClickListener(position: Int, readingPlan: ReadingPlanDto)
        fun onDeleteClickListener(position: Int, readingPlan: ReadingPlanDto)
    }

    /**
     * Stays null until setOnItemClickListener is called; holders created before that get a null
     * listener.
     */
    private var mListener: RecyclerViewClickListener? = null
    private var mReadingPlanList: ArrayList<ReadingPlanDto>? = list
    /**
     * Read once per adapter instance.
     */
    private val isCaregiverMode: Boolean = UserDataManager.getInstance().isCaregiverUser

    init {
        mListener?.let { setOnItemClickListener(it) }
    }

    fun setOnItemClickListener(listener: RecyclerViewClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingPlanListItemViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.reading_plan_list_item, parent, false)
        // Hands the holder the listener as it is right now; setting a new listener later does not
        // update holders already built.
        return ReadingPlanListItemViewHolder(v, mListener)
    }

    override fun getItemCount(): Int {
        // A null or empty list counts as zero rows.
        return if (!mReadingPlanList.isNullOrEmpty()) {
            mReadingPlanList!!.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: ReadingPlanListItemViewHolder, position: Int) {
        if (mReadingPlanList != null) {
            // position is always below the size, because itemCount is that same size.
            val readingPlanDto: ReadingPlanDto? = mReadingPlanList!![position]
            readingPlanDto?.let { holder.onBind(it) }
        }

        val isMoreThanOneItemList = !mReadingPlanList.isNullOrEmpty() && mReadingPlanList!!.size > 1
        // Size of the history lobby list, or 0 when the manager or its list is missing.
        val readingHistoryLobbyListSize = ReadingsDataManager.getInstance(MainApplication.appContext)?.readingHistoryLobbyList?.size ?: 0

        // Holders are recycled, so the spacer is hidden first; otherwise a row that was once last
        // would keep its spacer.
        holder.itemView.findViewById<View>(R.id.margin_last_item).visibility = View.GONE

        // the bottom spacer of the last item is taller in caregiver mode
        if (position == itemCount.minus(1) && isMoreThanOneItemList && !UserDataManager.getInstance().isFirstReading || position == itemCount.minus(1) && readingHistoryLobbyListSize > 0) {
            val viewPlanDeselect = holder.itemView.findViewById<View>(R.id.margin_last_item)
            DisplayUtil.changeViewHeightByScreen(viewPlanDeselect, if (!isCaregiverMode) 0.094 else 0.105)
            viewPlanDeselect.visibility = View.VISIBLE
        } else if (itemCount == 1) {
            val item = mReadingPlanList?.get(0)
            item?.let {
                val length: Int? = it.personal_note?.length
                // A single plan gets the spacer only if its personal note has at least one
                // character; a null or empty note leaves it hidden.
                if (length != null && length > 0) {
                    val viewPlanDeselect = holder.itemView.findViewById<View>(R.id.margin_last_item)
                    DisplayUtil.changeViewHeightByScreen(viewPlanDeselect, if (!isCaregiverMode) 0.094 else 0.105)
                    viewPlanDeselect.visibility = View.VISIBLE
                }
            }
        }
    }
}
