/*
 * Gson body pairing a list of message ids with a single state value.
 */
package com.milatec.newApp.network.controllers.messages

import com.google.gson.annotations.SerializedName

data class MessagesUpdate (
    @SerializedName("message_ids")
    val messageIdsList: List<String>?,
    @SerializedName("state")
    val state: Int?
)
