/*
 * Connects ReceiveKmListActivity to its layout. The constructor finds each view the activity binds
 * by id under a root view, casts it to the field's type and stores it in the activity. It also
 * routes taps on the up and down page buttons to onViewClicked, and keeps both button views in
 * fields so unbind can later detach their listeners. unbind clears every bound field and both
 * listeners and may run only once; a second call throws IllegalStateException. Binding must happen
 * after the layout is set, since every lookup is required.
 */
package com.ixvirel.kalazan.mobile.ui.kami.mykm;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public class ReceiveKmListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private ReceiveKmListActivity target;
    /**
     * Up-button view, kept so unbind can remove its click listener.
     */
    private View view7f0900e3;
    /**
     * Down-button view, kept for the same reason.
     */
    private View view7f0900c3;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content can
     * be found.
     */
    public ReceiveKmListActivity_ViewBinding(ReceiveKmListActivity receiveKmListActivity) {
        this(receiveKmListActivity, receiveKmListActivity.getWindow().getDecorView());
    }

    public ReceiveKmListActivity_ViewBinding(final ReceiveKmListActivity receiveKmListActivity, View view) {
        this.target = receiveKmListActivity;
        // Each required lookup fails with an error quoting the given field description if the id
        // is missing or the view has another type, so a layout change shows up at bind time
        // instead of as a later null.
        receiveKmListActivity.edtSearch = (EditText) Utils.findRequiredViewAsType(view, R.id.edt_search, "field 'edtSearch'", EditText.class);
        receiveKmListActivity.ivItem = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_item, "field 'ivItem'", ImageView.class);
        receiveKmListActivity.tvItemSearchName = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_item_search_name, "field 'tvItemSearchName'", TextView.class);
        receiveKmListActivity.tvItemTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
        receiveKmListActivity.tvItemStyle = (ShapeTextView) Utils.findRequiredViewAsType(view, R.id.tv_item_style, "field 'tvItemStyle'", ShapeTextView.class);
        receiveKmListActivity.tvItemNumber = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_item_number, "field 'tvItemNumber'", TextView.class);
        receiveKmListActivity.llBottom = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        receiveKmListActivity.tvItemCode = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_item_code, "field 'tvItemCode'", TextView.class);
        receiveKmListActivity.rlBottom = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        // viewHomeAdLine is a plain View, so no cast is needed.
        receiveKmListActivity.viewHomeAdLine = Utils.findRequiredView(view, R.id.view_home_ad_line, "field 'viewHomeAdLine'");
        receiveKmListActivity.tvHour = (ShapeTextView) Utils.findRequiredViewAsType(view, R.id.tv_hour, "field 'tvHour'", ShapeTextView.class);
        receiveKmListActivity.tvMinute = (ShapeTextView) Utils.findRequiredViewAsType(view, R.id.tv_minute, "field 'tvMinute'", ShapeTextView.class);
        receiveKmListActivity.tvSecond = (ShapeTextView) Utils.findRequiredViewAsType(view, R.id.tv_second, "field 'tvSecond'", ShapeTextView.class);
        receiveKmListActivity.tvCardOneName = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_card_one_name, "field 'tvCardOneName'", TextView.class);
        receiveKmListActivity.tvCardTwoCode = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_card_two_code, "field 'tvCardTwoCode'", TextView.class);
        receiveKmListActivity.tvCardThreeKa = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_card_three_ka, "field 'tvCardThreeKa'", TextView.class);
        receiveKmListActivity.tvCardFourPrice = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_card_four_price, "field 'tvCardFourPrice'", TextView.class);
        receiveKmListActivity.tvCardFivePrice = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_card_five_price, "field 'tvCardFivePrice'", TextView.class);
        receiveKmListActivity.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        receiveKmListActivity.titleBar = (TitleBar) Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        receiveKmListActivity.tvPage = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_page, "field 'tvPage'", TextView.class);
        // The button is fetched first as a plain View so the same object can be cast into the
        // field and also kept for its listener.
        View btnUpView = Utils.findRequiredView(view, R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
        receiveKmListActivity.btnUp = (Button) Utils.castView(btnUpView, R.id.btn_up, "field 'btnUp'", Button.class);
        this.view7f0900e3 = btnUpView;
        // The debouncing listener ignores further debounced taps until the main thread re-enables
        // them, so a quick double tap steps the page only once.
        btnUpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                receiveKmListActivity.onViewClicked(clicked);
            }
        });
        View btnDownView = Utils.findRequiredView(view, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
        receiveKmListActivity.btnDown = (Button) Utils.castView(btnDownView, R.id.btn_down, "field 'btnDown'", Button.class);
        this.view7f0900c3 = btnDownView;
        // Same dispatch as the up button; onViewClicked tells the two apart by view id.
        btnDownView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                receiveKmListActivity.onViewClicked(clicked);
            }
        });
        // Bound after the buttons; the order does not matter because each lookup is independent.
        receiveKmListActivity.llCountDown = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_count_down, "field 'llCountDown'", LinearLayout.class);
        receiveKmListActivity.tvCountDownTime = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_count_down_time, "field 'tvCountDownTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ReceiveKmListActivity receiveKmListActivity = this.target;
        // A non-null target means the bindings are still live.
        if (receiveKmListActivity != null) {
            // Cleared first so any later call falls through to the exception.
            this.target = null;
            // Nulls every bound view field so the activity no longer refers to its view tree.
            receiveKmListActivity.edtSearch = null;
            receiveKmListActivity.ivItem = null;
            receiveKmListActivity.tvItemSearchName = null;
            receiveKmListActivity.tvItemTitle = null;
            receiveKmListActivity.tvItemStyle = null;
            receiveKmListActivity.tvItemNumber = null;
            receiveKmListActivity.llBottom = null;
            receiveKmListActivity.tvItemCode = null;
            receiveKmListActivity.rlBottom = null;
            receiveKmListActivity.viewHomeAdLine = null;
            receiveKmListActivity.tvHour = null;
            receiveKmListActivity.tvMinute = null;
            receiveKmListActivity.tvSecond = null;
            receiveKmListActivity.tvCardOneName = null;
            receiveKmListActivity.tvCardTwoCode = null;
            receiveKmListActivity.tvCardThreeKa = null;
            receiveKmListActivity.tvCardFourPrice = null;
            receiveKmListActivity.tvCardFivePrice = null;
            receiveKmListActivity.recyclerView = null;
            receiveKmListActivity.titleBar = null;
            receiveKmListActivity.tvPage = null;
            receiveKmListActivity.btnUp = null;
            receiveKmListActivity.btnDown = null;
            receiveKmListActivity.llCountDown = null;
            receiveKmListActivity.tvCountDownTime = null;
            // Detaches the listeners, which hold the activity, before dropping the view
            // references.
            this.view7f0900e3.setOnClickListener(null);
            this.view7f0900e3 = null;
            this.view7f0900c3.setOnClickListener(null);
            this.view7f0900c3 = null;
            return;
        }
        // Reached only when unbind runs again after target was cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
