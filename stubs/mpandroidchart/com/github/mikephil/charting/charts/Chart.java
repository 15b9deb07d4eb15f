/* Stand-in for MPAndroidChart (not served by any registry): written from this app's calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

/**
 * A chart view that draws its data plainly on a Canvas, at once and without touch handling;
 * without data it draws the no-data text in the middle.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = 0xFFF7BD33;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    /** In dp. */
    protected float extraLeftOffset;
    protected float extraRightOffset;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    /** The plain chart is drawn at once, so there is nothing to animate. */
    public void animateX(int durationMillis) {
    }

    /** The plain chart is drawn at once, so there is nothing to animate. */
    public void animateXY(int durationMillisX, int durationMillisY) {
    }

    /** The plain chart does not react to touch. */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /** The plain chart does not react to touch. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getAllEntries().isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawChart(canvas);
    }

    protected abstract void drawChart(Canvas canvas);

    protected void setText(float sizeDp, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(sizeDp));
        paint.setColor(color);
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
