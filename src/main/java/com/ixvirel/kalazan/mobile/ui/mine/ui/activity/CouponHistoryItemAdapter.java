/*
 * Adapter over a list of plain strings whose rows BaseQuickAdapter inflates from the
 * item_coupon_history layout. The data argument is annotated as nullable.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import androidx.annotation.Nullable;

import com.ixvirel.kalazan.mobile.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CouponHistoryItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CouponHistoryItemAdapter(@Nullable List<String> data) {
        super(R.layout.item_coupon_history, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {

    }
}
