/*
 * Model for the stage-one reading-plan onboarding screen, adding nothing to its base.
 */
package com.milatec.newApp.presentation.fragments.on_boarding_reading_plan

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel

class ReadingPlanOnBoardingStageOneModel : AppBaseModel<ReadingPlanOnBoardingStageOneViewModel>()
