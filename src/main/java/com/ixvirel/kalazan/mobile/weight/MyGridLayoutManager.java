package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid that does not scroll by itself, so it scrolls with the collapsing page around it.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
