/*
 * Gson maps the "refresh_token" JSON value into the medicationName property.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

class RefreshTokenDto(
    @SerializedName("refresh_token")
    var medicationName: String?,
)
