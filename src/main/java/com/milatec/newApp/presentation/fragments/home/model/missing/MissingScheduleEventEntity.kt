/*
 * Gson-mapped record for one schedule entry, carrying type ids, an entity id, a medication name
 * and dosage amount, plus nested reading and consumption objects from the data layer.
 */
package com.milatec.newApp.presentation.fragments.home.model.missing

import com.google.gson.annotations.SerializedName
import com.milatec.newApp.data.model.EntityConsumption
import com.milatec.newApp.data.model.EntityReading

/**
 * Every field is nullable, so keys absent from the JSON leave nulls that callers must check.
 */
class MissingScheduleEventEntity (
    @SerializedName("dosage_type_id")
    var dosageTypeId: Int?,
    @SerializedName("readings_type_id")
    var readingsTypeId: Int?,
    @SerializedName("entity_id")
    var entityId: String?,
    @SerializedName("entity_type_id")
    var entityTypeId: Int?,
    @SerializedName("medication_name")
    var medicationName: String?,
    @SerializedName("dosage_amount")
    var dosageAmount: Double?,
    @SerializedName("reading")
    var entityReading: EntityReading?,
    @SerializedName("consumption")
    var entityConsumption: EntityConsumption?
)
