/*
 * Gson body with only a reference id and an integer channel type, both nullable.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class SendWechatCodeRequest(
    @SerializedName("reference_id") val referenceId: String?,
    @SerializedName("channel_type") val channelType: Int?,
)
