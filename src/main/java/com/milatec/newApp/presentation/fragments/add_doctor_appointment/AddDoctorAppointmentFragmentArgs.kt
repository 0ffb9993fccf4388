/*
 * Carries the one required argument of the add-doctor-appointment screen, an Appointment, into and
 * out of an Android Bundle under the key "appointment". toBundle writes the value and fromBundle
 * reads it back, so both must use the same key and the same Parcelable-or-Serializable rule.
 * Reading fails loudly when the key is absent or holds null.
 */
package com.milatec.newApp.presentation.fragments.add_doctor_appointment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.milatec.newApp.data.model.Appointment
import java.io.Serializable

data class AddDoctorAppointmentFragmentArgs(
    val appointment: Appointment
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the Appointment class, not on the instance. Parcelable is tried
        // first, so a type implementing both interfaces is stored as Parcelable.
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddDoctorAppointmentFragmentArgs {
            // The bundle needs this class loader to rebuild the app's own Appointment class when
            // it unparcels the stored value.
            bundle.classLoader = AddDoctorAppointmentFragmentArgs::class.java.classLoader
            val __appointment : Appointment?
            if (bundle.containsKey("appointment")) {
                if (Parcelable::class.java.isAssignableFrom(Appointment::class.java) ||
                        Serializable::class.java.isAssignableFrom(Appointment::class.java)) {
                    // Whichever way the value was stored, the untyped get returns it and the cast
                    // recovers the Appointment.
                    __appointment = bundle.get("appointment") as Appointment?
                } else {
                    throw UnsupportedOperationException(Appointment::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but null is rejected separately from a missing key, so the
                // two cases give different messages.
                if (__appointment == null) {
                    throw IllegalArgumentException("Argument \"appointment\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appointment\" is missing and does not have an android:defaultValue")
            }
            return AddDoctorAppointmentFragmentArgs(__appointment)
        }
    }
}
