/*
 * Shows one item_merchant row per merchant with its name and six team-up counts: scheduled, in
 * progress, sold out, pending streaming, streaming and pending fulfillment.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.adapter;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.PersonInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MerchantAdapter extends BaseQuickAdapter<PersonInfoBean.DataBean.ListBean, BaseViewHolder> {

    public MerchantAdapter(List<PersonInfoBean.DataBean.ListBean> data) {
        super(R.layout.item_merchant, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PersonInfoBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_merchant_name, item.getName());
        // Each count is prefixed with an empty string so a numeric value becomes text and is not
        // taken by the setText overload that expects a string resource id.
        holder.setText(R.id.tv_loading_sale_num, "" + item.getScheduledTeamUpsCount());
        holder.setText(R.id.tv_sale_num,  "" + item.getInProgressTeamUpsCount());
        holder.setText(R.id.tv_be_group_num,  "" + item.getSoldOutTeamUpsCount());
        holder.setText(R.id.tv_loading_live_num,  "" + item.getPendingStreamingTeamUpsCount());
        holder.setText(R.id.tv_living_num,  "" + item.getStreamingTeamUpsCount());
        holder.setText(R.id.tv_loading_consignment_num,  "" + item.getPendingFulfillmentTeamUpsCount());
    }





}
