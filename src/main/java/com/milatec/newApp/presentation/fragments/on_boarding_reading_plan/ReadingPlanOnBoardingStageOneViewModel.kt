/*
 * Supplies the onboarding screen's localized texts as LiveData and passes the add-plan button
 * click to a registered listener. Construction first reads the reading title, then fills the four
 * texts. Two of those texts format that title into their templates. Clicks are dropped until the
 * fragment calls setCallback.
 */
package com.milatec.newApp.presentation.fragments.on_boarding_reading_plan

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.utils.StringProvider

class ReadingPlanOnBoardingStageOneViewModel : AppBaseViewModel<ReadingPlanOnBoardingStageOneModel>() {

    var layoutTitle: MutableLiveData<String> = MutableLiveData()
    var explantion: MutableLiveData<String> = MutableLiveData()
    var letstart: MutableLiveData<String> = MutableLiveData()
    var addReadingPlanBtn: MutableLiveData<String> = MutableLiveData()

    private var mListener : ReadingOnBoardingActionBtns? = null
    /**
     * Word inserted into the explanation and button templates.
     */
    var reading: String? = ""

    /**
     * The reading title must be read before initLayoutText, because two of its String.format calls
     * use it; a null title is formatted in as "null".
     */
    init {
        reading = StringProvider.getInstance()?.getString("READING_TITLE")
        initLayoutText()
    }

    private fun initLayoutText(){

        layoutTitle.value  = StringProvider.getInstance()?.getString("READING_PLAN_HEADER_TITLE")
        // If the template is missing, the let block is skipped and the value becomes null.
        explantion.value  = StringProvider.getInstance()?.getString("HERE_YOU_WILL_SEE_FIRST_PLAN_MESSAGE")?.let { String.format(it, reading) }
        letstart.value  = StringProvider.getInstance()?.getString("LETS_START_BY_CREATING_PLAN_MESSAGE")
        addReadingPlanBtn.value  = StringProvider.getInstance()?.getString("ADD_FIRST_PLAN_BUTTON")?.let { String.format(it, reading) }
    }

    fun setCallback(listener: ReadingOnBoardingActionBtns){
        mListener = listener
    }


    /**
     * Does nothing if no listener has been registered yet.
     */
    fun onClickedAddReadingPlanBtn(view: View){
        mListener?.onClickedAddReadingPlan()
    }

    /**
     * Implemented by the hosting fragment to receive the add-plan click.
     */
    interface ReadingOnBoardingActionBtns{
        fun onClickedAddReadingPlan()
    }

}
