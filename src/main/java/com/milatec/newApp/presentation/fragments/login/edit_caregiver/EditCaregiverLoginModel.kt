/*
 * Reads the caregiver's country code, phone number and names from the user profile held by
 * UserDataManager, and hands new caregiver details back to it as the data side of
 * EditCaregiverLoginViewModel. Each getter fetches the profile again on every call, so this class
 * keeps no copy of it.
 */
package com.milatec.newApp.presentation.fragments.login.edit_caregiver

import android.text.TextUtils
import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.utils.CountryCodeUtil

class EditCaregiverLoginModel : AppBaseModel<EditCaregiverLoginViewModel>() {

    private val userDataManager = UserDataManager.getInstance()

    /**
     * The stored caregiver code is used unless it is 0. In that case the user's own phone-number
     * code is parsed with CountryCodeUtil, and 86 is the fallback when the parsed text is not all
     * digits. The !! throws if the manager, profile or code is null.
     */
    fun getCountryCode(): Int? {
        return when (val countryCode: Int =
            userDataManager?.getUserProfile()?.getCountryCodeCaregiver()!!) {
            0 -> {
                val number = userDataManager?.getUserProfile()?.getPhoneNumberCode()
                val countryCode = CountryCodeUtil().parsePhoneNumber(number.toString())
                if (TextUtils.isDigitsOnly(countryCode)) {
                    countryCode.toInt()
                } else {
                    86//China code
                }
            }
            else -> {
                countryCode
            }
        }
    }

    fun getPhoneNumber(): String {
        return CountryCodeUtil().clearCountryCode(
            userDataManager?.getUserProfile()?.getPhoneNumberCaregiver().toString()
        )
    }

    /**
     * Throws NullPointerException when the profile or its contact id is missing, because of the
     * !!.
     */
    fun getCaregiverContactId(): Int {
        return userDataManager?.getUserProfile()?.getCaregiverContactId()!!
    }

    fun getCaregiverFName(): String? {
        return userDataManager?.getUserProfile()?.getCaregiverFName()
    }

    fun getCaregiverLName(): String? {
        return userDataManager?.getUserProfile()?.getCaregiverLName()
    }

    fun getCaregiverName(): String? {
        return userDataManager?.getUserProfile()?.getCaregiverName()
    }

    /**
     * Forwards the full number, code, names and bare number unchanged to
     * UserDataManager.addCustomCaregiver. Nothing happens when the manager is null.
     */
    fun addAddCaregiver(
        phoneNumber: String,
        countryCode: Int?,
        fName: String?,
        lName: String?,
        numberPhone: String
    ) {
        userDataManager?.addCustomCaregiver(phoneNumber, countryCode, fName, lName, numberPhone)
    }


}
