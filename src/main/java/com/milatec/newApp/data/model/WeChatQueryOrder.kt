/*
 * Gson-mapped result of a payment order query. All four fields are nullable, so any absent JSON
 * key leaves its field null.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

class WeChatQueryOrder(
    @SerializedName("payment_id")
			var paymentId: String?,
    @SerializedName("service_result")
			var serviceResult: String?,
    @SerializedName("error_code")
			var errorCode: String?,
    @SerializedName("error_code_description")
			var errorCodeDescription: String?
)
