/*
 * Gson-mapped record of one entity in a medication schedule's history, carrying its active flag,
 * optional consumption, medication name, dosage and type ids, plus a time zone offset.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName
import com.milatec.newApp.utils.TimeUtil

/**
 * When built through the constructor without an offset, the offset comes from
 * TimeUtil.getGmtOffset() at the moment of construction.
 */
data class MedicationScheduleHistoryEventEntities(
    @SerializedName("entity_is_active") var entityIsActive: Boolean,
    @SerializedName("entity_consumption") var entityConsumption: EntityConsumption?,
    @SerializedName("medication_name") var medicationName: String,
    @SerializedName("dosage_amount") var dosageAmount: Double,
    @SerializedName("dosage_type_id") var dosageTypeId: Int,
    @SerializedName("entity_id") var entityId: String,
    @SerializedName("entity_type_id") var entityTypeId: Int,
    @SerializedName("state") var state: Int?,
    @SerializedName("time_zone_offset") var offset: String = TimeUtil.getGmtOffset(),
)
