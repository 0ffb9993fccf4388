/*
 * Handles the result of Branch referral initialization: it parses the referring parameters into a
 * small deep-link record with Gson and, for a clicked link, passes the patient name and id to the
 * shared UserDataManager. The constructor only logs Branch's latest referring params, and all
 * other work happens when Branch calls onInitFinished.
 */
package com.milatec.newApp.presentation.activities.main

import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.milatec.newApp.data.managers.UserDataManager
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

class BranchIoData(private val mSharedPrefCaregiver: SharedPreferences?) :
    Branch.BranchReferralInitListener {

    init {
        Log.d("TEST_BranchIo", "1 BranchIoData init")
        val branch: Branch = Branch.getInstance()
        Log.d("TEST_BranchIo", "2 init BRANCH.IO onInitFinished: ${branch.latestReferringParams}")
    }

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        val branch: Branch = Branch.getInstance()
        Log.d("TEST_BranchIo", "3 BRANCH.IO onInitFinished: ${branch.latestReferringParams}")
        if (error == null) {
            Log.d("TEST_BranchIo", "4 BRANCH.IO if (error == null): $referringParams")
            // The JSON is turned back into text so Gson can map it by the serialized key names.
            val dataDeepLink = Gson().fromJson(referringParams.toString(), DataDeepLink::class.java)
            val iicClicked = dataDeepLink.icClicked
            Log.d("TEST_BranchIo", "5 BRANCH.IO iicClicked: $iicClicked")
            // User data changes only for a clicked link; otherwise the params are just logged.
            if (iicClicked) {
                Log.d("TEST_BranchIo", "6 BRANCH.IO dataDeepLink.patientName: ${dataDeepLink.patientName}")
                val userDataManager: UserDataManager = UserDataManager.getInstance()
                userDataManager.onClickDeepLink()
                userDataManager.addPatientName(dataDeepLink.patientName)
                userDataManager.addPatientId(dataDeepLink.patientId)
            }
        } else {
            Log.e("TEST_BranchIo", "ERROR BRANCH.IO: ${error.message}")
        }
    }

    /**
     * Every field has a default, so keys absent from the params leave false or empty strings.
     */
    data class DataDeepLink(
        @SerializedName("+clicked_branch_link") val icClicked: Boolean = false,
        @SerializedName("patient_id") val patientId: String = "",
        @SerializedName("patient_name") val patientName: String = ""
    )
}
