// Stand-in for MPAndroidChart: the chart's description text, which the chart screen switches off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
