/*
 * Renders payment history rows in a RecyclerView. setData replaces the adapter's own list and
 * rebinds every row. Each bind formats the date, a period label, the payer's name, and either the
 * price or a status text with an icon, and hides the bottom separator on the last row. Payer
 * naming depends on the current user held by the UserDataManager singleton.
 */
package com.milatec.newApp.presentation.fragments.payments.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.milatec.newApp.R
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.PaymentsHistoryResponse
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.getCountryCodeSymbol
import com.milatec.newApp.views.RazTextView

class PaymentHistoryItemsAdapter : RecyclerView.Adapter<PaymentHistoryItemsAdapter.PaymentItemViewHolder>() {

    /**
     * The adapter owns this list; setData copies entries into it, so later changes to the caller's
     * list do not show here.
     */
    private val items = mutableListOf<PaymentsHistoryResponse.PaymentItem>()

    fun setData(newData: List<PaymentsHistoryResponse.PaymentItem>) {
        items.clear()
        items.addAll(newData)
        // No diff is computed, so every visible row is rebound after each replacement.
        notifyDataSetChanged()
    }

    fun getData(): List<PaymentsHistoryResponse.PaymentItem> {
        // This returns the live backing list rather than a copy, so it reflects later setData
        // calls.
        return items
    }
    inner class PaymentItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val date: RazTextView = itemView.findViewById(R.id.textDate)
        val period: RazTextView = itemView.findViewById(R.id.textPeriod)
        val amountOrStatus: RazTextView = itemView.findViewById(R.id.textAmountOrStatus)
        val imageStatus: ImageView = itemView.findViewById(R.id.imageStatus)
        val separatorBottom: View = itemView.findViewById(R.id.separatorBottom)
        val paidBy: RazTextView = itemView.findViewById(R.id.text_paid_by)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.payment_history_item, parent, false)
        return PaymentItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentItemViewHolder, position: Int) {
        val item = items[position]

        // If the date cannot be parsed, the row shows an empty date.
        holder.date.text = DateUtil.parseDate(item.date) ?: ""

        // Period is given in days
        holder.period.text =
            when (item.period) {
               // Only exactly 30 or 365 days get a label; any other value, such as 90, shows empty
               // text.
               30 ->
                   StringProvider.getInstance()?.getString("ONE_MONTH_PERIOD_LABEL")

                365 ->
                     StringProvider.getInstance()?.getString("ONE_YEAR_PERIOD_LABEL")

                else ->""
            }

        val payer = item.paying_end_user_id
        val user = UserDataManager.getInstance()
        val profile = user.userProfile

        // If the signed-in user made the payment, their own name is shown. Otherwise a caregiver
        // sees the patient's last and first name, and anyone else sees the caregiver name.
        val paidBy =  when {
            profile.userId == payer -> profile.fullName
            user.isCaregiverUser ->  "${profile.patient?.last_name.toString()} ${profile.patient?.first_name.toString()}"
            else -> user.userProfile.caregiverName
        }

        // The localized template's placeholder receives the resolved payer name.
        holder.paidBy.text = String.format(StringProvider.getInstance()?.getString("SUBSCRIPTION_PAID_BY_LABEL").toString(),paidBy)

        when(item.transactionStatus) {
            PaymentsHistoryResponse.TransactionStatus.SUCCESS ->  {
                // The symbol from getCountryCodeSymbol is joined directly before the price, with
                // no separator.
                holder.amountOrStatus.text = getCountryCodeSymbol(item.currency) + item.price
                // Each branch sets the icon's visibility explicitly, because recycled holders keep
                // the state from their previous row.
                holder.imageStatus.visibility =ImageView.GONE
            }
            PaymentsHistoryResponse.TransactionStatus.PENDING -> {
                holder.amountOrStatus.text = StringProvider.getInstance()?.getString("PAYMENT_PENDING_HISTORY_STATUS")
                holder.imageStatus.visibility =ImageView.VISIBLE
                holder.imageStatus.setImageResource(R.drawable.payment_history_pending)
            }
            PaymentsHistoryResponse.TransactionStatus.CANCELED ->  {
                holder.amountOrStatus.text =  StringProvider.getInstance()?.getString("PAYMENT_CANCELED_HISTORY_STATUS")
                holder.imageStatus.visibility =ImageView.VISIBLE
                holder.imageStatus.setImageResource(R.drawable.payment_history_failed)
            }
            else -> {
                // Any status other than SUCCESS, PENDING or CANCELED falls here and gets the
                // failed title and icon.
                holder.amountOrStatus.text = StringProvider.getInstance()?.getString("PAYMENT_FAILED_TITLE")
                holder.imageStatus.visibility =ImageView.VISIBLE
                holder.imageStatus.setImageResource(R.drawable.payment_history_failed)
            }
        }



        // Only the last row hides its separator; with three items, only position 2 does. Both
        // branches are needed because views are recycled.
        if (position == getItemCount() - 1) {
            holder.separatorBottom.visibility = View.GONE
        } else {
            holder.separatorBottom.visibility = View.VISIBLE
        }
    }

    override fun getItemCount() = items.size
}
