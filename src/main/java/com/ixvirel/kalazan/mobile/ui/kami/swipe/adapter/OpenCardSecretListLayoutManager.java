/*
 * Lays out every adapter item at the same top-left point, each at its measured size, so the cards
 * stack and the last one added draws on top. On each layout pass it checks the second-to-last
 * entry of the list it was given; if that item is GOLD and is not the object it last animated, it
 * bounces that card and brackets the animation with activity.setDance(true) and setDance(false).
 * The list must match the adapter's data, since getItemCount positions index into it.
 */
package com.ixvirel.kalazan.mobile.ui.kami.swipe.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.ui.kami.swipe.OpenCardActivity;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.bean.ContractSecretsBean;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.em.RarityEm;
import com.ixvirel.kalazan.mobile.utils.StringUtils;

import java.util.List;

public class OpenCardSecretListLayoutManager extends RecyclerView.LayoutManager {

    private OpenCardActivity activity;

    private List<ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean> list;
    /**
     * Compared by identity, so a later layout pass over the same object does not replay the
     * bounce, while a new object at that position can.
     */
    private ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean dancedItem;
    int TRANS_Y_GAP;

    public OpenCardSecretListLayoutManager(Context context, final OpenCardActivity activity, List<ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean> list) {
        // 15 dp in pixels, truncated by the cast; at a density of 2.75 that is 41.25, stored as
        // 41.
        TRANS_Y_GAP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        this.list = list;
        this.activity = activity;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Every attached view is scrapped first so each pass re-adds all children; without it
        // repeated passes would add the same views again.
        detachAndScrapAttachedViews(recycler);
        for (int i = 0; i < getItemCount(); i++) {
            View childView = recycler.getViewForPosition(i);
            measureChildWithMargins(childView, 0, 0);
            addView(childView);
            layoutDecorated(childView, 0, 0, getDecoratedMeasuredWidth(childView), getDecoratedMeasuredHeight(childView));
            // 倒数第二张为金卡时播放弹跳动画
            if (list.size() >= 2 && i == list.size() - 2) {
                if (list.get(i) != dancedItem && list.get(i).getRarityCode() != null && StringUtils.isNotBlank(list.get(i).getRarityCode().name()) && list.get(i).getRarityCode() == RarityEm.GOLD) {
                    dancedItem = list.get(i);
                    activity.setDance(true);
                    // Moves the card 100 pixels up and back to rest; the bounce interpolator makes
                    // it settle over the 2000 ms set below.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(childView, "translationY", 0, -100, 0);
                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(2000);
                    set.setInterpolator(new BounceInterpolator());
                    set.play(animator);
                    set.start();
                    set.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // Android also calls onAnimationEnd after a cancel, so the flag is
                            // cleared either way.
                            activity.setDance(false);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                }
            }
        }
    }
}
