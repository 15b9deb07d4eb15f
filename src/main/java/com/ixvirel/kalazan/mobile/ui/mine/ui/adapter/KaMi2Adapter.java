/*
 * Shows each card item from KaMiBean as an item_kami row with its name and at most one of three
 * status labels, chosen from the dealing, opening and status codes.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.adapter;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.KaMiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class KaMi2Adapter extends BaseQuickAdapter<KaMiBean.DataBean.ListBean, BaseViewHolder> {

    public KaMi2Adapter(List<KaMiBean.DataBean.ListBean> data) {
        super(R.layout.item_kami, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, KaMiBean.DataBean.ListBean item) {

        holder.setText(R.id.tv_km_name, item.getCardName());

        // A dealing status of 200 takes precedence: it shows tv_km_sale and hides both other
        // labels without reading the other codes. Otherwise opening status 1 is checked before
        // status 2, so an item that matches both shows tv_km_no.
        if (item.getSecretDealingStatus() == 200) {
            holder.setVisible(R.id.tv_km_sale, true);
            holder.setGone(R.id.tv_km_no, true);
            holder.setGone(R.id.tv_km_yes, true);
        } else {
            holder.setGone(R.id.tv_km_sale, true);

            if (item.getOpeningStatus() == 1) {
                holder.setVisible(R.id.tv_km_no, true);
                holder.setGone(R.id.tv_km_yes, true);
            } else if(item.getStatus() == 2) {
                holder.setVisible(R.id.tv_km_yes, true);
                holder.setGone(R.id.tv_km_no, true);
            }  else {
                holder.setGone(R.id.tv_km_yes, true);
                holder.setGone(R.id.tv_km_no, true);
            }
        }
    }
}
