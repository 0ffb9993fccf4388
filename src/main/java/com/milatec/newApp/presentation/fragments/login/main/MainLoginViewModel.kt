/*
 * Drives the WeChat login sequence on top of MainLoginModel and switches the MainActivity loader
 * around each request. The token from getWechatToken feeds startRegestration, which chains into
 * token confirmation. getNextPage then depends on the flag that confirmation stored. Every method
 * that takes an activity casts it to MainActivity.
 */
package com.milatec.newApp.presentation.fragments.login.main

import android.app.Activity
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.milatec.newApp.R
import com.milatec.newApp.architecture.mvvm.view_model.AppBaseViewModel
import com.milatec.newApp.data.managers.ErrorManager
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.WeChatTokenResponse
import com.milatec.newApp.data.model.WeChatUserResponse
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.utils.StringProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class MainLoginViewModel : AppBaseViewModel<MainLoginModel>() {

    /**
     * Sets loader state 0 before the request, and -1 with the general error message on failure.
     * Success does not change the loader here. The activity must be a MainActivity, or the cast
     * throws.
     */
    fun getWechatToken(activity: Activity, code: String): Single<WeChatTokenResponse>? {
        (activity as MainActivity).changeLoaderState(0)
        return getModel()?.getWeChatToken(code)
            ?.doOnError {
                (activity as MainActivity).changeLoaderState(
                    -1,
                    StringProvider.getInstance()?.getString("GENERAL_ERROR_MESSAGE")
                )
            }
    }

    /**
     * Uses the same loader handling as getWechatToken, here for the profile lookup by access token
     * and open id.
     */
    fun getWechatUser(activity: Activity, accessToken: String, openId: String): Single<WeChatUserResponse>? {
        (activity as MainActivity).changeLoaderState(0)
        return getModel()?.getWeChatUser(accessToken, openId)
            ?.doOnError {
                (activity as MainActivity).changeLoaderState(
                    -1,
                    StringProvider.getInstance()?.getString("GENERAL_ERROR_MESSAGE")
                )
            }
    }

    fun startRegestration(
        weChatTokenResponse: WeChatTokenResponse,
        activity: FragmentActivity
    ): Single<String>? {
        // A non-empty result is an error code, shown through ErrorManager. An empty result means
        // the code was sent, so flatMap continues into confirmWechatToken; otherwise the error
        // code is passed on unchanged. Observing on the main thread makes the loader update run on
        // the UI thread.
        return getModel()?.startRegistration()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnEvent { t1, t2 ->
                if (t1.length > 0) {
                    (activity as MainActivity).changeLoaderState(
                        -1,
                        ErrorManager().getErrorText(t1)
                    )
                }
            }
            ?.flatMap {
                if (it.isEmpty()) {
                    Log.d("TEST_GAME", "startRegestration success")
                    confirmWechatToken(weChatTokenResponse)
                } else {
                    Log.d("TEST_GAME", "startRegestration success")
                    Single.just(it)
                }
            }
    }

    /**
     * Both the access token and the open id must be non-null, or the !! throws before any request
     * is made.
     */
    private fun confirmWechatToken(weChatTokenResponse: WeChatTokenResponse): Single<String>? {
        Log.d("TEST_GAME", "confirmWechatToken start")
        return getModel()?.confirmWechatToken(
            weChatTokenResponse.getAccessToken()!!,
            weChatTokenResponse.getOpenId()!!
        )
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Reads the flag set in MainLoginModel.confirmWechatToken, so it gives the intended answer
     * only after confirmation has completed. Existing users go to the check-code action and all
     * others to the phone-number action.
     */
    fun getNextPage(): Int {
        return if(UserDataManager.getInstance().isWechatUserExist()){
            R.id.action_mainLoginFragment_to_phoneNumberCheckCodeFragment
        } else{
            R.id.action_mainLoginFragment_to_phoneNumberFragment
        }

    }

}
