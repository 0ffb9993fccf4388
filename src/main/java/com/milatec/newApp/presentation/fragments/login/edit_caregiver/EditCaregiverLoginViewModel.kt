/*
 * Holds the edit-caregiver form as LiveData, filled once at construction from
 * EditCaregiverLoginModel. It also records the latest phone validation result so that a save can
 * build the full number. The view must report a valid number through setPhoneNumberState before
 * clickOnSaveChange, because only valid input updates the stored code and number.
 */
package com.milatec.newApp.presentation.fragments.login.edit_caregiver

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.UserDataManager

class EditCaregiverLoginViewModel : AppBaseViewModel<EditCaregiverLoginModel>() {

    val codeTextNumber = MutableLiveData<Int>()
    val phoneNumber = MutableLiveData<String>()

    val lastName = MutableLiveData<String>()
    val firstName = MutableLiveData<String>()

    var isValidNumberPhone: Boolean = true
    private var numberCode: CharSequence? = ""
    private var numberPhone: String = ""


    /**
     * postValue lets these fields be filled from any thread. The names are loaded through
     * init(context) only when MainApplication.appContext is set.
     */
    init {
        codeTextNumber.postValue(getModel()?.getCountryCode())
        phoneNumber.postValue(getModel()?.getPhoneNumber())
        MainApplication.appContext?.let { init(it) }
    }

    fun init(context: Context) {
        val fName: String?
        val lName: String?
        if (getModel()?.getCaregiverContactId() == UserDataManager.CUSTOM_CAREGIVER) {
            fName = getModel()?.getCaregiverFName()
            lName = getModel()?.getCaregiverLName()
        } else {
            val caregiverName: String?
            getModel()?.getCaregiverName().let {
                fName = it?.substringBefore(" ")
                caregiverName = it?.substringAfter(" ")
            }
            lName = caregiverName
        }

        val fullName = fName + " "
        firstName.postValue(
            if("".isEmpty()){
                fName
            }else{
                fullName

            }
        )
        lastName.postValue(lName)
    }

    fun setPhoneNumberState(
        isValid: Boolean,
        numberCode: CharSequence?,
        numberPhone: String
    ) {
        // An invalid number only clears the flag, and the last valid code and number are kept.
        this.isValidNumberPhone = isValid
        if (isValid) {
            this.numberCode = numberCode
            this.numberPhone = numberPhone
        }

    }

    /**
     * Prefixes the stored code to the number, so code 44 and number 7700 give "447700". A numeric
     * code must already have been recorded, since toInt throws on the initial empty value.
     */
    fun clickOnSaveChange(fName: String, lName: String, numberPhone: String) {
        val phone = numberCode.toString() + numberPhone
        getModel()?.addAddCaregiver(
            phone,
            numberCode.toString().toInt(),
            fName,
            lName,
            numberPhone
        )
    }


}
