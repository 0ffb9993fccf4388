/*
 * Gson body pairing a reference id and a channel type, here a String, with an access token and
 * open id.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class SendVerificationWechatTokenRequest(
    @SerializedName("reference_id") val referenceId: String,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("open_id") val openId: String,
    @SerializedName("channel_type") val channelType: String,
)
