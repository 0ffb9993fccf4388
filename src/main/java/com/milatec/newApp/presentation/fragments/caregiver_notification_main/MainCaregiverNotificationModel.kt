/*
 * An empty model for the caregiver notification menu; all of its behaviour comes from
 * AppBaseModel, typed to this menu's view model.
 */
package com.milatec.newApp.presentation.fragments.caregiver_notification_main

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel

class MainCaregiverNotificationModel : AppBaseModel<MainCaregiverNotificationViewModel>() {

}
