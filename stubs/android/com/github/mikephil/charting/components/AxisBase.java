// Stand-in for MPAndroidChart, which no registry here serves: an axis: its line, grid, labels, range and label formatter, held for the chart.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private boolean centerAxisLabels;
    private int axisLineColor;
    private float axisLineWidth = 1f;
    private float gridLineWidth = 1f;
    private Float axisMinimum;
    private Float axisMaximum;
    private int labelCount = 6;
    private boolean forceLabels;
    private ValueFormatter valueFormatter;

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public void setCenterAxisLabels(boolean enabled) {
        this.centerAxisLabels = enabled;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setAxisLineWidth(float width) {
        this.axisLineWidth = width;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void setGridLineWidth(float width) {
        this.gridLineWidth = width;
    }

    public void setAxisMinValue(float min) {
        this.axisMinimum = min;
    }

    public void setAxisMaxValue(float max) {
        this.axisMaximum = max;
    }

    /** count labels; with force, exactly that many, evenly spread over the range. */
    public void setLabelCount(int count, boolean force) {
        // The count is stored as given with no clamping, whereas MPAndroidChart keeps it between 2
        // and 25.
        this.labelCount = count;
        this.forceLabels = force;
    }

    public ValueFormatter getValueFormatter() {
        // This is null until setValueFormatter runs, unlike MPAndroidChart, which makes and
        // returns a default formatter when none is set.
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }
}
