/*
 * Model bound to CaregiverNotificationReadingsViewModel through AppBaseModel's type parameter; it
 * adds no members.
 */
package com.milatec.newApp.presentation.fragments.caregiver_notification_readings

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel

@Suppress("EmptyClassBlock")
class CaregiverNotificationReadingsModel : AppBaseModel<CaregiverNotificationReadingsViewModel>()
