/*
 * Gson body sending a channel's integer type and value with a reference id; only channelType is
 * non-null.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class SendCodeRequest(
    @SerializedName("channel_value") val channelValue: String?,
    @SerializedName("reference_id") val referenceId: String?,
    @SerializedName("channel_type") val channelType: Int,
)
