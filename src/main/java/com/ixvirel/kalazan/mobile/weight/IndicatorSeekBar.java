/*
 * Draws a seek bar that ignores touches, paints caller-supplied text centred on the thumb and
 * reports where an indicator should sit over the thumb. init sets up the text paint and half-thumb
 * side padding, and relays start and stop tracking to the caller's listener. onDraw positions the
 * label, then reports progress and the indicator x to that same listener on every redraw.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.ixvirel.kalazan.mobile.R;

public class IndicatorSeekBar extends AppCompatSeekBar {

    private Paint mPaint;//绘制文字的画笔
    private Rect mProgressTextRect = new Rect();//绘制文字的区域
    private String thumbText;//进度的文字
    private int mThumbWidth = dp2px(50);//Thumb的宽度
    private int mIndicatorWidth = dp2px(30);//指示器的宽度

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#FFFFFF"));
        mPaint.setTextSize(sp2px(9));
        //左右各留出半个Thumb宽度的内边距
        setPadding(mThumbWidth / 2, 0, mThumbWidth / 2, 0);
        // The platform listener slot holds this relay, so the caller's listener, stored by the
        // overload below, still receives tracking events.
        setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mIndicatorSeekBarChangeListener != null)
                    mIndicatorSeekBarChangeListener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mIndicatorSeekBarChangeListener != null)
                    mIndicatorSeekBarChangeListener.onStopTrackingTouch(seekBar);
            }
        });
    }

    /**
     * 在Thumb上绘制进度文字，并回调指示器的位置
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Drawing the base bar first keeps the label on top of the thumb. The label's left edge is
        // the thumb centre, mThumbWidth/2 + scale*(getWidth() - mThumbWidth), minus half the text
        // width. For example, at density 2 the thumb is 100 px; with a width of 600, progress 50
        // of 100 and 40 px text, thumbPos = 30 - 50 = -20 and x = 300 - 20 = 280, centring the
        // text on 300.
        super.onDraw(canvas);
        //得到当前进度的文本
        String progressText = thumbText == null ? "" : thumbText;
        //得到文本的width和height到Rect
        mPaint.getTextBounds(progressText, 0, progressText.length(), mProgressTextRect);
        //进度所占的比例
        float scale = getProgress() * 1.0f / getMax();
        //使文字在Thumb中居中，并按进度比例向前补偿
        float thumbPos = (mThumbWidth - mProgressTextRect.width()) / 2 - scale * mThumbWidth;
        // drawText takes a baseline, so half the text-bound height is added to the vertical centre
        // to centre the glyphs.
        float baseline = getHeight() / 2.0f + mProgressTextRect.height() / 2.0f;
        //绘制当前进度的文字
        canvas.drawText(progressText, getWidth() * scale + thumbPos, baseline, mPaint);
        //拖动回调
        if (mIndicatorSeekBarChangeListener != null) {
            //计算指示器的位置
            float indicatorPos =
                    getWidth() * scale - (mIndicatorWidth - mThumbWidth) / 2 - scale * mThumbWidth;
            // indicatorPos is the thumb centre minus half the indicator width: with the numbers
            // above and a 60 px indicator, 300 + 20 - 50 = 270. It is sent on each draw, so the
            // same progress can arrive repeatedly.
            mIndicatorSeekBarChangeListener.onProgressChanged(this, getProgress(), indicatorPos);
        }
    }

    /**
     * Returning false without calling super means the bar never consumes touches, so dragging does
     * not move it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //不处理触摸事件
        return false;
    }

    /**
     * Thumb上的文字
     */
    public void setThumbText(String thumbText) {
        // Only stores the text; it appears on the next redraw.
        this.thumbText = thumbText;
    }

    /**
     * 拖动滑块的监听,用于指示器的一系列操作
     */
    private OnIndicatorSeekBarChangeListener mIndicatorSeekBarChangeListener;

    /**
     * dp转换为px
     */
    public int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * sp转换为px
     */
    private int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }

    /**
     * Passing null silences all three callbacks.
     */
    public void setOnSeekBarChangeListener(OnIndicatorSeekBarChangeListener changeListener) {
        mIndicatorSeekBarChangeListener = changeListener;
    }

    public interface OnIndicatorSeekBarChangeListener {

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);

        void onProgressChanged(SeekBar seekBar, int progress, float indicatorPos);
    }
}
