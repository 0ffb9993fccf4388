/*
 * Navigation directions for the caregiver encouragement screen. The private constructor leaves the
 * companion functions as the only entry points. The home action carries a PaymentResultHomeDialog
 * argument that defaults to NONE. The settings action carries no arguments, and the subscription
 * action is delegated to MainNavGraphDirections.
 */
package com.milatec.newApp.presentation.fragments.caregiver_encouragement

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel
import java.io.Serializable

class CaregiverEncouragementFragmentDirections private constructor() {
    /**
     * A data class, so two directions with equal arguments compare equal.
     */
    private data class ActionCaregiverEncouragementFragmentToHomeFragment(
        val paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_caregiverEncouragementFragment_to_homeFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Chooses the bundle method by checking at runtime whether PaymentResultHomeDialog
            // implements Parcelable, then Serializable. If it implements neither, the bundle is
            // returned without the "paymentResultHomeDialog" key.
            if (Parcelable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
                result.putParcelable("paymentResultHomeDialog", this.paymentResultHomeDialog as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
                result.putSerializable("paymentResultHomeDialog", this.paymentResultHomeDialog as Serializable)
            }
            return result
        }
    }

    companion object {
        fun actionCaregiverEncouragementFragmentToHomeFragment(
            paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE
        ): NavDirections =
            ActionCaregiverEncouragementFragmentToHomeFragment(paymentResultHomeDialog)

        fun actionCaregiverEcouragementFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_caregiverEcouragementFragment_to_settingsFragment)

        fun actionMainFlowToSubscriptionFlow(subscriptionMode:
                                             CheckSubscriptionViewModel.SubscriptionMode): NavDirections =
            MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
    }
}
