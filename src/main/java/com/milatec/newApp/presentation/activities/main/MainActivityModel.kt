/*
 * Holds the caregiver flag, read once from UserDataManager when the model is constructed.
 */
package com.milatec.newApp.presentation.activities.main

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.data.managers.UserDataManager

class MainActivityModel : AppBaseModel<MainActivityViewModel>() {
    val isCaregiverMode: Boolean = UserDataManager.getInstance().isCaregiverUser
}
