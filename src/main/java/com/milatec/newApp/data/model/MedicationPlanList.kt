/*
 * Pairs a MedicationPlan ArrayList with an isEmptyState flag that defaults to false.
 */
package com.milatec.newApp.data.model

import java.io.Serializable
import java.util.ArrayList

data class MedicationPlanList(var medicationPlanList: ArrayList<MedicationPlan>, var isEmptyState: Boolean = false) : Serializable
