/*
 * Describes one reading with its list of measures, tied to a readings plan, mapped by Gson to
 * snake_case keys and usable with Java serialization.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EntityReading(
    @SerializedName("reading_id") var readingId: String,
    @SerializedName("reading_type_id") var readingTypeId: Int,
    @SerializedName("time_zone_id") var timeZoneId: Int,
    @SerializedName("reading_date_time") var readingDateTime: String,
    @SerializedName("assigned_reading_date_time") var assignedReadingDateTime: String,
    @SerializedName("measures") var measures: List<MeasureBodyRequest>,
    @SerializedName("source_type_id") var sourceTypeId: Int,
    @SerializedName("readings_plan_id") var readingsPlanId: String,
    @SerializedName("is_skipped") var isSkipped: Boolean,
    @SerializedName("state") var state: Int?
) : Serializable
