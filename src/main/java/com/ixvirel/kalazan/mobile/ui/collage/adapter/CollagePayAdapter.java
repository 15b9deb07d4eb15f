/*
 * Fills each row of the item_collage_pay layout from a HomeListBean list entry: title, merchant
 * name, price, shop avatar, cover image and sales progress. Images load through BitmapUtils from a
 * fixed host followed by the item's image key. The code field, set in the constructor or by
 * setCode, decides whether the progress bar and its text are filled in, and setCode rebinds every
 * row so a change shows at once.
 */
package com.ixvirel.kalazan.mobile.ui.collage.adapter;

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

public class CollagePayAdapter extends BaseQuickAdapter<HomeListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Only the value 2 hides the progress bar; the default 1 and any other value show it.
     */
    private int code = 1;

    public CollagePayAdapter(List<HomeListBean.DataBean.ListBean> data) {
        super(R.layout.item_collage_pay, data);
    }

    public CollagePayAdapter(List<HomeListBean.DataBean.ListBean> data,int code) {
        super(R.layout.item_collage_pay, data);
        this.code = code;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_item_title, item.getName());
        helper.setText(R.id.tv_order_item_title, item.getMerchantName());
        // The original unit price is joined to the yuan sign with no formatting, so it appears
        // exactly as the bean returns it.
        helper.setText(R.id.tv_item_price, "￥" + item.getGoodOriginalUnitPrice());

        ProgressBar progressBar = helper.getView(R.id.pb_item);
        // With a blank key nothing is loaded and the ImageView is cleared.
        if (StringUtils.isNotBlank(item.getAvatar())) {
            ImageView ivShop = helper.getView(R.id.iv_shop);
            // bitmapCircle loads the avatar into a round image; the URL is the fixed host with the
            // key appended directly.
            BitmapUtils.bitmapCircle(getContext(), ivShop, "https://cs.shop.example" + item.getAvatar());
        } else {
            ((ImageView) helper.getView(R.id.iv_shop)).setImageDrawable(null);
        }

        // The cover image follows the same rule as the avatar, so a recycled row never keeps the
        // previous item's cover.
        if (StringUtils.isNotBlank(item.getCoverPicMini())) {
            ImageView ivItem = helper.getView(R.id.iv_item);
            BitmapUtils.bitmapBanner(getContext(), ivItem, "https://cs.shop.example" + item.getCoverPicMini());
        } else {
            ((ImageView) helper.getView(R.id.iv_item)).setImageDrawable(null);
        }

        // code 2 hides the sales progress
        if (code == 2 ){
            // INVISIBLE keeps the bar's space in the layout, so a row is the same height whether
            // the bar is shown or not.
            progressBar.setVisibility(View.INVISIBLE);
        }else {
            progressBar.setVisibility(View.VISIBLE);
            // The bar's maximum is the total quantity and its progress is the sold quantity; for
            // example, total 50 and sold 20 fills 40 percent of the bar.
            progressBar.setMax(item.getTotalQuantity());
            progressBar.setProgress(item.getTotalSoldQuantity());
            helper.setText(R.id.tv_item_total, item.getProgress());
        }
    }

    public void setCode(int code) {
        this.code = code;
        // Changing code alone would not redraw rows that are already bound, so every row is
        // rebound here.
        notifyDataSetChanged();
    }
}
