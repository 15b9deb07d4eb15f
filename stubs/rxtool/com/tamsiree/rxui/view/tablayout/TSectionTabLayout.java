/* Stand-in for RxTool (not served by any registry): written from this app's calls. */
package com.tamsiree.rxui.view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tamsiree.rxui.view.tablayout.listener.OnTabSelectListener;

/**
 * A segmented control: one equal-width text tab per title, the selected one filled dark with
 * white text, the others dark text on a light ground. The first tab starts selected.
 */
public class TSectionTabLayout extends LinearLayout {

    /**
     * The colours are fixed here and the layout's XML attributes are not read. RxTool's
     * TSectionTabLayout takes its indicator, bar and text colours from its tl_ attributes.
     */
    private static final int DARK = 0xFF333333;
    private static final int LIGHT = 0xFFF2F2F2;

    private OnTabSelectListener listener;
    private int current;

    public TSectionTabLayout(Context context) {
        this(context, null);
    }

    public TSectionTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        current = 0;
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        if (index == current) {
            if (listener != null) {
                listener.onTabReselect(index);
            }
            return;
        }
        current = index;
        updateTabs();
        if (listener != null) {
            listener.onTabSelect(index);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setBackgroundColor(i == current ? DARK : LIGHT);
            tab.setTextColor(i == current ? Color.WHITE : DARK);
        }
    }
}
