/*
 * Declares no members and only completes the model and view-model generic pairing for stage one.
 */
package com.milatec.newApp.presentation.fragments.on_boarding_medication_plan

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel

class MedicationPlanOnBoardingStageOneModel : AppBaseModel<MedicationPlanOnBoardingStageOneViewModel?>(){
}
