/*
 * Empty model, tied to its view model only through the generic type.
 */
package com.milatec.newApp.presentation.fragments.welcome_onboarding

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel

class WelcomeOnboardingModel : AppBaseModel<WelcomeOnboardingViewModel>() {
}
