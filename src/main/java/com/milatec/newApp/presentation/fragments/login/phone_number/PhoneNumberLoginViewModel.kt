/*
 * View model for the phone-number login screen. The view reports validity and input through
 * setPhoneNumberState. onClickSendCode then returns a confirmation dialog made from the builder
 * that init prepares, or posts an error text. acceptPhoneNumber passes the number to the model and
 * returns its send-code Single, and the LiveData fields reach the view as lifecycle-bound
 * Observables.
 */
package com.milatec.newApp.presentation.fragments.login.phone_number

import android.app.Activity
import android.content.Context
import android.content.res.Resources

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData

import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.presentation.fragments.login.CustomDialog
import com.milatec.newApp.presentation.fragments.login.model.UserExistResponse
import com.milatec.newApp.utils.StringProvider

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class PhoneNumberLoginViewModel : AppBaseViewModel<PhoneNumberLoginModel>() {
    companion object {
        /**
         * Country calling code posted to codeTextNumber when the view model is created.
         */
        const val DEFAULT_COUNTRY_CODE = 86
    }

    private var dialogBuilder: CustomDialog.Builder? = null
    private var generalLoginDialog: CustomDialog? = null

    /**
     * Decides in onClickSendCode whether a dialog is built or an error is posted.
     */
    private var isValidNumberPhone: Boolean = false

    private val onClickSendCodeState = MutableLiveData<Boolean>()

    private val errorText = MutableLiveData<String>()
    private val nextPage = MutableLiveData<Int>()
    val codeTextNumber = MutableLiveData<Int>()
    /**
     * These hold the last valid input, and an invalid report leaves the earlier values unchanged.
     */
    private var numberCode: CharSequence? = ""
    private var numberPhone: String = ""

    private val appContext: Context? = MainApplication.getAppContext()
    private val resources: Resources? = appContext?.resources

    /**
     * Formatted once during construction, so it uses numberPhone's initial value rather than later
     * input. The !! throws if StringProvider or the lookup gives null.
     */
    private val wrongNumberError = String.format(
        StringProvider.getInstance()?.getString("SERVER_ERROR_PHONE_ALREADY_EXIST")!!,
        numberPhone
    )

    val existNumberError = String.format(
        StringProvider.getInstance()?.getString("SERVER_ERROR_PHONE_ALREADY_EXIST")!!,
        numberPhone
    )

    val internetUnavailable =
        StringProvider.getInstance()?.getString("TIME_OUT_ERROR_MESSAGE")

    val accept = StringProvider.getInstance()
        ?.getString("SEND_SMS_POPUP_SEND_SMS_TITLE")

    private val change = StringProvider.getInstance()
        ?.getString("SEND_SMS_POPUP_CHANGE_NOW_TITLE")

    private val compositeDisposable = CompositeDisposable()

    init {
        // postValue delivers asynchronously on the main thread, so observers see 86 after a later
        // main-loop pass, not at once.
        codeTextNumber.postValue(DEFAULT_COUNTRY_CODE)
    }

    fun getNextPage(lifecycleOwner: LifecycleOwner): Observable<Int> {
        // Emissions follow the owner's lifecycle, and observation ends when the owner is
        // destroyed.
        return Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(lifecycleOwner, nextPage))
    }

    fun getErrorText(lifecycleOwner: LifecycleOwner): Observable<String> {
        return Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(lifecycleOwner, errorText))
    }

    /**
     * The builder is made only when the app context and resources exist. Without it,
     * onClickSendCode returns null even for a valid number. The cast throws when activity is null.
     */
    fun init(activity: FragmentActivity?) {
        resources?.let {
            appContext?.let {
                dialogBuilder = CustomDialog.Builder()
                    .setContext(activity as Activity)

                    .setChange(change)

                    .setAccept(accept)
            }
        }
    }

    fun setPhoneNumberState(isValid: Boolean, numberCode: CharSequence?, numberPhone: String) {
        this.isValidNumberPhone = isValid

        // Validity is always updated, but the number fields only when it is valid.
        if (isValid) {
            this.numberCode = numberCode
            this.numberPhone = numberPhone
        }
    }

    fun onClickSendCode(): CustomDialog? {
        val isRange = StringProvider.getInstance()?.getString("SEND_SMS_POPUP_IS_RANGE").toString()
        val phoneNumberRange = StringProvider.getInstance()
            ?.getString("SEND_SMS_POPUP_PHONE_NUM_RANGE").toString()
        // With code "+86" and number "13800138000", the resource gets the argument "+86
        // 13800138000".
        val numberCodeString = resources?.getString(
            R.string.activity_login_sign_in_phone_number_only_dialog_title_text,
            "$numberCode $numberPhone"
        )

        return if (isValidNumberPhone) {
            dialogBuilder
                ?.setTitle("$isRange $numberCodeString $phoneNumberRange")
                ?.build()
        } else {
            // Posting the error and returning null means the caller has no dialog to show.
            errorText.postValue(wrongNumberError)
            null
        }
    }

    fun acceptPhoneNumber(): Single<UserExistResponse>? {
        // This must come before sendCodeRequest, because the model reads the number stored here.
        // The result is null when no model is set.
        model?.addPhoneNumber(numberCode.toString(), numberPhone)
        return model?.sendCodeRequest()
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
