/*
 * Model that builds a CareGiverRepository from the application context once, at construction.
 * sendMessageToUser forwards each message to that repository.
 */
package com.milatec.newApp.presentation.fragments.caregiver_encouragement

import com.milatec.newApp.MainApplication
import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.model.EncouragementUserMessage
import com.milatec.newApp.data.repositories.CareGiverRepository

class CaregiverEncouragementModel :
    AppBaseModel<CaregiverEncouragementViewModel>() {
    private var mCareGiverRepository: CareGiverRepository? = null

    init {
        val context = MainApplication.getAppContext()
        // If getAppContext returns null, the repository stays null, and every later
        // sendMessageToUser call does nothing.
        mCareGiverRepository = context?.let { CareGiverRepository(it) }
    }

    fun sendMessageToUser(messageToUser: EncouragementUserMessage) {
        mCareGiverRepository?.sendMessageToUser(messageToUser)
    }


}
