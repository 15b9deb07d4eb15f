/*
 * Renders group-buy listings as item_home_pay_new rows: title, game type, merchant name and
 * avatar, cover image, price and a sold-quantity progress bar. The price shows the lowest tiered
 * price with a "起" suffix only when that price is strictly below the unit price; otherwise it
 * shows the unit price alone. In both cases a price containing a decimal point is built with
 * RxTextTool so the part from the point onward is drawn at 0.7 of the normal size. The code value
 * given to the two-argument constructor decides whether the top section of each row is shown.
 */
package com.ixvirel.kalazan.mobile.ui.home.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.bean.TeamUpsListBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxTextTool;

import java.util.List;

public class HomePayAdapter extends BaseQuickAdapter<TeamUpsListBean, BaseViewHolder> {
    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it at 0, so
     * the top section stays visible.
     */
    private int code;
    public HomePayAdapter(List<TeamUpsListBean> data) {
        super(R.layout.item_home_pay_new, data);
    }

    public HomePayAdapter( int code,List<TeamUpsListBean> data) {
        super(R.layout.item_home_pay_new, data);
        this.code = code;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamUpsListBean item) {
        // Only a code of 2 hides the ll_top section; every other value makes it visible again,
        // which also resets rows reused from a hidden state.
        if(code==2){
            helper.setGone(R.id.ll_top,true);
        }else {
            helper.setVisible(R.id.ll_top,true);
        }
        helper.setText(R.id.tv_item_title,item.getName());
        helper.setText(R.id.tv_team_mode,item.getGameTypeLabel());
        helper.setText(R.id.tv_order_item_title,item.getMerchantDisplayName());
        // Both prices must be non-blank before parsing, and Double.parseDouble throws
        // NumberFormatException if either is not a number. With lowest "8.5" and unit "10" this
        // branch is taken, while equal prices fall through to the unit price.
        if(StringUtils.isNotBlank(item.getLowestTieredPrice())&&
                StringUtils.isNotBlank(item.getUnitPrice())&&
                Double.parseDouble(item.getLowestTieredPrice())<Double.parseDouble(item.getUnitPrice())){
            // For "8.5" the text becomes "￥8" followed by ".5" and " 起", both drawn at 0.7 size.
            String price =item.getLowestTieredPrice();
            if (price.contains(".")){
                // decimal part is drawn smaller than the integer part
                RxTextTool.getBuilder("")
                        .append("￥")
                        .append(price.substring(0,price.indexOf(".")))
                        .append(price.substring(price.indexOf(".")))
                        .setProportion(0.7f)
                        .append(" 起")
                        .setProportion(0.7f)
                        .into((TextView) helper.getView(R.id.tv_item_price));
            }else {
                // A whole-number price such as "12" is shown as plain text "￥12 起" without size
                // changes.
                helper.setText(R.id.tv_item_price,"￥"+price+" 起");
            }
        }else {
            // Reached when either price is blank or the tiered price is not lower, so no "起"
            // suffix is added.
            String price = item.getUnitPrice();
            if (StringUtils.isNotBlank(price)&&price.contains(".")){
                // The trailing empty append gives no visible text; only the decimal part is
                // shrunk.
                RxTextTool.getBuilder("")
                        .append("￥")
                        .append(price.substring(0,price.indexOf(".")))
                        .append(price.substring(price.indexOf(".")))
                        .setProportion(0.7f)
                        .append("")
                        .into((TextView) helper.getView(R.id.tv_item_price));
            }else {
                helper.setText(R.id.tv_item_price,"￥"+item.getUnitPrice() );
            }

        }
        ProgressBar progressBar = helper.getView(R.id.pb_item);
        // The avatar is drawn as a circle and only loaded when a key is present.
        if(StringUtils.isNotBlank(item.getMerchantAvatarImageKey())){
            BitmapUtils.bitmapCircle(getContext(), helper.getView(R.id.iv_shop), "https://img.shop-cdn.example"+item.getMerchantAvatarImageKey());
        }
        // The bar's maximum is the total quantity and its progress the sold quantity, so 30 sold
        // out of 100 fills it to 30 percent.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(item.getTotalQuantity());
        progressBar.setProgress(item.getTotalSoldQuantity());
        // Reads as remaining over total, for example "余70/共100".
        helper.setText(R.id.tv_item_total,"余"+item.getAvailableQuantity()+"/共"+item.getTotalQuantity());
        if (StringUtils.isNotBlank(item.getTeamUpCoverImageKey())){
            BitmapUtils.bitmapBanner(getContext(), helper.getView(R.id.iv_item), "https://img.shop-cdn.example"+item.getTeamUpCoverImageKey());
        }
    }
}
