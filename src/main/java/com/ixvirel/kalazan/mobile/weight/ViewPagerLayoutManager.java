/*
 * Lays items out one per page and attaches a PagerSnapHelper to snap pages once the manager joins
 * its RecyclerView. Both scroll methods store their latest delta in mDrift, which gives the
 * direction reported with page events. A child attach listener reports setup when an attach leaves
 * exactly one child, and reports a release whenever a child detaches. When scrolling goes idle,
 * the snapped view's position is reported together with a last-page flag.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One item per page (PagerSnapHelper). Reports the first page attached, pages leaving the screen and
 * the page settled on after a scroll.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    /**
     * May be null; each callback checks it before calling.
     */
    private OnViewPagerListener mListener;
    /** Last scroll distance; positive means towards the next page. */
    private int mDrift;
    private final RecyclerView.OnChildAttachStateChangeListener mChildListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View child) {
            // Fires whenever an attach leaves exactly one child, so it can fire again if the list
            // shrinks to one child and then grows.
            if (mListener != null && getChildCount() == 1) {
                mListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View child) {
            if (mListener != null) {
                // True means the last scroll went toward the next page, or did not move at all
                // (drift 0).
                mListener.onPageRelease(mDrift >= 0, getPosition(child));
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mSnapHelper.attachToRecyclerView(view);
        // Removing first means the listener is not added twice if this manager is attached to a
        // view again.
        view.removeOnChildAttachStateChangeListener(mChildListener);
        view.addOnChildAttachStateChangeListener(mChildListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || mListener == null) {
            return;
        }
        // No event is sent without a snap view. The last-page flag compares with getItemCount() -
        // 1, e.g. position 4 of 5 items is last.
        View snapView = mSnapHelper.findSnapView(this);
        if (snapView != null) {
            int position = getPosition(snapView);
            mListener.onPageSelected(position, position == getItemCount() - 1, mDrift >= 0);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Records the requested distance, not the distance the parent actually consumed.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
