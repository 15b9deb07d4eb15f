/*
 * Chart value formatter that prints values as whole numbers.
 */
package com.ixvirel.kalazan.mobile.weight;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MyValueFormatter extends ValueFormatter {

    private final DecimalFormat numberFormat;

    public MyValueFormatter() {
        // 使用 DecimalFormat 对象来格式化数字
        numberFormat = new DecimalFormat("####");
    }

    /**
     * Casting to long drops the fraction toward zero, so 12.9 shows as 12 and -3.7 as -3. The ####
     * pattern adds no grouping separators.
     */
    @Override
    public String getFormattedValue(float value) {
        // 将浮点数转换为长整型
        long longValue = (long) value;
        // 格式化数字
        return numberFormat.format(longValue);
    }
}
