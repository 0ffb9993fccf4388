/*
 * Holds the JSON reply from creating a profile, which Gson fills by the snake_case keys; the token
 * object is read from token_details.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class CreateProfileResponse(
    @SerializedName("end_user_id")
    val end_user_id: String?="",
    @SerializedName("created_at")
    val created_at: String?="",
    @SerializedName("first_name")
    val first_name: String?="",
    @SerializedName("last_name")
    val last_name: String?="",
    @SerializedName("is_pending_caregiver")
    val is_pending_caregiver: Boolean?=false,
    @SerializedName("token_details")
    val token: TokenData?=null
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; callers
     * set it afterwards.
     */
    var errorCode:String = ""
}
