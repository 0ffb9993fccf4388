/*
 * Gson fills these two nullable fields from the JSON keys payment_id and payment_status.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

class AliPayQueryOrder(
    @SerializedName("payment_id")
    var paymentId: String?,
    @SerializedName("payment_status")
    var paymentStatus: String?
)
