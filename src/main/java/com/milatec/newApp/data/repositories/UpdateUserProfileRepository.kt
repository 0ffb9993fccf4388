/*
 * Sends a client-profile patch and, on success, saves the device id the server returns. Each call
 * builds a new ClientProfilePatchController, registers this object as its listener and starts it,
 * so results come back through onSuccess and onError. An UPDATE_PROFILE result whose extra is a
 * ClientDevice has its device_id stored in UserDataManager and in the preferences file opened at
 * construction. Other response types change nothing. The locale is read once, when the object is
 * built.
 */
package com.milatec.newApp.data.repositories

import android.content.Context
import android.content.SharedPreferences

import com.milatec.newApp.MainApplication
import com.milatec.newApp.data.managers.DataManger
import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.ClientDevice
import com.milatec.newApp.network.base.IResponse
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.network.controllers.ClientProfilePatchController
import com.milatec.newApp.utils.SharedPrefManager

import io.reactivex.Observable

class UpdateUserProfileRepository(context: Context) : IResponse<Any?> {

    private var mCallback: Callbacks? = null
    var mSharedPref: SharedPreferences? = null
    private val locale: String?

    init {
        // The preferences file and the key written in onSuccess share the name
        // "user_device_id_file". If the manager yields null, the safe calls in onSuccess skip the
        // write.
        mSharedPref = SharedPrefManager.getInstance(context!!)?.getSharedPref("user_device_id_file")

        val dataManager = DataManger.getInstance(context)
        locale = dataManager?.getCurrentLocale()
    }

    fun updateUserProfile(params: Any) {
        val controller = ClientProfilePatchController(params)
        controller.setListener(this)
        controller.start()
    }

    /**
     * Starts the request before returning the controller's finishState, so the caller subscribes
     * to a request that is already running.
     */
    fun updateUserProfileAsync(params: Any): Observable<Int>? {
        val controller = ClientProfilePatchController(params)
        controller.setListener(this)
        controller.start()
        return controller.finishState
    }

    fun setCallback(callback: Callbacks) {
        mCallback = callback
    }

    override fun onSuccess(result: NetworkResponse<Any?>) {
        val type = result.responseType
        if (type != null) {
            when (type) {
                ResponseType.UPDATE_PROFILE -> {
                    // The type check guards the cast below. An extra of any other type leaves the
                    // stored device id unchanged.
                    if (result.extra is ClientDevice) {
                        val clientDevice = result.extra as ClientDevice
                        val jsonObject = clientDevice.updateClientDevice
                        val device = jsonObject?.get("device_id")

                        // A missing device_id gives null, and then neither store is touched.
                        device?.let {
                            UserDataManager.getInstance()?.setDeviceId(it)
                            // apply() commits to memory at once and writes to disk in the
                            // background.
                            mSharedPref?.edit()?.putString("user_device_id_file", it)?.apply()
                        }
                    }
                }
            else -> {
                }
            }
        }
    }

    override fun onError(responseType: ResponseType?, t: Throwable?) {

    }

    interface Callbacks {
        fun success()
        fun failure()
    }
}
