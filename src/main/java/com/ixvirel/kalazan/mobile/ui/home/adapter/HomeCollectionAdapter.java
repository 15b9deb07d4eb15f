/*
 * Shows collections as item_home_collection rows with the collection name and, when it has an
 * image key, a banner image loaded from the fixed base URL plus that key.
 */
package com.ixvirel.kalazan.mobile.ui.home.adapter;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.bean.CollectionsBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeCollectionAdapter extends BaseQuickAdapter<CollectionsBean,BaseViewHolder> {
    public HomeCollectionAdapter(List<CollectionsBean> data) {
        super(R.layout.item_home_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionsBean item) {
        helper.setText(R.id.tv_name,item.getName());
        // A blank or missing key skips the image load, so the image view keeps whatever it already
        // showed.
        if(StringUtils.isNotBlank(item.getImageKey())){
            BitmapUtils.bitmapBanner(getContext(), helper.getView(R.id.iv_top), "https://img.shop-cdn.example"+item.getImageKey());
        }

    }
}
