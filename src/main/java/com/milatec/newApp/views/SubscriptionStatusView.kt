package com.milatec.newApp.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.milatec.newApp.R
import com.milatec.newApp.data.model.SubscriptionStatusResponse
import com.milatec.newApp.utils.DateUtil
import com.milatec.newApp.utils.StringProvider
import io.reactivex.subjects.PublishSubject

/**
 * Card that shows trial or subscription state. The layout is inflated into this view itself, so
 * every findViewById below searches its own children.
 */
class SubscriptionStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle) {

    /**
     * Emits Unit on each tap of the extend button. Callers decide what a tap does, and
     * PublishSubject delivers only to subscribers present at the time of the tap.
     */
    val extendSubscriptionClickStream: PublishSubject<Unit> = PublishSubject.create()

    init {
        inflate(context, R.layout.view_subscription_status, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Runs on every attach. Each call replaces the previous listener, so one tap emits once.
        findViewById<LinearLayout>(R.id.buttonExtend).setOnClickListener { extendSubscriptionClickStream.onNext(Unit) }

    }

    /**
     * Picks one of three cards. The threshold is strict: 6 days left shows the regular subscribed
     * card, while 5 or fewer show the ending card.
     */
    fun applyStatus(status: SubscriptionStatusResponse.SubscriptionStatus) {
        when (status) {
            is SubscriptionStatusResponse.SubscriptionStatus.Trial -> displayTrialCard(status)
            is SubscriptionStatusResponse.SubscriptionStatus.Subscribed -> {
                // More than five days left counts as a regular subscription, otherwise it is about to end
                when(status.expiresInDays > 5) {
                    true -> displaySubscribedCard(status)
                    else -> displaySubscriptionEndingCard(status)
                }
            }
            else -> {}
        }
    }

    private fun displayTrialCard(trialPeriod: SubscriptionStatusResponse.SubscriptionStatus.Trial) {
        // If StringProvider has no instance or no string for the key, the text becomes empty. The
        // label is a format pattern that receives the parsed end date.
        val endTimeString = StringProvider.instance?.getString("TRAIL_PERIOD_UNTIL_STATUS_LABEL")?.format(DateUtil.parseDate(trialPeriod.endTime)) ?: ""
        val remainingDaysString = StringProvider.instance?.getString("REMAINING_DAYS_LABEL")?.format(trialPeriod.expiresInDays) ?: ""
        val extendSubscriptionString = StringProvider.instance?.getString("SUBSCRIBE_NOW_BUTTON") ?: ""

        updateTexts(endTimeString, remainingDaysString, extendSubscriptionString)
        // The trial card uses a dark title and a red subtitle. Both subscribed cards use white for
        // each.
        updateUI(R.drawable.background_subscription_status_trial, R.drawable.ic_trial, Color.parseColor("#323f53"), Color.parseColor("#dc3331"), R.drawable.background_subscription_status_button_trial)
    }

    private fun displaySubscribedCard(subscribed: SubscriptionStatusResponse.SubscriptionStatus.Subscribed) {
        val endTimeString = StringProvider.instance?.getString("ACTIVE_UNTIL_LABEL")?.format(DateUtil.parseDate(subscribed.endTime)) ?: ""
        val remainingDaysString = StringProvider.instance?.getString("REMAINING_DAYS_LABEL")?.format(subscribed.expiresInDays) ?: ""
        val extendSubscriptionString = StringProvider.instance?.getString("EXTEND_SUBSCRIPTION_BUTTON") ?: ""

        updateTexts(endTimeString, remainingDaysString, extendSubscriptionString)
        updateUI(R.drawable.background_subscription_status_subscribed, R.drawable.ic_ok_v_mark, Color.parseColor("#ffffff"), Color.parseColor("#ffffff"), R.drawable.background_subscription_status_button_subscribed)
    }

    private fun displaySubscriptionEndingCard(subscribed: SubscriptionStatusResponse.SubscriptionStatus.Subscribed) {
        // This title is a fixed message with no date.
        val endTimeString = StringProvider.instance?.getString("YOUR_SUBSCRIPTION_IS_ABOUT_TO_END") ?: ""
        val remainingDaysString = StringProvider.instance?.getString("REMAINING_DAYS_LABEL")?.format(subscribed.expiresInDays) ?: ""
        val extendSubscriptionString = StringProvider.instance?.getString("RENEW_SUBSCRIPTION_BUTTON") ?: ""

        updateTexts(endTimeString, remainingDaysString, extendSubscriptionString)
        updateUI(R.drawable.background_subscription_status_subscribed_about_to_end, R.drawable.ic_exclamation, Color.parseColor("#ffffff"), Color.parseColor("#ffffff"), R.drawable.background_subscription_status_button_subscribed_about_to_end)
    }

    /**
     * Always sets all three texts, so no text from an earlier status remains.
     */
    private fun updateTexts(titleString: String, subTitle: String, buttonString: String) {
        findViewById<RazTextView>(R.id.textTitle).setText(titleString)
        findViewById<RazTextView>(R.id.textSubTitle).setText(subTitle)
        findViewById<RazTextView>(R.id.textPayButton).setText(buttonString)
    }

    /**
     * Sets every styled element on each call, so switching status fully restyles the card.
     */
    private fun updateUI(cardBackgroundResId: Int,
                         iconResId: Int,
                         titleTextColor: Int,
                         subTitleTextColor: Int,
                         buttonBackgroundResId: Int) {

        findViewById<ConstraintLayout>(R.id.container).setBackgroundResource(cardBackgroundResId)
        findViewById<ImageView>(R.id.iconStatus).setImageResource(iconResId)
        findViewById<RazTextView>(R.id.textTitle).setTextColor(titleTextColor)
        findViewById<RazTextView>(R.id.textSubTitle).setTextColor(subTitleTextColor)
        findViewById<LinearLayout>(R.id.buttonExtend).setBackgroundResource(buttonBackgroundResId)
    }
}
