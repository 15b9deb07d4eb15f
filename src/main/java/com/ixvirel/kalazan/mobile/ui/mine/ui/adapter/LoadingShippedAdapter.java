/*
 * Binds team-up entries awaiting shipment to item_shipped rows with id, status label, name,
 * fulfilled-over-total progress and a banner image. A row under report editing shows a tip in
 * place of the progress line and never shows its checkbox. The adapter-wide showCheckBox flag, set
 * through setCheckBoxState, decides whether checkboxes appear at all. Each item's select flag only
 * picks the checked or unchecked image.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.ShippedBean;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LoadingShippedAdapter extends BaseQuickAdapter<ShippedBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Defaults to false, so checkboxes stay hidden until setCheckBoxState(true) is called.
     */
    private boolean showCheckBox;

    public LoadingShippedAdapter(List<ShippedBean.DataBean.ListBean> data) {
        super(R.layout.item_shipped, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShippedBean.DataBean.ListBean item) {
        if (item != null) {
            holder.setText(R.id.tv_order_id, "ID: " + item.getId());
            holder.setText(R.id.tv_order_status, item.getStatusLabel());
            holder.setText(R.id.tv_title, item.getName());
            // For example, 3 of 10 orders fulfilled shows 3/10 after the progress label.
            holder.setText(R.id.tv_progress, "发货进度: " + item.getFulfilledOrdersCount()+ "/" + item.getOrdersCount());
            BitmapUtils.bitmapBanner(getContext(), holder.getView(R.id.iv_item), "https://media.example" + item.getCoverImageKey());

            if (item.isEditingReport()) {
                holder.setVisible(R.id.tv_tip, true);
                holder.setGone(R.id.tv_progress, true);
            } else {
                holder.setVisible(R.id.tv_progress, true);
                holder.setGone(R.id.tv_tip, true);
            }

            AppCompatImageView iv_check = holder.getView(R.id.ck_select);

            if (showCheckBox) {
                if (item.isEditingReport()) {
                    iv_check.setVisibility(View.GONE);
                } else {
                    iv_check.setVisibility(View.VISIBLE);
                }
            } else {
                iv_check.setVisibility(View.GONE);
            }

            // The image is set even when the checkbox is gone, so it is already correct when the
            // checkbox is shown again.
            if (item.isSelect()) {
                holder.setImageResource(R.id.ck_select, R.mipmap.ck_select_soild_blue);
            } else {
                holder.setImageResource(R.id.ck_select, R.mipmap.ck_unselect_stroke_black);
            }
        }
    }

    /**
     * Rebinds every row, because the flag is read only inside convert.
     */
    public void setCheckBoxState(boolean b) {
        this.showCheckBox = b;
        notifyDataSetChanged();
    }
}
