/*
 * Binds the medication plan section: a header, an optional first-plan congratulation block and a
 * nested list of plans. The user's first-medication flag decides whether the congratulation text,
 * the add-more message and its spacing view are shown. Each bind builds a new plan adapter from
 * the given list with the shared click listener. Tapping the history text emits true on the
 * onClick subject.
 */
package com.milatec.newApp.presentation.fragments.medication_plan_list.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.R
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.MedicationPlan
import com.milatec.newApp.presentation.fragments.medication_plan_list.adapters.MedicationPlanListAdapter
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.views.RazTextView
import io.reactivex.subjects.PublishSubject

class MedicationPlanListViewHolder(
    view: View, private var medicationPlanListAdapter: MedicationPlanListAdapter.RecyclerViewClickListener,
    private var medicationPlanFirstLaunch: Boolean, val onClick: PublishSubject<Boolean>
) : RecyclerView.ViewHolder(view) {
    private var itemHeader: RazTextView = itemView.findViewById(R.id.item_header)
    private var congratsTv: RazTextView = itemView.findViewById(R.id.congrats_tv)
    private var addMorePlanTv: RazTextView = itemView.findViewById(R.id.add_more_plan_tv)
    private var itemRv: RecyclerView = itemView.findViewById(R.id.medication_plan_list_recycler)



    /**
     * Binds the given plans to the views.
     */
    fun onBind(list: ArrayList<MedicationPlan>) {
        // The congratulation text, the add-more message and the spacer below it share one flag, so
        // all three appear or hide together.
        congratsTv.visibility =
            if (UserDataManager.getInstance().isFirstMedication) View.VISIBLE else View.GONE
        addMorePlanTv.visibility =
            if (UserDataManager.getInstance().isFirstMedication) View.VISIBLE else View.GONE
        itemView.findViewById<View>(R.id.margin_add_more_plan_tv).visibility =
            if (!UserDataManager.getInstance().isFirstMedication) View.GONE else View.VISIBLE
        itemHeader.text =
            StringProvider.getInstance()?.getString("MEDICATION_PLAN_TITLE")
        congratsTv.text =
            StringProvider.getInstance()?.getString("CONGRATULATIONS_FOR_FIRST_PLAN_MESSAGE")
        addMorePlanTv.text =
            StringProvider.getInstance()?.getString("CAN_ADD_OR_SEE_HOME_PAGE_MESSAGE")
        // A new adapter is made on every bind, so the nested list reflects exactly the list passed
        // in.
        itemRv.adapter = MedicationPlanListAdapter(list, medicationPlanListAdapter)
        // The listener is replaced on each bind, so each tap emits a single true to subscribers of
        // onClick.
        itemView.findViewById<RazTextView>(R.id.view_history_tv_plan_list)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    onClick.onNext(true)
                }
            })
        itemView.findViewById<RazTextView>(R.id.view_history_tv_plan_list).text = StringProvider.getInstance()?.getString("SHOW_HISTORY_BUTTON")
    }
}
