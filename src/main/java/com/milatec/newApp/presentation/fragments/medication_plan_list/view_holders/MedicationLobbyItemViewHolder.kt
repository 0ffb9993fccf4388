/*
 * Shows one medication dose in the lobby list: its name with a type icon, scheduled time, a status
 * line (skipped, taken-at time or blank) and the amount with a dosage unit. Views and status
 * labels are looked up once when the holder is created. onBind then refills them each time the
 * holder is reused, and wires the options button to the shared click listener with the item and
 * its current position.
 */
package com.milatec.newApp.presentation.fragments.medication_plan_list.view_holders

import android.util.Log
import android.view.View
import android.widget.Button
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.MedicationLobbyItem
import com.milatec.newApp.data.model.type.ReadingTypesFactory
import com.milatec.newApp.presentation.fragments.medication_plan_list.adapters.MedicationPlanLobbyAdapter
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.TimeUtil
import com.milatec.newApp.views.RazTextView

class MedicationLobbyItemViewHolder(
    view: View, var listener: MedicationPlanLobbyAdapter.RecyclerViewClickListener?
) : RecyclerView.ViewHolder(view) {

    /**
     * Medication name
     */
    private lateinit var itemType: RazTextView

    /**
     * Time container
     */
    private lateinit var itemTime: RazTextView

    /**
     * Taken time container
     */
    private lateinit var itemTakenTime: RazTextView

    /**
     * Medication type container (and medication quantity)
     */
    private lateinit var medicationType: RazTextView

    /**
     * Options button
     */
    private lateinit var optionsBtn: Button

    /**
     * Localized status labels, read once in init and reused by every bind instead of being looked
     * up per item.
     */
    private var missing: String? = null
    private var skipped: String? = null

    /**
     * Copy of the constructor listener, used by the options-button click handler set in onBind.
     */
    private var viewHolderListener: MedicationPlanLobbyAdapter.RecyclerViewClickListener? = listener

    init {
        itemType = itemView.findViewById(R.id.item_type)
        itemTime = itemView.findViewById(R.id.item_time)
        itemTakenTime = itemView.findViewById(R.id.item_taken_time)
        medicationType = itemView.findViewById(R.id.medication_type_and_quantity)
        optionsBtn = itemView.findViewById(R.id.options_btn)
        // StringProvider may have no instance; the safe calls then leave the label null.
        missing = StringProvider.getInstance()?.getString("MISSED_TITLE")
        skipped = StringProvider.getInstance()?.getString("SKIPPED_TITLE")
        optionsBtn = itemView.findViewById(com.lorravo.medical.R.id.options_btn)
        itemTakenTime = itemView.findViewById(com.lorravo.medical.R.id.item_taken_time)
    }

    /**
     * Binds the given item to the views.
     */
    fun onBind(medicationLobbyItem: MedicationLobbyItem) {
        itemType.text = medicationLobbyItem.medicationName
        // Only the end (right) drawable is set; a resource id of 0 on the other sides means no
        // drawable there.
        itemType.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, ReadingTypesFactory().getMedicationIconCircle(
                medicationLobbyItem.medicationTypeId
            ), 0
        )
        Log.d(
            "TEST_GAME",
            "MedicationLobbyItemViewHolder medicationLobbyItem.itemTime: ${medicationLobbyItem.itemTime}"
        )
        // The stored time is parsed with the full date pattern, then only the time part is shown,
        // without an AM/PM marker.
        itemTime.text = TimeUtil.createTimeStringWithOutAMmPm(
            DateUtil.getDateByFullPattern(medicationLobbyItem.itemTime)
        )
        // isSkipped must be non-null; the !! throws a NullPointerException if the item has no
        // skipped flag.
        if (medicationLobbyItem.isSkipped!!) {
            itemTakenTime.text = skipped
            optionsBtn.visibility = View.VISIBLE

            MainApplication.getAppContext()?.resources?.getColor(R.color.not_active_color)?.let {
                itemTakenTime.setTextColor(it)
            }
            optionsBtn.visibility = if (UserDataManager.getInstance().isCaregiverUser) View.GONE
            else View.VISIBLE

            optionsBtn.visibility = View.GONE
        } else if (medicationLobbyItem.itemTakenTime != "") {
            MainApplication.getAppContext()?.resources?.getColor(R.color.active_color)?.let {
                itemTakenTime.setTextColor(it)
            }
            val takenTime = TimeUtil.createTimeStringWithOutAMmPm(
                medicationLobbyItem.itemTakenTime?.let { DateUtil.getDateByFullPattern(it) }
            )
            itemTakenTime.text =
                StringProvider.getInstance()?.getString("MEDICATION_TAKEN_AT_TITLE")?.let {
                    String.format(it, takenTime)
                }
        } else {
            // Neither skipped nor taken: the status is cleared so a recycled holder does not keep
            // the previous item's text.
            itemTakenTime.text = ""
            optionsBtn.visibility = View.VISIBLE
        }

        // Amount plus unit label, e.g. amount 2 with type "1" gives "2 " followed by the pills
        // label.
        medicationType.text = "${medicationLobbyItem.amount} ${
            getDosageType(
                medicationLobbyItem.medicationType
            )
        }"
        // adapterPosition is read when the button is clicked, not when bound, so it reflects the
        // item's position at click time.
        optionsBtn.setOnClickListener {
            viewHolderListener?.onOptionsClicked(adapterPosition, medicationLobbyItem)
        }
        val medicationQuantity = medicationLobbyItem.medicationQuantity
        // The isNotEmpty check runs first because isDigitsOnly returns true for an empty string.
        // The digits check keeps toInt from seeing text such as "1.5". A quantity of "0" or "00"
        // replaces the amount text with "-".
        if (medicationQuantity.isNotEmpty() && TextUtils.isDigitsOnly(medicationQuantity)
            && medicationQuantity.toInt() == 0
        ) {
            medicationType.text = "-"
        }
    }

    /**
     * Maps the type codes "1", "2" and "3" to localized unit labels. Any other code gives an empty
     * string, and a missing StringProvider gives null.
     */
    private fun getDosageType(type: String): String? {
        when (type) {
            "1" -> return StringProvider.getInstance()?.getString("MEDICATION_PLAN_TYPE_PILLS")
            "2" -> return StringProvider.getInstance()?.getString("MEDICATION_PLAN_TYPE_DROPS")
            "3" -> return StringProvider.getInstance()?.getString("MEDICATION_PLAN_TYPE_CC")
        }
        return ""
    }
}
