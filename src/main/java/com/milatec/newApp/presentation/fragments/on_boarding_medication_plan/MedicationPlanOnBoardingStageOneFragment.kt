/*
 * Shows the first medication onboarding stage: it binds MedicationPlanOnBoardingStageOneViewModel
 * to its layout and registers itself as that view model's click listener. The header title comes
 * from StringProvider. The screen shows no back button and passes 0 as its settings action ID. The
 * callback is registered in onCreateView after the base setup, so clicks reach this fragment only
 * if viewModel is non-null at that point.
 */
package com.milatec.newApp.presentation.fragments.on_boarding_medication_plan

import android.os.Bundle
import android.view.View

import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view.AppBaseFragment
import com.milatec.newApp.databinding.FragmentMedicationPlanStageOneOnboardingBinding
import com.milatec.newApp.utils.StringProvider

class MedicationPlanOnBoardingStageOneFragment : AppBaseFragment<MedicationPlanOnBoardingStageOneViewModel,FragmentMedicationPlanStageOneOnboardingBinding?>()
,MedicationPlanOnBoardingStageOneViewModel.MedicationOnBoardingActionBtns{

    /**
     * Calling toString() on a null string gives the text "null", so a missing key or provider
     * shows that word as the title, not an empty one.
     */
    override fun getTitleText(): String = StringProvider.getInstance()?.getString("MEDICATION_SETTING_TYPE_HEADER_TITLE"
        ).toString()
    override fun getLayoutID(): Int = R.layout.fragment_medication_plan_stage_one_onboarding
    override fun getSettingsActionId(): Int = 0
    override fun isNeedShowBackButton(): Boolean = false

    override fun bindViewModel(viewDataBinding: FragmentMedicationPlanStageOneOnboardingBinding?,viewModel: MedicationPlanOnBoardingStageOneViewModel?) {
        viewDataBinding?.medicationPlanOnBoardingStageOneViewModel = viewModel
    }
    override fun onCreateView(savedInstanceState: Bundle?, hasViewModel: Boolean) {
        super.onCreateView(savedInstanceState, hasViewModel)
        // If viewModel is still null here, no listener is set and the add-plan button does
        // nothing.
        viewModel?.setCallback(this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onClickedAddMedicationPlan() {
    }
}
