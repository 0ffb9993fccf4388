/*
 * Picks the home page header state from the user's subscription and an optional patient
 * subscription. The patient part is worked out first, giving PatientInactive or None. It is the
 * final result unless the user is on a trial, in which case it is wrapped inside a trial state
 * that carries the remaining days, clamped at zero.
 */
package com.milatec.newApp.presentation.fragments.home.helpers

import com.milatec.newApp.data.model.SubscriptionStatusResponse.SubscriptionStatus

object SubscriptionMessageHelper {

    fun getHomePageStatusState(
        isFirstLaunch: Boolean,
        userSubscriptionStatus: SubscriptionStatus,
        patientSubscriptionStatus: SubscriptionStatus? = null
    ): HomePageStatusHeaderState {
        // A null patient status falls through to the else branch and yields None.
        var state: HomePageStatusHeaderState = getPatientInActiveState(patientSubscriptionStatus)
        userSubscriptionStatus.let {
            when (userSubscriptionStatus) {
                is SubscriptionStatus.Trial -> {
                    state = if (isFirstLaunch) {
                        HomePageStatusHeaderState.WelcomeToTrial(
                            trialDays = userSubscriptionStatus.expiresInDays.let { days ->
                                if (days > 0) days else 0
                            },
                            state
                        )
                    } else {
                        // Days below zero are clamped, so -3 shows as 0; showPayNow is true once 5
                        // or fewer days remain, for example 5 gives true and 6 gives false.
                        HomePageStatusHeaderState.TrialDaysLeft(
                            trialDays = userSubscriptionStatus.expiresInDays.let { days ->
                                if (days > 0) days else 0
                            },
                            state,
                            shouldShowPayNow(userSubscriptionStatus)
                        )
                    }
                }
                else -> {}
            }
        }
        return state
    }

    private fun getPatientInActiveState(patientSubscriptionStatus: SubscriptionStatus?): HomePageStatusHeaderState {
        // Trial and Subscribed rely on their own isExpired(); Inactive always counts as expired;
        // any other status, or null, counts as active.
        val isExpired = when (patientSubscriptionStatus) {
            is SubscriptionStatus.Trial -> patientSubscriptionStatus.isExpired()
            is SubscriptionStatus.Subscribed -> patientSubscriptionStatus.isExpired()
            SubscriptionStatus.Inactive -> true
            else -> false
        }
        return if (isExpired) HomePageStatusHeaderState.PatientInactive else HomePageStatusHeaderState.None
    }

    sealed class HomePageStatusHeaderState {
        object None : HomePageStatusHeaderState()
        data class WelcomeToTrial(val trialDays: Int, val patientState : HomePageStatusHeaderState) :
            HomePageStatusHeaderState()

        data class TrialDaysLeft(
            val trialDays: Int,
            val patientState: HomePageStatusHeaderState,
            val showPayNow: Boolean = false
        ) : HomePageStatusHeaderState()
        object PatientInactive :HomePageStatusHeaderState()
    }

    /**
     * Only a Trial can yield true; every other status returns false.
     */
    private fun shouldShowPayNow(userSubscriptionStatus: SubscriptionStatus): Boolean {
        return (userSubscriptionStatus as? SubscriptionStatus.Trial)?.run {
            expiresInDays <= 5
        } ?: false
    }
}
