/*
 * Supplies the adapter that the onboarding fragment puts into its pages list.
 */
package com.milatec.newApp.presentation.fragments.welcome_onboarding

import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.presentation.fragments.welcome_onboarding.pages.AdapterPagesList
import com.milatec.newApp.presentation.fragments.welcome_onboarding.pages.PageModel
import com.milatec.newApp.utils.StringProvider

class WelcomeOnboardingViewModel : AppBaseViewModel<WelcomeOnboardingModel>() {

    /**
     * Builds a new three-page adapter on every call, each page with a StringProvider label and two
     * drawables; only the last page passes true as a fourth argument. If the provider or the label
     * is null, Kotlin's toString turns the label into the text "null".
     */
    fun getAdapterPages(): AdapterPagesList {
        return AdapterPagesList(arrayListOf(
                PageModel(StringProvider.getInstance()?.getString("ONBOARDING_THIRD_STEP_LABEL").toString(), R.drawable.ic_page_pills, R.drawable.ic_onboarding_welcome_first),
                PageModel(StringProvider.getInstance()?.getString("ONBOARDING_SECOND_STEP_LABEL").toString(), R.drawable.ic_page_hearte, R.drawable.ic_onboarding_welcome_second),
                PageModel(StringProvider.getInstance()?.getString("ONBOARDING_FIRST_STEP_LABEL").toString(), R.drawable.ic_page_calendar, R.drawable.ic_onboarding_welcome_third, true)))
    }
}
