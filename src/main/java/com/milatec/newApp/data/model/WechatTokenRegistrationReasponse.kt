/*
 * Holds the phone number read from the registration reply's user_phone key.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class WechatTokenRegistrationReasponse(
    @SerializedName("user_phone")
    var userPhone:String? = ""
) {
    var errorCode: String = ""
    /**
     * Renamed for the JVM so it does not clash with the property's own getter.
     */
    @JvmName("getErrorCodeCall") fun getErrorCode() = errorCode
    @JvmName("getUserPhoneCall") fun getUserPhone() = userPhone
}
