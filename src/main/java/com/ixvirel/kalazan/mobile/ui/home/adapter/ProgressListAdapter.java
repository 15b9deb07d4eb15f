package com.ixvirel.kalazan.mobile.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvirel.kalazan.mobile.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Uses the item_progress layout but binds nothing per item.
 */
public class ProgressListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ProgressListAdapter(@Nullable List<String> data) {
        super(R.layout.item_progress, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
    }

    /**
     * The count ignores the data list entirely, so even an empty list reports MAX_VALUE rows.
     */
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;//创建无限大的数
    }
}
