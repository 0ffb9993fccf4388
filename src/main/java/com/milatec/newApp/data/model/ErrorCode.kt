/*
 * Holds one error_code string that Gson fills from JSON; it starts as an empty string.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

class ErrorCode {
    @SerializedName("error_code")
    val code: String? = ""
}
