// Stand-in for MPAndroidChart: what a bar chart shows, and how wide each bar is (1 = no gap).
package com.github.mikephil.charting.data;

public class BarData {
    /**
     * One set only; MPAndroidChart's BarData holds several.
     */
    private final BarDataSet dataSet;
    private float barWidth = 0.85f;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }
}
