// Stand-in for MPAndroidChart: keeps its data and axes and draws one plain bar per entry, scaled
// to the tallest; no labels, legend or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint();
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    /**
     * Ignored here; MPAndroidChart pads the x range by half a bar so edge bars are drawn whole.
     */
    public void setFitBars(boolean fitBars) {
    }

    /**
     * Only redraws here; MPAndroidChart grows the bars over the given milliseconds.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public Description getDescription() {
        return description;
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            return;
        }
        List<BarEntry> entries = data.getDataSet().getEntries();
        List<Integer> colors = data.getDataSet().getColors();
        float max = 0f;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getY());
        }
        float slot = (float) getWidth() / entries.size();
        float barWidth = slot * data.getBarWidth();
        for (int i = 0; i < entries.size(); i++) {
            float height = max > 0 ? getHeight() * entries.get(i).getY() / max : 0f;
            // Bars sit by list index, ignoring entry x and the axis minimum, unlike
            // MPAndroidChart.
            float left = slot * i + (slot - barWidth) / 2f;
            paint.setColor(colors.get(i % colors.size()));
            canvas.drawRect(left, getHeight() - height, left + barWidth, getHeight(), paint);
        }
    }
}
