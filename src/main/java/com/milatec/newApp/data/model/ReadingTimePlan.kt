/*
 * Holds display values for one reminder-time slot; init derives icon, colour, font and, for empty
 * slots, placeholder text from isEmpty, so constructor values for icon, colour and font are always
 * overwritten.
 */
package com.milatec.newApp.data.model

import android.graphics.Typeface

import com.milatec.newApp.MainApplication
import com.milatec.newApp.R
import com.milatec.newApp.utils.StringProvider

class ReadingTimePlan(var isEmpty: Boolean = true,
                      var time: String = "",
                      var iconResId: Int = R.drawable.clock_icon,
                      var color: Int = R.color.appointment_hint_color,
                      var fontResId: Typeface = Typeface.DEFAULT) {
    /**
     * JvmName avoids a JVM signature clash with the isEmpty property getter.
     */
    @JvmName("isEmptyCall") fun isEmpty() = isEmpty

    init {
        iconResId = if (isEmpty) R.drawable.clock_icon else R.drawable.x_icon
        color = if (isEmpty) R.color.appointment_hint_color else R.color.appointment_text_color

        // An empty slot shows the placeholder text instead of a time
        time = if(isEmpty) {
            // The double-bang throws if StringProvider has no instance or no such string.
            StringProvider.getInstance()?.getString("HHMM_PLACEHOLDER")!!
        } else time

        fontResId = getFont(isEmpty)

    }

    private fun getFont(isEmpty: Boolean): Typeface {
        return Typeface.createFromAsset(
                MainApplication.getAppContext()?.assets,
                if (isEmpty) "fonts/Heebo-Regular.ttf" else "fonts/Heebo-Bold.ttf"
        )
    }
}
