// Stand-in for MPAndroidChart, pie chart only (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

import java.util.Locale;

/** Turns a slice value into its text; the default gives one decimal. */
public class ValueFormatter {
    public String getPieLabel(float value, PieEntry pieEntry) {
        // The library's base class returns String.valueOf(value) here.
        return String.format(Locale.US, "%.1f", value);
    }
}
