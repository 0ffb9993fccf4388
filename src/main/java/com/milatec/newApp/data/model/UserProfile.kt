/*
 * Holds the user's profile, caregiver details and subscription state as mutable fields. Both
 * tokens are read from the is_user_active SharedPreferences once, when an instance is created.
 * Several functions just return properties; @JvmName gives them distinct JVM names so they don't
 * clash with the generated property getters. The derived name and phone strings are joined on the
 * fly from the current fields.
 */
package com.milatec.newApp.data.model

import android.content.Context
import android.content.SharedPreferences
import com.milatec.newApp.MainApplication

class UserProfile {
    var caregiverContactId = 0
    var isPendingCaregiver = false
    var countryCodeCaregiver = 0
    var gender = -1
    var error: String = ""

    // user
    var phoneNumberCode = ""
    var phoneNumber = ""
    var email = ""
    var lastName = ""
    var firstName = ""
    var language: String = ""
    var bDay: String = ""

    //relation
    var userId: String = ""
    /**
     * Read-only alias of userId. The JVM name getUserIdAlias keeps its getter from clashing with
     * getUserId from userId.
     */
    val UserId: String @JvmName("getUserIdAlias") get() = userId

    // Http
    var token: String = token_
    /**
     * Both tokens are captured from preferences when the profile is constructed. Later writes to
     * preferences don't reach them unless the fields are reassigned.
     */
    var refreshToken: String = getRefreshToken_()

    // Caregiver
    var phoneNumberCaregiverFull: String = ""
    var caregiverName: String = ""
    var caregiverFName: String = ""
    var caregiverLName: String = ""
    var caregiverId: String = ""
    var phoneNumberCaregiver: String = ""
    /**
     * Each of these would share a JVM signature with its property's getter, so each one is renamed
     * with a Call suffix.
     */
    @JvmName("getPhoneNumberCaregiverCall") fun getPhoneNumberCaregiver() = phoneNumberCaregiver
    @JvmName("getPhoneNumberCodeCall") fun getPhoneNumberCode() = phoneNumberCode
    @JvmName("getCountryCodeCaregiverCall") fun getCountryCodeCaregiver() = countryCodeCaregiver
    @JvmName("getCaregiverContactIdCall") fun getCaregiverContactId() = caregiverContactId
    @JvmName("getCaregiverFNameCall") fun getCaregiverFName() = caregiverFName
    @JvmName("getCaregiverLNameCall") fun getCaregiverLName() = caregiverLName
    @JvmName("getCaregiverNameCall") fun getCaregiverName() = caregiverName

    // Client
    var deviceId: String = ""
    var oldDeviceId: String = ""
    var createAt: String = ""
    /**
     * Joins last name, then first name, with a space: lastName "Smith" and firstName "Ann" give
     * "Smith Ann". Empty parts leave a stray space.
     */
    val fullName: String get() {
            return "$lastName $firstName"
    }
    val fullNameCG: String get() {
        return "$caregiverLName $caregiverFName"
    }

    /**
     * Joins code and number with a space: "+44" and "7700" give "+44 7700".
     */
    val fullPhoneNumber: String get() {
        return "$phoneNumberCode $phoneNumber"
    }
    var patientName: String? = "TEST"

    var patient: GetProfileResponse? = null
    var caregiver: GetProfileResponse? = null
    // settings
    var notificationsSettingsData: NotificationsSettingsDataResponse? = null

    /**
     * Starts as UNKNOWN, so hasValidSubscriptionOrTrial returns false until a real status is
     * assigned.
     */
    var subscriptionStatus: SubscriptionStatusResponse.SubscriptionStatus =
        SubscriptionStatusResponse.SubscriptionStatus.UNKNOWN

    /**
     * Requires MainApplication.appContext to be set, otherwise the !! throws. A missing token_user
     * key yields the literal "empty".
     */
    val token_: String get() {
        val sharedPreferences: SharedPreferences =
            MainApplication.appContext?.getSharedPreferences("is_user_active", Context.MODE_PRIVATE)!!
        return sharedPreferences.getString("token_user", "empty")!!
    }

    /**
     * Reads refresh_token_user from the same preferences file as token_, with the same "empty"
     * fallback.
     */
    fun getRefreshToken_(): String {
        val sharedPreferences: SharedPreferences =
            MainApplication.appContext?.getSharedPreferences("is_user_active", Context.MODE_PRIVATE)!!
        return sharedPreferences.getString("refresh_token_user", "empty")!!
    }
    /**
     * True only for a Trial or Subscribed status whose isExpired() is false. UNKNOWN and every
     * other status give false.
     */
    fun hasValidSubscriptionOrTrial(): Boolean = when (val s = subscriptionStatus) {
        is SubscriptionStatusResponse.SubscriptionStatus.Trial -> !s.isExpired()
        is SubscriptionStatusResponse.SubscriptionStatus.Subscribed -> !s.isExpired()
        else -> false
    }

}
