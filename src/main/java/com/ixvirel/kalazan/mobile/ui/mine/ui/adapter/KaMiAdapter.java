/*
 * Shows each secret item of an order as an item_kami row with its name and at most one of the
 * sale, yes and no labels, picked from the sold flag and the nullable winning flag.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.adapter;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.OrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class KaMiAdapter extends BaseQuickAdapter<OrderBean.SecretItemsBean, BaseViewHolder> {

    private int state;

    public KaMiAdapter(List<OrderBean.SecretItemsBean> data, int state) {
        super(R.layout.item_kami, data);
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean.SecretItemsBean item) {


        holder.setText(R.id.tv_km_name, item.getName());

        // Sold items take precedence and hide both result labels, whatever winning holds.
        if (item.getSold()) {
            holder.setVisible(R.id.tv_km_sale, true);
            holder.setGone(R.id.tv_km_no, true);
            holder.setGone(R.id.tv_km_yes, true);
        } else {
            holder.setGone(R.id.tv_km_sale, true);

            // Winning has three outcomes: null is checked first so it is never unboxed, and it
            // hides both labels; true shows tv_km_yes and false shows tv_km_no.
            if (item.getWinning() != null) {
                if (item.getWinning()) {
                    holder.setVisible(R.id.tv_km_yes, true);
                    holder.setGone(R.id.tv_km_no, true);
                } else {
                    holder.setVisible(R.id.tv_km_no, true);
                    holder.setGone(R.id.tv_km_yes, true);
                }
            } else {
                holder.setGone(R.id.tv_km_yes, true);
                holder.setGone(R.id.tv_km_no, true);
            }
        }









    }
}
