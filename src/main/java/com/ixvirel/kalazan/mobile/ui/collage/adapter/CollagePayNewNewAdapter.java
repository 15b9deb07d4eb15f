/*
 * Binds CollageBean team-up entries into the item_home_pay_new layout using the same price, image
 * and stock rules as CollagePayNewAdapter. Here code decides only whether the top bar is shown,
 * and the progress bar is always visible. Code can be set only through the two-argument
 * constructor.
 */
package com.ixvirel.kalazan.mobile.ui.collage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.collage.bean.CollageBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxTextTool;

import java.util.List;

public class CollagePayNewNewAdapter extends BaseQuickAdapter<CollageBean.DataBean.TeamUpsBean.ListBean, BaseViewHolder> {
    /**
     * The single-argument constructor leaves code at 0, which keeps the top bar visible.
     */
    private int code ;

    public CollagePayNewNewAdapter(List<CollageBean.DataBean.TeamUpsBean.ListBean> data) {
        super(R.layout.item_home_pay_new, data);
    }

    public CollagePayNewNewAdapter(int index,List<CollageBean.DataBean.TeamUpsBean.ListBean> data) {
        super(R.layout.item_home_pay_new, data);
        this.code = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollageBean.DataBean.TeamUpsBean.ListBean item) {
        // code 2 hides the top bar
        if (code == 2){
            // setGone with true sets the top bar to GONE, so it also gives up its space in the
            // row.
            helper.setGone(R.id.ll_top,true);
        }else {
            // Any code other than 2 makes the bar visible again, which resets a recycled row that
            // had hidden it.
            helper.setVisible(R.id.ll_top, true);
        }
        helper.setText(R.id.tv_item_title, item.getName());
        helper.setText(R.id.tv_team_mode, item.getGameTypeLabel());
        helper.setText(R.id.tv_order_item_title, item.getMerchantDisplayName());

        // The price rule matches CollagePayNewAdapter: a lower option price such as "9.90" against
        // "12.00" shows "￥9" with ".90 起" shrunk to 0.7. Both values must parse as doubles, and
        // the lowest price needs a decimal point.
        if (StringUtils.isNotBlank(item.getLowestPurchaseOptionPrice()) &&
                StringUtils.isNotBlank(item.getUnitPrice()) &&
                Double.parseDouble(item.getLowestPurchaseOptionPrice()) < Double.parseDouble(item.getUnitPrice())) {
            String lowestPrice = item.getLowestPurchaseOptionPrice();
            RxTextTool.getBuilder("").append("￥")
                    .append(lowestPrice.substring(0, lowestPrice.indexOf("."))).append(lowestPrice.substring(lowestPrice.indexOf("."))).setProportion(0.7f)
                    .append(" 起").setProportion(0.7f)
                    .into((TextView) helper.getView(R.id.tv_item_price));
        } else {
            // Otherwise a unit price with a decimal point is split the same way, and one without a
            // point is shown as plain "￥" plus the value.
            String unitPrice = item.getUnitPrice();
            if (StringUtils.isNotBlank(unitPrice) && unitPrice.contains(".")) {
                RxTextTool.getBuilder("").append("￥")
                        .append(unitPrice.substring(0, unitPrice.indexOf("."))).append(unitPrice.substring(unitPrice.indexOf("."))).setProportion(0.7f)
                        .append("")
                        .into((TextView) helper.getView(R.id.tv_item_price));
            } else
                helper.setText(R.id.tv_item_price, "￥" + item.getUnitPrice());
        }

        ProgressBar progressBar = helper.getView(R.id.pb_item);
        // A blank avatar key leaves the shop image untouched.
        if (StringUtils.isNotBlank(item.getMerchantAvatarImageKey())) {
            ImageView ivShop = helper.getView(R.id.iv_shop);
            BitmapUtils.bitmapCircle(getContext(), ivShop, "https://cs.shop.example" + item.getMerchantAvatarImageKey());
        }
        // The bar and stock text are filled for every item regardless of code; for example, 20
        // sold of 50 fills 40 percent and reads "余30/共50" when 30 are available.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(item.getTotalQuantity());
        progressBar.setProgress(item.getTotalSoldQuantity());
        helper.setText(R.id.tv_item_total, "余" + item.getAvailableQuantity() + "/共" + item.getTotalQuantity());

        // The cover image loads only when the team-up cover key is present.
        if (StringUtils.isNotBlank(item.getTeamUpCoverImageKey())) {
            ImageView ivItem = helper.getView(R.id.iv_item);
            BitmapUtils.bitmapBanner(getContext(), ivItem, "https://cs.shop.example" + item.getTeamUpCoverImageKey());
        }
    }


}
