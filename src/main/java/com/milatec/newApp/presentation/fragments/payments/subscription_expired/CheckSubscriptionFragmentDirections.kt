/*
 * Builds the four navigation requests the subscription check screen can issue: to settings, to
 * payment methods in a normal or expired state, and to a payment result. Each private request
 * class pairs a fixed action id with a Bundle of its arguments. The companion factories return
 * them only as NavDirections, so callers can build them solely through those factories.
 */
package com.milatec.newApp.presentation.fragments.payments.subscription_expired

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.milatec.newApp.R
import com.milatec.newApp.data.model.SubscriptionPlanResponse
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class CheckSubscriptionFragmentDirections private constructor() {
    private data class ActionCheckSubscriptionToSettingsFragment(
        val showBottomNavigation: Boolean = true
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_checkSubscription_to_settingsFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The flag is always written, so the destination sees true when the caller passes
            // nothing.
            result.putBoolean("showBottomNavigation", this.showBottomNavigation)
            return result
        }
    }

    private data class ActionCheckSubscriptionToPaymentMethodsFragment(
        val productPlan: SubscriptionPlanResponse.SubscriptionPlan? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_checkSubscription_to_paymentMethodsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // A null plan is still stored under "productPlan" as null; if the plan class were
            // neither Parcelable nor Serializable, the key would be left out, with no exception.
            if (Parcelable::class.java.isAssignableFrom(SubscriptionPlanResponse.SubscriptionPlan::class.java)) {
                result.putParcelable("productPlan", this.productPlan as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SubscriptionPlanResponse.SubscriptionPlan::class.java)) {
                result.putSerializable("productPlan", this.productPlan as Serializable?)
            }
            return result
        }
    }

    /**
     * Same argument layout as the payment methods action above; only the action id differs, so the
     * same plan object can open either state.
     */
    private data class ActionCheckSubscriptionToPaymentMethodsFragmentExpiredState(
        val productPlan: SubscriptionPlanResponse.SubscriptionPlan? = null
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_checkSubscription_to_paymentMethodsFragment_expired_state

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(SubscriptionPlanResponse.SubscriptionPlan::class.java)) {
                result.putParcelable("productPlan", this.productPlan as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SubscriptionPlanResponse.SubscriptionPlan::class.java)) {
                result.putSerializable("productPlan", this.productPlan as Serializable?)
            }
            return result
        }
    }

    private data class ActionCheckSubscriptionToPaymentResult(
        val paymentOrderId: String,
        val reportCanceled: Boolean = false,
        val isAliPay: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_checkSubscription_to_paymentResult

        override fun getArguments(): Bundle {
            val result = Bundle()
            // All three keys are written on every call; for example, passing only an order id
            // yields reportCanceled=false and isAliPay=false.
            result.putString("paymentOrderId", this.paymentOrderId)
            result.putBoolean("reportCanceled", this.reportCanceled)
            result.putBoolean("isAliPay", this.isAliPay)
            return result
        }
    }

    /**
     * Each factory forwards its parameters unchanged and keeps the same defaults as the class it
     * builds.
     */
    companion object {
        fun actionCheckSubscriptionToSettingsFragment(showBottomNavigation: Boolean = true):
                NavDirections =
            ActionCheckSubscriptionToSettingsFragment(showBottomNavigation)

        fun actionCheckSubscriptionToPaymentMethodsFragment(
            productPlan: SubscriptionPlanResponse.SubscriptionPlan? = null
        ): NavDirections = ActionCheckSubscriptionToPaymentMethodsFragment(productPlan)

        fun actionCheckSubscriptionToPaymentMethodsFragmentExpiredState(
            productPlan: SubscriptionPlanResponse.SubscriptionPlan? = null
        ): NavDirections = ActionCheckSubscriptionToPaymentMethodsFragmentExpiredState(productPlan)

        /**
         * paymentOrderId has no default and is non-null, so every payment result navigation must
         * supply one.
         */
        fun actionCheckSubscriptionToPaymentResult(
            paymentOrderId: String,
            reportCanceled: Boolean = false,
            isAliPay: Boolean = false
        ): NavDirections =
            ActionCheckSubscriptionToPaymentResult(paymentOrderId, reportCanceled, isAliPay)
    }
}
