/*
 * Exposes the current user's first name, read on each access from the profile of the
 * UserDataManager instance captured at construction; it is null when the profile or the name is
 * absent.
 */
package com.milatec.newApp.presentation.fragments.on_boarding_home

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.managers.UserDataManager

class HomeOnBoardingModel : AppBaseModel<HomeOnBoardingViewModel?>() {
    private val userDataManager: UserDataManager

    init {
        userDataManager = UserDataManager.getInstance()
    }

    val name: String?
        get() = userDataManager?.userProfile?.firstName
}
