/*
 * Holds the signed-in user's session state in one process-wide instance: a UserProfile, the WeChat
 * login data, the role, caregiver mode and one-time flags. Server profiles enter through
 * addUserProfile. It copies their fields onto the shared instance, stores the tokens through
 * addToken, and sets the role and patient. Only the caregiver flag and the patient name are
 * mirrored into a SharedPreferences file, and only the name is read back at construction.
 * clearData wipes the session fields and can drop the singleton, so the next getInstance builds a
 * fresh object. Reads such as isCaregiverUser, isFirstReading and userText combine several of
 * these fields.
 */
package com.milatec.newApp.data.managers

import android.content.SharedPreferences
import android.util.Log
import com.milatec.newApp.MainApplication
import com.milatec.newApp.data.model.GetProfileResponse
import com.milatec.newApp.data.model.SubscriptionStatusResponse
import com.milatec.newApp.data.model.UserProfile
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.StringProvider
import com.milatec.newApp.utils.TimeUtil
import java.util.Calendar

class UserDataManager {

    var userProfile: UserProfile = UserProfile()
    var referenceId: String = ""
    var weChatCode: String = ""
    /**
     * The value -1 means no channel has been set; channelId_ reports it as 0 and clearData
     * restores it.
     */
    var channelId: Int = -1
    /**
     * The JvmName renames stop these explicit functions from clashing with the JVM getters and
     * setters that Kotlin generates for the properties of the same names.
     */
    @JvmName("getUserProfileCall") fun getUserProfile() = userProfile
    @JvmName("getReferenceIdCall") fun getReferenceId() = referenceId
    @JvmName("getWeChatCodeCall") fun getWeChatCode() = weChatCode
    @JvmName("setWeChatCodeCall") fun setWeChatCode(code: String) { weChatCode = code }
    @JvmName("getChannelIdCall") fun getChannelId() = channelId
    private var alreadyShow: Boolean = false
    private var isCaregiverMode: Boolean = false
    var shouldWelcomeTheUser: Boolean = false
    /**
     * This is nullable, but clearCaregiverMode and clearData reset it to an empty string, not to
     * null.
     */
    var patientId: String? = ""
    private var isWechatUserExist: Boolean = false
    private var userExist: Boolean = false
    var isLoggedWeChat: Boolean = false
    @JvmName("isLoggedWeChatCall") fun isLoggedWeChat() = isLoggedWeChat
    /**
     * The value -1 means no role has been assigned. isCaregiverUser treats both -1 and PATIENT as
     * not being a caregiver.
     */
    private var role: Int = -1
    private var firstReading: Boolean = false
    private var firstMedication: Boolean = false
    private var firstTimeUserDeleteAccount: Boolean = false
    private var patientDeleteAccount: Boolean = false
    private var isOnClickDeepLink: Boolean = false



    /**
     * If SharedPrefManager returns null, this stays null and every later caregiver write is
     * silently skipped by the safe calls.
     */
    private var mSharedPrefCaregiver: SharedPreferences? = null

    /**
     * Only the patient name is restored from the "patient_name" key. The in-memory isCaregiverMode
     * starts false whatever value the file holds.
     */
    init {
        mSharedPrefCaregiver = SharedPrefManager.getInstance(MainApplication.getAppContext())?.getSharedPref("caregiver_mode_file")

        userProfile.patientName = mSharedPrefCaregiver?.getString("patient_name","")
    }


    companion object {

        private var sInstance: UserDataManager? = null
        /**
         * addCustomCaregiver stores this as caregiverContactId to mark a caregiver who was entered
         * by hand.
         */
        const val CUSTOM_CAREGIVER: Int = -1
        /**
         * This is the role id that isCaregiverUser compares against.
         */
        const val PATIENT: Int = 1

        /**
         * Synchronizing on the companion stops two threads from each creating their own instance
         * on first access.
         */
        @Synchronized
        fun getInstance(): UserDataManager {

            if (sInstance == null) {
                sInstance = UserDataManager()
            }


            return sInstance ?: throw NullPointerException()
        }
        /**
         * This gives Java callers an instance() accessor over the same lazily created singleton.
         */
        val instance: UserDataManager @JvmName("instance") get() = getInstance()

        /**
         * This only drops the reference. Code that still holds the old object keeps using it,
         * while getInstance builds a new one.
         */
        private fun reset() {
            sInstance = null
        }
    }


    /**
     * Only the stored caregiver flag is written, not "patient_name". A fresh instance made after
     * reset therefore reloads the last saved patient name. The first-reading, first-medication,
     * delete-account, alreadyShow and WeChat-exist flags are left untouched.
     */
    fun clearData(resetManager: Boolean = true) {
        mSharedPrefCaregiver?.edit()?.putBoolean("isCaregiverMode", false)?.apply()
        userProfile = UserProfile()
        referenceId = ""
        weChatCode = ""
        channelId = -1
        isCaregiverMode = false
        patientId = ""
        isLoggedWeChat = false
        role = -1
        if (resetManager) {
            reset()
        }
    }

    fun onClickDeepLink(){
        isOnClickDeepLink = true
    }

    val isOnClickDeepLinkState: Boolean get() {
        return isOnClickDeepLink
    }

    /**
     * For example, a channelId of -1 gives 0 and a channelId of 5 gives 5.
     */
    val channelId_: Int get() {
        return if (channelId == -1) {
            0
        } else {
            channelId
        }
    }

    /**
     * This only marks the login as done; the WeChat code itself is cleared separately by
     * resetWechatCode.
     */
    fun setWeChatSuccess() {
        this.isLoggedWeChat = true
    }


    fun addPhoneNumber(numberCode: String, numberPhone: String) {
        userProfile.phoneNumberCode = numberCode
        userProfile.phoneNumber = numberPhone
    }

    fun addPhoneNumber(numberPhone: String) {
        userProfile.phoneNumber = numberPhone
    }

    val phoneNumber: String get() {
        return userProfile.fullPhoneNumber
    }

    fun addReferenceId(referenceId: String) {
        this.referenceId = referenceId
    }
    fun getUserLanguage(): String {
        return userProfile.language
    }

    fun addChanelId(channelId: Int) {
        this.channelId = channelId
    }

    fun setEmailUser(email: String) {
        userProfile.email = email
    }
    fun setBDay(bDay: String) {
        userProfile.bDay = bDay
    }

    fun setLastNameUser(lastName: String) {
        userProfile.lastName = lastName
    }
    fun setGenderUser(gender: Int) {
        userProfile.gender = gender
    }
    fun setFirstNameUser(firstName: String) {
        userProfile.firstName = firstName
    }

    fun setDeviceId(deviceId: String) {
        userProfile.deviceId = deviceId
    }
    fun setOldDeviceId(oldDeviceId: String) {
        userProfile.oldDeviceId = oldDeviceId
    }

    /**
     * Every write goes to getInstance() rather than this, so a call on a stale instance updates
     * the current singleton.
     */
    fun addUserProfile(profile: GetProfileResponse) {

        // The error code is recorded even when end_user_id is null. Every other field is copied
        // only when end_user_id is present.
        getInstance().userProfile.error = profile.errorCode

        profile.end_user_id?.let {

            Log.d("TEST_USER_VALID", "USER VALID: " + getInstance().userProfile.firstName)


            // toString on a null nullable value yields the text "null". A missing token therefore
            // becomes "null", which addToken later filters out.
            getInstance().setFirstNameUser(profile.first_name.toString())
            getInstance().setLastNameUser(profile.last_name.toString())
            getInstance().userProfile.phoneNumber = profile.phone.toString()
            getInstance().userProfile.email = profile.email.toString()
            getInstance().userProfile.userId = profile.end_user_id.toString()
            getInstance().userProfile.token = profile.token?.access_token.toString()
            getInstance().userProfile.notificationsSettingsData = profile.notificationsSettingsData

            val caregivers = profile.caregivers
            // Only the first caregiver is used. caregiverName puts the last name first, then a
            // space, then the first name.
            if (!caregivers.isNullOrEmpty()){

                val caregiver =  caregivers.first()

                getInstance().userProfile.caregiverFName = caregiver.first_name.toString()
                getInstance().userProfile.caregiverLName = caregiver.last_name.toString()
                getInstance().userProfile.caregiverName = caregiver.last_name + " " + caregiver.first_name
                getInstance().userProfile.caregiverId = caregiver.end_user_id.toString()

                getInstance().userProfile.caregiver = caregiver

            }

            // The stored refresh token is replaced only when the response carries one. addToken
            // runs after this so the persisted pair matches the profile.
            profile.token?.refresh_token?.let {
                getInstance().userProfile.refreshToken = it
            }
            getInstance().addToken()
            // A missing subscription or status maps to UNKNOWN.
            if (profile.subscription?.status == null) {
                getInstance().userProfile.subscriptionStatus = SubscriptionStatusResponse.SubscriptionStatus.UNKNOWN
            } else {
                getInstance().userProfile.subscriptionStatus = profile.subscription?.status!!
            }
            getInstance().userProfile.patient = profile.patients?.firstOrNull()
            val patient = getInstance().userProfile.patient
            // Null parts are dropped before joining. A patient with only a first name gives just
            // that name, and no patient gives an empty string.
            getInstance().userProfile.patientName = listOfNotNull(patient?.last_name, patient?.first_name).joinToString(" ")
            Log.d("TEST_USER_VALID", "${getInstance().toString()}${getInstance().userProfile.toString()}")
            Log.d("TEST_USER_VALID", "c: " + if (getInstance().userProfile.token.isEmpty()) "empty" else "***")
            // Only the first role is kept. An empty or null list leaves the previous role
            // unchanged.
            profile.roles?.let {
                if (it.isNotEmpty()) {
                    getInstance().addRole(it.first())
                }
            }
            // A null patients list calls clearCaregiverMode, which also blanks the patientName set
            // above. An empty list leaves the state alone.
            profile.patients?.let {
                if (it.isNotEmpty()) {
                    getInstance().userProfile.patient = it.first()
                }
            } ?: clearCaregiverMode()

        }
    }

    /**
     * The token is persisted only if it is non-empty and is not the literal "empty" or "null". The
     * refresh token is written with it, even when it is empty.
     */
    fun addToken() {
        val mSharedPrefForToken = SharedPrefManager.getInstance(MainApplication.getAppContext())?.getSharedPref(
            "is_user_active")
        this.userProfile.token.let {
            Log.d("TEST_USER_VALID", "addToken token_user: " + if (it.isEmpty()) "empty" else "***")
            if (it.isNotEmpty() && it != "empty" && it != "null") {
                mSharedPrefForToken?.edit()?.putString(
                    "token_user", it)?.apply()

                val refreshToken = this.userProfile.refreshToken
                mSharedPrefForToken?.edit()?.putString(
                    "refresh_token_user", refreshToken)?.apply()
            }
        }
    }

    /**
     * The same phone string fills both the full and the plain caregiver number. A null country
     * code or contact id keeps the previous value.
     */
    fun addCaregiver(name: String, phoneNumber: String, countryCode: Int?, caregiverContactId: Int?) {
        this.userProfile.caregiverName = name
        this.userProfile.phoneNumberCaregiverFull = phoneNumber
        if (caregiverContactId != null) {
            this.userProfile.caregiverContactId = caregiverContactId
        }
        if (countryCode != null) {
            this.userProfile.countryCodeCaregiver = countryCode
        }
        this.userProfile.phoneNumberCaregiver = phoneNumber

    }

    /**
     * A null first or last name leaves its separate field unchanged. The contact id is always
     * overwritten with CUSTOM_CAREGIVER.
     */
    fun addCustomCaregiver(phoneNumberFull: String, countryCode: Int?,fName: String?, lName: String?,numberPhone: String) {
        this.userProfile.caregiverName = fName + " " + lName
        if (fName != null) {
            this.userProfile.caregiverFName = fName
        }
        if (lName != null) {
            this.userProfile.caregiverLName = lName
        }
        this.userProfile.phoneNumberCaregiverFull = phoneNumberFull
        if (countryCode != null) {
            this.userProfile.countryCodeCaregiver = countryCode
        }
        this.userProfile.phoneNumberCaregiver = numberPhone
        this.userProfile.caregiverContactId = CUSTOM_CAREGIVER
    }

    /**
     * For example, role -1 with mode off gives false; role 2 gives true; role 1 with mode on gives
     * true.
     */
    val isCaregiverUser: Boolean get() {
        val isCaregiverRole = (this.role != -1 && this.role != PATIENT)
        Log.d("TEST_GAME", "isCaregiverRole: $isCaregiverRole, isCaregiverMode: $isCaregiverMode")
        return (isCaregiverMode || isCaregiverRole)
    }

    /**
     * With false, only the in-memory flag changes. With true, the flag and the current patientName
     * are persisted, so the name must be set first, for example through addPatientName.
     */
    fun addCaregiverMode(isSetDetails: Boolean = true) {
        isCaregiverMode = true
        if (isSetDetails) {
            mSharedPrefCaregiver?.edit()?.putBoolean("isCaregiverMode", true)?.apply()
            Log.d("TEST_GAME", "BRANCH.IO -> patientName: ${userProfile.patientName}" )
            mSharedPrefCaregiver?.edit()?.putString("patient_name",userProfile.patientName)?.apply()

        }
    }

    /**
     * Both memory and the preferences file are cleared, so a later fresh instance starts with no
     * patient name.
     */
    fun clearCaregiverMode() {
        isCaregiverMode = false
        patientId = ""
        userProfile.patientName = ""
        mSharedPrefCaregiver?.edit()?.putBoolean("isCaregiverMode", false)?.apply()
        Log.d("TEST_GAME", "BRANCH.IO -> patientName: ${userProfile.patientName}" )
        mSharedPrefCaregiver?.edit()?.putString("patient_name","")?.apply()
    }

    fun resetWechatCode() {
        weChatCode = ""
    }

    fun addPatientName(patientName: String) {
        this.userProfile.patientName = patientName
    }
    fun addRole(roleId: Int) {
        this.role = roleId
    }

    fun addPatientId(patientId: String) {
        this.patientId = patientId
    }

    fun setIsUserExist(isUserExist: Boolean) {
        this.userExist = isUserExist
    }

    fun isUserExist(): Boolean {
        return userExist
    }

    fun addFirstTimeUserDeleteAccount() {
        Log.d("TEST_GAME", "addFirstTimeUserDeleteAccount isFirstTimeUserDeleteAccount: true")
        this.firstTimeUserDeleteAccount = true
    }
    fun addPatientDeleteAccount() {
      this.patientDeleteAccount = true
    }

    val isPatientDeleteAccount: Boolean get() {
        return this.patientDeleteAccount
    }

    val isFirstTimeUserDeleteAccount: Boolean get() {
        return this.firstTimeUserDeleteAccount
    }

    fun addAlreadyShow() {
        this.alreadyShow = true
    }

    val isAlreadyShow: Boolean get() {
        return this.alreadyShow
    }

fun addWechatUserExist() {
    this.isWechatUserExist = true
}

    fun isWechatUserExist(): Boolean {
        return this.isWechatUserExist
    }

    fun cleaerWechatUserExist() {
        this.isWechatUserExist = false
    }

    fun addIsFirstReading() {
        this.firstReading = true
    }

    fun clearIsFirstReading() {
        this.firstReading = false
    }

    fun clearIsFirstMedication() {
        this.firstMedication = false
    }
    fun addIsFirstMedication() {
        this.firstMedication = true
    }

    /**
     * This flag and isFirstReading are suppressed for caregiver users, so they report true only
     * for non-caregivers.
     */
    val isFirstMedication: Boolean get() {
        return this.firstMedication && !isCaregiverUser

    }
    val isFirstReading: Boolean get() {
        return this.firstReading && !isCaregiverUser

    }

    //get the name user first name and add to the welcom masge hello or good mornig
    val userText: String get() {
        // The time checks are tried in order: morning, then afternoon, then night. Any time
        // outside these ranges still gets the night title.
        val calndar = Calendar.getInstance()
        val isMoring = TimeUtil.isMorningRange(calndar)

        val isAfterMorningRange = TimeUtil.isAfterMorningRange(calndar)
        val isNightTimeRange = TimeUtil.isNightRange(calndar)

        var firstNameUser = getInstance().userProfile.firstName
        // A non-empty first name is saved as a backup in DataManger. An empty one is replaced by
        // the saved backup, so the greeting survives a profile reset.
        if (firstNameUser.isNotEmpty() && firstNameUser.count() > 0) {
            DataManger.getInstance(MainApplication.getAppContext())?.userProfileNameBackup = firstNameUser
        } else {
            firstNameUser = DataManger.getInstance(MainApplication.getAppContext())?.userProfileNameBackup.toString()
        }

        // Each title is a format template that receives the first name. If the afternoon template
        // is missing, the !! throws; a missing morning or night template yields null instead.
        val userTitle: String? = when {
            isMoring -> StringProvider.getInstance()?.getString("GOOD_MORNING_TITLE")
                ?.let { java.lang.String.format(it, firstNameUser) }
            isAfterMorningRange -> java.lang.String.format(StringProvider.getInstance()?.getString("GOOD_AFTERNOON_TITLE")!!, firstNameUser)
            isNightTimeRange -> StringProvider.getInstance()?.getString("GOOD_NIGHT_TITLE")?.let { java.lang.String.format(it, firstNameUser) }
            else -> StringProvider.getInstance()?.getString("GOOD_NIGHT_TITLE")?.let { java.lang.String.format(it, firstNameUser) }
        }

        // A null title becomes an empty string, so callers never receive null.
        return userTitle ?: ""
    }
}
