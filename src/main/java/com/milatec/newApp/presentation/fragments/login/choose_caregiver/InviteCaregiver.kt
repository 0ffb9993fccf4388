/*
 * A Gson model of a caregiver invitation: a channel type id, the channel value and a dynamic link,
 * all nullable.
 */
package com.milatec.newApp.presentation.fragments.login.choose_caregiver

import com.google.gson.annotations.SerializedName

data class InviteCaregiver(
    @SerializedName("channel_type_id") val channel_type_id: Int?,
    @SerializedName("channel_value") val channel_value: String?,
    @SerializedName("dynamic_link") val dynamic_link: String?
)
