/*
 * Lists lobby items and binds each one to a MedicationLobbyItemViewHolder, with an optional
 * listener for option clicks. Every bound item view is resized to a fixed share of the display:
 * 20% of its height and 38% of its width.
 */
package com.milatec.newApp.presentation.fragments.medication_plan_list.adapters

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.milatec.newApp.R
import com.milatec.newApp.data.model.MedicationLobbyItem
import com.milatec.newApp.presentation.fragments.medication_plan_list.view_holders.MedicationLobbyItemViewHolder

class MedicationPlanLobbyAdapter(list: ArrayList<MedicationLobbyItem>?, listener: RecyclerViewClickListener? = null) : RecyclerView.Adapter<MedicationLobbyItemViewHolder>() {
    private var mMedicationLobbyPlanList: ArrayList<MedicationLobbyItem>? = list
    /**
     * Stays null when no listener is passed. Each holder receives the value held when it is
     * created, so assigning a new listener later reaches only holders created afterwards.
     */
    var mListener: RecyclerViewClickListener? = null
    init {
        if (listener != null) {
            setOnItemClickListener(listener)
        }
    }
    private fun setOnItemClickListener(mListener: RecyclerViewClickListener) {
        this.mListener = mListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MedicationLobbyItemViewHolder {
        val listItem: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.medications_lobby_item, parent, false)

        return MedicationLobbyItemViewHolder(listItem,mListener)
    }

    override fun getItemCount(): Int {
        // A null or empty list gives zero items.
        return if (mMedicationLobbyPlanList?.isNotEmpty() == true) mMedicationLobbyPlanList!!.size else 0
    }

    override fun onBindViewHolder(holder: MedicationLobbyItemViewHolder, position: Int) {
        // The item view's layout params are rewritten on every bind, so recycled views always get
        // the screen-based size.
        mMedicationLobbyPlanList?.let { holder.onBind(it[position]) }
        val itemView: View = holder.itemView
        val layoutParams: ViewGroup.LayoutParams = itemView.getLayoutParams()
        val displayMetrics: DisplayMetrics = itemView.getContext().getResources().getDisplayMetrics()
        // toInt truncates. On a 2000×1080 display, for example, the item becomes 400 px high and
        // 410 px wide (1080 × 0.38 = 410.4).
        layoutParams.height = (displayMetrics.heightPixels * .2).toInt()
        layoutParams.width = (displayMetrics.widthPixels * .38).toInt()
        itemView.setLayoutParams(layoutParams)
        // Requests a new layout pass so the changed size takes effect.
        itemView.requestLayout()
    }

    /**
     * Receives the position and item when an item's options are clicked.
     */
    interface RecyclerViewClickListener {
        fun onOptionsClicked(position: Int, medicationLobbyItem: MedicationLobbyItem)
    }
}
