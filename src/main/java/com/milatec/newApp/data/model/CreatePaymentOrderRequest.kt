/*
 * Request body that sends a product_code and an end_user_id, both required and non-null.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class CreatePaymentOrderRequest(
    @SerializedName("product_code")
    val productCode: String,
    @SerializedName("end_user_id")
    val endUserId: String
)
