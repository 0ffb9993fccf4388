/*
 * Carries the one required Appointment argument for a navigation destination, converting it to and
 * from a Bundle under the key "appointment". toBundle picks putParcelable or putSerializable by
 * checking at runtime which interface Appointment implements, and fromBundle reverses that. Both
 * throw if Appointment implements neither interface. fromBundle also rejects a bundle where the
 * key is missing or holds null, so the appointment property is never null.
 */
package com.milatec.newApp.presentation.fragments.appointment_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.milatec.newApp.data.model.Appointment
import java.io.Serializable

data class AppointmentPlanFragmentArgs(
    val appointment: Appointment
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable; fromBundle reads it back with a plain get and cast either way.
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
        fun fromBundle(bundle: Bundle): AppointmentPlanFragmentArgs {
            // Setting the class loader before reading lets the bundle rebuild the app's
            // Appointment class when it unparcels the value.
            bundle.classLoader = AppointmentPlanFragmentArgs::class.java.classLoader
            val __appointment : Appointment?
            if (bundle.containsKey("appointment")) {
                if (Parcelable::class.java.isAssignableFrom(Appointment::class.java) ||
                        Serializable::class.java.isAssignableFrom(Appointment::class.java)) {
                    __appointment = bundle.get("appointment") as Appointment?
                } else {
                    throw UnsupportedOperationException(Appointment::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__appointment == null) {
                    throw IllegalArgumentException("Argument \"appointment\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appointment\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return AppointmentPlanFragmentArgs(__appointment)
        }
    }
}
