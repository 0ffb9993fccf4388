/*
 * Lists the medication plans shown inside a plan-list row, binding each plan to a
 * MedicationPlanListItemViewHolder. Each holder receives the listener through which edit and
 * delete actions are reported. A spacer is shown under the last item and sized by screen, and it
 * stays hidden on every other row.
 */
package com.milatec.newApp.presentation.fragments.medication_plan_list.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.milatec.newApp.R
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.MedicationPlan
import com.milatec.newApp.presentation.fragments.medication_plan_list.view_holders.MedicationPlanListItemViewHolder
import com.milatec.newApp.utils.DisplayUtil

class MedicationPlanListAdapter(list: ArrayList<MedicationPlan>?,var mListener: RecyclerViewClickListener) : RecyclerView.Adapter<MedicationPlanListItemViewHolder>() {
    private var mMedicationPlanList: ArrayList<MedicationPlan>? = list
    /**
     * Read once at construction, so later caregiver changes do not affect this adapter.
     */
    private val isCaregiverMode = UserDataManager.getInstance().isCaregiverUser
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MedicationPlanListItemViewHolder {
        val listItem: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.medications_plan_list_item, parent, false)

        return MedicationPlanListItemViewHolder(listItem,mListener)
    }

    override fun getItemCount(): Int {
        // A null or empty list gives zero rows.
        return if (mMedicationPlanList?.isNotEmpty() == true) mMedicationPlanList!!.size else 0
    }

    override fun onBindViewHolder(holder: MedicationPlanListItemViewHolder, position: Int) {
      mMedicationPlanList?.let { holder.onBind(it[position]) }
        val view: View = holder.itemView
        val isFirstMedications = UserDataManager.getInstance().isFirstMedication
        val margin = view.findViewById<View>(R.id.margin_last_item)
        // The spacer appears only on the last row and only when isFirstMedication is false. Its
        // factor is 1.15 in caregiver mode and 0.12 otherwise. The else branch hides it again
        // because recycled views keep their previous visibility.
        if (position == itemCount - 1 && !isFirstMedications)  {
            DisplayUtil.changeViewHeightByScreen(margin, if(isCaregiverMode)1.15 else 0.12)
            margin.visibility = View.VISIBLE
        } else {
            margin.visibility = View.GONE
        }
    }

    /**
     * Implemented by the host screen to receive edit and delete actions with the plan's position.
     */
    interface RecyclerViewClickListener{
        fun onEditClickListener(position: Int, medicationPlan: MedicationPlan)
        fun onDeleteClickListener(position: Int, medicationPlan: MedicationPlan)
    }
}
