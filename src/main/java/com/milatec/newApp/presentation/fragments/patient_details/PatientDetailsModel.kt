/*
 * Model for the patient details screen; adds nothing to its base class.
 */
package com.milatec.newApp.presentation.fragments.patient_details

import com.milatec.newApp.architecture.mvvm.model.AppBaseModel

class PatientDetailsModel : AppBaseModel<PatientDetailsViewModel>()
