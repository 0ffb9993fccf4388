/*
 * Builds the NavDirections objects used to leave the appointment plan screen, one companion
 * factory per action. Actions without arguments use ActionOnlyNavDirections. The home and
 * doctor-appointment actions use private data classes whose getArguments writes their single value
 * into a fresh Bundle, choosing Parcelable or Serializable storage by a runtime check on the
 * value's class. The subscription action delegates to MainNavGraphDirections, so its id and
 * argument handling come from there.
 */
package com.milatec.newApp.presentation.fragments.appointment_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.data.model.Appointment
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel
import java.io.Serializable

/**
 * The private constructor prevents instances; callers use only the companion factories.
 */
class AppointmentPlanFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same dialog value compare equal.
     */
    private data class ActionAppointmentsFragmentToHomeFragment(
        val paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_appointmentsFragment_to_homeFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // There is no else branch here, so if PaymentResultHomeDialog implements neither
            // interface the bundle comes back empty and nothing is thrown.
            if (Parcelable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
                result.putParcelable("paymentResultHomeDialog", this.paymentResultHomeDialog as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
                result.putSerializable("paymentResultHomeDialog", this.paymentResultHomeDialog as
                        Serializable)
            }
            return result
        }
    }

    private data class ActionAppointmentsFragmentToDoctorAppointmentFragment(
        val appointment: Appointment
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_appointmentsFragment_to_doctorAppointmentFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Same Parcelable-first check and "appointment" key that AppointmentPlanFragmentArgs
            // uses in toBundle and reads in fromBundle.
            if (Parcelable::class.java.isAssignableFrom(Appointment::class.java)) {
                result.putParcelable("appointment", this.appointment as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Appointment::class.java)) {
                result.putSerializable("appointment", this.appointment as Serializable)
            } else {
                throw UnsupportedOperationException(Appointment::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionAppointmentsFragmentToSettingsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_appointmentsFragment_to_settingsFragment)

        /**
         * The NONE default lets callers go home without choosing a dialog; the default is still
         * put in the bundle like any other value.
         */
        fun actionAppointmentsFragmentToHomeFragment(paymentResultHomeDialog:
                PaymentResultHomeDialog = PaymentResultHomeDialog.NONE): NavDirections =
                ActionAppointmentsFragmentToHomeFragment(paymentResultHomeDialog)

        fun actionAppointmentsFragmentToHomeOnBoardingFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_appointmentsFragment_to_homeOnBoardingFragment)

        fun actionAppointmentsFragmentToDoctorAppointmentFragment(appointment: Appointment):
                NavDirections =
                ActionAppointmentsFragmentToDoctorAppointmentFragment(appointment)

        fun actionAppointmentsFragmentToCaregiverEcouragementFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_appointmentsFragment_to_caregiverEcouragementFragment)

        /**
         * Delegates to MainNavGraphDirections, so the action id and the subscriptionMode argument
         * handling come from there.
         */
        fun actionMainFlowToSubscriptionFlow(subscriptionMode:
                CheckSubscriptionViewModel.SubscriptionMode):
                NavDirections = MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
    }
}
