/*
 * Plain holder for one reminder's type, title, plan id, time and on/off flag, all nullable.
 */
package com.milatec.newApp.data.model

class ReminderObject(
    var reminderTypeId: Int?,
    var reminderTitle: String?,
    var planId: String?,
    var notificationTime: String?,
    var setReminder: Boolean?
) {
    /**
     * String concatenation prints any null field as the text "null".
     */
    override fun toString(): String {
        return "reminderTypeId: " + reminderTypeId + ", reminderTitle: " + reminderTitle +
                ", planId: " + planId + ", notificationTime: " + notificationTime + ", setReminder: " + setReminder
    }
}
