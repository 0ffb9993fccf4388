/*
 * Declares a chart model contract that collects dated measures and then exposes an average, x-axis
 * labels and points.
 */
package com.milatec.newApp.presentation.fragments.readings_history.model.last_days

import com.github.mikephil.charting.data.Entry

interface ILastDays {
    fun addDay(measureNumber: Float?, dateLabel: String)
    fun getAvg(): Int
    fun getDaysList(): ArrayList<String>
    fun getValuePointList(): ArrayList<Entry>
}
