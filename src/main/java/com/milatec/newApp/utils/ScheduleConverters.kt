/*
 * Lets Room store lists of schedule events as JSON text in one column and read them back, with a
 * matching to-string and from-string converter for each of the two event types, all sharing one
 * Gson instance.
 */
package com.milatec.newApp.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.milatec.newApp.presentation.fragments.home.model.schedule.ScheduleEventEntityResponse
import com.milatec.newApp.presentation.fragments.home.model.schedule.ScheduleEventResponse
import java.lang.reflect.Type

class ScheduleConverters {

    val gson = Gson()

    @TypeConverter
    fun scheduleEventsListFromString(value: String?): List<ScheduleEventResponse> {
        // The anonymous TypeToken subclass keeps the generic list type that erasure would
        // otherwise lose, so Gson builds event objects rather than plain maps.
        val listType: Type = object :
            TypeToken<List<ScheduleEventResponse?>?>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun scheduleEventFromList(list: List<ScheduleEventResponse>): String? {
        return gson.toJson(list)
    }

    @TypeConverter
    fun scheduleEventEntityFromString(value: String?): List<ScheduleEventEntityResponse> {
        val listType: Type = object :
            TypeToken<List<ScheduleEventEntityResponse?>?>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun scheduleEventEntityFromList(list: List<ScheduleEventEntityResponse>): String? {
        return gson.toJson(list)
    }
}
