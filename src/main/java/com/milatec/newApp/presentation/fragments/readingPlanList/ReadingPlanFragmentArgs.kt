/*
 * Carries the one required plan argument in and out of an Android Bundle under the key
 * "readingPlan". fromBundle rebuilds the args object from a bundle the screen received, and
 * toBundle writes it back. Both decide at run time whether ReadingPlan is stored as Parcelable or
 * Serializable by checking which interface the class implements.
 */
package com.milatec.newApp.presentation.fragments.readingPlanList

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.milatec.newApp.data.model.ReadingPlan
import java.io.Serializable

data class ReadingPlanFragmentArgs(
    val readingPlan: ReadingPlan
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReadingPlanFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel the app's own
            // ReadingPlan class when get is called.
            bundle.setClassLoader(ReadingPlanFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("readingPlan")) {
                if (Parcelable::class.java.isAssignableFrom(ReadingPlan::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReadingPlan::class.java)
                ) {
                    // A key that is present but holds null fails here, so an args object never
                    // carries a null plan.
                    val readingPlan = bundle.get("readingPlan") as ReadingPlan?
                        ?: throw IllegalArgumentException("Argument \"readingPlan\" is marked as non-null but was passed a null value.")
                    return ReadingPlanFragmentArgs(readingPlan)
                } else {
                    throw UnsupportedOperationException(ReadingPlan::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"readingPlan\" is missing and does not have an android:defaultValue")
            }
        }
    }
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ReadingPlan::class.java)) {
            result.putParcelable("readingPlan", this.readingPlan as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReadingPlan::class.java)) {
            result.putSerializable("readingPlan", this.readingPlan as Serializable)
        } else {
            throw UnsupportedOperationException(ReadingPlan::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
