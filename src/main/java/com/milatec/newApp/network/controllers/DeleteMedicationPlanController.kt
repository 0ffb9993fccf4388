/*
 * Deletes one medication plan by its id, following the same flow as the appointment deletion.
 * Start enqueues the call, and the response callback sets the main screen's loader to 1 or -1. It
 * then emits the same value on isFinished and, on success, hands the plan to the listener as
 * DELETE_MEDICATION_PLAN. The environment and token are captured at construction.
 */
package com.milatec.newApp.network.controllers

import android.app.Activity
import android.content.SharedPreferences

import anet.channel.util.Utils

import com.milatec.newApp.data.managers.UserDataManager
import com.milatec.newApp.data.model.MedicationPlan
import com.milatec.newApp.network.AppAbsController
import com.milatec.newApp.network.AppApi
import com.milatec.newApp.network.base.NetworkResponse
import com.milatec.newApp.network.base.ResponseType
import com.milatec.newApp.presentation.activities.main.MainActivity
import com.milatec.newApp.utils.AppConstants
import com.milatec.newApp.utils.SharedPrefManager

import io.reactivex.subjects.PublishSubject

import retrofit2.Call
import retrofit2.Response

class DeleteMedicationPlanController(medicationPlan: MedicationPlan, val activity: Activity) : AppAbsController<Unit>() {
    
    
    // FOR DELETE BY ID
    private var mMedicationPlan: MedicationPlan = medicationPlan
    private var mEnvironmentSharedPref: SharedPreferences? = null
    private var buildType: String? = null
    private var token:String? = null
    
    /**
     * Receives 1 or -1 after each response when a listener is set; a failed call emits nothing
     * here.
     */
    val isFinished: PublishSubject<Int> = PublishSubject.create()
    
    init {
        mEnvironmentSharedPref = SharedPrefManager.getInstance(Utils.context)
            ?.getSharedPref("environment_file")
        buildType = mEnvironmentSharedPref?.getString("environment_state", "PRODUCTION")
        
        token = UserDataManager.getInstance()?.userProfile?.token_
        
    }
    
    override fun start() {
        val api = buildRetrofit()?.create(AppApi::class.java)
        // A medicationPlanId of 7 gives a path ending in
        // medicationsplan-api/api/v2/medicationsPlan/7.
        val url = buildType?.let { AppConstants.getBaseUrl(it) } + "medicationsplan-api/api/v2/medicationsPlan" + "/" + mMedicationPlan.medicationPlanId
        mCall = api?.deleteMedicationPlan(url, "Bearer $token")
        mCall?.enqueue(this)
        
    }
    
    /**
     * The loader is set to -1 even when no listener is set, while onResponse checks for a listener
     * first.
     */
    override fun onFailure(call: Call<Unit>, t: Throwable) {
        super.onFailure(call, t)
        //on error failure - to close progressbar in MainActivity
        (activity as MainActivity).changeLoaderState(-1)
        
    }
    
    
    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        if (mListener != null) {
            // to close progressbar in MainActivity
            (activity as MainActivity).changeLoaderState(if (response.isSuccessful) 1 else -1)
            
            isFinished.onNext(if (!response.isSuccessful) -1 else 1)
            // Extra carries the plan object itself, so the listener can tell which plan was
            // removed.
            if (response.isSuccessful) mListener?.onSuccess(NetworkResponse(ResponseType.DELETE_MEDICATION_PLAN, response.body(), mMedicationPlan))
        }
        super.onResponse(call, response)
    }
}
