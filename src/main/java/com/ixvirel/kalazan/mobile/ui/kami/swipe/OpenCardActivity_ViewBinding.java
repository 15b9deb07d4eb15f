/*
 * Connects OpenCardActivity's view fields to the views with matching ids under a source view,
 * which defaults to the activity window's decor view. Clicks on both bottom buttons are routed to
 * the activity's onViewClicked. The two button views are kept so unbind can detach their
 * listeners; unbind then clears the target's fields and may run only once. Binding must happen
 * after the layout exists, since each required lookup fails when its id is absent.
 */
package com.ixvirel.kalazan.mobile.ui.kami.swipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.shape.view.ShapeTextView;

public class OpenCardActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private OpenCardActivity target;

    /**
     * Kept so unbind can remove the click listeners from the two buttons.
     */
    private View viewSource;
    private View viewSource2;

    /**
     * Uses the decor view as the root, so every id is searched across the whole window.
     */
    public OpenCardActivity_ViewBinding(OpenCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OpenCardActivity_ViewBinding(final OpenCardActivity target, View source) {
        this.target = target;

        // Each required lookup throws when its id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.llLoadingMaskContainer = Utils.findRequiredViewAsType(source, R.id.ll_loading_mask_container, "field 'llLoadingMaskContainer'", LinearLayout.class);
        target.tvLoadingProgress = Utils.findRequiredViewAsType(source, R.id.tv_loading_progress, "field 'tvLoadingProgress'", TextView.class);
        target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
        target.tvOpeningProgress = Utils.findRequiredViewAsType(source, R.id.tv_opening_progress, "field 'tvOpeningProgress'", TextView.class);
        target.ivKlzLogo = Utils.findRequiredViewAsType(source, R.id.iv_klz_logo, "field 'ivKlzLogo'", ImageView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.tvCurrentBidPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_bid_price, "field 'tvCurrentBidPrice'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.recycleViewSecretList = Utils.findRequiredViewAsType(source, R.id.rv_secret_list, "field 'recycleViewSecretList'", RecyclerView.class);
        target.llBottomActionContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_action_container, "field 'llBottomActionContainer'", LinearLayout.class);

        // Buttons are looked up as plain views, cast into their fields, and then given listeners.
        viewSource = Utils.findRequiredView(source, R.id.btn_show_opened_secret_list, "field 'btnShowOpenedSecretList' and method 'onViewClicked'");
        target.btnShowOpenedSecretList = Utils.castView(viewSource, R.id.btn_show_opened_secret_list, "field 'btnShowOpenedSecretList'", ShapeTextView.class);
        // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has
        // been handled, so one double tap does not run onViewClicked twice.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewSource2 = Utils.findRequiredView(source, R.id.btn_skip_to_order_detail, "field 'btnSkipToOrderDetail' and method 'onViewClicked'");
        target.btnSkipToOrderDetail = Utils.castView(viewSource2, R.id.btn_skip_to_order_detail, "field 'btnSkipToOrderDetail'", ShapeTextView.class);
        viewSource2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        OpenCardActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Field references are nulled so the activity no longer holds its views after unbinding.
        target.llLoadingMaskContainer = null;
        target.tvLoadingProgress = null;
        target.viewTag = null;
        target.tvOpeningProgress = null;
        target.ivKlzLogo = null;
        target.tvIntro = null;
        target.tvCurrentBidPrice = null;
        target.tvTip = null;
        target.recycleViewSecretList = null;
        target.llBottomActionContainer = null;
        target.btnShowOpenedSecretList = null;
        target.btnSkipToOrderDetail = null;
        // Listeners are detached before the references are dropped, so the buttons no longer call
        // into the activity.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
    }
}
