/*
 * Builds the NavDirections objects for the navigation actions that leave the home destination, for
 * a NavController to read the action ID and argument Bundle from when it navigates. Each companion
 * factory returns one of two kinds of object. The first kind is an ActionOnlyNavDirections, which
 * carries only an action ID. The second is a private data class that also wraps one model object
 * and packs it into a Bundle when getArguments is called. Those classes pick putParcelable or
 * putSerializable by checking the declared argument type, trying Parcelable first, and throw
 * UnsupportedOperationException when neither interface applies.
 */
package com.milatec.newApp.presentation.fragments.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.milatec.newApp.MainNavGraphDirections
import com.milatec.newApp.R
import com.milatec.newApp.data.model.Appointment
import com.milatec.newApp.data.model.ArgAddReading
import com.milatec.newApp.data.model.MedicationPlan
import com.milatec.newApp.data.model.MedicationPlanBodyRequest
import com.milatec.newApp.data.model.ReadingPlan
import com.milatec.newApp.data.model.ReadingPlanDto
import com.milatec.newApp.presentation.fragments.payments.subscription_expired.CheckSubscriptionViewModel
import java.io.Serializable

/**
 * The private constructor prevents instances, so the only entry points are the companion
 * functions.
 */
class HomeFragmentDirections private constructor() {
  /**
   * As a data class, its equals and hashCode follow the wrapped appointment, so two directions
   * built from equal appointments compare equal.
   */
  private data class ActionHomeFragmentToAppointmentPlanFragment(
    public val appointment: Appointment
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeFragment_to_appointmentPlanFragment

    /**
     * Each call builds a fresh Bundle with exactly one entry, under the key "appointment".
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tested before Serializable, so a type implementing both is stored with
      // putParcelable. The cast in the chosen branch matches the interface that was just confirmed
      // on the declared type.
      if (Parcelable::class.java.isAssignableFrom(Appointment::class.java)) {
        result.putParcelable("appointment", this.appointment as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Appointment::class.java)) {
        result.putSerializable("appointment", this.appointment as Serializable)
      } else {
        // This is raised from getArguments, so it surfaces when the navigation reads the arguments
        // rather than when the factory creates the direction.
        throw UnsupportedOperationException(Appointment::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * The constructor property has the same name as its type, and the factory parameter below keeps
   * that name too.
   */
  private data class ActionHomeFragmentToAddReadingFragment(
    public val ArgAddReading: ArgAddReading
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeFragment_to_addReadingFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The property shadows the type name, so these checks use the runtime class of the argument.
      if (Parcelable::class.java.isAssignableFrom(ArgAddReading::class.java)) {
        // The key is "ArgAddReading", with a capital initial to match the property, and the
        // receiving destination must read this exact key.
        result.putParcelable("ArgAddReading", this.ArgAddReading as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ArgAddReading::class.java)) {
        result.putSerializable("ArgAddReading", this.ArgAddReading as Serializable)
      } else {
        throw UnsupportedOperationException(ArgAddReading::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * The key "readingPlan" holds a ReadingPlanDto here, while
   * ActionHomeFragmentToReadingPlanListFragment stores a ReadingPlan under the same key. Each
   * destination must therefore read the type that belongs to its own action.
   */
  private data class ActionHomeFragmentToReadingPlanFragment(
    public val readingPlan: ReadingPlanDto
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeFragment_to_readingPlanFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ReadingPlanDto::class.java)) {
        result.putParcelable("readingPlan", this.readingPlan as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReadingPlanDto::class.java)) {
        result.putSerializable("readingPlan", this.readingPlan as Serializable)
      } else {
        throw UnsupportedOperationException(ReadingPlanDto::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionHomeFragmentToReadingPlanListFragment(
    public val readingPlan: ReadingPlan
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeFragment_to_readingPlanListFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ReadingPlan::class.java)) {
        // A ReadingPlan that implements Parcelable ends up as a single "readingPlan" entry read
        // back with getParcelable, not getSerializable.
        result.putParcelable("readingPlan", this.readingPlan as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReadingPlan::class.java)) {
        result.putSerializable("readingPlan", this.readingPlan as Serializable)
      } else {
        throw UnsupportedOperationException(ReadingPlan::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * "medicationPlan" carries a MedicationPlanBodyRequest here but a MedicationPlan in
   * ActionHomeFragmentToAddMedicationPlanFragment, so the key alone does not identify the stored
   * type.
   */
  private data class ActionHomeFragmentToMedicationPlanListFragment(
    public val medicationPlan: MedicationPlanBodyRequest
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeFragment_to_medicationPlanListFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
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
  }

  private data class ActionHomeFragmentToAddMedicationPlanFragment(
    public val medicationPlan: MedicationPlan
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeFragment_to_addMedicationPlanFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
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
  }

  /**
   * The no-argument factories return ActionOnlyNavDirections, whose arguments come back as an
   * empty Bundle. The factories that take an argument return the private classes above, so callers
   * see them only as NavDirections.
   */
  public companion object {
    public fun actionHomeFragmentToCaregiverEcouragementFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_caregiverEcouragementFragment)

    public fun actionHomeFragmentToPaymentStatusFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_paymentStatusFragment)

    public fun actionHomeFragmentToPatientDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_patientDetailsFragment)

    /**
     * This uses a different action ID from actionHomeFragmentToCaregiverEcouragementFragment, so
     * the two factories are not interchangeable even though their names differ only by the suffix.
     */
    public fun actionHomeFragmentToCaregiverEcouragementFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_caregiverEcouragementFragment2)

    public fun actionHomeFragmentToMainLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_mainLogin)

    public fun actionHomeFragmentToMedicationHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_medicationHistory)

    public fun actionHomeFragmentToMedicationPlanListFragment(medicationPlan:
        MedicationPlanBodyRequest): NavDirections =
        ActionHomeFragmentToMedicationPlanListFragment(medicationPlan)

    public fun actionHomeFragmentToAppointmentPlanFragment(appointment: Appointment): NavDirections
        = ActionHomeFragmentToAppointmentPlanFragment(appointment)

    public fun actionHomeFragmentToAddMedicationPlanFragment(medicationPlan: MedicationPlan):
        NavDirections = ActionHomeFragmentToAddMedicationPlanFragment(medicationPlan)

    public fun actionHomeFragmentToReadingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_readingsFragment)

    public fun actionHomeFragmentToAddReadingFragment(ArgAddReading: ArgAddReading): NavDirections =
        ActionHomeFragmentToAddReadingFragment(ArgAddReading)

    public fun actionHomeFragmentToReadingPlanFragment(readingPlan: ReadingPlanDto): NavDirections =
        ActionHomeFragmentToReadingPlanFragment(readingPlan)

    /**
     * This delegates to MainNavGraphDirections, so both the action ID and the handling of
     * subscriptionMode are decided there rather than in this class.
     */
    public fun actionMainFlowToSubscriptionFlow(subscriptionMode: CheckSubscriptionViewModel.SubscriptionMode): NavDirections =
        MainNavGraphDirections.actionMainFlowToSubscriptionFlow(subscriptionMode)

    public fun actionHomeFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment)

    /**
     * For example, passing a ReadingPlan yields action ID
     * action_homeFragment_to_readingPlanListFragment and, once getArguments runs, a Bundle with
     * the single key "readingPlan".
     */
    public fun actionHomeFragmentToReadingPlanListFragment(readingPlan: ReadingPlan): NavDirections
        = ActionHomeFragmentToReadingPlanListFragment(readingPlan)
  }
}
