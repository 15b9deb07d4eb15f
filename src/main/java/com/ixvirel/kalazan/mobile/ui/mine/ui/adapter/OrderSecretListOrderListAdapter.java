/*
 * Binds each order row of a two-level list: the order serial number plus a nested RecyclerView
 * whose OrderSecretListSecretListAdapter lists that order's secrets. The order's
 * getAreSecretsSelectable flag decides what a tap on a nested secret does. In selection mode the
 * tap toggles the secret's select flag and posts an EventCateBean. Otherwise it opens the bid-info
 * action sheet through DialogManager. The same flag goes to the nested adapter to show or hide its
 * checkboxes.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.home.bean.EventCateBean;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.bean.ContractSecretsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单卡密列表-订单列表适配器
 */
public class OrderSecretListOrderListAdapter extends BaseQuickAdapter<ContractSecretsBean.ContractSecretsItemBean, BaseViewHolder> {

    private String teamUpId;//组队id
    private HashMap<String, Object> map;
    //构造方法
    public OrderSecretListOrderListAdapter(List<ContractSecretsBean.ContractSecretsItemBean> data) {
        super(R.layout.item_order_secret_list_order_list, data);
    }
    /**
     * Uses the same layout as the one-argument constructor and also keeps teamUpId, which the
     * other constructor leaves null.
     */
    public OrderSecretListOrderListAdapter(List<ContractSecretsBean.ContractSecretsItemBean> data,String teamUpId) {
        super(R.layout.item_order_secret_list_order_list, data);
        this.teamUpId = teamUpId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractSecretsBean.ContractSecretsItemBean item) {

        //订单编号
        helper.setText(R.id.tv_sn, "订单编号："+item.getSerialNumber());

        //这里的recyclerView是订单列表内的卡密列表，所以这个recyclerView是内嵌的recyclerView，适配的过程和用法和外部订单列表recyclerView一样
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A fresh nested adapter is built on every bind, so it wraps the current order's
        // getSecretList and its listeners capture this order's item rather than a recycled one.
        OrderSecretListSecretListAdapter orderSecretListSecretListAdapter = new OrderSecretListSecretListAdapter(item.getSecretList());
        recyclerView.setAdapter(orderSecretListSecretListAdapter);

        //添加和处理item条目其他控件的监听事件
        orderSecretListSecretListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // In selection mode the secret's select flag is flipped, the event is posted and
                // the nested list is refreshed so its checkbox redraws. The nested convert
                // detaches the checkbox listener before setChecked, so this refresh does not post
                // a second event.
                if(item.getAreSecretsSelectable()){
                    item.getSecretList().get(position).setSelect(!item.getSecretList().get(position).isSelect());
                    EventBus.getDefault().post(new EventCateBean("",4));
                    adapter.notifyDataSetChanged();
                }else {
                    //点击item条目，也就是卡密，然后呼出竞标信息弹框的方法，并传递相关参数
                    DialogManager.showOrderSecretListSecretBidInfoActionSheet(getContext(),item.getSecretList().get(position).getId()+"",item.getSecretList().get(position).getCurrentBidPrice());
                }
            }
        });
        // Taps on the bid price container go to the child listener below, which opens the bid-info
        // sheet in either selection mode.
        orderSecretListSecretListAdapter.addChildClickViewIds(R.id.ll_secret_bid_price_container);
        orderSecretListSecretListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {//处理item的子条目的监听事件
                //点击item条目，也就是卡密，然后呼出竞标信息弹框的方法，并传递相关参数
                DialogManager.showOrderSecretListSecretBidInfoActionSheet(getContext(),item.getSecretList().get(position).getId()+"",item.getSecretList().get(position).getCurrentBidPrice());
            }
        });

        // The nested convert reads this flag, so it applies to the nested rows bound after this
        // call.
        orderSecretListSecretListAdapter.setCheckBoxState(item.getAreSecretsSelectable());

    }
}
