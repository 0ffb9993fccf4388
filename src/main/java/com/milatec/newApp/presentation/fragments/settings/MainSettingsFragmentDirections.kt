/*
 * Builds the navigation directions the settings screen uses to move to other destinations. Each
 * companion factory returns a NavDirections: most return ActionOnlyNavDirections with just an
 * action id, the home action uses a private data class that also packs a PaymentResultHomeDialog
 * argument, and the subscription action hands off to MainNavGraphDirections.
 */
package com.milatec.newApp.presentation.fragments.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel
import java.io.Serializable

/**
 * The private constructor blocks instances, so directions are obtained only through the companion
 * factories.
 */
class MainSettingsFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same dialog value are equal.
     */
    private data class ActionSettingsFragmentToHomeFragment(val paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE) : NavDirections {
        override fun getActionId(): Int = R.id.action_settingsFragment_to_homeFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs on the argument's class. Parcelable is tried first, so a type
            // implementing both interfaces is stored as a Parcelable. If it implements neither,
            // the returned Bundle holds no argument.
            if (Parcelable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
                result.putParcelable("paymentResultHomeDialog", this.paymentResultHomeDialog as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
                result.putSerializable("paymentResultHomeDialog", this.paymentResultHomeDialog as Serializable)
            }
            return result
        }
    }

    companion object {
        /**
         * Defaults to NONE, so callers with no payment result can call this without an argument
         * and still get a populated argument.
         */
        fun actionSettingsFragmentToHomeFragment(paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE): NavDirections =
                ActionSettingsFragmentToHomeFragment(paymentResultHomeDialog)

        fun actionSettingsFragmentToCaregiverNotificationFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_settingsFragment_to_caregiverNotificationFragment)

        fun actionSettingsFragmentToPatientDetailsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_settingsFragment_to_patientDetailsFragment)

        fun actionSettingsFragmentToReadingUnitsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_settingsFragment_to_readingUnitsFragment)

        fun actionSettingsFragmentToAccountSettingsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_settingsFragment_to_accountSettingsFragment)

        fun actionSettingsFragmentToAboutLorravoFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_settingsFragment_to_aboutLorravoFragment)

        fun actionSettingsFragmentToMainLoginFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_settingsFragment_to_mainLoginFragment)

        fun actionSettingsFragmentToPaymentStatusFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_settingsFragment_to_paymentStatusFragment)

        /**
         * Forwards to the graph-wide action, so the subscription flow is reached through the same
         * action id used elsewhere in the graph.
         */
        fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections =
                MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
    }
}
