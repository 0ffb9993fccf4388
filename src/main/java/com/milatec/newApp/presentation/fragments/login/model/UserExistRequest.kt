/*
 * Holds a phone number and reference id, which Gson maps to the JSON keys phone and reference_id.
 */
package com.milatec.newApp.presentation.fragments.login.model

import com.google.gson.annotations.SerializedName

data class UserExistRequest(
    @SerializedName("phone")
    val phone: String = "",

    @SerializedName("reference_id")
    val referenceId: String = "",
)
