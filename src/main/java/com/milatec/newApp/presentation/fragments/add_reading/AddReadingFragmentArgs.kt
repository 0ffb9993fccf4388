/*
 * Moves the ArgAddReading navigation argument into and out of a Bundle under the key
 * "ArgAddReading", the same key AddReadingFragment reads with getSerializable. toBundle chooses
 * Parcelable or Serializable storage from the value's runtime class and throws when it is neither.
 * fromBundle insists that the key is present and its value is non-null, throwing
 * IllegalArgumentException otherwise.
 */
package com.milatec.newApp.presentation.fragments.add_reading

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.milatec.newApp.data.model.ArgAddReading
import java.io.Serializable

/**
 * The property carries the same name as its type ArgAddReading.
 */
data class AddReadingFragmentArgs(val ArgAddReading: ArgAddReading) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(this.ArgAddReading::class.java)) {
            result.putParcelable("ArgAddReading", this.ArgAddReading as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(this.ArgAddReading::class.java)) {
            result.putSerializable("ArgAddReading", this.ArgAddReading as Serializable)
        } else {
            throw UnsupportedOperationException(this.ArgAddReading::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddReadingFragmentArgs {
            // The class loader is set so the bundle can unmarshal the app's own ArgAddReading
            // class.
            bundle.classLoader = AddReadingFragmentArgs::class.java.classLoader
            val __argAddReading: ArgAddReading?
            if (bundle.containsKey("ArgAddReading")) {
                // Checks the declared class, not the stored value, so this branch holds for every
                // call.
                if (Parcelable::class.java.isAssignableFrom(ArgAddReading::class.java) || Serializable::class.java.isAssignableFrom(ArgAddReading::class.java)) {
                    __argAddReading = bundle.get("ArgAddReading") as ArgAddReading?
                    if (__argAddReading == null) {
                        throw IllegalArgumentException("Argument \"ArgAddReading\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ArgAddReading::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ArgAddReading\" is missing and does not have an android:defaultValue")
            }
            return AddReadingFragmentArgs(__argAddReading)
        }
    }
}
