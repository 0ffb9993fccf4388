// Stand-in for MPAndroidChart, which no registry here serves. The renderer is out of scope: this is a plain View that
// holds what the app gives the chart (data, axes, description, legend, marker, highlights,
// touch settings, no-data text) and draws nothing itself.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private LineData data;
    private IMarker marker;
    /**
     * This starts as an empty array, and highlightValues(null) also leaves an empty array, unlike
     * MPAndroidChart, where getHighlighted returns null when nothing is highlighted.
     */
    private Highlight[] highlighted = new Highlight[0];
    private String noDataText = "";
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        // This only asks for a redraw, unlike MPAndroidChart, where this call also recomputes the
        // axis ranges and legend from the data.
        invalidate();
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setMarkerView(MarkerView marker) {
        setMarker(marker);
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights == null ? new Highlight[0] : highlights;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }
}
