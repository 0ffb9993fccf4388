/*
 * Shows the first stage of the reading-plan onboarding. It attaches the stage-one view model to
 * the generated layout binding and registers itself as that view model's button listener, so the
 * layout's add-plan click reaches this fragment. The screen hides the back button and gives 0 as
 * its settings action id.
 */
package com.milatec.newApp.presentation.fragments.on_boarding_reading_plan

import android.os.Bundle
import android.view.View

import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.databinding.FragmentReadingPlanStageOneOnboardingBinding
import com.milatec.newApp.utils.StringProvider

class ReadingPlanOnBoardingStageOneFragment : AppBaseFragment<ReadingPlanOnBoardingStageOneViewModel, FragmentReadingPlanStageOneOnboardingBinding>(), ReadingPlanOnBoardingStageOneViewModel.ReadingOnBoardingActionBtns {

    override fun getLayoutID(): Int = R.layout.fragment_reading_plan_stage_one_onboarding

    /**
     * toString on the nullable lookup gives the literal text "null" when the provider or the key
     * is missing.
     */
    override fun getTitleText() = StringProvider.getInstance()?.getString("READINGS_TITLE").toString()

    override fun isNeedShowBackButton() = false

    override fun getSettingsActionId() = 0

    override fun bindViewModel(
        viewDataBinding: FragmentReadingPlanStageOneOnboardingBinding?,
        viewModel: ReadingPlanOnBoardingStageOneViewModel?
    ) {
        viewDataBinding?.readingPlanOnBoardingStageOneViewModel = viewModel
    }

    override fun onCreateView(savedInstanceState: Bundle?, hasViewModel: Boolean) {
        super.onCreateView(savedInstanceState, hasViewModel)
        // Runs after super so the base class has created the view model; if getViewModel() returns
        // null, no listener is set and button clicks go nowhere.
        getViewModel()?.setCallback(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onClickedAddReadingPlan() {

    }

}
