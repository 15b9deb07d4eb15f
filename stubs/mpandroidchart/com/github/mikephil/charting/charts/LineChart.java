/* Stand-in for MPAndroidChart (not served by any registry): written from this app's calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/** Draws each data set as a line (straight or smoothed), with its fill, circles and values. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = px(entries.get(i).getX());
                float y = py(entries.get(i).getY());
                if (i == 0) {
                    line.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float prevX = px(entries.get(i - 1).getX());
                    float prevY = py(entries.get(i - 1).getY());
                    float midX = (prevX + x) / 2;
                    line.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                drawFill(canvas, set, line, entries);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            for (int i = 0; i < entries.size(); i++) {
                float x = px(entries.get(i).getX());
                float y = py(entries.get(i).getY());
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                    if (set.getCircleHoleRadius() < set.getCircleRadius()) {
                        paint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), paint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    setText(set.getValueTextSize(), set.getValueTextColor());
                    paint.setTextAlign(Paint.Align.CENTER);
                    float above = set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : 0;
                    canvas.drawText(set.getValueFormatter().getFormattedValue(entries.get(i).getY()),
                            x, y - above - dp(4), paint);
                }
            }
        }
    }

    /** The area between the line and the bottom, painted with the fill drawable or a light colour. */
    private void drawFill(Canvas canvas, LineDataSet set, Path line, List<Entry> entries) {
        Path fill = new Path(line);
        fill.lineTo(px(entries.get(entries.size() - 1).getX()), content.bottom);
        fill.lineTo(px(entries.get(0).getX()), content.bottom);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            canvas.save();
            canvas.clipPath(fill);
            drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            drawable.draw(canvas);
            canvas.restore();
        } else {
            paint.setStyle(Paint.Style.FILL);
            // Without a fill drawable the fill uses the set's line colour at alpha 0x55, so a dark
            // blue line gives a translucent dark blue area; MPAndroidChart instead takes a
            // separate fill colour (light cyan by default) and a fill alpha of 85.
            paint.setColor((set.getColor() & 0x00FFFFFF) | 0x55000000);
            canvas.drawPath(fill, paint);
        }
    }
}
