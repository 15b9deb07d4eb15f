/* Stand-in for MPAndroidChart (not served by any registry): written from this app's calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Draws each entry as a bar from zero to its y, coloured in turn, with its value above it. */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The plain bars have no shadow. */
    public void setDrawBarShadow(boolean enabled) {
    }

    /** Bars start at zero and the outer bars fit inside the chart. */
    @Override
    protected void computeRange() {
        super.computeRange();
        yMin = Math.min(0f, yMin);
        yMax = Math.max(0f, yMax);
        float half = data.getBarWidth() / 2;
        xMin -= half;
        xMax += half;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = data.getBarWidth() / 2;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                float top = Math.min(py(e.getY()), py(0));
                float bottom = Math.max(py(e.getY()), py(0));
                canvas.drawRect(px(e.getX() - half), top, px(e.getX() + half), bottom, paint);
                if (set.isDrawValuesEnabled()) {
                    setText(set.getValueTextSize(), set.getValueTextColor());
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()),
                            px(e.getX()), top - dp(2), paint);
                }
            }
        }
    }
}
