/*
 * Holds the JSON body for one reading, sent with Gson under the wire names in the annotations, and
 * makes it Serializable. When the caller omits the offset, it is filled with the current GMT
 * offset from TimeUtil. The hand-written equals and hashCode use the same eleven fields, so equal
 * requests always hash alike.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName
import com.milatec.newApp.utils.TimeUtil

import java.io.Serializable

data class ReadingBodyRequest(
    @SerializedName("reading_id")
    var readingId: String,
    @SerializedName("reading_type_id")
    var readingTypeId: Int,
    @SerializedName("time_zone_id")
    var timeZoneId: Int,
    @SerializedName("reading_date_time")
    var readingDateTime: String,
    @SerializedName("measures")
    var measureBodyRequest: ArrayList<MeasureBodyRequest>,
    @SerializedName("source_type_id")
    var sourceTypeId: Int,
    @SerializedName("assigned_reading_date_time")
    var assignedReadingDateTime: String,
    @SerializedName("readings_plan_id")
    var readingsPlanId: String,
    @SerializedName("is_skipped")
    var isSkipped: Boolean,
    @SerializedName("time_zone_offset")
    var offset: String = TimeUtil.getGmtOffset(),
    @SerializedName("state")
    var state: Int
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check also rejects null, so no cast can fail below.
        if (other !is ReadingBodyRequest) return false
        // The measures list is compared element by element, so this depends on how
        // MeasureBodyRequest defines equality.
        return this.readingId == other.readingId &&
            this.readingTypeId == other.readingTypeId &&
            this.timeZoneId == other.timeZoneId &&
            this.readingDateTime == other.readingDateTime &&
            this.measureBodyRequest == other.measureBodyRequest &&
            this.sourceTypeId == other.sourceTypeId &&
            this.assignedReadingDateTime == other.assignedReadingDateTime &&
            this.readingsPlanId == other.readingsPlanId &&
            this.isSkipped == other.isSkipped &&
            this.offset == other.offset &&
            this.state == other.state
    }

    override fun hashCode(): Int {
        var result = readingId.hashCode()
        result = 31 * result + readingTypeId
        result = 31 * result + timeZoneId
        result = 31 * result + readingDateTime.hashCode()
        result = 31 * result + measureBodyRequest.hashCode()
        result = 31 * result + sourceTypeId
        result = 31 * result + assignedReadingDateTime.hashCode()
        result = 31 * result + readingsPlanId.hashCode()
        // The Boolean adds 1 or 0, so two requests that differ only in isSkipped get hashes one
        // apart.
        result = 31 * result + (if (isSkipped) 1 else 0)
        result = 31 * result + offset.hashCode()
        result = 31 * result + state
        return result
    }
}
