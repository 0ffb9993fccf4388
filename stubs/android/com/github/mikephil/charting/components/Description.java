// Stand-in for MPAndroidChart, which no registry here serves: the chart's description text part.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
