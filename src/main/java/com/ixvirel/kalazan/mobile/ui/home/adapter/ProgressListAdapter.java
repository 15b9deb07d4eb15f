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
     * A non-empty list reports MAX_VALUE rows and getItem wraps each position into it; an empty
     * list reports none.
     */
    @Override
    public int getItemCount() {
        return getData().isEmpty() ? 0 : Integer.MAX_VALUE;//创建无限大的数
    }

    @NonNull
    @Override
    public String getItem(int position) {
        return getData().get(position % getData().size());
    }
}
