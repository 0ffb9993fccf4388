/*
 * Holds the patient id list read from custom_user_patients, which is empty when the key is absent.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

class TokenDataBody {

    @SerializedName("custom_user_patients")
    val patientsId: List<String> = arrayListOf()
}
