/*
 * Sends payment debug events and errors to Logcat under a single shared PaymentsLog tag.
 */
package com.milatec.newApp.presentation.fragments.payments

import android.util.Log

object PaymentsLog {

    fun logEvent(event : String) {
        Log.d("PaymentsLog", event)
    }

    fun logError(error: String) {
        Log.e("PaymentsLog", error)
    }
}
