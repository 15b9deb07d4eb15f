/*
 * Inflates one item_image_line row per string in the list; convert binds nothing, so every row
 * shows the layout exactly as declared.
 */
package com.ixvirel.kalazan.mobile.ui.home.adapter;

import com.ixvirel.kalazan.mobile.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class EnvelopeLineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EnvelopeLineAdapter(List<String> data){
        super(R.layout.item_image_line,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
