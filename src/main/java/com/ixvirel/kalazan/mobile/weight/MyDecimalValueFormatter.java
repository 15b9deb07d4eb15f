/*
 * Chart value formatter that prints values with no fractional digits using the pattern "#", so
 * 12.7 becomes "13" under DecimalFormat's default half-even rounding.
 */
package com.ixvirel.kalazan.mobile.weight;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MyDecimalValueFormatter extends ValueFormatter {


    private DecimalFormat mFormat;

    public MyDecimalValueFormatter() {
        mFormat = new DecimalFormat("#");
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
