/*
 * Shows or hides the home-page header for subscription and trial status, driven by a
 * HomePageStatusHeaderState passed to setSubscriptionState. That method hides the whole view for
 * None and otherwise branches on the state type. The welcome branch fills the status line. The
 * days-left branch builds a bolded day count and an optional pay link. The inactive-patient branch
 * hides both of those lines. Every shown branch ends in setPatientView, which toggles the separate
 * inactive-patient line. All text comes from StringProvider keys at call time.
 */
package com.milatec.newApp.views

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.home.helpers.SubscriptionMessageHelper.HomePageStatusHeaderState
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel
import com.milatec.newApp.utils.SpannableHelper
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.UnderLineText

class HomePageSubscriptionStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_homeage_subscription_status, this)
    }

    /**
     * Branches are checked in order and each returns early. A state matching none of them leaves
     * the view VISIBLE with its child texts unchanged from the previous call.
     */
    fun setSubscriptionState(subscriptionStatusState: HomePageStatusHeaderState) {

        if (subscriptionStatusState is HomePageStatusHeaderState.None) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE

            if (subscriptionStatusState is HomePageStatusHeaderState.WelcomeToTrial) {
                findViewById<RazTextView>(R.id.textStatus).visibility = View.VISIBLE
                // If StringProvider or the key is missing, the chained null makes the text null
                // rather than keeping the old text. The key's format argument receives trialDays,
                // so 14 fills the placeholder with 14. textPay is not touched here, so it keeps
                // whatever visibility an earlier call gave it.
                findViewById<RazTextView>(R.id.textStatus).text = StringProvider.getInstance()
                    ?.getString("WELCOME_TO_YOUR_X_DAYS_TRAIL_TITLE")
                    ?.let {
                        String.format(
                            it
                                , subscriptionStatusState.trialDays
                        )
                    }
                setPatientView(subscriptionStatusState.patientState)
                return
            }

            if (subscriptionStatusState is HomePageStatusHeaderState.TrialDaysLeft) {
                updateTrialTimeLeft(subscriptionStatusState.trialDays)
                updatePayView(subscriptionStatusState.showPayNow)
                setPatientView(subscriptionStatusState.patientState)
                return
            }

            // PatientInactive is matched by equality rather than type. It is passed to
            // setPatientView as its own patient state, so the inactive line is shown.
            if (subscriptionStatusState == HomePageStatusHeaderState.PatientInactive) {
                findViewById<RazTextView>(R.id.textStatus).visibility = View.GONE
                findViewById<RazTextView>(R.id.textPay).visibility = View.GONE
                setPatientView(subscriptionStatusState)
                return
            }
        }
    }

    /**
     * The text is only replaced when the title key resolves; otherwise the status line keeps its
     * previous text but is still made visible.
     */
    private fun updateTrialTimeLeft(trialDays: Int) {
        findViewById<RazTextView>(R.id.textStatus).visibility = View.VISIBLE
        StringProvider.getInstance()?.getString("THERE_ARE_X_DAYS_UNTIL_TRAIL_ENDS_TITLE")?.let { title ->
            val text = String.format(title, trialDays)
            // Built from the same number and the DAYS string so it can be located inside the
            // formatted title. For example, 5 days gives "5 " followed by the DAYS text.
            val findString = "$trialDays ${StringProvider.getInstance()?.getString("DAYS")}"
            val spannableText = SpannableStringBuilder(text)
            // Bold the "<n> days" part; if it is not found the text stays plain
            try {
                val boldTextIndex = text.indexOf(findString)
                // For a match at index 20 with a 6-character findString, the bold span covers
                // characters 20 to 26.
                val boldTextLength = findString.length
                spannableText.setSpan(StyleSpan(Typeface.BOLD), boldTextIndex, boldTextIndex + boldTextLength, 0)
            } catch (_: Exception) {
            }
            findViewById<RazTextView>(R.id.textStatus).text = spannableText
        }
    }

    /**
     * Called only from the days-left branch. It either shows an underlined pay link or hides
     * textPay.
     */
    private fun updatePayView(showPayNow: Boolean) {
        if (showPayNow) {
            findViewById<RazTextView>(R.id.textPay).visibility = View.VISIBLE
            StringProvider.getInstance()?.getString("PAY_NOW_BUTTON")?.let { title ->
                val spannableTitle = SpannableString(title)
                val clickableSpan = UnderLineText(title, null)
                SpannableHelper.setSpannableUnderline(spannableTitle, clickableSpan)
                findViewById<RazTextView>(R.id.textPay).text = spannableTitle
                // setOnClickListener replaces any earlier listener, so repeated state updates do
                // not stack navigations. The nav controller is looked up from this view when the
                // click happens.
                findViewById<RazTextView>(R.id.textPay).setOnClickListener {
                    findNavController().navigate(
                        MainNavGraphDirections.actionMainFlowToSubscriptionFlow(CheckSubscriptionViewModel.SubscriptionMode.StartPayment)
                    )
                }
            }
        } else {
            findViewById<RazTextView>(R.id.textPay).visibility = View.GONE
        }
    }

    /**
     * Only PatientInactive shows the line. Any other patient state, including those nested in the
     * trial states, hides it.
     */
    private fun setPatientView(patientState: HomePageStatusHeaderState) {
        if (patientState == HomePageStatusHeaderState.PatientInactive) {
            findViewById<RazTextView>(R.id.textPatientInactive).visibility = View.VISIBLE
            findViewById<RazTextView>(R.id.textPatientInactive).text = StringProvider.getInstance()?.getString("PATIENT_ACCOUNT_IS_NOT_ACTIVE")
        } else {
            findViewById<RazTextView>(R.id.textPatientInactive).visibility = View.GONE
        }
    }

}
