// Stand-in for MPAndroidChart: the bars of one series, with their colours and value text style.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.Collections;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    /**
     * Gray by default here, unlike MPAndroidChart's light blue default.
     */
    private List<Integer> colors = Collections.singletonList(Color.GRAY);
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 17f;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }
}
