/*
 * Message record that Gson maps to and from JSON by the snake_case keys in the annotations, used
 * both as a response item and as a request body.
 */
package com.milatec.newApp.network.controllers.messages

import com.google.gson.annotations.SerializedName
import com.milatec.newApp.utils.TimeUtil

import java.util.HashMap

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson can use it,
 * which lets JSON fields that are missing keep these defaults. timezone_offset is taken from the
 * device when the object is built.
 */
open class MessageDataBase(
        @SerializedName("message_id") val message_id: String? = "",
        @SerializedName("title") val title: String? = "",
        @SerializedName("body") val body: String? = "",
        @SerializedName("created_at") val created_at: String? = "",
        @SerializedName("receiver_id") val receiver_id: String? = "",
        @SerializedName("sender_id") val sender_id: String? = "",
        @SerializedName("type") val type: Int? = -1,
        @SerializedName("timezone_offset") var timezone_offset: String = TimeUtil.getGmtOffset(),
        @SerializedName("message_data") val message_data: HashMap<String, String>? = HashMap(),
        @SerializedName("send_notification") val send_notification: Boolean? = true,
        @SerializedName("state") val state: Int? = -1,
        @SerializedName("read_at") val read_at: String? = "")
