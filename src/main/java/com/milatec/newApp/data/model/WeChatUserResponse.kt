/*
 * Holds a user profile reply parsed by Gson, with each JSON key bound through SerializedName to a
 * nullable field.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class WeChatUserResponse(
    @SerializedName("openid")
    val openid: String? = "",

    @SerializedName("nickname")
    val nickname: String? = "",

    @SerializedName("sex")
    val sex: Int? = 0,


    @SerializedName("province")
    val province: String? = "",


    @SerializedName("city")
    val city: String? = "" ,


    @SerializedName("country")
    val country: String? = "",

    @SerializedName("headimgurl")
    val headimgurl: String? = ""


) {
    /**
     * Lives outside the constructor, so the generated equals, hashCode, toString and copy leave it
     * out.
     */
    var errorCode: String = ""
}
