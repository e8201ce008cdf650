// Stand-in for MPAndroidChart: a vertical axis and its lowest value.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float axisMinimum;

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /**
     * Only stored; MPAndroidChart makes it override the minimum taken from data.
     */
    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }
}
