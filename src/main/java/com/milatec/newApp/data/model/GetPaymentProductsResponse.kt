/*
 * Holds the payment products that Gson reads from a JSON object, where each element of the
 * "products" array becomes a nested PaymentProduct matched by its snake_case keys.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class GetPaymentProductsResponse(
    @SerializedName("products")
    val products: List<PaymentProduct> = emptyList()
) {
    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor and any key missing
     * from the JSON keeps its default (empty string, 0 or 0f).
     */
    data class PaymentProduct(
        @SerializedName("product_code")
        val productCode: String = "",
        @SerializedName("app_package_name")
        val appPackageName: String = "",
        @SerializedName("signature")
        val signature: String = "",
        @SerializedName("subscription_period")
        val subscriptionPeriod: Int = 0,
        @SerializedName("store_type_id")
        val storeTypeId: Int = 0,
        @SerializedName("distribution_channel_type_id")
        val distributionChannelTypeId: Int = 0,
        @SerializedName("price")
        val price: Float = 0f,
        @SerializedName("currency")
        val currency: String = "",
        @SerializedName("product_plan_id")
        val productPlanId: String = ""
    )
}
