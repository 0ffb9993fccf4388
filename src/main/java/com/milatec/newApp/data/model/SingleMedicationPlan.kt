/*
 * Gson holder for one MedicationPlan under the "medications_plan" JSON key.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class SingleMedicationPlan(
    @SerializedName("medications_plan")
    var medicationsPlanDto: MedicationPlan?
)
