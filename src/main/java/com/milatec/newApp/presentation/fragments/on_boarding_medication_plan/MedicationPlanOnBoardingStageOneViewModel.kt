/*
 * Builds the localized texts for the first medication onboarding stage once, in init, and forwards
 * the add-plan click to a listener. The word from the MEDICATION string is inserted into both the
 * explanation and the button label. A fragment must call setCallback before clicks have any
 * effect.
 */
package com.milatec.newApp.presentation.fragments.on_boarding_medication_plan

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.utils.StringProvider

class MedicationPlanOnBoardingStageOneViewModel : AppBaseViewModel<MedicationPlanOnBoardingStageOneModel?>()
{

    interface MedicationOnBoardingActionBtns {
        fun onClickedAddMedicationPlan()
    }

    private var mListener: MedicationOnBoardingActionBtns? = null
    var layoutTitle: MutableLiveData<String> = MutableLiveData<String>()
    var explantion: MutableLiveData<String> = MutableLiveData<String>()
    var letstart: MutableLiveData<String> = MutableLiveData<String>()
    var addMedicationPlanBtn: MutableLiveData<String> = MutableLiveData<String>()
    var medication: String? = null

    init {
        // This must run before initLayoutText because both format calls read medication. If it is
        // null, String.format writes "null" wherever the template has %s.
        medication = StringProvider.getInstance()?.getString("MEDICATION")
        initLayoutText()
    }

    private fun initLayoutText() {
        layoutTitle.setValue(
            StringProvider.getInstance()?.getString(
                "MEDICATION_PLAN_TITLE"
            )
        )

        var explanationtxt = StringProvider.getInstance()?.getString("HERE_YOU_WILL_SEE_FIRST_PLAN_MESSAGE")
        // When the template is null the result stays null; otherwise the medication word replaces
        // the template's placeholder.
        explanationtxt = explanationtxt?.format(medication)
        explantion.setValue(explanationtxt)
        letstart.setValue(
            StringProvider.getInstance()?.getString(
                "LETS_START_BY_CREATING_PLAN_MESSAGE"
            )
        )
        var btntxt = StringProvider.getInstance()?.getString("ADD_FIRST_PLAN_BUTTON")
        // The button label is formatted the same way as the explanation, so both show the same
        // medication word.
        btntxt = btntxt?.format(medication)
        addMedicationPlanBtn.setValue(btntxt)
    }

    fun setCallback(listener: MedicationOnBoardingActionBtns) {
        mListener = listener
    }

    /**
     * Forwards the click to the listener, or does nothing when no listener has been set.
     */
    fun onClickedAddMedicationPlanBtn(view: View) {
        if(mListener != null)
            mListener?.onClickedAddMedicationPlan()
    }

}
