/*
 * Builds one chart series for a history period. Each addDay call appends an x-axis label and, for
 * a non-null measure, a point on a cubic-curve LineDataSet. It also tracks the minimum, the
 * maximum and an integer running total. The label count sets each point's x value, so points line
 * up with their labels even when some days have no measure.
 */
package com.milatec.newApp.presentation.fragments.readings_history.model.last_days

import android.graphics.Color
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import java.util.Date

class LastDays(val calendarType: Int, val periodTime: Int, val dayType: Int) : ILastDays {
    private var averagae: Int = 0
    private var totalMeasurement: Int = 0
    private val daysNamesList = arrayListOf<String>()
    private val valuesPointList = arrayListOf<Entry>()
    val dateRawList = arrayListOf<Date>()
    /**
     * Starts above any real measure so that the first measure replaces it; with no measures, the
     * min and max getters return these starting values.
     */
    private var minMeasurement = Float.MAX_VALUE
    private var maxMeasurement = -1F
    private val dataSet = LineDataSet(mutableListOf(), "")
    private var highlightMax: Highlight? = null
    private var highlightMin: Highlight? = null
    private val graphLineColor = Color.parseColor("#48ae59")

    init {
        dataSet.apply {
            setHighlightEnabled(true)
            setDrawHighlightIndicators(true)
            setDrawHorizontalHighlightIndicator(false)
            setDrawVerticalHighlightIndicator(false)
            mode = LineDataSet.Mode.CUBIC_BEZIER

        }
    }

    override fun addDay(measureNumber: Float?, dateLabel: String) {

        // The x value is this day's label index, taken before the label is appended.
        val valueX = daysNamesList.size.toFloat()
        measureNumber?.let {
            dataSet.addEntry(Entry(valueX, it))
        }
        daysNamesList.add(dateLabel)

        measureNumber?.let {
            if (measureNumber.toFloat() > maxMeasurement) {
                maxMeasurement = measureNumber
            }
            if (measureNumber.toFloat() < minMeasurement) {
                minMeasurement = measureNumber
            }
            // Each measure is truncated before summing. For 10.7, null, 5.2 the points sit at x 0
            // and 2, the total is 15 and the average is 15/2 = 7.
            totalMeasurement += measureNumber.toFloat().toInt()
        }

        if (dataSet.entryCount != 0) {
            averagae = totalMeasurement / dataSet.entryCount
        }
    }

    fun getMinMeasurement(): Float = minMeasurement

    fun getMaxMeasurement(): Float = maxMeasurement

    fun getDataSet(): LineDataSet = dataSet

    override fun getAvg(): Int {
        val list = dataSet.values.size
        // Divides by the number of points, not labels; with no points the total is still 0, so it
        // returns 0.
        return if (list == 0) totalMeasurement else (totalMeasurement / list)

    }

    override fun getValuePointList(): ArrayList<Entry> {
        return ArrayList(valuesPointList.sortedBy { it -> it.x })
    }

    override fun getDaysList(): ArrayList<String> {
        // Returns the live list rather than a copy, so changes made by a caller alter this series'
        // labels.
        return daysNamesList
    }

}
