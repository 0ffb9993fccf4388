/*
 * Connects the caregiver step of login to its model and to the invite flow. init posts the model's
 * caregiver to caregiverData, and addAddCaregiver passes a picked contact to the model.
 * callCaregiver builds a link through CreateDynamicLink and, when needed, sends it by SMS to the
 * phone set by setCaregiverPhoneNumber, folding the outcome into InviteCaregiverData.
 * onClickSendSms wraps a link in a share intent, and closeShareWindow sends the stored device id
 * to the profile repository.
 */
package com.milatec.newApp.presentation.fragments.login.choose_caregiver

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.ClientDevice
import com.milatec.newApp.data.repositories.UpdateUserProfileRepository
import com.milatec.newApp.milatec.contacts.ContactData
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.StringProvider

import io.reactivex.Single

import java.util.HashMap

class ChooseCaregiverLoginViewModel : AppBaseViewModel<ChooseCaregiverLoginModel>() {
    private val deviceMap: HashMap<String, String> = HashMap()
    private var mUpdateUserProfileRepository = MainApplication.appContext?.let { UpdateUserProfileRepository(it) }
    val caregiverData = MutableLiveData<ContactData>()
    var mSharedPref: SharedPreferences? = null
    private var caregiverPhone: String = ""
    /**
     * Holds the phone of the last SMS that succeeded and is compared with caregiverPhone on the
     * next callCaregiver.
     */
    private var lastCaregiverPhone: String = ""

    /**
     * name and phoneNumber must be non-null, because the !! throws otherwise; when model is null
     * nothing is stored.
     */
    fun addAddCaregiver(contactData: ContactData) {
        model?.addAddCaregiver(
            contactData.name!!,
            contactData.phoneNumber!!,
            contactData.countryCode,
            contactData.id
        )
    }

    /**
     * postValue delivers the caregiver, possibly null, to observers later on the main thread, so
     * this may be called from any thread.
     */
    fun init() {
        val mContact: ContactData? = model?.caregiver
        caregiverData.postValue(mContact)
    }

    /**
     * Must be called before callCaregiver, which reads this field when it runs.
     */
    fun setCaregiverPhoneNumber(caregiverPhoneNumber: String) {
        caregiverPhone = caregiverPhoneNumber
    }

    /**
     * On success this emits the link with an empty error. Otherwise it emits an empty link plus
     * the string returned by sendSmsCaregiver. When no link can be created, it emits an empty
     * link with the error "ERROR".
     */
    fun callCaregiver(context: Context?): Single<InviteCaregiverData> {
        val dynamicLinkSingle = CreateDynamicLink().create(context)
        // Same caregiver as the last invite: only a new link is created, no SMS is sent
        if (caregiverPhone.isNotEmpty() && lastCaregiverPhone.isNotEmpty() && caregiverPhone == lastCaregiverPhone) {
            return dynamicLinkSingle
                .map {
                    InviteCaregiverData(it, "")
                }
                .onErrorReturnItem(InviteCaregiverData("", "ERROR"))
        }
        // The SMS result decides the item. For example, "" gives (link, "") and "fail" gives ("",
        // "fail"). If model is null the mapper returns null, which RxJava turns into an error, so
        // the item becomes ("", "ERROR").
        return dynamicLinkSingle
            .flatMap {dynamicLink ->
                model?.sendSmsCaregiver(dynamicLink, caregiverPhone)?.doOnEvent {error, _ ->
                    if (error != null && error.isEmpty()) {
                        // Recorded only when the SMS call emits an empty string, which means
                        // success. A later call with the same phone then skips the SMS.
                        lastCaregiverPhone = caregiverPhone
                    }
                }?.map {result ->
                    InviteCaregiverData(if (result.isEmpty()) dynamicLink else "", result)
                }
            }
            .onErrorReturnItem(InviteCaregiverData("", "ERROR"))
    }

    /**
     * The text is the formatted title, a blank line, the invite message and then the link on its
     * own line; the title is also the subject.
     */
    fun onClickSendSms(dynamicLink: String?): Intent {

        val userName =UserDataManager.getInstance().userProfile.fullName.toString()
        val message = StringProvider.getInstance()?.let {
            it.getString("SEND_LINK_TO_INVITE_CAREGIVER_TITLE")
                ?.let { it1 ->
                    String.format(
                        it1, userName
                    )
                }
        }


        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"

            putExtra(Intent.EXTRA_SUBJECT, message)
            putExtra(
                Intent.EXTRA_TEXT,
                StringBuilder().append(message).append("\n").append("\n")
                    .append(StringProvider.getInstance()
                        ?.getString("SEND_LINK_TO_INVITE_CAREGIVER_MESSAGE")).append("\n")
                    .append(dynamicLink).toString()
            )
        }
        return sendIntent
    }

    /**
     * Reads the device id from the prefs file named "user_device_id_file" under a key of the same
     * name, falling back to "". deviceMap is reused, so each call overwrites the same two keys.
     */
    fun closeShareWindow(context: Context?) {
        mSharedPref = SharedPrefManager.getInstance(context)?.getSharedPref(
            "user_device_id_file")
        val deviceId = mSharedPref?.getString("user_device_id_file", "") ?: ""
        deviceMap["device_id"] = deviceId
        deviceMap["device_type_id"] = "1"
        val device = ClientDevice(deviceMap)
        mUpdateUserProfileRepository?.updateUserProfile(device)
    }

    /**
     * An empty error marks success; otherwise dynamicLink is "" and error holds the SMS result or
     * "ERROR".
     */
    class InviteCaregiverData(
        val dynamicLink: String,
        val error: String
    )

}
