package com.milatec.newApp.data.model

import com.milatec.newApp.presentation.fragments.readings_history.model.last_days.LastDaysGroup

data class Reading(
    var dayInWeek: String, var dayInMonth: String, var month: String,
    var measurement: List<GlobalObject>?, var historyMeasurement: List<GlobalObject>?,
    var lastDaysGroup: LastDaysGroup = LastDaysGroup()
) {
    // Only the date fields take part in equality
    override fun equals(other: Any?): Boolean {
        // A null argument is never equal, so it returns false before the cast.
        if (other == null) return false
        val reading = other as Reading
        return this.dayInWeek == reading.dayInWeek && this.dayInMonth == reading.dayInMonth && this.month == reading.month
    }

    override fun hashCode(): Int {
        // The hash folds in the three date fields equals compares, each step multiplying the
        // running value by 31.
        var result = dayInWeek.hashCode()
        result = 31 * result + dayInMonth.hashCode()
        result = 31 * result + month.hashCode()
        return result
    }
}
