// Stand-in for MPAndroidChart: a value below 1000 as a plain number, larger ones shortened with a
// k, m, b or t suffix (2500 gives "2.5k").
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LargeValueFormatter extends ValueFormatter {
    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};
    private final DecimalFormat format = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    public String getFormattedValue(float value) {
        double shortened = value;
        int suffix = 0;
        while (Math.abs(shortened) >= 1000 && suffix + 1 < SUFFIXES.length) {
            shortened /= 1000;
            suffix++;
        }
        return format.format(shortened) + SUFFIXES[suffix];
    }
}
