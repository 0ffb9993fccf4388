package com.milatec.newApp.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.milatec.newApp.data.model.MeasureDto
import com.milatec.newApp.presentation.fragments.home.main_list.main_schedule.model.schedule.MainScheduleDetailsData

/**
 * Room type converters of the DAO classes: each list or map column is one JSON string, written
 * and read back by Gson, so every pair below is inverse. A NULL column stays null.
 */
class Converters {

    private val gson = Gson()

    @TypeConverter
    fun eventReminderTimesFromList(list: List<String>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun eventReminderTimesFromString(value: String?): List<String>? =
        gson.fromJson(value, object : TypeToken<List<String>>() {}.type)

    @TypeConverter
    fun measurerFromList(list: List<MeasureDto>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun measuresFromString(value: String?): List<MeasureDto>? =
        gson.fromJson(value, object : TypeToken<List<MeasureDto>>() {}.type)

    @TypeConverter
    fun scheduleEventFromList(list: ArrayList<MainScheduleDetailsData>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun scheduleEventsListFromString(value: String?): ArrayList<MainScheduleDetailsData>? =
        gson.fromJson(value, object : TypeToken<ArrayList<MainScheduleDetailsData>>() {}.type)

    @TypeConverter
    fun fromStringMap(map: Map<String, String>?): String? = map?.let { gson.toJson(it) }

    @TypeConverter
    fun fromString(value: String?): Map<String, String>? =
        gson.fromJson(value, object : TypeToken<Map<String, String>>() {}.type)
}
