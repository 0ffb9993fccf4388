/*
 * Holds access and refresh tokens and their expiry, read from JSON, plus a mutable errorCode that
 * starts empty.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class TokenData (
    @SerializedName("access_token")
    val access_token: String? = "",
    @SerializedName("refresh_token")
    val refresh_token: String? = "",
    @SerializedName("expires_in")
    val expires_in: Long? = 0

){
    var errorCode: String = ""
}
