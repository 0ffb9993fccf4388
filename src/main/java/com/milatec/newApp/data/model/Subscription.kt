/*
 * Holds a subscription's status id, its start and end dates as strings, and an expiry flag, each
 * read from the JSON key named in its annotation.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

class Subscription(
    @SerializedName("status_id") val statusId: Int,
    @SerializedName("start_date") val startDate:String,
    @SerializedName("end_date") val endDate:String,
    @SerializedName("is_subscription_expired") val is_subscription_expired:Boolean
)
