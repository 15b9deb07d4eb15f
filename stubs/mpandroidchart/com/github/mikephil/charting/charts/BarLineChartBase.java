/* Stand-in for MPAndroidChart (not served by any registry): written from this app's calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

/**
 * A chart with an x axis and a left and a right y axis: grid lines, axis lines and labels are
 * drawn around the content area, and subclasses draw the data inside it through {@link #px} and
 * {@link #py}.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawGridBackground;

    protected final RectF content = new RectF();
    protected float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    /** Fills the content area with light grey behind the data. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** The plain chart does not react to touch. */
    public void setDragEnabled(boolean enabled) {
    }

    /** The plain chart does not react to touch. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The plain chart does not react to touch. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The plain chart does not react to touch. */
    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    /** Sets xMin/xMax/yMin/yMax from the data. */
    protected void computeRange() {
        // Both y axes share one range, taken from the data with a fixed 10% margin; in
        // MPAndroidChart each y axis computes its own range and applies its own minimum, maximum
        // and top or bottom spacing.
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (Entry e : data.getAllEntries()) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
        if (yMax == yMin) {
            yMax += 1;
            yMin -= 1;
        }
        float space = (yMax - yMin) * 0.1f;
        yMax += space;
        yMin -= space;
    }

    protected float px(float x) {
        return xMax == xMin ? content.centerX() : content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void drawChart(Canvas canvas) {
        computeRange();
        Paint.FontMetrics xMetrics = textMetrics(xAxis.getTextSize());
        float xLabelHeight = xAxis.isEnabled() ? xMetrics.descent - xMetrics.ascent + dp(4) : 0;
        content.set(getPaddingLeft() + dp(extraLeftOffset) + labelWidth(axisLeft) + dp(4),
                getPaddingTop() + dp(8),
                getWidth() - getPaddingRight() - dp(extraRightOffset) - labelWidth(axisRight) - dp(4),
                getHeight() - getPaddingBottom() - dp(4));
        if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            content.bottom -= xLabelHeight;
        } else {
            content.top += xLabelHeight;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        if (xAxis.isEnabled()) {
            drawXAxis(canvas, xMetrics);
        }
        drawData(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            // Labels fall at equal fractions of the padded range, so the values are seldom round;
            // for example, a range of 0 to 9.7 with 5 labels gives 0, 2.425 and so on.
            // MPAndroidChart instead rounds the label step to a whole-looking interval.
            float value = yMin + (yMax - yMin) * i / (count - 1);
            float y = py(value);
            if (axis.isDrawGridLinesEnabled()) {
                line(canvas, content.left, y, content.right, y, axis.getGridColor(), axis);
            }
            setText(axis.getTextSize(), axis.getTextColor());
            paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value),
                    left ? content.left - dp(4) : content.right + dp(4), y + paint.getTextSize() / 3, paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            float x = left ? content.left : content.right;
            line(canvas, x, content.top, x, content.bottom, axis.getAxisLineColor(), null);
        }
    }

    /** Labels at whole x steps, at most labelCount of them. */
    private void drawXAxis(Canvas canvas, Paint.FontMetrics metrics) {
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float baseline = bottom ? content.bottom + dp(2) - metrics.ascent : content.top - dp(2) - metrics.descent;
        int first = (int) Math.ceil(xMin);
        int last = (int) Math.floor(xMax);
        int step = Math.max(1, (int) Math.ceil((last - first + 1) / (float) xAxis.getLabelCount()));
        for (int x = first; x <= last; x += step) {
            float left = px(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                line(canvas, left, content.top, left, content.bottom, xAxis.getGridColor(), xAxis);
            }
            setText(xAxis.getTextSize(), xAxis.getTextColor());
            String label = xAxis.getValueFormatter().getFormattedValue(x);
            float half = paint.measureText(label) / 2;
            if (xAxis.isAvoidFirstLastClippingEnabled()) {
                left = Math.max(half, Math.min(getWidth() - half, left));
            }
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(label, left, baseline, paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            float y = bottom ? content.bottom : content.top;
            line(canvas, content.left, y, content.right, y, xAxis.getAxisLineColor(), null);
        }
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled()) {
            return 0;
        }
        setText(axis.getTextSize(), axis.getTextColor());
        float width = 0;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float value = yMin + (yMax - yMin) * i / (axis.getLabelCount() - 1);
            width = Math.max(width, paint.measureText(axis.getValueFormatter().getFormattedValue(value)));
        }
        return width;
    }

    private void line(Canvas canvas, float x1, float y1, float x2, float y2, int color,
                      AxisBase grid) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1) / 2);
        paint.setColor(color);
        paint.setPathEffect(grid != null ? grid.getGridDashPathEffect() : null);
        canvas.drawLine(x1, y1, x2, y2, paint);
        paint.setPathEffect(null);
    }

    private Paint.FontMetrics textMetrics(float sizeDp) {
        paint.setTextSize(dp(sizeDp));
        return paint.getFontMetrics();
    }
}
