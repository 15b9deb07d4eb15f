/*
 * Finds the swipe activity's views inside a root view and stores them on the activity's fields,
 * then routes clicks on the list and cancel buttons to the activity's single onViewClicked
 * handler. Construct it once the activity's layout is in place, because each lookup fails when its
 * id is missing. unbind undoes the work: it nulls every stored view and detaches both click
 * listeners, and it may be called only once.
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

public class SwipeKmActivity_ViewBinding implements Unbinder {

    /**
     * Searches the window's decor view, so the activity must already have set its content view or
     * the required lookups throw.
     */
    public SwipeKmActivity_ViewBinding(SwipeKmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent, using the quoted field text in its message,
     * and castView also throws if the view is not the expected class.
     */
    public SwipeKmActivity_ViewBinding(final SwipeKmActivity target, View view) {
        this.target = target;

        View view2;
        target.viewTag = Utils.findRequiredView(view, R.id.viewTag, "field 'viewTag'");
        target.tvNumber = Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        // A single lookup serves both the field and the click wiring, and the raw view is kept in
        // tvKmListView so unbind can remove its listener.
        view2 = Utils.findRequiredView(view, R.id.tv_km_list, "field 'tvKmList' and method 'onViewClicked'");
        target.tvKmList = Utils.castView(view2, R.id.tv_km_list, "field 'tvKmList'", ShapeTextView.class);
        tvKmListView = view2;
        // Clicks on both buttons reach the same onViewClicked with the clicked view, so the
        // activity must tell them apart by id; the debouncing listener ignores rapid repeat
        // clicks.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycleView = Utils.findRequiredViewAsType(view, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        // Wired the same way as tvKmList, with the view kept in btnCancelView.
        view2 = Utils.findRequiredView(view, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view2, R.id.btn_cancel, "field 'btnCancel'", ShapeTextView.class);
        btnCancelView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNameEnglish = Utils.findRequiredViewAsType(view, R.id.tv_name_english, "field 'tvNameEnglish'", TextView.class);
        target.ivTop = Utils.findRequiredViewAsType(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvKmProgress = Utils.findRequiredViewAsType(view, R.id.tv_km_progress, "field 'tvKmProgress'", TextView.class);
        target.llProgress = Utils.findRequiredViewAsType(view, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes any later unbind call hit the null check and throw.
        SwipeKmActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // After these assignments the activity no longer references the bound views.
            target.viewTag = null;
            target.tvNumber = null;
            target.tvName = null;
            target.tvKmList = null;
            target.recycleView = null;
            target.btnCancel = null;
            target.tvNameEnglish = null;
            target.ivTop = null;
            target.llBottom = null;
            target.tvTip = null;
            target.tvKmProgress = null;
            target.llProgress = null;
            // The anonymous listeners capture target, so detaching them removes the views'
            // reference to the activity.
            tvKmListView.setOnClickListener(null);
            tvKmListView = null;
            btnCancelView.setOnClickListener(null);
            btnCancelView = null;
        }
    }

    /**
     * Set by the constructor and null after unbind, which makes it the already-cleared flag.
     */
    private SwipeKmActivity target;
    private View tvKmListView;
    private View btnCancelView;
}
