/*
 * Fills each item_home_pay_new row from a MerchantBean team-up entry with its name, game type, a
 * price line, a stock bar with a remaining/total label, and a cover image. BaseQuickAdapter calls
 * convert on every bind of a recycled row, so each view state set there is reapplied each time.
 */
package com.ixvirel.kalazan.mobile.ui.home.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.bean.MerchantBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxTextTool;

import java.util.List;

public class MerchantListAdapter extends BaseQuickAdapter<MerchantBean.DataBean.TeamUpsBean.ListBean, BaseViewHolder> {
    public MerchantListAdapter(@Nullable List<MerchantBean.DataBean.TeamUpsBean.ListBean> data) {
        super(R.layout.item_home_pay_new, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MerchantBean.DataBean.TeamUpsBean.ListBean item) {
        // Both views are set on every bind so that a recycled row cannot keep another state.
        holder.setGone(R.id.ll_top, true);
        holder.setVisible(R.id.view_bottom, true);

        holder.setText(R.id.tv_item_title, item.getName());
        holder.setText(R.id.tv_team_mode,item.getGameTypeLabel());
        String lowestPurchaseOptionPrice = item.getLowestPurchaseOptionPrice();
        String unitPrice = item.getUnitPrice();
        // The option price is shown only when both strings are non-blank and it parses lower than
        // the unit price. For example, option "9.90" and unit "12.00" give ￥9, then .90 scaled to
        // 0.7, then 起.
        if(StringUtils.isNotBlank(lowestPurchaseOptionPrice) && StringUtils.isNotBlank(unitPrice) && (Double.parseDouble(lowestPurchaseOptionPrice)<Double.parseDouble(unitPrice))){
            RxTextTool.getBuilder("")
                    .append("￥")
                    .append(lowestPurchaseOptionPrice.substring(0,lowestPurchaseOptionPrice.indexOf(".")))
                    .append(lowestPurchaseOptionPrice.substring(lowestPurchaseOptionPrice.indexOf(".")))
                    .setProportion(0.7f)
                    .append(" 起")
                    .into(((TextView)holder.getView(R.id.tv_item_price)));
        }else {
            // Otherwise the unit price is shown alone, split at its dot if it has one. "12.50"
            // gives ￥12 and a scaled .50, while "12" falls through to the plain text ￥12.
            if (StringUtils.isNotBlank(unitPrice) && unitPrice.contains(".")) {
                RxTextTool.getBuilder("")
                        .append("￥")
                        .append(unitPrice.substring(0,unitPrice.indexOf(".")))
                        .append(unitPrice.substring(unitPrice.indexOf(".")))
                        .setProportion(0.7f)
                        .append("")
                        .into(((TextView)holder.getView(R.id.tv_item_price)));
            }else {
                holder.setText(R.id.tv_item_price, "￥"+item.getUnitPrice());
            }
        }

        // Max is the total and progress is the sold count, so a total of 100 with 30 sold fills 30
        // percent. The label below is built from the available and total counts, for example
        // 余70/共100.
        ProgressBar pbItem = holder.getView(R.id.pb_item);
        pbItem.setVisibility(View.VISIBLE);
        pbItem.setMax(item.getTotalQuantity());
        pbItem.setProgress(item.getTotalSoldQuantity());

        holder.setText(R.id.tv_item_total, "余"+item.getAvailableQuantity() + "/共" + item.getTotalQuantity());
        // The cover is loaded only for a non-blank key, which is appended to a fixed image host.
        if (StringUtils.isNotBlank(item.getTeamUpCoverImageKey())) {
            BitmapUtils.bitmapBanner(getContext(), holder.getView(R.id.iv_item), "https://img.example" + item.getTeamUpCoverImageKey());
        }
    }

}
