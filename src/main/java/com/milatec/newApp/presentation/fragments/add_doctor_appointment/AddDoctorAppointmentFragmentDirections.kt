/*
 * Builds the navigation actions that leave the add-doctor-appointment screen. Each companion
 * function returns a NavDirections that pairs an R.id action with a Bundle of arguments. The plan
 * screen takes an Appointment, settings takes nothing, and the action named
 * actionDoctorAppointmentFragmentTo takes a PaymentResultHomeDialog that defaults to NONE. The
 * subscription flow is handed off to MainNavGraphDirections.
 */
package com.milatec.newApp.presentation.fragments.add_doctor_appointment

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
 * With a private constructor the class cannot be instantiated, so callers only use the companion
 * functions.
 */
class AddDoctorAppointmentFragmentDirections private constructor() {
    /**
     * As a data class, two directions holding equal appointments compare as equal.
     */
    private data class ActionDoctorAppointmentFragmentToAppointmentPlanFragment(
        val appointment: Appointment
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_doctorAppointmentFragment_to_appointmentPlanFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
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

    /**
     * The argument defaults to NONE, so callers may omit it.
     */
    private data class ActionDoctorAppointmentFragmentTo(
        val paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_doctorAppointmentFragment_to

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Unlike the appointment action, this one does not throw when neither interface
            // applies. The bundle is simply returned without the key.
            if (Parcelable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
                result.putParcelable("paymentResultHomeDialog",
                        this.paymentResultHomeDialog as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java))
                    {
                result.putSerializable("paymentResultHomeDialog",
                        this.paymentResultHomeDialog as Serializable)
            }
            return result
        }
    }

    companion object {
        fun actionDoctorAppointmentFragmentToAppointmentPlanFragment(appointment: Appointment): NavDirections =
                ActionDoctorAppointmentFragmentToAppointmentPlanFragment(appointment)

        /**
         * Delegates to the graph-wide action, so the id and arguments are whatever
         * MainNavGraphDirections builds for that mode.
         */
        fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode):
                NavDirections = MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)

        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument bundle.
         */
        fun actionDoctorAppointmentFragmentToSettingsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_doctorAppointmentFragment_to_settingsFragment)

        fun actionDoctorAppointmentFragmentTo(
            paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE
        ): NavDirections = ActionDoctorAppointmentFragmentTo(paymentResultHomeDialog)
    }
}
