/*
 * Lays out the swipe deck with every card stacked at the top-left, added in adapter order so the
 * last card is drawn on top. On each layout pass it checks the card just under the top one; if it
 * is gold, it runs a bouncing animation on that card while the activity's dance flag is on.
 * danceSet holds the running animation so that a later pass can end it first.
 */
package com.ixvirel.kalazan.mobile.ui.kami.swipe.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.ui.kami.swipe.SwipeKmActivity;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.bean.SwipeCardBean;

import java.util.List;

/**
 * The SwipeKmActivity twin of OpenCardSecretListLayoutManager: every card at the same origin, the
 * last one on top; when the second-last is gold (rare level "400") it bounces and the activity's
 * dance flag is set for the length of the animation.
 */
public class SwipeCardLayoutManager extends RecyclerView.LayoutManager {

    private final SwipeKmActivity activity;
    private final List<SwipeCardBean.DataBean> list;
    /**
     * Only one bounce runs at a time: a new one ends and replaces any earlier one.
     */
    private AnimatorSet danceSet;

    public SwipeCardLayoutManager(Context context, SwipeKmActivity activity, List<SwipeCardBean.DataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are scrapped and added back on every pass, so the deck is rebuilt from scratch
        // and the bounce restarts on every layout.
        detachAndScrapAttachedViews(recycler);
        for (int i = 0; i < getItemCount(); i++) {
            View childView = recycler.getViewForPosition(i);
            measureChildWithMargins(childView, 0, 0);
            addView(childView);
            // No offsets: every card sits at (0, 0) with its measured size, so the cards fully
            // overlap.
            layoutDecorated(childView, 0, 0, getDecoratedMeasuredWidth(childView), getDecoratedMeasuredHeight(childView));
            // With 5 cards the check hits i == 3, the card just under the top one.
            if (list.size() >= 2 && i == list.size() - 2 && "400".equals(list.get(i).getRareLevel())) {
                // Ending the old set fires its end listener, which clears the dance flag, so the
                // flag has to be set to true again after this.
                if (danceSet != null) {
                    danceSet.end();
                }
                activity.setDance(true);
                AnimatorSet set = new AnimatorSet();
                danceSet = set;
                // Over two seconds, with a bounce, the card rises 100 px and returns to its place.
                set.setDuration(2000);
                set.setInterpolator(new BounceInterpolator());
                set.play(ObjectAnimator.ofFloat(childView, "translationY", 0, -100, 0));
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        activity.setDance(false);
                    }
                });
                set.start();
            }
        }
    }
}
