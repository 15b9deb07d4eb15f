/*
 * Renders group-buy listings as item_home_pay_new rows through the newer adapter4 API, which
 * creates holders in onCreateViewHolder and binds them in onBindViewHolder with the position and
 * item. The row shows title, game type, merchant name and avatar, cover image, price and a
 * sold-quantity progress bar. The lowest tiered price is shown with a "起" suffix only when it is
 * strictly below the unit price; otherwise the unit price appears alone. A price containing a
 * decimal point is built with RxTextTool so the part from the point onward is drawn at 0.7 of the
 * normal size. A code value of 2 hides the top section of each row.
 */
package com.ixvirel.kalazan.mobile.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.bean.TeamUpsListBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.tamsiree.rxkit.RxTextTool;

public class HomePayAdapter2 extends BaseQuickAdapter<TeamUpsListBean, QuickViewHolder> {
    /**
     * Read only during binding, where the value 2 hides the top section; nothing in this class
     * assigns it, so it keeps Java's default 0 and the section stays visible.
     */
    private int code;
    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same layout, so all rows share one holder shape.
        return new QuickViewHolder(R.layout.item_home_pay_new,parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, TeamUpsListBean item) {
        // Any value other than 2 makes ll_top visible again, which also resets holders recycled
        // from a hidden state.
        if(code==2){
            holder.setGone(R.id.ll_top,true);
        }else {
            holder.setVisible(R.id.ll_top,true);
        }
        holder.setText(R.id.tv_item_title,item.getName());
        holder.setText(R.id.tv_team_mode,item.getGameTypeLabel());
        holder.setText(R.id.tv_order_item_title,item.getMerchantDisplayName());
        // Both prices are checked for blankness before parsing; Double.parseDouble still throws
        // NumberFormatException on non-numeric text. With lowest "8.5" and unit "10" this branch
        // is taken, and equal prices fall through to the unit price.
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
                        .into((TextView) holder.getView(R.id.tv_item_price));
            }else {
                // A whole-number price such as "12" is shown as plain text "￥12 起".
                holder.setText(R.id.tv_item_price,"￥"+price+" 起");
            }
        }else {
            // Reached when either price is blank or the tiered price is not lower, so no "起"
            // suffix is shown.
            String price = item.getUnitPrice();
            if (StringUtils.isNotBlank(price)&&price.contains(".")){
                RxTextTool.getBuilder("")
                        .append("￥")
                        .append(price.substring(0,price.indexOf(".")))
                        .append(price.substring(price.indexOf(".")))
                        .setProportion(0.7f)
                        .append("")
                        .into((TextView) holder.getView(R.id.tv_item_price));
            }else {
                holder.setText(R.id.tv_item_price,"￥"+item.getUnitPrice() );
            }

        }
        ProgressBar progressBar = holder.getView(R.id.pb_item);
        // The avatar is drawn as a circle and only loaded when its key is present.
        if(StringUtils.isNotBlank(item.getMerchantAvatarImageKey())){
            BitmapUtils.bitmapCircle(getContext(), holder.getView(R.id.iv_shop), "https://img.shop-cdn.example"+item.getMerchantAvatarImageKey());
        }
        // The bar's maximum is the total quantity and its progress the sold quantity, so 30 sold
        // of 100 fills 30 percent.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(item.getTotalQuantity());
        progressBar.setProgress(item.getTotalSoldQuantity());
        // Reads as remaining over total, for example "余70/共100".
        holder.setText(R.id.tv_item_total,"余"+item.getAvailableQuantity()+"/共"+item.getTotalQuantity());
        // The cover is loaded only when a key is present, so otherwise the image view keeps its
        // previous content.
        if (StringUtils.isNotBlank(item.getTeamUpCoverImageKey())){
            BitmapUtils.bitmapBanner(getContext(), holder.getView(R.id.iv_item), "https://img.shop-cdn.example"+item.getTeamUpCoverImageKey());
        }
    }
}
