/*
 * Binds each shop list item to the item_zan_shop row; the adapter takes the list up front, and for
 * every row convert loads the cover image, sets the title and shows the market price.
 */
package com.ixvirel.kalazan.mobile.ui.shop.adpter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.shop.bean.ZanShopBean;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Description:赞商首页适配
 */
public class ZanShopAdapter extends BaseQuickAdapter<ZanShopBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {
    public ZanShopAdapter(List<ZanShopBean.DataBean.ListBeanX.ListBean> list) {
        super(R.layout.item_zan_shop,list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ZanShopBean.DataBean.ListBeanX.ListBean item) {
        // The item's cover path is appended to a fixed host prefix, so the item supplies only the
        // path part of the image address.
        BitmapUtils.bitmap(getContext(), (ImageView) helper.getView(R.id.iv_top), "https://cs.app.example"+item.getCoverPicMax());
        helper.setText(R.id.tv_title, item.getTitle());
        // Appending an empty string turns the price into a String whatever its type, so the text
        // overload of setText is used.
        helper.setText(R.id.tv_zf, item.getMarketPrice()+"");
    }
}
