/*
 * Builds the navigation actions that leave the splash screen. Actions without arguments are plain
 * ActionOnlyNavDirections. The home and subscription-check actions are private data classes that
 * put their single argument into a Bundle when getArguments is called. Callers reach all of them
 * only through the companion factories, because the outer constructor and the nested classes are
 * private.
 */
package com.milatec.newApp.presentation.fragments.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel
import java.io.Serializable

class SplashFragmentDirections private constructor() {
  /**
   * Data class equality means two instances carrying the same dialog value compare equal as
   * directions.
   */
  private data class ActionSplashFragmentToHomeFragment(
    val paymentResultHomeDialog: PaymentResultHomeDialog = PaymentResultHomeDialog.NONE
  ) : NavDirections {
    public override fun getArguments(): Bundle {
      val bundle = Bundle()
      // The interface check is made on the declared class at runtime. The value is stored as
      // Parcelable if that type implements it, otherwise as Serializable. If it implements
      // neither, the bundle is returned without the key instead of throwing.
      if (Parcelable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
        bundle.putParcelable("paymentResultHomeDialog",
            this.paymentResultHomeDialog as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
        bundle.putSerializable("paymentResultHomeDialog",
            this.paymentResultHomeDialog as Serializable)
      }
      return bundle
    }

    public override fun getActionId(): Int = R.id.action_splashFragment_to_homeFragment
  }

  private data class ActionSplashToCheckSubscriptionFragment(
    val subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode
  ) : NavDirections {
    public override fun getArguments(): Bundle {
      val bundle = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CheckSubscriptionViewModel.SubscriptionMode::class.java)) {
        bundle.putParcelable("subscriptionMode", this.subscriptionMode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CheckSubscriptionViewModel.SubscriptionMode::class.java)) {
        bundle.putSerializable("subscriptionMode", this.subscriptionMode as Serializable)
      } else {
        // Unlike the home action, an argument type that is neither Parcelable nor Serializable
        // fails here, each time the arguments are built.
        throw UnsupportedOperationException(CheckSubscriptionViewModel.SubscriptionMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return bundle
    }

    public override fun getActionId(): Int = R.id.actionSplashToCheckSubscriptionFragment
  }

  companion object {
    /**
     * Because of the default, calling with no argument still sends NONE in the bundle rather than
     * omitting the key.
     */
    public fun actionSplashFragmentToHomeFragment(paymentResultHomeDialog: PaymentResultHomeDialog =
        PaymentResultHomeDialog.NONE): NavDirections =
        ActionSplashFragmentToHomeFragment(paymentResultHomeDialog)

    public fun actionSplashFragmentToMainLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_mainLoginFragment)

    public fun actionSplashFragmentToWelcomeOnboardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_welcome_onboarding_Fragment)

    public fun actionSplashFragmentToHomeOnBoardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_homeOnBoardingFragment)

    public fun actionSplashToCheckSubscriptionFragment(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode):
        NavDirections = ActionSplashToCheckSubscriptionFragment(subscriptionMode)

    /**
     * Delegates to the graph-level action, so the destination is reached through the main graph's
     * action id rather than through an action owned by this screen.
     */
    public fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections =
        MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
  }
}
