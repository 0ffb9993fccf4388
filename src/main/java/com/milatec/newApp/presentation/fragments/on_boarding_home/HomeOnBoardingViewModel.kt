/*
 * Builds the onboarding home screen's texts and subscription header state once, when the view
 * model is created, and passes its two button clicks on to a listener. The init block reads the
 * user profile from the UserDataManager singleton and the text templates from StringProvider, then
 * fills the LiveData fields for the layout to observe. SubscriptionMessageHelper turns the user's
 * welcome flag and subscription statuses into the header state. Clicks do nothing until
 * setCallback has been called. onClickNotificationMessage starts deleting the messages for a
 * notification through MessagesDataCenterManager.
 */
package com.milatec.newApp.presentation.fragments.on_boarding_home

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.MessagesDataCenterManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.presentation.fragments.home.helpers.SubscriptionMessageHelper
import com.milatec.newApp.utils.StringProvider

class HomeOnBoardingViewModel : AppBaseViewModel<HomeOnBoardingModel?>() {
    private var mListener: HomeOnBoardingActionBtns? = null
    /**
     * A singleton shared with the rest of the app; messages deleted through it are gone for every
     * other user of the manager too.
     */
    private val messagesDataCenterManager: MessagesDataCenterManager = MessagesDataCenterManager.getInstance()
    var welcomeTitle: MutableLiveData<String> = MutableLiveData<String>()
    var letsStartMessage:MutableLiveData<String> = MutableLiveData<String>()
    var readingPlanTitle:MutableLiveData<String> = MutableLiveData<String>()
    var medicationPlanTitle:MutableLiveData<String> = MutableLiveData<String>()
    var subscriptionTrialState:MutableLiveData<SubscriptionMessageHelper.HomePageStatusHeaderState> = MutableLiveData<SubscriptionMessageHelper.HomePageStatusHeaderState>()
    private val userDataManager: UserDataManager

    init {
        userDataManager = UserDataManager.getInstance()
        // This is called in init, so every field is filled before any observer attaches; the texts
        // are not refreshed if the profile changes later.
        initLayoutText()
    }

    private fun initLayoutText() {
        // The template is formatted with the first name. If StringProvider.getInstance() or the
        // string is null, the LiveData holds null, not an empty string.
        welcomeTitle.setValue(
            StringProvider.getInstance()?.getString("WELLCOME_TITLE"
            )?.format(userDataManager.userProfile.firstName))
        letsStartMessage.setValue(StringProvider.getInstance()?.getString("LETS_START_CREATING_PLANS_TITLE"
        ))
        readingPlanTitle.setValue(StringProvider.getInstance()?.getString("READING_PLAN_ONBOARDING_TITLE"
        ))
        medicationPlanTitle.setValue(StringProvider.getInstance()?.getString("MEDICATION_PLAN_ONBOARDING_TITLE"
        ))
        val userDataManagerTrial: UserDataManager =
            UserDataManager.getInstance()
        // The third argument is null whenever patient or its subscription is null, so the helper
        // must handle a null status.
        subscriptionTrialState.setValue(
            SubscriptionMessageHelper.getHomePageStatusState(
                userDataManagerTrial.shouldWelcomeTheUser,
                userDataManagerTrial.userProfile.subscriptionStatus,
                userDataManagerTrial.userProfile.patient?.subscription?.status
            )
        )
    }

    /**
     * Forwards the medication-plan click to the listener; it does nothing when setCallback was
     * never called.
     */
    fun onClickedMedicationPlanBtn(view: View) {
        if(mListener != null){
            mListener?.onClickedMedicationPlan()
        }
    }

    fun onClickedReadingPlanBtn(view: View) {
        if(mListener != null){
            mListener?.onClickedReadingPlan()
        }
    }

    /**
     * Replaces any earlier listener, so only the last caller gets clicks.
     */
    fun setCallback(listener: HomeOnBoardingActionBtns) {
        mListener = listener
    }

    interface HomeOnBoardingActionBtns {
        fun onClickedMedicationPlan()
        fun onClickedReadingPlan()
    }

    fun onClickNotificationMessage(messageClick: Int) {
        // subscribe() starts the deletion right away, and the resulting subscription, or null if
        // the call returned null, is handed to addSubscriber.
        messagesDataCenterManager.addSubscriber(messagesDataCenterManager.deleteMessagesByNotification(messageClick)
            ?.subscribe())
    }

}
