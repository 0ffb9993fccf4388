/*
 * Request body listing the message ids to delete, sent as "message_ids".
 */
package com.milatec.newApp.network.controllers.messages

import com.google.gson.annotations.SerializedName

data class MessagesDelete (
    @SerializedName("message_ids") val messageIdsList: List<String>?
)
