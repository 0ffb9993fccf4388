/*
 * Holds one medication consumption record for Gson to serialize. Each field is written under the
 * JSON key given in its SerializedName. Every field is mutable, and every field except offset is
 * nullable.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName
import com.milatec.newApp.utils.TimeUtil

/**
 * When the caller leaves out offset, it is filled by calling TimeUtil.getGmtOffset() anew for each
 * construction.
 */
data class MedicationConsumptionRequest(
    @SerializedName("consumption_id") var consumptionId: String?,
    @SerializedName("medications_plan_id") var medicationsPlanId: String?,
    @SerializedName("consumption_date_time") var consumptionDateTime: String?,
    @SerializedName("assigned_consumption_date_time") var assignedConsumptionDateTime: String?,
    @SerializedName("is_skipped") var isSkipped: Boolean?,
    @SerializedName("time_zone_offset") var offset: String = TimeUtil.getGmtOffset(),
    @SerializedName("correlationId") var correlationId: String?,
    @SerializedName("state") var state: Int?
)
