/*
 * Image view that clips its drawing to a path with curved corners of radius 15 px before
 * AppCompatImageView draws the image. onLayout saves the view size that onDraw needs to build the
 * path; before the first layout both are 0, so nothing is clipped.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MyCustomRoundAngleImageView extends AppCompatImageView {

    int radius;
    float width, height;

    public MyCustomRoundAngleImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public MyCustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public MyCustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        radius = 15;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Clips only when the view is at least as large as the radius. The top corners curve over
        // 15 px along each edge, while the bottom curves end exactly at the corner points, so the
        // bottom corners draw square.
        if (width >= radius && height > radius) {

            Path path = new Path();
            path.moveTo(radius, 0);
            path.lineTo(width - radius, 0);
            path.quadTo(width, 0, width, radius);

            path.lineTo(width, height - radius);
            path.quadTo(width, height, width - 0, height);

            path.lineTo(radius, height);
            path.quadTo(0, height, 0, height - 0);

            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }
}
