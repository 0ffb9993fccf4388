/*
 * Moves the single required subscription mode argument into and out of a Bundle under the key
 * "subscriptionMode". toBundle and fromBundle must agree on that key; both choose Parcelable or
 * Serializable storage by testing the mode's class, and both throw when the class is neither.
 */
package com.milatec.newApp.presentation.fragments.payments.subscription_expired

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CheckSubscriptionFragmentArgs(
    val subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not the value, so every instance takes the same
        // branch; Parcelable wins when the class implements both.
        if (Parcelable::class.java.isAssignableFrom(CheckSubscriptionViewModel.SubscriptionMode::class.java)) {
            result.putParcelable("subscriptionMode", this.subscriptionMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckSubscriptionViewModel.SubscriptionMode::class.java)) {
            result.putSerializable("subscriptionMode", this.subscriptionMode as Serializable)
        } else {
            throw UnsupportedOperationException(
                CheckSubscriptionViewModel.SubscriptionMode::class.java.name + " must implement Parcelable or" +
                        " Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckSubscriptionFragmentArgs {
            // Lets the Bundle load app classes when it unpacks a stored Parcelable or Serializable
            // value.
            bundle.classLoader = CheckSubscriptionFragmentArgs::class.java.classLoader
            val __subscriptionMode : CheckSubscriptionViewModel.SubscriptionMode?
            if (bundle.containsKey("subscriptionMode")) {
                if (Parcelable::class.java.isAssignableFrom(CheckSubscriptionViewModel.SubscriptionMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(CheckSubscriptionViewModel.SubscriptionMode::class.java)) {
                    // get returns whatever was stored, Parcelable or Serializable, so one cast
                    // covers both branches of toBundle.
                    __subscriptionMode = bundle.get("subscriptionMode") as CheckSubscriptionViewModel.SubscriptionMode?
                    if(__subscriptionMode == null) {
                        throw IllegalArgumentException("Argument \"subscriptionMode\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        CheckSubscriptionViewModel.SubscriptionMode::class.java.name + " must implement Parcelable or" +
                                " Serializable or must be an Enum.")
                }
            } else {
                // There is no default, so a Bundle lacking the key always fails here instead of
                // yielding an object.
                throw IllegalArgumentException("Required argument \"subscriptionMode\" is missing and does" +
                        " not have an android:defaultValue")
            }
            return CheckSubscriptionFragmentArgs(__subscriptionMode)
        }
    }
}
