/*
 * A container the user can drag around the screen, with single taps reported to a listener. All
 * touches go through a GestureDetector: onDown records the raw pointer position and stops
 * ancestors from intercepting, onScroll passes the current move event to dispathEvent, and
 * onSingleTapUp calls the listener set by setOnSingleTapUp. dispathEvent shifts the view by the
 * pointer delta since lastX/lastY, clamps it to the screen size, lays it out there and records the
 * spot as layout margins.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvirel.kalazan.mobile.utils.DensityUtil;

public class NewLiveView extends RelativeLayout {

    private int mScreenWidth;
    private int mScreenHeight;
    private GestureDetector mGestureDetector;
    private View.OnClickListener mClickListener;
    /**
     * Raw screen coordinates of the last handled pointer position. Each move measures its delta
     * from here and then updates them.
     */
    private int lastX;
    private int lastY;
    private int left;
    private int right;
    private int top;
    private int bottom;
    private int mTranslationLenght;
    private boolean isNeedLayout = false;

    private Context context;

    /**
     * Set once a single move step exceeds 30px on either axis.
     */
    private boolean mAlreadyMove;


    public NewLiveView(Context context) {
        super(context);
        this.context=context;
        init();
    }

    public NewLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    public NewLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init();
    }

    public void setOnSingleTapUp(View.OnClickListener listener) {
        mClickListener = listener;
    }

    private void init() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;
        mGestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                lastX = (int) e.getRawX();
                lastY = (int) e.getRawY();
                // Keeps parents such as scrolling containers from taking over the gesture once the
                // drag begins.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mClickListener != null) {
                    mClickListener.onClick(NewLiveView.this);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                dispathEvent(e2);
                return true;
            }


        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(event);
        }
        // Always consumes the event so the detector sees the whole down, move and up sequence.
        return true;
    }

    private void dispathEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                isNeedLayout = false;
                int disX = (int) event.getRawX() - lastX;
                int disY = (int) event.getRawY() - lastY;
                left = getLeft() + disX;
                bottom = getBottom() + disY;
                right = getRight() + disX;
                top = getTop() + disY;
                // Each edge is clamped while keeping the view's size. At left 10 and width 100, a
                // -30 move gives left -20, so left becomes 0 and right becomes 100.
                if (left < 0) {
                    left = 0;
                    right = left + getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + getHeight();
                }
                if (right > mScreenWidth) {
                    right = mScreenWidth;
                    left = right - getWidth();
                }
                if (bottom > mScreenHeight) {
                    bottom = mScreenHeight;
                    top = bottom - getHeight();
                }
                if (!mAlreadyMove && (Math.abs(disX) > 30 || Math.abs(disY) > 30)) {
                    mAlreadyMove = true;
                }
                moveLayout(left, top, right, bottom);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                // New params of 90x70dp take the current left and top as margins, so the parent's
                // next layout pass keeps the view where it was dragged rather than at its earlier
                // position.
                RelativeLayout.LayoutParams viewLayoutParams =      new RelativeLayout.LayoutParams(DensityUtil.dp2px(context,90f),DensityUtil.dp2px(context,70f));
                viewLayoutParams.setMargins(this.getLeft(), this.getTop(), 0, 0);
                this.setLayoutParams(viewLayoutParams);
                break;

            case MotionEvent.ACTION_UP:


                // Sets a fixed 200x200 pixel size, keeping the current position as margins.
                RelativeLayout.LayoutParams viewLayoutParams1 =      new RelativeLayout.LayoutParams(200,200);
                viewLayoutParams1.setMargins(this.getLeft(), this.getTop(), 0, 0);
                this.setLayoutParams(viewLayoutParams1);
                break;
            default:
                break;

        }

    }

    private void moveLayout(int left, int top, int right, int bottom) {
        // Calls layout directly to move the view at once, without waiting for a layout pass.
        super.layout(left, top, right, bottom);

    }


}
