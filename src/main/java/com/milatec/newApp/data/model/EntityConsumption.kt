/*
 * Describes one medication consumption record: Gson maps it to and from snake_case JSON keys, and
 * Serializable allows Java serialization of the whole object.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EntityConsumption (
    @SerializedName("consumption_id") var consumptionId: String,
    @SerializedName("medication_plan_id") var medicationPlanId: String,
    @SerializedName("consumption_date_time") var consumptionDateTime: String,
    @SerializedName("assigned_consumption_date_time") var assignedConsumptionDateTime: String,
    @SerializedName("state") var state: Int?,
    @SerializedName("is_skipped") var isSkipped: Boolean
) : Serializable
