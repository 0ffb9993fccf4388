/*
 * Gson response model mapping the order_string and payment_id JSON fields to Kotlin properties.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class CreateAliPayPaymentOrderResponse(
    @SerializedName("order_string")
    val orderString: String = "",
    @SerializedName("payment_id")
    val paymentId: String = ""
)
