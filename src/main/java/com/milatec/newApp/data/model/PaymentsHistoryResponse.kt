/*
 * Gson-mapped payment history, where the response holds a list of PaymentItem and each item's
 * status is read into the TransactionStatus enum.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

class PaymentsHistoryResponse(
    @SerializedName("payment_history")
    val payments: List<PaymentItem> = listOf(),
) {
    /**
     * Every field has a default, so a missing key gives an empty string or zero rather than null;
     * only the status can be null.
     */
    class PaymentItem(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("product_code")
        val productCode: String = "",
        @SerializedName("product_price")
        val price: Float = 0f,
        @SerializedName("product_currency")
        val currency: String = "",
        @SerializedName("product_subscription_period")
        val period: Int = 0,
        @SerializedName("purchase_date")
        val date: String = "",
        @SerializedName("transaction_status")
        val transactionStatus: TransactionStatus? = null,
        @SerializedName("paying_end_user_id")
        val paying_end_user_id: String = "",
    )

    /**
     * Gson picks the constant whose SerializedName string matches the JSON value, so "3" becomes
     * ERROR, and an unmatched value leaves the status null.
     */
    enum class TransactionStatus(val statusCode: Int) {
        @SerializedName("1") PENDING(1),
        @SerializedName("2") SUCCESS(2),
        @SerializedName("3") ERROR(3),
        @SerializedName("4") CANCELED(4)
    }
}
