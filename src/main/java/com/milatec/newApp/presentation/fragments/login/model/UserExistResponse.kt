/*
 * Gson reads the JSON flag user_exist into isUserExist, which stays false when the key is absent.
 */
package com.milatec.newApp.presentation.fragments.login.model

import com.google.gson.annotations.SerializedName

data class UserExistResponse(
    @SerializedName("user_exist")
    val isUserExist: Boolean = false
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; it starts empty.
     */
    var errorCode: String = ""
}
