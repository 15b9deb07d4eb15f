/*
 * Paints a filled triangle over the view's top-right half and draws one line of centred text
 * rotated along its diagonal. Colours come from resources, and the text size is a fixed 10 sp
 * converted for the screen. setText stores the text, with null kept as empty, and asks for a
 * redraw. Each onDraw rebuilds the triangle from the current width and height.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixvirel.kalazan.mobile.R;

/**
 * A corner ribbon: a triangle filling the top-right half of the view with its text drawn along the
 * slant.
 */
public class SlantedTextView extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across draws; onDraw resets it first so triangles from earlier draws do not pile up
     * in it.
     */
    private final Path mPath = new Path();
    private String mText = "";

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.own_slanted_bg));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.own_slanted_text));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        mPath.reset();
        // Corners (0,0), (w,0) and (w,h): the top edge, the right edge, and the diagonal from
        // top-left to bottom-right.
        mPath.moveTo(0, 0);
        mPath.lineTo(w, 0);
        mPath.lineTo(w, h);
        mPath.close();
        canvas.drawPath(mPath, mBgPaint);
        // Rotated about the centre, the diagonal is level and the triangle lies above it.
        canvas.save();
        canvas.rotate(45, w / 2, h / 2);
        // The baseline moves a sixth of the height toward the triangle, e.g. h = 60 puts it at 20
        // instead of 30 in the rotated frame.
        canvas.drawText(mText, w / 2, h / 2 - h / 6, mTextPaint);
        canvas.restore();
    }
}
