/*
 * Carries a message body, receiver id and correlation id; Gson writes endUserId under the
 * receiver_id key.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class EncouragementUserMessage(
    @SerializedName("message_body") var messageBody:String?,
    @SerializedName("receiver_id") var endUserId:String? = "",
    @SerializedName("correlationId") var correlationId:String?)
