/*
 * An empty model for the medication notification screen; it inherits everything from AppBaseModel,
 * with CaregiverNotificationReadingsViewModel as its type argument.
 */
package com.milatec.newApp.presentation.fragments.caregiver_notification_medication

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel
import com.milatec.newApp.presentation.fragments.caregiver_notification_readings.CaregiverNotificationReadingsViewModel

class CaregiverNotificationMedicationModel : AppBaseModel<CaregiverNotificationReadingsViewModel>() {

}
