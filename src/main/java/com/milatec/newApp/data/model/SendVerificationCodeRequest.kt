/*
 * Gson body submitting an otp with its reference id and channel type, all non-null strings.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class SendVerificationCodeRequest(
    @SerializedName("otp") val otp: String,
    @SerializedName("reference_id") val referenceId: String,
    @SerializedName("channel_type") val channelType: String
)
