/*
 * Carries the single required navigation argument, a MedicationPlanBodyRequest, to and from a
 * Bundle under the key "medicationPlan". toBundle picks the Bundle method from a runtime check of
 * whether the type is Parcelable or Serializable. fromBundle reads the same key back behind the
 * same check, so both sides must agree on that key. A bundle with no entry or a null entry makes
 * fromBundle throw IllegalArgumentException.
 */
package com.milatec.newApp.presentation.fragments.medication_plan_list

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.milatec.newApp.data.model.MedicationPlanBodyRequest

import java.io.Serializable

data class MedicationPlanFragmentArgs(
    val medicationPlan: MedicationPlanBodyRequest
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MedicationPlanBodyRequest::class.java)) {
            result.putParcelable("medicationPlan", this.medicationPlan as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MedicationPlanBodyRequest::class.java)) {
            result.putSerializable("medicationPlan", this.medicationPlan as Serializable)
        } else {
            throw UnsupportedOperationException(MedicationPlanBodyRequest::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MedicationPlanFragmentArgs {
            // The class loader lets the bundle resolve this app's classes when it unparcels the
            // stored value.
            bundle.setClassLoader(MedicationPlanFragmentArgs::class.java.classLoader)
            val __medicationPlan : MedicationPlanBodyRequest?
            if (bundle.containsKey("medicationPlan")) {
                if (Parcelable::class.java.isAssignableFrom(MedicationPlanBodyRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(MedicationPlanBodyRequest::class.java)) {
                    // bundle.get returns the value in whichever form it was stored, so this one
                    // read serves both the Parcelable and the Serializable path.
                    __medicationPlan = bundle.get("medicationPlan") as MedicationPlanBodyRequest?
                } else {
                    throw UnsupportedOperationException(MedicationPlanBodyRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected here, separately from a
                // missing key.
                if (__medicationPlan == null) {
                    throw IllegalArgumentException("Argument \"medicationPlan\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"medicationPlan\" is missing and does not have an android:defaultValue")
            }
            return MedicationPlanFragmentArgs(__medicationPlan)
        }
    }
}
