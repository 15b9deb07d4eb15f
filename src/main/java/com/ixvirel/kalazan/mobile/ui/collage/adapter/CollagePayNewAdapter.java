/*
 * Fills each row of the item_collage_pay_new layout from a CollageBean team-up entry: title,
 * merchant, game type label, product code, price, images and stock progress. The price is first
 * set as plain text and then replaced by a styled span built with RxTextTool. When the lowest
 * option price is below the unit price, the span shows that lower price followed by a "from"
 * marker; otherwise it shows the unit price. The code field, set in the constructor or by setCode,
 * decides whether the progress bar and the stock text are shown.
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

public class CollagePayNewAdapter extends BaseQuickAdapter<CollageBean.DataBean.TeamUpsBean.ListBean, BaseViewHolder> {
    /**
     * Only 2 hides the progress bar; 1 is the default.
     */
    private int code = 1;

    public CollagePayNewAdapter(List<CollageBean.DataBean.TeamUpsBean.ListBean> data) {
        super(R.layout.item_collage_pay_new, data);
    }

    public CollagePayNewAdapter(List<CollageBean.DataBean.TeamUpsBean.ListBean> data, int code) {
        super(R.layout.item_collage_pay_new, data);
        this.code = code;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollageBean.DataBean.TeamUpsBean.ListBean item) {
        helper.setText(R.id.tv_item_title, item.getName());
        helper.setText(R.id.tv_order_item_title, item.getMerchantDisplayName());
        // The plain price set here is overwritten a few lines below by the price logic.
        helper.setText(R.id.tv_item_price, "￥" + item.getUnitPrice());
        helper.setText(R.id.tv_item_state, item.getGameTypeLabel());
        helper.setText(R.id.tv_item_code, "商品编号：" + item.getCode());

        ProgressBar progressBar = helper.getView(R.id.pb_item);
        // show the lowest option price with a "from" suffix when it undercuts the unit price
        if (StringUtils.isNotBlank(item.getLowestPurchaseOptionPrice()) &&
                StringUtils.isNotBlank(item.getUnitPrice()) &&
                Double.parseDouble(item.getLowestPurchaseOptionPrice()) < Double.parseDouble(item.getUnitPrice())) {
            // This branch needs both prices to parse as doubles and the lowest price to contain a
            // decimal point. For a lowest price of "9.90" against a unit price of "12.00", the row
            // shows "￥" and "9" at full size, then ".90" and " 起" each shrunk to 0.7, because
            // setProportion scales the segment appended just before it.
            String lowestPrice = item.getLowestPurchaseOptionPrice();
            RxTextTool.getBuilder("").append("￥")
                    .append(lowestPrice.substring(0, lowestPrice.indexOf("."))).append(lowestPrice.substring(lowestPrice.indexOf("."))).setProportion(0.7f)
                    .append(" 起").setProportion(0.7f)
                    .into((TextView) helper.getView(R.id.tv_item_price));
        } else {
            // Here the unit price is either no lower than the lowest option price or one of the
            // two prices is blank.
            String unitPrice = item.getUnitPrice();
            // A unit price such as "12.50" becomes "￥12" at full size with ".50" at 0.7. A price
            // with no decimal point, such as "12", falls through to the plain text "￥12".
            if (StringUtils.isNotBlank(unitPrice) && unitPrice.contains(".")) {
                RxTextTool.getBuilder("").append("￥")
                        .append(unitPrice.substring(0, unitPrice.indexOf("."))).append(unitPrice.substring(unitPrice.indexOf("."))).setProportion(0.7f)
                        .append("")
                        .into((TextView) helper.getView(R.id.tv_item_price));
            } else
                helper.setText(R.id.tv_item_price, "￥" + item.getUnitPrice());
        }

        // The avatar is loaded only when a key is present; with a blank key the ImageView is left
        // as it is.
        if (StringUtils.isNotBlank(item.getMerchantAvatarImageKey())) {
            ImageView ivShop = helper.getView(R.id.iv_shop);
            BitmapUtils.bitmapCircle(getContext(), ivShop, "https://cs.shop.example" + item.getMerchantAvatarImageKey());
        }

        // INVISIBLE keeps the bar's space in the row, while the stock text is left untouched.
        if (code == 2) {
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(item.getTotalQuantity());
            progressBar.setProgress(item.getTotalSoldQuantity());
            // The stock text shows what is left over the total; with 30 available out of 50 it
            // reads "余30/共50".
            helper.setText(R.id.tv_item_total, "余" + item.getAvailableQuantity() + "/共" + item.getTotalQuantity());
        }

        // The cover image is loaded only when the team-up cover key is present.
        if (StringUtils.isNotBlank(item.getTeamUpCoverImageKey())) {
            ImageView ivItem = helper.getView(R.id.iv_item);
            BitmapUtils.bitmapBanner(getContext(), ivItem, "https://cs.shop.example" + item.getTeamUpCoverImageKey());
        }
    }

    public void setCode(int code) {
        this.code = code;
        // The whole list is rebound so rows that are already on screen pick up the new code.
        notifyDataSetChanged();
    }
}
