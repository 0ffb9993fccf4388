// Stand-in for MPAndroidChart, which no registry here serves: a y axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean startAtZero;

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }
}
