/*
 * Backs the user-profile login screen by holding LiveData for the phone fields, writing name,
 * email, birth year, gender and phone into the model, and deciding whether the form may be
 * submitted. Submitting goes through onClickNextButton. A caregiver must first confirm in a dialog
 * before the model's createUserProfile runs, while a patient's profile is created at once.
 * Declining the dialog clears caregiver mode in shared preferences and UserDataManager, which also
 * changes nextPage. Dialog subscriptions are kept in one CompositeDisposable that is disposed in
 * onCleared.
 */
package com.milatec.newApp.presentation.fragments.login.user_profile

import android.app.Activity
import android.content.res.Resources
import android.text.TextUtils
import android.util.Patterns
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.UserProfile
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.utils.SharedPrefManager
import com.milatec.newApp.utils.StringProvider

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class UserProfileLoginViewModel: AppBaseViewModel<UserProfileLoginModel>()  {

    val codeNumberText = MutableLiveData<String>()
    val codeTextNumber = MutableLiveData<Int>()
    val phoneNumber = MutableLiveData<String>()
    private var numberCode: CharSequence? = ""
    private var numberPhone: String = ""
    /**
     * Starts true and turns false only in clearCaregiverMode. Both onClickNextButton and nextPage
     * test it together with isCaregiverUser.
     */
    private var isApproveCaregiver = true
    private val mSharedPrefCaregiver = SharedPrefManager.getInstance(MainApplication.appContext)?.getSharedPref("caregiver_mode_file")
    val resources: Resources? = MainApplication.appContext?.resources
    /**
     * Read from the model once, at construction, so later changes to the model's flag are not seen
     * here.
     */
    val isCaregiverUser = model?.isCaregiverUser
    val patientName = model?.patientName
    private val compositeDisposable = CompositeDisposable()
    /**
     * Becomes true when a phone number is prefilled from the model or reported valid through
     * setPhoneNumberState. setDetails returns true only when it is set.
     */
    private var isValidNumberPhone = false

    /**
     * A prefilled country code marks the phone as valid and fills the code and number fields. For
     * example "+972 " becomes 972 after the plus is removed and the text trimmed.
     */
    init {
        codeNumberText.postValue(model?.codeNumber)
        val codeNumberStr = model?.codeNumber
        if (!codeNumberStr.isNullOrEmpty()) {
            isValidNumberPhone = true
            codeTextNumber.postValue(codeNumberStr.replace("+", "").trim().toInt())
            phoneNumber.postValue(model?.phoneNumber)
        }
    }

    fun getString(resourceId: Int): String {
        return resources?.getString(resourceId).toString()
    }

    /**
     * The arrow is hidden when a country code is already known, the same condition that
     * isNeedInsertPhoneNumber and isFilterFlag test.
     */
    fun initArrowIcon(): Int {
        if (!model?.codeNumber.isNullOrEmpty()) return View.INVISIBLE else return View.VISIBLE
    }


    val isNeedInsertPhoneNumber: Boolean get() {
        if (model?.codeNumber.isNullOrEmpty()) return true else return false
    }

    fun isFilterFlag(): Boolean {
        return !model?.codeNumber.isNullOrEmpty()
    }

    /**
     * Any id other than the two radio buttons maps to -1, which is passed to the model unchanged.
     */
    fun setGender(checkedId: Int) {
        var genderValue =
            when (checkedId) {
                com.lorravo.medical.R.id.male_gender -> MALE_CODE
                com.lorravo.medical.R.id.female_gender -> FEMALE_CODE
                else -> -1
            }
        model?.setGender(genderValue)
    }

    /**
     * An invalid report only clears the flag and leaves the previously stored code and number in
     * place.
     */
    fun setPhoneNumberState(isValid: Boolean, numberCode: CharSequence?, numberPhone: String) {
        isValidNumberPhone = isValid
        if (!isValid) return
        this.numberCode = numberCode
        this.numberPhone = numberPhone
        model?.addPhoneNumber(numberCode.toString(), numberPhone)
    }

    /**
     * For an approving caregiver, the returned Single emits only after the user approves. The
     * dialog is dismissed, the loader is shown, and the approval is mapped to the profile request,
     * keeping its first result. The patient branch shows the loader and returns the model's Single
     * directly, which is null without a model.
     */
    fun onClickNextButton(activity: Activity): Single<UserProfile>? {
        if (isCaregiverUser == true && isApproveCaregiver == true) {  /*user marked as caregiver*/
            val alertDialogTitle = resources?.getString(R.string.activity_login_sign_in_user_profile_caregiver_msg_dialog_title_patient_name_text, patientName)
            val dialog = CustomDialog.Builder()
                .setAccept(StringProvider.instance?.getString("YES_I_APPROVE_BUTTON").toString())
                .setChange(StringProvider.instance?.getString("NO_I_DONT_APPROVE_BUTTON").toString())
                .setTitle(String.format(StringProvider.instance?.getString("APPROVE_TO_BE_CAREGIVER").toString(), alertDialogTitle))
                .setContext(activity)
                .build()

            dialog.show()
            // Declining clears caregiver mode, so the next click takes the patient branch and
            // nextPage leads to the caregiver choice screen.
            compositeDisposable.add(dialog.cancelClick
                .doOnNext { clearCaregiverMode() }
                .subscribe { dialog.dismiss() })

            return dialog.okClick
                .doOnNext { dialog.dismiss() }
                .doOnNext { (activity as MainActivity).changeLoaderState(View.VISIBLE) }
                .flatMapSingle { createUserProfileAsync(activity as MainActivity)!! }.firstOrError()
        } else {                /*user is patient */
            val mainActivity = (activity as MainActivity)
            mainActivity.changeLoaderState(View.VISIBLE)
            return createUserProfileAsync(mainActivity)
        }
    }

    private fun createUserProfileAsync(activity: MainActivity): Single<UserProfile>? {
        return model?.createUserProfile()?.doOnError { }
    }

    /**
     * this method clear all caregiver data
     */
    private fun clearCaregiverMode() {
        // The in-memory flag, the stored preference and the manager's state are all reset so they
        // agree.
        isApproveCaregiver = false
        mSharedPrefCaregiver?.edit()?.putBoolean("isCaregiverMode", false)?.apply()
        UserDataManager.getInstance().clearCaregiverMode()
    }


    private fun getParamText(key: String): String {
        return when (key) {
            "EMAIL_ADDRESS_EXISTS" -> model?.emailUser.toString()
            "PHONE_NUMBER_EXISTS" -> model?.phoneNumber.toString()
            else -> ""
        }
    }

    fun initGender() {
        model?.setGender(DEFAULT_GENDER_CODE)
    }

    private fun inputEmailValidation(emailInput: String): Boolean {
        return PATTERN_EMAIL.matcher(emailInput).matches()
    }


    /**
     * Stores the given values and reports whether the form is complete. The email is stored only
     * if it matches PATTERN_EMAIL, but a bad email does not make the result false. The year is
     * stored as a first-of-January date, so "1990" becomes "1990-01-01". A true result needs
     * non-empty names, a digits-only year, a phone number and a valid phone state.
     */
    fun setDetails(
        fName: String,
        lName: String,
        emailInput: String,
        bDay: String,
        phoneNumber: String
    ): Boolean {
        if (inputEmailValidation(emailInput)) model?.setEmail(emailInput)
        model?.setLastName(lName)
        model?.setFirstName(fName)
        model?.setBday("$bDay-01-01")
        if (fName.isNotEmpty() && lName.isNotEmpty() && bDay.isNotEmpty() && TextUtils.isDigitsOnly(
                bDay
            ) && phoneNumber.isNotEmpty() && isValidNumberPhone
        ) {
            return true
        }
        return false
    }

    /**
     * Disposing here ends the dialog's cancel subscription together with the ViewModel.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Meant to be read after a click: an approving caregiver goes home, and everyone else goes to
     * the caregiver choice screen.
     */
    val nextPage: Int get() {
        return if (isCaregiverUser == true && isApproveCaregiver == true) R.id.action_userProfileFragment_to_homeFragment else
            R.id.action_userProfileFragment_to_chooseCaregiverLoginFragment
    }

    companion object {
        /**
         * Gender codes passed to model.setGender.
         */
        const val FEMALE_CODE = 1
        const val MALE_CODE = 0
        const val DEFAULT_GENDER_CODE = 0 //default male

        val PATTERN_EMAIL = Patterns.EMAIL_ADDRESS!!
    }

}
