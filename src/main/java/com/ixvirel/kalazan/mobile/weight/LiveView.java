/*
 * Draws a remote image at the view's top-left corner and lets the user drag the view around the
 * screen, with slide-out and slide-in animations along X. onDraw starts a background thread that
 * downloads, decodes and scales the image to 220×150 px. It then posts the result back to the UI
 * thread, where it is kept only if the URL has not changed in the meantime. Touches go through a
 * GestureDetector: a single tap calls the listener from setOnSingleTapUp, and scrolls move the
 * view while parent layout passes are ignored. hide and show animate translationX between 0 and
 * the width plus 25 dp.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ixvirel.kalazan.mobile.utils.DensityUtil;
import com.ixvirel.kalazan.mobile.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class LiveView extends View {
    private String imgUrl;//图片路径
    /**
     * Last scaled image; it is set only on the UI thread, in the posted callback.
     */
    private Bitmap coverBitmap;
    /**
     * URL of the last download started; onDraw compares it with imgUrl so each new URL is fetched
     * once instead of on every redraw.
     */
    private String loadingUrl;
    private int radius;
    private int coverWidth;//图片宽度
    private int coverHeight;//图片高度
    private Paint arcPaint;
    private Paint circlePaint;
    private RectF mBound;
    private Rect coverSrcRect;
    private Rect coverDstRect;

    private String textTitle;



    public LiveView(Context context) {
        super(context);
        init(context);
    }

    public LiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private Context context;

    public LiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
        initPaint(context);
    }


    // 初始化一些画笔实例
    private void initPaint(Context context) {
        arcPaint = new Paint();
        arcPaint.setColor(Color.WHITE);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.e("Tim", "onSizeChanged w:" + w + " ,h:" + h);
        int min = Math.min(w, h);
        coverSrcRect = new Rect(0, 0, coverWidth, coverHeight);
        //参数是开始结束坐标x,y,x,y
        coverDstRect = new Rect(0, 0, coverWidth, coverHeight);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);//在画布上画图
        if (StringUtils.isNotBlank(imgUrl)){
            if (coverBitmap != null) {
                canvas.drawBitmap(coverBitmap, 0, 0, circlePaint);//画出image
            }
            // A download for this URL has already been started, so only the cached bitmap is
            // drawn.
            if (imgUrl.equals(loadingUrl)) {
                return;
            }
            // Copied into a final local so the thread and its callback refer to the URL they were
            // started for, even if imgUrl changes later.
            final String loadUrl = imgUrl;
            loadingUrl = loadUrl;
            // 拿到bitmap，创建缩放图
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    InputStream in = null;
                    try {
                        URL url = new URL(loadUrl);
                        in = url.openStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        // Undecodable data leaves the old bitmap in place, and because loadingUrl
                        // already matches, no retry happens until the URL changes.
                        if (bitmap == null) {
                            return;
                        }
                        // Scaled to a fixed 220×150 px whatever the source size; coverWidth and
                        // coverHeight are written here on the worker thread.
                        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 220, 150, true);
                        coverWidth = scaledBitmap.getWidth();
                        coverHeight = scaledBitmap.getHeight();
                        // createScaledBitmap can return the source itself when the sizes already
                        // match, so the original is recycled only when a new bitmap was made.
                        if (scaledBitmap != bitmap) {
                            bitmap.recycle();
                        }
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // Drops the result if setImgUrl switched to another URL during the
                                // download; otherwise stores it and redraws.
                                if (loadUrl.equals(imgUrl)) {
                                    coverBitmap = scaledBitmap;
                                    invalidate();
                                }
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
            thread.start();
        }
    }

    /**
     * Only stores the values and invalidates; the download itself starts in the next onDraw.
     */
    public void setImgUrl(String imgUrl,String textTitle) {
        this.imgUrl = imgUrl;
        this.textTitle = textTitle;
        invalidate();
    }

    private static final String TAG = "HanderScollView";

    private int mTranslationLenght;

    private ObjectAnimator mInAnim;
    private ObjectAnimator mOutAnim;
    private final int ANIM_DURATION = 300;//ms
    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * Starts true; the first drag sets it to false, after which layout ignores parent passes so
     * the dragged position survives relayouts. Nothing here sets it back to true.
     */
    private boolean isNeedLayout = true;
    /**
     * The slide distance is computed inside post so that getWidth returns the measured width,
     * giving that width plus 25 dp converted to pixels.
     */
    private void init(final Context context) {
        post(new Runnable() {
            @Override
            public void run() {
                mTranslationLenght = getWidth();
                mTranslationLenght += DensityUtil.dp2px(context, 25);
            }
        });
        DisplayMetrics metric = getResources().getDisplayMetrics();
        mScreenWidth = metric.widthPixels;
        mScreenHeight = metric.heightPixels;

        // onDown records the raw touch point and asks the parent not to intercept, so a scrolling
        // parent does not take over the drag.
        mGestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                lastX = (int) e.getRawX();
                lastY = (int) e.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Log.w(TAG, "onSingleTapUp");
                if (mClickListener != null){
                    mClickListener.onClick(LiveView.this);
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

    private int lastX;
    private int lastY;

    private boolean mAlreadyMove;
    /**
     * Skips parent-driven layout once dragging has begun, so the view is not snapped back to its
     * laid-out place.
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        if (isNeedLayout) {
            super.layout(l, t, r, b);
        }
    }

    /**
     * Bypasses the isNeedLayout check so drags can still position the view.
     */
    private void moveLayout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
    }

    private GestureDetector mGestureDetector;

    /**
     * Always returns true so this view keeps receiving the rest of the gesture's events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        GestureDetector mGestureDetector = this.mGestureDetector;
        if (mGestureDetector != null){
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Moves the view by the raw-pixel change since the last event, clamped to the screen and
     * keeping its size. For example, with left at 10 and dx of -30, l becomes -20, so it is
     * clamped to 0 and r to the view's width.
     */
    private void dispathEvent(MotionEvent e) {
        if(e.getAction() == MotionEvent.ACTION_MOVE) {
            isNeedLayout = false;
            int dx = (int) e.getRawX() - lastX;
            int dy = (int) e.getRawY() - lastY;

            int l = getLeft() + dx;
            int b = getBottom() + dy;
            int r = getRight() + dx;
            int t = getTop() + dy;
            //下面判断移动是否超出屏幕
            if (l < 0) {
                l = 0;
                r = l + getWidth();
            }
            if (t < 0) {
                t = 0;
                b = t + getHeight();
            }
            if (r > mScreenWidth) {
                r = mScreenWidth;
                l = r - getWidth();
            }
            if (b > mScreenHeight) {
                b = mScreenHeight;
                t = b - getHeight();
            }

            // A single step of more than 30 px on either axis marks the view as dragged; from then
            // on hide and show return without animating.
            if(!mAlreadyMove && (Math.abs(dx) > 30 || Math.abs(dy) > 30)) {
                mAlreadyMove = true;
            }

            moveLayout(l, t, r, b);
            // The next move is measured from this event.
            lastX = (int) e.getRawX();
            lastY = (int) e.getRawY();
        }
    }

    /**
     * Builds the out animator once, using the slide distance known at that moment, and reuses it
     * afterwards. A running show animation is ended first so the two do not fight over
     * translationX.
     */
    public void hide() {
        if(mOutAnim == null) {
            mOutAnim = ObjectAnimator.ofFloat(this, "translationX", 0, mTranslationLenght);
        }

        if(mAlreadyMove || mOutAnim.isRunning()) {
            return;
        }

        if(mInAnim != null && mInAnim.isRunning()) {
            mInAnim.end();
        }

        mOutAnim.setDuration(ANIM_DURATION);
        mOutAnim.start();
    }
    /**
     * Mirror of hide: slides from the stored distance back to 0, ending a running hide animation
     * first.
     */
    public void show() {
        if(mInAnim == null) {
            mInAnim = ObjectAnimator.ofFloat(this, "translationX", mTranslationLenght, 0);
        }

        if(mAlreadyMove || mInAnim.isRunning()) {
            return;
        }

        if(mOutAnim != null && mOutAnim.isRunning()) {
            mOutAnim.end();
        }

        mInAnim.setDuration(ANIM_DURATION);
        mInAnim.start();
    }

    private OnClickListener mClickListener;

    public void setOnSingleTapUp(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }
}
