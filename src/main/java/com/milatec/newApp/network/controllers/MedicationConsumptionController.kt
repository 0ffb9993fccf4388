/*
 * Sends a medication consumption record to the server, either as a new entry or as an update, and
 * reports the outcome. The constructor captures the request body, the choice of method, the
 * environment and the token. start sends the request to one URL through one of two API methods and
 * enqueues it. The result is published as 1 for success or -1 for failure through a
 * PublishSubject.
 */
package com.milatec.newApp.network.controllers

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.MedicationConsumptionRequest
import com.milatec.newApp.network.AppAbsController
import com.milatec.newApp.network.AppApi
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.SharedPrefManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import retrofit2.Call
import retrofit2.Response

class MedicationConsumptionController(
    private var medicationConsumptionRequest: MedicationConsumptionRequest,
    private val postMethod: Boolean) : AppAbsController<Unit>() {
    private var buildType: String? = null
    private var mEnvironmentSharedPref = SharedPrefManager.getInstance(Utils.context)
        ?.getSharedPref("environment_file")
    private var token: String? = null
    /**
     * A PublishSubject replays nothing, so getFinishState must be subscribed to before the request
     * completes or the result is missed.
     */
    private val isFinishedSuccess = PublishSubject.create<Int>()

    init {
        buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
        token = UserDataManager.getInstance()?.getUserProfile()?.token_
    }

    override fun start() {
        val api = buildRetrofit()?.create(AppApi::class.java)
        mCall = if (postMethod)
            api?.setMedicationConsumptionStatus(
                buildType?.let { AppConstants.getBaseUrl(it) } + "medicationconsumption/api/v2/medicationConsumption",
                "Bearer $token",
                medicationConsumptionRequest
            )
        else
            api?.setMedicationConsumptionStatusPUT(
                buildType?.let { AppConstants.getBaseUrl(it) } + "medicationconsumption/api/v2/medicationConsumption",
                "Bearer $token",
                medicationConsumptionRequest
            )
        mCall?.enqueue(this)
    }

    override fun onFailure(call: Call<Unit>, t: Throwable) {
        super.onFailure(call, t)
        // Failure is published after the base class has handled it.
        isFinishedSuccess.onNext(-1)
    }

    fun getFinishState(): Observable<Int> {
        return isFinishedSuccess.hide()
    }

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        if (mListener != null) {
            if (response.isSuccessful) {
                val res = NetworkResponse(ResponseType.SAVE_CONSUMPTION, response.body(), null)
                // The response has a Unit body, so the payload carries no data and the second
                // argument is null.
                mListener?.onSuccess(res)
            }
            // Emitted only when a listener is set; otherwise nothing is published for a completed
            // response.
            isFinishedSuccess.onNext(if (response.isSuccessful) 1 else -1)
        }
        super.onResponse(call, response)
    }
}
