/*
 * Gson request body with a single key that maps string keys to booleans.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

data class UpdateCaregiverNotificationRequest(
    @SerializedName("update_caregiver_notifications_settings")
    val updateCaregiverNotificationsSettings: HashMap<String, Boolean>?)
