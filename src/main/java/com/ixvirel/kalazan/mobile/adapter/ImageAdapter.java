/*
 * Shows a list of image keys, one image per row: each bind prefixes the key with a fixed host and
 * hands that URL to BitmapUtils.bitmap to load into R.id.iv.
 */
package com.ixvirel.kalazan.mobile.adapter;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter(List<String> stringList) {
        super(R.layout.item_iamge, stringList);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        BitmapUtils.bitmap(getContext(),holder.getView(R.id.iv),"https://cs.store.example"+item);
    }
}
