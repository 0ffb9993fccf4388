/*
 * Gson holder for the reading-plan list under the "readings_plans" JSON key.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class ReadingsPlanServerDto(
    @SerializedName("readings_plans")
    var readingsPlanDto: List<ReadingPlanDto>?
)
