/* Stand-in for MPAndroidChart (not served by any registry): written from this app's calls. */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Turns a value (an axis position or an entry's y) into the text drawn for it. */
public class ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("0.##");

    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
