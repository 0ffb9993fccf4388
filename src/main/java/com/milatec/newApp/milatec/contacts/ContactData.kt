/*
 * Holds one phone entry from the device contacts, with a country code the picker fills in after
 * parsing the number.
 */
package com.milatec.newApp.milatec.contacts

import com.milatec.newApp.data.managers.UserDataManager

class ContactData(val phoneNumber: String? = "", var name: String? = "", val id: Int? = 0) {

    private var fName: String = ""
    private var gName: String = ""
    var countryCode: Int? = 0
    /**
     * Each instance reads the user profile when it is built, and fullName starts as that profile's
     * surname and then given name.
     */
    private val userProfile = UserDataManager.getInstance().getUserProfile()
    public var fullName: String = "${userProfile.caregiverLName} ${userProfile.caregiverFName}"

    override fun toString(): String {
        return "phoneNumber: $phoneNumber, name: $name, fName: $fName, gName: $gName"
    }
}
