/*
 * Binds one shipment group: a status-styled frame, recipient and courier details, and a nested
 * RecyclerView of the group's orders driven by ShippedOrderItemAdapter. Tapping an order number in
 * the nested list posts a ScanCodeMessageEvent with that order's serial number on the default
 * EventBus, where its subscribers handle the tap.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.ScanCodeMessageEvent;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.TeamAndOrdersBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShippedOrderAdapter extends BaseQuickAdapter<TeamAndOrdersBean.DataBean.ItemListBean, BaseViewHolder> {


    public ShippedOrderAdapter(List<TeamAndOrdersBean.DataBean.ItemListBean> data) {

        super(R.layout.item_shipped_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamAndOrdersBean.DataBean.ItemListBean item) {
        // Shipped groups get the green frame, a green 已发货 status and the express block. Unshipped
        // groups get the blue frame, an orange 待发货 status and the express block set to GONE, so it
        // takes no space.
        if (item.isShipped()){
            helper.setBackgroundResource(R.id.rl_ship,R.drawable.shape_gradient_green_line);
            helper.setText(R.id.tv_order_status,"已发货");
            helper.setTextColorRes(R.id.tv_order_status,R.color.green);
            helper.setVisible(R.id.ll_express_info,true);
        } else {
            helper.setBackgroundResource(R.id.rl_ship,R.drawable.shape_gradient_blue_line);
            helper.setText(R.id.tv_order_status,"待发货");
            helper.setTextColorRes(R.id.tv_order_status,R.color.orange_color);
            helper.setGone(R.id.ll_express_info,true);

        }

        // These texts are filled for either status, including the courier fields inside the hidden
        // express block.
        helper.setText(R.id.tv_recipient,"收件人: "+ item.getContactName());
        helper.setText(R.id.tv_mobile,"手机号: "+ item.getPhoneNumber());
        helper.setText(R.id.tv_address,"地址: "+ item.getFullAddress());
        // The delivery method is fixed text, not a field of the item.
        helper.setText(R.id.tv_express_type,"发货方式: 快递");
        helper.setText(R.id.tv_express_company,"快递公司: "+ item.getShippingCourier());
        helper.setText(R.id.tv_express_number,"快递单号: "+ item.getTrackingNumber());
        // A new nested adapter is built on each bind and lists the orders in this group.
        ShippedOrderItemAdapter adapter = new ShippedOrderItemAdapter(item.getOrderList());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        // Only the order-number text in each nested row reports child clicks.
        adapter.addChildClickViewIds(R.id.tv_express_number2);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes item.getOrderList(), the same list the nested adapter was built
                // from, so it resolves to the tapped order's serial number. The event carries the
                // code 5 alongside it.
                EventBus.getDefault().post(new ScanCodeMessageEvent(5,item.getOrderList().get(position).getSerialNumber()));
            }
        });
    }
}
