/*
 * Shows a plain list of strings, one per item_search_list row, by writing each string into
 * tv_search_history in convert.
 */
package com.ixvirel.kalazan.mobile.ui.search.adapter;

import com.ixvirel.kalazan.mobile.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SearchListAdapter(List<String> data) {
        super(R.layout.item_search_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_search_history , item);
    }
}
