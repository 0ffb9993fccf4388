/*
 * Backs the caregiver screen for writing an encouragement message to the current patient.
 * Construction fills the label LiveData fields from StringProvider, inserting the patient's name
 * into the input placeholder and the header, or a placeholder name when the profile name is empty.
 * The layout is expected to bind the typed text into textMessage and route the send click to
 * onClickedSendBtn. That method packages the text with the patient id and a new UUID, passes it to
 * the model, then notifies the registered listener.
 */
package com.milatec.newApp.presentation.fragments.caregiver_encouragement

import android.content.SharedPreferences
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.EncouragementUserMessage
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.UUIDCreator

class CaregiverEncouragementViewModel : AppBaseViewModel<CaregiverEncouragementModel>() {
    private var mListener: CaregiverEncouragementActionBtns? = null
    private val userDataManager: UserDataManager =  UserDataManager.getInstance()
    /**
     * Read once at construction, so a patient chosen later is not seen by this instance.
     */
    private var patientId: String? = UserDataManager.getInstance().userProfile.patient?.end_user_id
    var userMessage : MutableLiveData<String> = MutableLiveData()
    var textMessage: MutableLiveData<String> = MutableLiveData()
    var sendBtn: MutableLiveData<String> = MutableLiveData()
    var fragmentHeader : MutableLiveData<String> = MutableLiveData()
    var messageContentHeader : MutableLiveData<String> = MutableLiveData()
    private var mSharedPrefCaregiver: SharedPreferences? = SharedPrefManager.getInstance(MainApplication.appContext)?.getSharedPref("caregiver_mode_file")

    init {
        sendBtn.value = StringProvider.getInstance()?.getString("SENT_BUTTON")
        messageContentHeader.value = StringProvider.getInstance()?.getString("MESSAGE_CONTENT_TITLE")
        var patientName = "${userDataManager.userProfile.patientName}"
        if(patientName.isEmpty())
            patientName = "${StringProvider.getInstance()?.getString("PATIENT_NAME_PLACEHOLDER")}"
        // The patient name fills the first format argument, for example "Write to %s" becomes
        // "Write to Dana". If the key lookup yields null, the value stays null.
        userMessage.value = StringProvider.getInstance()?.getString("ENTER_MASSAGE_PLACEHOLDER")?.let { String.format(it, patientName) }
        fragmentHeader.value = StringProvider.getInstance()?.getString("ENCOURGEMENT_HEADER_TITLE")?.let { String.format(it, patientName) }

    }

    fun onClickedSendBtn(view: View) {
        // Null or empty text sends nothing and skips the listener, but whitespace-only text
        // passes.
        if (textMessage.value == null || textMessage.value == "")
            return
        val encouragementMessage =
            EncouragementUserMessage(
                textMessage.value,
                patientId,
                UUIDCreator.getUUID()
            )
        // With no model attached nothing is sent, yet the listener below is still notified.
        model?.sendMessageToUser(encouragementMessage)
        mListener?.onClickedSendBtn()
    }

    fun setCallbacks(listener: CaregiverEncouragementActionBtns){
        mListener = listener
    }

    fun isThereActivePatient() : Boolean{
        // Both null and empty ids count as no patient.
        return !patientId.isNullOrEmpty()
    }

    interface CaregiverEncouragementActionBtns {
        fun onClickedSendBtn()
    }
}
