/*
 * Carries the reply for a new WeChat payment order: a payment id plus a nested result, which Gson
 * fills from the snake_case or all-lowercase keys given in each annotation.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only wechatOrderResult has no default, so Kotlin callers must always pass it.
 */
data class CreateWeChatPaymentOrderResponse (
    @SerializedName("wechat_result")
    val wechatOrderResult: WeChatOrderResult,
    @SerializedName("payment_id")
    val paymentId: String = ""
) {
    /**
     * Holds return and result codes together with app id, partner id, prepay id, nonce, timestamp,
     * package and sign; package is a Kotlin keyword, so that field is named packageValue.
     */
    data class WeChatOrderResult(
        @SerializedName("return_code")
        val returnCode: String = "",
        @SerializedName("return_msg")
        val returnMsg: String = "",
        @SerializedName("appid")
        val appId: String = "",
        @SerializedName("partnerid")
        val partnerId: String = "",
        @SerializedName("noncestr")
        val nonceStr: String = "",
        @SerializedName("sign")
        val sign: String = "",
        @SerializedName("result_code")
        val resultCode: String = "",
        @SerializedName("trade_type")
        val tradeType: String = "",
        @SerializedName("prepayid")
        val prepayId: String = "",
        @SerializedName("package")
        val packageValue: String = "",
        @SerializedName("timestamp")
        val timestamp: String = "",
    )
}
