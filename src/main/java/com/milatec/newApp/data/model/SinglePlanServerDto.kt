/*
 * Gson holder for one reading plan under the "readings_plan" JSON key.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class SinglePlanServerDto(
    @SerializedName("readings_plan")
    var readingsPlanDto: ReadingPlanDto?
)
