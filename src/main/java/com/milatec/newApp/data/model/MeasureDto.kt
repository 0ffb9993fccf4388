/*
 * Carries the same measurement fields as MeasureBodyRequest plus roomId. roomId has no
 * SerializedName, so Gson reads and writes it under the key roomId.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MeasureDto (
    var roomId: Long?,
    @SerializedName("measure_id")
    var measureId: String?,
    @SerializedName("measure_type_id")
    var measureTypeId: Int?,
    @SerializedName("measure_unit_id")
    var measureUnitId: Int?,
    @SerializedName("value")
    var value: Double?,
): Serializable
