/*
 * Holds the caregiver operations for the caregiver-choice login screen. It reads and stores the
 * caregiver through the shared UserDataManager profile and sends a caregiver invitation over the
 * network. It is typed to PhoneNumberLoginCheckCodeViewModel as its view model.
 */
package com.milatec.newApp.presentation.fragments.login.choose_caregiver

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.network.RegistrationNetworkManager
import com.milatec.newApp.presentation.fragments.login.check_code.PhoneNumberLoginCheckCodeViewModel
import com.milatec.newApp.milatec.contacts.ContactData
import com.milatec.newApp.utils.CountryCodeUtil

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.reactivex.Single

class ChooseCaregiverLoginModel : AppBaseModel<PhoneNumberLoginCheckCodeViewModel>() {
    private val userDataManager = UserDataManager.getInstance()
    private val registrationNetworkManager=RegistrationNetworkManager()

    fun addAddCaregiver(name: String, phoneNumber : String, countryCode : Int?, id : Int?){
        userDataManager.addCaregiver(name, phoneNumber,countryCode,id)
    }

    /**
     * Builds a new ContactData from the current profile on every access, so it reflects the
     * profile at that moment.
     */
    val caregiver: ContactData get() {
        val profile = userDataManager.userProfile
        val caregiverPhone = profile.phoneNumberCaregiverFull
        val caregiverName = profile.caregiverName
        val caregiverId = profile.caregiverContactId
        return ContactData(caregiverPhone, caregiverName, caregiverId)
    }

    @Throws(NumberParseException::class)
    fun sendSmsCaregiver(dynamicLink: String?, caregiverPhone: String): Single<String>? {
        val userCountry = UserDataManager.getInstance().userProfile.phoneNumberCode
        val internationalNumber = CountryCodeUtil().createInternationalNumber(caregiverPhone,userCountry)
        val inviteCaregiverModel = InviteCaregiver(0,internationalNumber,dynamicLink)
        return registrationNetworkManager.inviteCaregiver(inviteCaregiverModel)
    }

}
