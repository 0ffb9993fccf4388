/*
 * Describes a user profile read by Gson, where patients and caregivers nest further profiles of
 * this same type, and subscription, token and notification settings come in as separate nested
 * objects.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because an explicit JSON null overrides the defaults, which only apply
 * to keys that are absent.
 */
data class GetProfileResponse(
    @SerializedName("end_user_id")
    val end_user_id: String? = "",
    @SerializedName("first_name")
    val first_name: String? = "",
    @SerializedName("last_name")
    val last_name: String? = "",
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("phone")
    val phone: String? = "",
    @SerializedName("lang_code")
    val langCode: String? = "",
    @SerializedName("roles")
    val roles: List<Int>? = ArrayList(),
    @SerializedName("subscription")
    val subscription: SubscriptionStatusResponse? = null,
    @SerializedName("patients")
    val patients: List<GetProfileResponse>? = null,
    @SerializedName("caregivers")
    val caregivers: List<GetProfileResponse>? = null,
    @SerializedName("device_id")
    val deviceId: String? = "",
    @SerializedName("created_at")
    val created_at: String? = "",
    @SerializedName("is_pending_caregiver")
    val is_pending_caregiver: Boolean? = false,
    @SerializedName("token_details")
    val token: TokenData? = null,
    @SerializedName("notifications_settings")
    val notificationsSettingsData: NotificationsSettingsDataResponse? = null
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it, and it starts empty
     * on each instance.
     */
    var errorCode: String = ""
}
