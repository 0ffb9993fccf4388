/*
 * Carries the single required ReadingPlanDto navigation argument. toBundle writes it under the key
 * "readingPlan", and fromBundle reads it back. Both directions choose the bundle method by which
 * interface ReadingPlanDto implements, checking Parcelable before Serializable. Both throw
 * UnsupportedOperationException if it implements neither.
 */
package com.milatec.newApp.presentation.fragments.add_reading_plan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.milatec.newApp.data.model.ReadingPlanDto
import java.io.Serializable

data class AddReadingPlanFragmentArgs(
        val readingPlan: ReadingPlanDto
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, so every instance takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(ReadingPlanDto::class.java)) {
            result.putParcelable("readingPlan", this.readingPlan as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReadingPlanDto::class.java)) {
            result.putSerializable("readingPlan", this.readingPlan as Serializable)
        } else {
            throw UnsupportedOperationException(ReadingPlanDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddReadingPlanFragmentArgs {
            // Set before reading, so that a Parcelable ReadingPlanDto can be unmarshalled with
            // this app's class loader.
            bundle.classLoader = AddReadingPlanFragmentArgs::class.java.classLoader
            val __readingPlan : ReadingPlanDto?
            if (bundle.containsKey("readingPlan")) {
                if (Parcelable::class.java.isAssignableFrom(ReadingPlanDto::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReadingPlanDto::class.java)) {
                    __readingPlan = bundle.get("readingPlan") as ReadingPlanDto?
                } else {
                    throw UnsupportedOperationException(ReadingPlanDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__readingPlan == null) {
                    throw IllegalArgumentException("Argument \"readingPlan\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"readingPlan\" is missing and does not have an android:defaultValue")
            }
            return AddReadingPlanFragmentArgs(__readingPlan)
        }
    }
}
