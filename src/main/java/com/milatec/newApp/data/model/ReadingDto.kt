/*
 * Holds one reading and its measures, which Gson fills from snake_case JSON keys. roomId has no
 * annotation, so Gson matches it by its own field name.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if the measures list and its elements are also
 * serializable.
 */
data class ReadingDto(
    var roomId: Long?,
    @SerializedName("reading_id") var readingId: String,
    @SerializedName("reading_type_id") var readingTypeId: Int?,
    @SerializedName("time_zone_id") var timeZoneId: Int?,
    @SerializedName("measures") var measures: List<MeasureDto>,
    @SerializedName("reading_date_time") var readingDateTime: String?,
    @SerializedName("source_type_id") var sourceTypeId: Int?,
    @SerializedName("assigned_reading_date_time") var assignedReadingDateTime: String,
    @SerializedName("readings_plan_id") var readingsPlanId: String,
    @SerializedName("is_skipped") var isSkipped: Boolean,
    @SerializedName("state") var state: Int?,
    ) : Serializable
