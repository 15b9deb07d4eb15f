/*
 * Binds one order row in ShippedOrderAdapter's nested list, showing only its serial number after
 * the 订单号 label.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.adapter;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.TeamAndOrdersBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ShippedOrderItemAdapter extends BaseQuickAdapter<TeamAndOrdersBean.DataBean.ItemListBean.OrderListBean, BaseViewHolder> {

    public ShippedOrderItemAdapter(List<TeamAndOrdersBean.DataBean.ItemListBean.OrderListBean> data) {
        super(R.layout.item_shipped_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamAndOrdersBean.DataBean.ItemListBean.OrderListBean item) {
        // tv_express_number2 is the view the parent adapter registers for child clicks, so this
        // text is the tap target.
        helper.setText(R.id.tv_express_number2,"订单号: "+ item.getSerialNumber());
    }
}
