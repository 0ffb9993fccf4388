/*
 * Carries one notification setting key with its on/off value between components.
 */
package com.milatec.newApp.data.model

class CaregiverNotificationData(
    val notificationKey: String = "",
    val notificationValue: Boolean = false
)
