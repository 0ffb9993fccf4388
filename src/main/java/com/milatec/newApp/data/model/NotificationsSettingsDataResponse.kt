/*
 * Gson-mapped set of six push notification switches, one for each of skipped, taken and missed
 * events, for both readings and medications.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a switch
 * missing from the JSON stays null, which differs from an explicit false.
 */
data class NotificationsSettingsDataResponse(
    @SerializedName("receive_push_notifications_for_skipped_reading")
    var receive_push_notifications_for_skipped_reading: Boolean? = null,
    @SerializedName("receive_push_notifications_for_taken_reading")
    var receive_push_notifications_for_taken_reading: Boolean? = null,
    @SerializedName("receive_push_notifications_for_missed_reading")
    var receive_push_notifications_for_missed_reading: Boolean? = null,
    @SerializedName("receive_push_notifications_for_skipped_medication")
    var receive_push_notifications_for_skipped_medication: Boolean? = null,
    @SerializedName("receive_push_notifications_for_taken_medication")
    var receive_push_notifications_for_taken_medication: Boolean? = null,
    @SerializedName("receive_push_notifications_for_missed_medication")
    var receive_push_notifications_for_missed_medication: Boolean? = null
)
