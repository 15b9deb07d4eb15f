/*
 * Binds team-up list entries to the same item_shipped layout used for shipment rows. It fills only
 * the id, a fixed awaiting-shipment status text, the name, the sold-out time in the progress slot
 * and the banner image.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.adapter;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.TeamAndOrdersBean;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LoadingShippedTeamAdapter extends BaseQuickAdapter<TeamAndOrdersBean.DataBean.TeamUpListBean, BaseViewHolder> {

    public LoadingShippedTeamAdapter(List<TeamAndOrdersBean.DataBean.TeamUpListBean> data) {
        super(R.layout.item_shipped, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamAndOrdersBean.DataBean.TeamUpListBean item) {
        // The tip and checkbox views are never touched here, so they keep whatever the layout
        // defines; a null item leaves the row unbound.
        if (item != null) {
            holder.setText(R.id.tv_order_id, "ID: " + item.getId());
            holder.setText(R.id.tv_order_status, "待发货");
            holder.setText(R.id.tv_title, item.getName());
            holder.setText(R.id.tv_progress, "售罄时间: " + item.getSoldOutAt());
            BitmapUtils.bitmapBanner(getContext(), holder.getView(R.id.iv_item), "https://media.example" + item.getImageKey());

        }

    }
}
