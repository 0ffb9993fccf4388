/*
 * Pairs a roomId with a reading-type id and title taken from type_id and type_title.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class ReadingPlanHeader(

    var roomId: Long,

    @SerializedName("type_id")
    var typeId: Int?,

    @SerializedName("type_title")
    var typeTitle: String?,
)
