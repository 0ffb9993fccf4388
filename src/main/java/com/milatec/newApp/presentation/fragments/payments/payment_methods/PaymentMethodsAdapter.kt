/*
 * Shows subscription products and payment methods as selectable cards in a list, and reports taps
 * as requests to change an item's selection. setData replaces the whole list. getItemViewType
 * picks a dedicated layout when the list holds exactly one entry, and onCreateViewHolder inflates
 * that layout. onBindViewHolder fills product cards with a period, title, currency and price, and
 * method cards with a name and icon. It then wires each card's click to methodChosenSubject.
 * Selection state lives on the items themselves; the adapter only mirrors item.isSelected and
 * emits the state the user asked for.
 */
package com.milatec.newApp.presentation.fragments.payments.payment_methods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.milatec.newApp.R
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.SubscriptionStatusResponse
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.getCountryCodeSymbol
import com.milatec.newApp.views.RazTextView
import io.reactivex.subjects.PublishSubject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class PaymentMethodsAdapter :
    RecyclerView.Adapter<PaymentMethodsAdapter.PaymentMethodViewHolder>() {
    /**
     * Backing list indexed by adapter position; its contents are only ever replaced wholesale by
     * setData.
     */
    private val items: MutableList<PaymentMethodsViewModel.PaymentItems> = arrayListOf()
    /**
     * Emits (true, item) when an unselected card is tapped and (false, item) when a selected one
     * is tapped. The adapter never changes isSelected itself, so the card highlight only changes
     * once a subscriber updates the items and calls setData again.
     */
    val methodChosenSubject = PublishSubject.create<Pair<Boolean, PaymentMethodsViewModel.PaymentItems>>()

    fun setData(newData: List<PaymentMethodsViewModel.PaymentItems>) {
        items.clear()
        items.addAll(newData)
        // A full refresh also re-runs getItemViewType, so moving between one item and several
        // switches every card's layout.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder =
        PaymentMethodViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                if (viewType == SINGLE_ITEM) R.layout.payment_method_card_single_item else
                    R.layout.payment_method_card_item, parent, false
            )
        )

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is PaymentMethodsViewModel.PaymentItems.PaymentProducts.Monthly,
            is PaymentMethodsViewModel.PaymentItems.PaymentProducts.Annually -> {
                holder.imageMethod.visibility = View.GONE
                holder.groupPlanDetails.visibility = View.VISIBLE
                holder.textSubscriptionPeriod.visibility = View.VISIBLE
                // The text depends on the user's current subscription as well as the plan length;
                // see getPeriodText.
                holder.textSubscriptionPeriod.text = getPeriodText(item.subscriptionPlan.subscriptionPeriodDays)
                holder.titleMethod.text = StringProvider.instance?.getString(
                    (item as PaymentMethodsViewModel.PaymentItems.PaymentProducts).titleKey
                )
                holder.textCurrency.text = getCountryCodeSymbol(item.subscriptionPlan.currency)
                holder.textAmount.text = String.format("%.1f", item.subscriptionPlan.priceInCents)
                // For caregiver users the product card container is disabled, so the click
                // listener set below does not fire and no selection is emitted.
                if (UserDataManager.instance.isCaregiverUser) {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.container).isEnabled = false
                }
            }

            is PaymentMethodsViewModel.PaymentItems.PaymentMethods.WeChat,
            is PaymentMethodsViewModel.PaymentItems.PaymentMethods.AliPay -> {
                holder.groupPlanDetails.visibility = View.GONE
                holder.textSubscriptionPeriod.visibility = View.GONE
                holder.imageMethod.visibility = View.VISIBLE
                // The cast is needed because the two-type is-branch above only smart-casts item to
                // the common PaymentItems type.
                val method = item as PaymentMethodsViewModel.PaymentItems.PaymentMethods
                holder.titleMethod.text = getName(method)
                holder.imageMethod.setImageResource(getIcon(method))
            }
        }
        // The highlight comes straight from the item's flag, so a recycled holder always shows the
        // state of the item it currently binds.
        holder.container.isSelected = item.isSelected
        holder.container.setOnClickListener {
            if (item.isSelected) {
                methodChosenSubject.onNext(false to item)
            } else {
                methodChosenSubject.onNext(true to item)
            }
        }
    }

    /**
     * With an active subscription, the new period starts when the current one runs out. For
     * example, expiresInDays 10 and a 30-day plan give from = today+10 and until = today+40.
     * Otherwise the period runs from today, so a 30-day plan ends at today+30. Either branch
     * yields an empty string when StringProvider or the template is unavailable.
     */
    private fun getPeriodText(subscriptionPlanPeriodDays: Int): String {
        val subscriptionStatus = UserDataManager.instance.userProfile.subscriptionStatus
        val today = LocalDateTime.now()
        return if (subscriptionStatus is SubscriptionStatusResponse.SubscriptionStatus.Subscribed &&
            subscriptionStatus.expiresInDays > 0
        ) {
            val from = today.plusDays(subscriptionStatus.expiresInDays.toLong())
            val until = from.plusDays(subscriptionPlanPeriodDays.toLong())
            StringProvider.instance?.getString("FROM_DATE_UNTIL_DATE")?.format(
                from.format(
                    SUBSCRIPTION_DATES_FORMATTER
                ), until.format(SUBSCRIPTION_DATES_FORMATTER)
            ) ?: ""
        } else {
            StringProvider.instance?.getString("FROM_TODAY_UNTIL_X_TITLE")?.format(
                today.plusDays(subscriptionPlanPeriodDays.toLong())
                    .format(SUBSCRIPTION_DATES_FORMATTER)
            ) ?: ""
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Exactly one item selects the single-item layout; an empty list or several items select
        // the regular card.
        return if (items.size == 1) SINGLE_ITEM
        else MULTI_ITEM
    }

    private fun getName(method: PaymentMethodsViewModel.PaymentItems.PaymentMethods) =
        when (method) {
            is PaymentMethodsViewModel.PaymentItems.PaymentMethods.WeChat -> StringProvider.instance?.getString(
                "WE_CHAT_PAYMENT_TITLE"
            )
            is PaymentMethodsViewModel.PaymentItems.PaymentMethods.AliPay -> StringProvider.instance?.getString(
                "ALIPAY_PAYMENT_TITLE"
            )
        }

    private fun getIcon(method: PaymentMethodsViewModel.PaymentItems.PaymentMethods): Int =
        when (method) {
            is PaymentMethodsViewModel.PaymentItems.PaymentMethods.WeChat -> R.drawable.wechat_pay
            is PaymentMethodsViewModel.PaymentItems.PaymentMethods.AliPay -> R.drawable.alipay
        }

    companion object {
        /**
         * Only compared for equality in onCreateViewHolder; any value other than SINGLE_ITEM gets
         * the regular card layout.
         */
        const val SINGLE_ITEM = 111
        const val MULTI_ITEM = 999
        /**
         * Dates are shown as two-digit day/month/year, which both period templates receive.
         */
        private val SUBSCRIPTION_DATES_FORMATTER: DateTimeFormatter =
            DateTimeFormatter.ofPattern("dd/MM/yy")

    }

    inner class PaymentMethodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused each time the holder is rebound.
         */
        val container: ConstraintLayout = itemView.findViewById(R.id.container)
        val titleMethod: RazTextView = itemView.findViewById(R.id.textMethodName)
        val imageMethod: ImageView = itemView.findViewById(R.id.imageMethodIcon)
        val groupPlanDetails: ConstraintLayout = itemView.findViewById(R.id.groupPlanDetails)
        val textCurrency: RazTextView = itemView.findViewById(R.id.textCurrency)
        val textAmount: RazTextView = itemView.findViewById(R.id.textAmount)
        val textSubscriptionPeriod: RazTextView = itemView.findViewById(R.id.textSubscriptionPeriod)
    }
}
