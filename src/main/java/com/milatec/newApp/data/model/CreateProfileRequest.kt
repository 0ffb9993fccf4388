/*
 * Gson request body for creating a profile, where each property maps to the snake_case JSON key in
 * its SerializedName annotation.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

/**
 * All ten fields are nullable, but only assigned_patient_id has a default, so callers must pass
 * the other nine explicitly, possibly as null.
 */
data class CreateProfileRequest(
    @SerializedName("email")
    val email: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("first_name")
    val first_name: String?,

    @SerializedName("last_name")
    val last_name: String?,

    @SerializedName("date_of_birth")
    val date_of_birth: String?,

    @SerializedName("gender")
    val gender: String?,

    @SerializedName("lang_code")
    val langCode: String?,

    @SerializedName("reference_id")
    val reference_id: String?,

    @SerializedName("channel_type")
    val channel_type: String?,

    @SerializedName("assigned_patient_id")
    val assigned_patient_id: String? = ""
)
