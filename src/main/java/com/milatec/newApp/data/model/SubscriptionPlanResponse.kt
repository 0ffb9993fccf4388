/*
 * Wraps the list of subscription plans read from a JSON response. Each plan is Parcelable, so it
 * can be written to a Parcel and rebuilt from one in a fixed field order.
 */
package com.milatec.newApp.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SubscriptionPlanResponse {

    /**
     * Starts as an empty list, so it stays empty when the response has no product_plans key.
     */
    @SerializedName("product_plans")
    val productPlans = listOf<SubscriptionPlan>()

    data class SubscriptionPlan(
        @SerializedName("id") val id: String = "",
        @SerializedName("subscription_period") val subscriptionPeriodDays: Int = 0,
        @SerializedName("price") var priceInCents: Double = 0.0,
        @SerializedName("currency") val currency: String = "",
        @SerializedName("is_caregiver_plan") val isCaregiverPlan: Boolean = false
    ): Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        // Writes the fields in the order createFromParcel reads them back. The Boolean is sent as
        // an Int: 1 for true and 0 for false.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(subscriptionPeriodDays)
            parcel.writeDouble(priceInCents)
            parcel.writeString(currency)
            parcel.writeInt(if (isCaregiverPlan) 1 else 0)
        }

        class Creator : Parcelable.Creator<SubscriptionPlan> {
            override fun createFromParcel(parcel: Parcel): SubscriptionPlan {
                // Each string read uses !! and so throws on a null. Any non-zero Int becomes true.
                return SubscriptionPlan(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SubscriptionPlan?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }
}
