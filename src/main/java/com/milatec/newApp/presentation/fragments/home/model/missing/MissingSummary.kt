/*
 * Gson-mapped summary holding expected, reported and missing reading counts, a compliance flag,
 * and a from/to date range kept as raw strings, all nullable.
 */
package com.milatec.newApp.presentation.fragments.home.model.missing

import com.google.gson.annotations.SerializedName

data class MissingSummary(
    @SerializedName("expected_readings")
    var expected_readings: Int?,
    @SerializedName("reported_readings")
    var reported_readings: Int?,
    @SerializedName("missing_readings")
    var missing_readings: Int?,
    @SerializedName("compliance_status")
    var compliance_status: Boolean?,
    @SerializedName("from_date")
    var fromDate: String?,
    @SerializedName("to_date")
    var toDate: String?
)
