package com.milatec.newApp.utils

import android.content.Context
import android.content.Intent

class NotificationHelper {

    companion object {
        /**
         * Returns the intent that triggers the reminder notification through [NotificationReceiver]
         */
        fun getReminderAlarmIntent(context: Context): Intent {
            // Explicit intent, so only NotificationReceiver receives this broadcast.
            return Intent(context, NotificationReceiver::class.java)
        }
    }
}
