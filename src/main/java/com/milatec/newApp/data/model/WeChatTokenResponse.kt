/*
 * Holds a token reply parsed by Gson, with each JSON key bound through SerializedName to a
 * nullable field that has an empty or zero default.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class WeChatTokenResponse(
    @SerializedName("access_token")
    val accessToken: String? = "",
    @SerializedName("expires_in")
    val expiresIn: Int? = 0,
    @SerializedName("refresh_token")
    val refreshToken: String? = "",
    @SerializedName("openid")
    val openId: String? = "",
    @SerializedName("scope")
    val scope: String? = "",
    @SerializedName("unionid")
    val unionid: String? = "",
    ) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it.
     */
    var errorCode: String = ""
    /**
     * JvmName avoids a clash with the property's own JVM getter of the same name.
     */
    @JvmName("getAccessTokenCall") fun getAccessToken() = accessToken
    @JvmName("getOpenIdCall") fun getOpenId() = openId
}
