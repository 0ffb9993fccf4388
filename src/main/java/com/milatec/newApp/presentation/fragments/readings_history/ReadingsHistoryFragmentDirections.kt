/*
 * Builds the navigation actions that leave the readings history screen. Companion factory
 * functions wrap each destination's argument in a private NavDirections value. That value reports
 * a navigation action id and packs its argument into a Bundle under a fixed key. Each getArguments
 * checks at runtime which interface the argument's class implements and calls putParcelable or
 * putSerializable to match. The settings action carries no argument, so it uses
 * ActionOnlyNavDirections. The subscription flow action is passed through to
 * MainNavGraphDirections.
 */
package com.milatec.newApp.presentation.fragments.readings_history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.data.model.ArgAddReading
import com.milatec.newApp.data.model.ReadingPlan
import com.milatec.newApp.presentation.fragments.payments.PaymentResultHomeDialog
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel
import java.io.Serializable

/**
 * The constructor is private, so callers reach these actions only through the companion functions.
 */
class ReadingsHistoryFragmentDirections private constructor() {
  private data class ActionReadingsFragmentToAddReadingFragment(
    public val ArgAddReading: ArgAddReading
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_readingsFragment_to_addReadingFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a class that implements both is stored as a
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(ArgAddReading::class.java)) {
        result.putParcelable("ArgAddReading", this.ArgAddReading as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ArgAddReading::class.java)) {
        result.putSerializable("ArgAddReading", this.ArgAddReading as Serializable)
      } else {
        // A class that implements neither interface fails here, when the arguments are requested
        // rather than when the action is built.
        throw UnsupportedOperationException("${ArgAddReading::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionReadingsFragmentToReadingPlanListFragment(
    public val readingPlan: ReadingPlan
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_readingsFragment_to_readingPlanListFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ReadingPlan::class.java)) {
        result.putParcelable("readingPlan", this.readingPlan as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReadingPlan::class.java)) {
        result.putSerializable("readingPlan", this.readingPlan as Serializable)
      } else {
        throw UnsupportedOperationException("${ReadingPlan::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * The data class gives equals and hashCode over the single argument, so two actions with the
   * same dialog value compare equal.
   */
  private data class ActionReadingsFragmentToHomeFragment(
    public val paymentResultHomeDialog: PaymentResultHomeDialog =
        PaymentResultHomeDialog.NONE
  ) : NavDirections {
    /**
     * An instance built from the default still writes NONE into the Bundle, because getArguments
     * always puts the field.
     */
    override fun getActionId(): Int = R.id.action_readingsFragment_to_homeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
        result.putParcelable("paymentResultHomeDialog", this.paymentResultHomeDialog as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentResultHomeDialog::class.java)) {
        result.putSerializable("paymentResultHomeDialog", this.paymentResultHomeDialog as
            Serializable)
      }
      return result
    }
  }

  public companion object {
    public fun actionReadingsFragmentToAddReadingFragment(ArgAddReading: ArgAddReading):
        NavDirections = ActionReadingsFragmentToAddReadingFragment(ArgAddReading)

    public fun actionReadingsFragmentToReadingPlanListFragment(readingPlan: ReadingPlan):
        NavDirections = ActionReadingsFragmentToReadingPlanListFragment(readingPlan)

    /**
     * There is no destination argument, so ActionOnlyNavDirections supplies only the action id and
     * an empty argument set.
     */
    public fun actionReadingsFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_readingsFragment_to_settingsFragment)

    /**
     * Calling this with no argument yields the NONE dialog value, which is the same default the
     * private class uses.
     */
    public fun actionReadingsFragmentToHomeFragment(paymentResultHomeDialog: PaymentResultHomeDialog
        = PaymentResultHomeDialog.NONE): NavDirections =
        ActionReadingsFragmentToHomeFragment(paymentResultHomeDialog)

    /**
     * The subscription mode goes unchanged to the shared graph-level action, so this screen and
     * others build identical directions for it.
     */
    public fun
        actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode):
        NavDirections = MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)
  }
}
