/*
 * Shows each string in the list as a full image in an item_detail row, loading it from a fixed
 * base URL with the string appended as the image key.
 */
package com.ixvirel.kalazan.mobile.ui.home.adapter;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DetailListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DetailListAdapter( List<String> data) {
        super(R.layout.item_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        BitmapUtils.bitmapLoad(getContext(), helper.getView(R.id.iv_p_detail), "https://img.shop-cdn.example"+item);
    }
}
