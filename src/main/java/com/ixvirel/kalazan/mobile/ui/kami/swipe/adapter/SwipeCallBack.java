/*
 * Turns ItemTouchHelper gestures into calls on an OnSwipedClickCallBack: dragging is off, swipes
 * go to onSwipedCallBack, the listener decides through canMoving whether swiping is allowed, and
 * every drawn frame reports whether the item is pulled down.
 */
package com.ixvirel.kalazan.mobile.ui.kami.swipe.adapter;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeCallBack extends ItemTouchHelper.SimpleCallback {
    private OnSwipedClickCallBack onSwipedClickCallBack;
    private boolean isMoving;

    public interface OnSwipedClickCallBack {
        void onSwipedCallBack(RecyclerView.ViewHolder viewHolder, int direction);

        boolean canMoving();

        void onMoving(boolean isMoving);
    }

    public SwipeCallBack(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }

    public SwipeCallBack(OnSwipedClickCallBack onSwipedClickCallBack) {
        // 不可拖动，上下左右四个方向均可滑动
        super(0, ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.onSwipedClickCallBack = onSwipedClickCallBack;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        onSwipedClickCallBack.onSwipedCallBack(viewHolder, direction);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        //滑动超过 0.2 倍即视为划出
        return 0.2f;
    }

    /**
     * ItemTouchHelper asks this before starting a swipe, so a false from canMoving blocks swipes
     * in every direction.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        //是否可以滑动
        return onSwipedClickCallBack.canMoving();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Only a downward offset over 10 px counts; upward, sideways or small moves report false,
        // and onMoving is called on every frame either way. For example dY 25 gives true, dY -40
        // gives false.
        if (dY > 10) {
            isMoving = true;
        } else {
            isMoving = false;
        }
        onSwipedClickCallBack.onMoving(isMoving);
    }
}
