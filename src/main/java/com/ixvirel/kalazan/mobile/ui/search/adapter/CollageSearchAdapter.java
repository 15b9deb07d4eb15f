/*
 * Fills each item_collage_search row from one list item through BaseQuickAdapter's convert
 * callback: merchant name, item name, status, a yuan-prefixed price and two images. The code field
 * picks the layout mode. A value of 2 hides the progress bar, and any other value shows it with
 * the item's sold-versus-total figures. setCode switches the mode and redraws every row. Images
 * load from a fixed host plus the item's relative path. When that path is blank, the image is
 * cleared so a reused row shows no stale picture.
 */
package com.ixvirel.kalazan.mobile.ui.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.bean.HomeListBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 *
 * des   :  拼团适配器
 */
public class CollageSearchAdapter extends BaseQuickAdapter<HomeListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Display mode, 1 when the single-argument constructor is used; only the value 2 hides the
     * progress bar.
     */
    private int code ;

    public CollageSearchAdapter(List<HomeListBean.DataBean.ListBean> data) {
        super(R.layout.item_collage_search, data);
        code = 1;
    }

    public CollageSearchAdapter(List<HomeListBean.DataBean.ListBean> data,int code) {
        super(R.layout.item_collage_search, data);
        this.code = code;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_order_item_title , item.getMerchantName());
        helper.setText(R.id.tv_item_title, item.getName());
        helper.setText(R.id.tv_state , item.getStatusName());
        helper.setText(R.id.tv_item_price , "￥"+item.getGoodOriginalUnitPrice());

        ProgressBar pbItem = helper.getView(R.id.pb_item);
        // Clearing the drawable in the else branch matters because view holders are recycled and
        // would otherwise keep the previous item's avatar.
        if (StringUtils.isNotBlank(item.getAvatar())){
            BitmapUtils.bitmapCircle(getContext() , (ImageView) helper.getView(R.id.iv_shop) , "https://images.shop.example" + item.getAvatar());
        } else {
            ((ImageView) helper.getView(R.id.iv_shop)).setImageDrawable(null);
        }

        if (code == 2){
            pbItem.setVisibility(View.INVISIBLE);
        }else {
            pbItem.setVisibility(View.VISIBLE);
            // The bar's scale is the total quantity and its fill is the sold quantity; for
            // example, 50 total and 20 sold draws the bar 40% full.
            pbItem.setMax(item.getTotalQuantity());
            pbItem.setProgress(item.getTotalSoldQuantity());
            helper.setText(R.id.tv_item_total, item.getProgress());
        }
        if (StringUtils.isNotBlank(item.getCoverPicMini())){
            BitmapUtils.bitmapBanner(getContext() , (ImageView) helper.getView(R.id.iv_item) , "https://images.shop.example"+item.getCoverPicMini());
        } else {
            ((ImageView) helper.getView(R.id.iv_item)).setImageDrawable(null);
        }
    }

    public void setCode(int code){
        this.code = code;
        // Rebinds all visible rows so the new mode takes effect at once instead of only on rows
        // bound later.
        notifyDataSetChanged();
    }
}
