/*
 * Draws a horizontal progress bar with three parts: a full-width track, a segment sized to the
 * progress between min and max, and a rounded thumb labelled with the whole-number progress. The
 * constructor reads the colors and track width before init() builds the paints from them.
 * setCurrentProgressAndMaxProgress stores the values and triggers onDraw. No touch handling is
 * defined here.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ixvirel.kalazan.mobile.R;

public class MySeekBar extends View {

    Paint mPaint;
    Paint mPaintProgress;
    Paint mPaintThumb;
    Paint mPaintText;
    private int mSeekBackgroundColor;//背景颜色
    private int mSeekProgressBackgroundColor;//有进度的颜色
    private int mSeekThumbColor; //拖动块颜色
    private int mSeekTextColor; //拖动块文字颜色
    private float mSeekProgressWidth;//滑动条宽度

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index position within the styleable. Each one falls back to an
        // app color, or to 10dp for the width, when unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.my_seek_bar);
        mSeekBackgroundColor = typedArray.getColor(0,getResources().getColor(R.color.bg_line_common));
        mSeekProgressBackgroundColor = typedArray.getColor(1,getResources().getColor(R.color.brand_color));
        mSeekThumbColor = typedArray.getColor(4,getResources().getColor(R.color.thumb_red));
        mSeekTextColor = typedArray.getColor(3,getResources().getColor(R.color.white));
        mSeekProgressWidth = typedArray.getDimension(2,dp2px(10));
        typedArray.recycle();
        init();
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    private void init(){
        mPaint = new Paint();
        mPaint.setColor(mSeekBackgroundColor);
        mPaint.setStrokeWidth(getSeekStrokeWidth());
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.FILL);


        mPaintProgress = new Paint();
        mPaintProgress.setColor(mSeekProgressBackgroundColor);
        mPaintProgress.setStrokeWidth(getSeekStrokeWidth());
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);
        mPaintProgress.setStyle(Paint.Style.FILL);

        mPaintThumb = new Paint();
        mPaintThumb.setColor(mSeekThumbColor);
        mPaintThumb.setStyle(Paint.Style.FILL);

        mPaintText = new Paint();
        mPaintText.setColor(mSeekTextColor);
        mPaintText.setTextSize(sp2px(9));
        mPaintText.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int offset;
        int measuredWidth = getWidth();
        int measuredHeight = getHeight();
        offset = measuredHeight / 2;
        // This is half the stroke width. The track is inset by this much at both ends so its round
        // caps, which reach half a stroke past each endpoint, stay inside the view.
        int measuredSpaceHeight = (int) getSeekStrokeWidth() / 2;
        //画线
        canvas.drawLine(measuredSpaceHeight,offset+0,measuredWidth - measuredSpaceHeight,offset+0,mPaint);
        // This is the fraction of the range reached, from 0 to 1; for example, min 0, max 200 and
        // current 50 give 0.25. When min equals max (both are 0 before any set call), it yields 0
        // instead of dividing by zero.
        float mePoint = maxProgress == minProgress ? 0 : ((float) currentProgress - minProgress) / ((float) maxProgress - minProgress);
        //画进度
        canvas.drawLine(measuredSpaceHeight,offset+0,((measuredWidth-measuredSpaceHeight-measuredSpaceHeight) * mePoint) + measuredSpaceHeight,offset+0,mPaintProgress);

        Rect rect = new Rect();
        String progress = "" + (int) currentProgress;
        mPaintText.getTextBounds(progress, 0, progress.length(), rect);
        float t = (getThumbWidth() - rect.width()) / 2;
        float length = (t - (getThumbWidth() * mePoint));
        float left_x = getThumbStartX(mePoint, length);
        float right_x = left_x + getThumbWidth();
        // The baseline is the vertical centre plus half the measured text height, so the digits
        // sit roughly centred in the thumb.
        float text_y = getHeight() / 2f + rect.height() / 2f;

        // The thumb is 16dp tall, centred vertically, with 2dp corners.
        canvas.drawRoundRect(left_x, measuredHeight / 2f - dp2px(4 * 2), right_x, measuredHeight / 2f + dp2px(4 * 2), getThumbRadius(), getThumbRadius(), mPaintThumb);
        canvas.drawText(progress, left_x + (getThumbWidth() - rect.width()) / 2, text_y, mPaintText);
    }

    //滑动条宽度
    public float getSeekStrokeWidth() {
        return mSeekProgressWidth;
    }


    //拖动块宽度
    private float getThumbWidth() {
        // The thumb widens for larger numbers: above 1000 it is 40dp, above 100 it is 30dp,
        // otherwise 24dp.
        if (currentProgress > 1000) return dp2px((15 + 5) * 2);
        else if (currentProgress > 100) return dp2px(15 * 2);
        else return dp2px(12 * 2);
    }



    private float currentProgress;
    private float minProgress = 0;
    private float maxProgress;

    /**
     * 设置当前进度 和 最大进度
     */
    public void setCurrentProgressAndMaxProgress(float currentProgress,float maxProgress) {
        // The max is stored before validation, so an out-of-range progress still changes the max
        // but keeps the old progress and skips invalidate(). A progress is applied only if it lies
        // within 0..max inclusive.
        this.maxProgress = maxProgress;
        if (currentProgress < minProgress) return ;
        if (currentProgress > maxProgress) return ;
        this.currentProgress=currentProgress;
        invalidate();
    }

    /**
     * 拖动块开始位置
     */
    private float getThumbStartX(float percentage, float length) {
        // The thumb starts at the fraction of the full width, shifted by length past 80%, then
        // clamped. With a 400px view and a 72px thumb, fraction 0.1 gives 40; that is below 72, so
        // it becomes 0. Any result beyond 328 snaps to 328.
        float left_x = Math.max(getWidth() * percentage, 0);
        if (percentage > 0.8) {
            left_x = Math.max(getWidth() * percentage + length, 0);
        }
        if (left_x < getThumbWidth()) left_x = 0;
        if (left_x > getWidth() - getThumbWidth()) left_x = getWidth() - getThumbWidth();
        return left_x;
    }



    //拖动块圆角
    private int getThumbRadius() {
        return dp2px(2);
    }

    public int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    private int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }





}
