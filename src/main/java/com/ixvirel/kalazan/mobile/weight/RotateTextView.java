/*
 * Draws its text tilted by rotating the canvas before TextView does its usual drawing. Only
 * drawing changes: the view is still measured and laid out as the plain, unrotated rectangle.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

// 自定义倾斜的TextView
public class RotateTextView extends TextView {
    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 1. 顺时针旋转画布45度，并以(w/2, h/2)为中心
        canvas.rotate(45, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        // 2. 继续完成原本该完成的工作
        super.onDraw(canvas);
    }
}
