/*
 * Maps a subscription status response to a sealed status type. The Trial and Subscribed states
 * also compute how many days remain before their end time, or 0 once the backend has marked them
 * expired.
 */
package com.milatec.newApp.data.model

import com.google.gson.annotations.SerializedName
import com.milatec.newApp.utils.TimeUtil

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

class SubscriptionStatusResponse(
    @SerializedName("status_id") val statusId: Int = -1,
    @SerializedName("start_date") val startDate: String = "",
    @SerializedName("end_date") val endDate: String = "",
    @SerializedName("is_subscription_expired") val isExpired: Boolean = false
) {

    /**
     * Builds a new object on each access. An id of 1 gives Trial, 2 gives Subscribed and 3 gives
     * Inactive. Any other id, including the default -1, gives UNKNOWN.
     */
    val status: SubscriptionStatus
        get() = when (statusId) {
            1 -> SubscriptionStatus.Trial(endTime = endDate, isExpired)
            2 -> SubscriptionStatus.Subscribed(endTime = endDate,isExpired)
            3 -> SubscriptionStatus.Inactive
            else -> SubscriptionStatus.UNKNOWN
        }

    sealed class SubscriptionStatus {
        companion object {
            const val DAYS_THRESHOLD_BEFORE_PAYMENT_SUGGESTION = 5
        }

        internal fun convertUtcToLocalTime(timeToConvert: String): String =
                TimeUtil.convertUtcToLocalTime(timeToConvert).toString()

        object UNKNOWN : SubscriptionStatus()
        data class Trial(val endTime: String,val isExpired: Boolean) : SubscriptionStatus() {
            @JvmName("isExpiredCall") fun isExpired() = isExpired
            // Computed when the Trial is built, so an endTime that LocalDateTime.parse can't read
            // makes reading status throw. The time of day is dropped before counting days.
            val expiresInDays: Int =
                LocalDateTime.parse(endTime).toLocalDate().expiresInDays(isExpired)
        }
        data class Subscribed(val endTime: String,val isExpired: Boolean) : SubscriptionStatus(){
            @JvmName("isExpiredCall") fun isExpired() = isExpired
            val expiresInDays: Int =
                LocalDateTime.parse(endTime).toLocalDate().expiresInDays(isExpired)
        }

        object Inactive : SubscriptionStatus()
    }
}

/**
 * Returns 0 when expired. Otherwise it counts whole days from today to this date, which is
 * negative for a past date. For example, a date three days ahead gives 3.
 */
internal fun LocalDate.expiresInDays(isExpired : Boolean): Int =
    if (isExpired) 0
    else ChronoUnit.DAYS.between(LocalDate.now(), this).toInt()
