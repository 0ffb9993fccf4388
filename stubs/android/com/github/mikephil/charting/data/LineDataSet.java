// Stand-in for MPAndroidChart, which no registry here serves: a line's points and the style the app gives it, held for the chart (nothing is drawn).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private final List<Entry> values;
    private final String label;
    private Mode mode = Mode.LINEAR;
    private int color;
    private int circleColor;
    private int circleHoleColor;
    private float circleSize;
    private float circleHoleRadius;
    private float lineWidth = 1f;
    private float valueTextSize;
    private boolean drawValues = true;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean highlightEnabled = true;
    private boolean drawHorizontalHighlightIndicator = true;
    private boolean drawVerticalHighlightIndicator = true;

    public LineDataSet(List<Entry> values, String label) {
        // The list is copied here, so later changes to the caller's list do not show, and a null
        // list throws. MPAndroidChart keeps the given list itself and uses an empty one for null.
        this.values = new ArrayList<>(values);
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public void addEntry(Entry entry) {
        values.add(entry);
    }

    public void clear() {
        values.clear();
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setCircleHoleColor(int color) {
        this.circleHoleColor = color;
    }

    public void setCircleSize(float size) {
        this.circleSize = size;
    }

    public void setCircleHoleRadius(float radius) {
        this.circleHoleRadius = radius;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        // The width is stored as given, so getLineWidth returns the same number. MPAndroidChart
        // clamps it to at most 10 and converts it from dp to pixels.
        this.lineWidth = width;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    /** Both highlight lines at once. */
    public void setDrawHighlightIndicators(boolean enabled) {
        drawHorizontalHighlightIndicator = enabled;
        drawVerticalHighlightIndicator = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        this.drawHorizontalHighlightIndicator = enabled;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        this.drawVerticalHighlightIndicator = enabled;
    }
}
