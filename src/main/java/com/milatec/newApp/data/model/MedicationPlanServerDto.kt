/*
 * Gson reads the JSON "medications_plans" array into a nullable MedicationPlan list.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class MedicationPlanServerDto(
    @SerializedName("medications_plans")
    var medicationsPlanDto: List<MedicationPlan>?
)
