/*
 * Carries the optional subscription plan handed to the payment-methods screen through a navigation
 * Bundle under the key "productPlan". toBundle stores the plan as Parcelable or Serializable,
 * depending on which interface its class implements. fromBundle reads it back and yields null when
 * the key is absent.
 */
package com.milatec.newApp.presentation.fragments.payments.payment_methods

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.milatec.newApp.data.model.SubscriptionPlanResponse
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class PaymentMethodsFragmentArgs(
    val productPlan: SubscriptionPlanResponse.SubscriptionPlan? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable. If the class implements neither, the bundle comes back without the key.
        if (Parcelable::class.java.isAssignableFrom(SubscriptionPlanResponse.SubscriptionPlan::class.java)) {
            result.putParcelable(
                "productPlan",
                this.productPlan as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionPlanResponse.SubscriptionPlan::class.java)) {
            result.putSerializable(
                "productPlan", this.productPlan as
                        Serializable?
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentMethodsFragmentArgs {
            // The bundle needs the app's class loader to rebuild the plan class when it unparcels
            // the value.
            bundle.classLoader = PaymentMethodsFragmentArgs::class.java.classLoader
            val __productPlan: SubscriptionPlanResponse.SubscriptionPlan?
            if (bundle.containsKey("productPlan")) {
                if (Parcelable::class.java.isAssignableFrom(SubscriptionPlanResponse.SubscriptionPlan::class.java) || Serializable::class.java.isAssignableFrom(
                        SubscriptionPlanResponse.SubscriptionPlan::class.java
                    )
                ) {
                    // A key stored with a null value also produces a null plan.
                    __productPlan = bundle.get("productPlan") as SubscriptionPlanResponse.SubscriptionPlan?
                } else {
                    // Reached only when the key is present but the plan class implements neither
                    // interface.
                    throw UnsupportedOperationException(
                        SubscriptionPlanResponse.SubscriptionPlan::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __productPlan = null
            }
            return PaymentMethodsFragmentArgs(
                __productPlan
            )
        }
    }
}
