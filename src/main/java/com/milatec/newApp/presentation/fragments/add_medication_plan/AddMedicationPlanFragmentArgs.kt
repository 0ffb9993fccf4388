/*
 * Carries the one required MedicationPlan argument for the add-medication-plan screen into and out
 * of a Bundle under the key "medicationPlan". toBundle checks at runtime which interface
 * MedicationPlan implements and stores the value with putParcelable or putSerializable. fromBundle
 * reads the value back under the same key. fromBundle throws if the key is absent, holds null, or
 * the type implements neither interface.
 */
package com.milatec.newApp.presentation.fragments.add_medication_plan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.milatec.newApp.data.model.MedicationPlan
import java.io.Serializable

data class AddMedicationPlanFragmentArgs(
  val medicationPlan: MedicationPlan
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(MedicationPlan::class.java)) {
      result.putParcelable("medicationPlan", this.medicationPlan as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MedicationPlan::class.java)) {
      result.putSerializable("medicationPlan", this.medicationPlan as Serializable)
    } else {
      throw UnsupportedOperationException(MedicationPlan::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddMedicationPlanFragmentArgs {
      // The class loader must be set before reading, so the Bundle can rebuild the MedicationPlan
      // instance.
      bundle.setClassLoader(AddMedicationPlanFragmentArgs::class.java.classLoader)
      val __medicationPlan : MedicationPlan?
      if (bundle.containsKey("medicationPlan")) {
        if (Parcelable::class.java.isAssignableFrom(MedicationPlan::class.java) ||
            Serializable::class.java.isAssignableFrom(MedicationPlan::class.java)) {
          // bundle.get returns the value in whichever form it was stored, so one cast covers both
          // cases.
          __medicationPlan = bundle.get("medicationPlan") as MedicationPlan?
        } else {
          throw UnsupportedOperationException(MedicationPlan::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present but hold null, which is rejected because the property is
        // non-null.
        if (__medicationPlan == null) {
          throw IllegalArgumentException("Argument \"medicationPlan\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"medicationPlan\" is missing and does not have an android:defaultValue")
      }
      return AddMedicationPlanFragmentArgs(__medicationPlan)
    }
  }
}
