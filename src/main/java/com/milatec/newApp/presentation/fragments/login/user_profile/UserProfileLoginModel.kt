/*
 * Collects the profile fields entered on the login profile screen and turns them into a
 * CreateProfileRequest sent through RegistrationNetworkManager. The setters only store values, so
 * they must run before createUserProfile. Fields never set are sent as empty strings, and gender
 * is sent as "-1". The phone number, ids and reference come from UserDataManager. The locale comes
 * from the shared preference read in init.
 */
package com.milatec.newApp.presentation.fragments.login.user_profile

import android.content.SharedPreferences
import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.CreateProfileRequest
import com.milatec.newApp.data.model.UserProfile
import com.milatec.newApp.network.RegistrationNetworkManager
import com.milatec.newApp.utils.CountryCodeUtil
import com.milatec.newApp.utils.SharedPrefManager
import io.reactivex.Single

class UserProfileLoginModel : AppBaseModel<UserProfileLoginViewModel?>() {
  private val userDataManager = UserDataManager.getInstance()
  private val registrationNetworkManager = RegistrationNetworkManager()

  var emailUser : String = ""

  private var lastNameUser: String = ""
  private var genderUser : Int = -1
  private var firstNameUser: String = ""
  private var bDayUser: String = ""
  private var langCode: String = ""
  var mSharedPref: SharedPreferences? = null

  fun setGender(gender : Int) {
    genderUser = gender
  }

  fun setFirstName(firstName: String) {
    firstNameUser = firstName
  }

  fun setLastName(lastName: String) {
    lastNameUser = lastName
  }

  fun setEmail(email: String) {
    emailUser = email
  }

  val codeNumber: String?
    get() = userDataManager?.userProfile?.phoneNumberCode
  val phoneNumber: String?
    get() = userDataManager?.userProfile?.phoneNumber
  /**
   * Read once at construction; if the profile or name is null, toString yields the text "null".
   */
  val patientName: String = userDataManager?.userProfile?.patientName.toString()
  /**
   * A clicked invitation link makes the new user a caregiver, as at the splash: also when the link
   * session answered only after the splash had routed on.
   */
  val isCaregiverUser: Boolean = userDataManager.run {
    // addCaregiverMode runs before isCaregiverUser is read, so a pending link is reflected in the
    // value stored here at construction.
    if (isOnClickDeepLinkState) addCaregiverMode()
    isCaregiverUser
  }

  fun setBday(bDay: String) {
    bDayUser = bDay
  }

  /**
   * Maps "US" to "en-US" and "CN" to "zh-CN". Any other value, including the stored default
   * "en-US" or "null", falls back to "en-US".
   */
  private fun getLanguageCode(langCode: String): String {
    return when(langCode){
      "US" -> "en-US"
      "CN" -> "zh-CN"
      else -> "en-US"
    }
  }

  init{
    val mSharedPref : SharedPrefManager? = SharedPrefManager.getInstance(MainApplication.appContext)
    this.mSharedPref = mSharedPref?.getSharedPref("current_locale_pref")
    // If the preferences object is null, toString gives "null", which getLanguageCode then maps to
    // "en-US".
    langCode = this.mSharedPref?.getString("current_locale_pref", "en-US").toString()
  }

  fun createUserProfile(): Single<UserProfile>?{

    val fullPhoneNumber = UserDataManager.getInstance().userProfile.fullPhoneNumber
    // Throws if the profile has no full phone number. Digits are kept, so "+1 (555) 123" becomes
    // "1555123".
    val onlyNumbers = fullPhoneNumber!!.filter{ it.isDigit() }

    val channelId_: String = userDataManager.channelId_.toString()
    val patientId: String = userDataManager.patientId.toString()
    val numberCode: String? = userDataManager.userProfile.phoneNumberCode
    val countryCodeUtil = CountryCodeUtil()
    val internationalNumber: String? = countryCodeUtil.createInternationalNumber(onlyNumbers, numberCode)

    // An empty email is sent as null rather than as an empty string.
    val email: String? = if (emailUser.isEmpty()) null else emailUser
    val name: String = firstNameUser
    val lastName: String = lastNameUser
    val dateOfBirth: String = bDayUser
    val gender: String = genderUser.toString()
    val langCode: String = getLanguageCode(langCode)
    val reference: String = userDataManager.referenceId
    val channelId: String = channelId_

    val createProfileRequest : CreateProfileRequest = CreateProfileRequest(email, internationalNumber, name, lastName, dateOfBirth, gender,
      langCode, reference, channelId, patientId)


    // The raw locale preference is passed alongside the request, defaulting to "" when absent. The
    // caller subscribes to the returned Single.
    return registrationNetworkManager.createUserProfile(createProfileRequest, mSharedPref?.getString("current_locale_pref", ""))
  }

  fun addPhoneNumber(numberCode: String, numberPhone: String) {
    userDataManager?.addPhoneNumber(numberCode, numberPhone)
  }
}
