// Stand-in for MPAndroidChart, which no registry here serves: the candle point type (the app only tests for it).
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    public CandleEntry(float x, float y) {
        super(x, y);
    }
}
