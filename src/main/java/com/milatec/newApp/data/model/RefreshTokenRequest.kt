/*
 * Request body carrying the token under the "refresh_token" JSON key.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @SerializedName("refresh_token") val refreshToken: String?
)
