/*
 * Drives the verification-code step of phone login. onClickCheckCode sends the code through the
 * model and posts into isValidCode whether the reply's error code was empty. The fragment reads
 * that one LiveData as two streams: isValidCode(owner) for failures and getNextPage for successes.
 * On success, the next destination depends on whether the user already exists. An existing user
 * whose id differs from the last stored id has local data reset first. Every model subscription
 * goes into compositeDisposable, which onCleared clears before the base class cleanup.
 */
package com.milatec.newApp.presentation.fragments.login.check_code

import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData

import com.milatec.newApp.R
import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.GetProfileResponse
import com.milatec.newApp.presentation.fragments.login.model.UserExistResponse
import com.milatec.newApp.utils.ClearAllData
import com.milatec.newApp.utils.SharedPrefManager

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions

class PhoneNumberLoginCheckCodeViewModel : AppBaseViewModel<PhoneNumberLoginCheckCodeModel>() {
    /**
     * Holds the last code-check result; a newly subscribed stream receives the latest posted
     * value, so a screen that resubscribes sees the previous outcome again.
     */
    private val isValidCode = MutableLiveData<Boolean>()

    private val nextPage = MutableLiveData<Int>()

    private val compositeDisposable = CompositeDisposable()

    val phoneNumber = MutableLiveData<String?>()

    init {
        // Posts null when model is null, and postValue delivers later on the main thread rather
        // than immediately.
        phoneNumber.postValue(model?.phoneNumber)
    }

    fun isValidCode(lifecycleOwner: LifecycleOwner): Observable<Boolean> =
        Observable.fromPublisher<Boolean>(LiveDataReactiveStreams.toPublisher(lifecycleOwner, isValidCode))
            .filter(Functions.equalsWith(false))

    fun getNextPage(lifecycleOwner: LifecycleOwner, activity : FragmentActivity?) =
        Observable.fromPublisher<Boolean>(LiveDataReactiveStreams.toPublisher(lifecycleOwner, isValidCode))
            .filter(Functions.equalsWith(true))
            .map {
                if (UserDataManager.getInstance().isUserExist()) {
                    R.id.action_phoneNumberCheckCodeFragment_to_homeFragment
                } else {
                    R.id.action_phoneNumberCheckCodeFragment_to_userProfileFragment
                }
            }
            .flatMap {
                // Both home branches end in 0 rather than the home action id, so subscribers get 0
                // for an existing user and the profile action id otherwise.
                if(it==R.id.action_phoneNumberCheckCodeFragment_to_homeFragment){
                    val userIdSharedPrefFile = "last_user_id_file"
                    val smpLastUserId = SharedPrefManager(MainApplication.appContext).getSharedPref(userIdSharedPrefFile)
                    // If the preference file is unavailable, the null result becomes the text
                    // "null", which is then compared with the current id.
                    val lastUserId = smpLastUserId?.getString("last_user_id_token", "").toString()
                    val currentUserId  = UserDataManager.getInstance().userProfile.UserId
                    // Another user logged in on this device: reset the local app data first
                    if(lastUserId!=currentUserId){
                        SharedPrefManager.getInstance(activity)?.simulateFirstLaunch()
                        // One 0 is emitted for each item the clearing observable emits, so the
                        // value reaches the subscriber only after the reset produces output.
                        ClearAllData().clearAppDataChangeUser(activity, null).map { 0 }
                    }else{
                        Observable.just(0)
                    }
                }else{
                    Observable.just(it)
                }
            }

    fun onClickCheckCode(verificationCode: String) {
        model?.checkCode(verificationCode)?.subscribe { response: GetProfileResponse?, _ ->
            if (response == null) return@subscribe
            // An empty errorCode counts as success; a null response, which is the error path of
            // this callback, returns early and posts nothing.
            val isValid = response.errorCode.isEmpty()
            Log.d("TEST_GAME", "isValid: $isValid")
            isValidCode.postValue(isValid)

        }?.run { compositeDisposable.add(this) }
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    fun onClickSendAgain() {
        model?.sendCodeRequest()?.subscribe { _: UserExistResponse, _ -> }?.run {
            compositeDisposable.add(this)
        }
    }
}
