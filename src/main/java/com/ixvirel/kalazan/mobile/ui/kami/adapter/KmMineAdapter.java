/*
 * Binds the current user's offer bill rows, showing the paid time, offer name, total paid amount
 * and status name exactly as received, with no conditional handling.
 */
package com.ixvirel.kalazan.mobile.ui.kami.adapter;

import androidx.annotation.Nullable;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.kami.bean.KmDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class KmMineAdapter extends BaseQuickAdapter<KmDetailBean.DataBean.MyTranOfferBillBean, BaseViewHolder> {


    public KmMineAdapter(@Nullable List<KmDetailBean.DataBean.MyTranOfferBillBean> data) {
        super(R.layout.item_km_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KmDetailBean.DataBean.MyTranOfferBillBean item) {
        helper.setText(R.id.tv_time, item.getPaidAt());
        helper.setText(R.id.tv_pay_style, item.getOfferName());
        // The amount is turned into text by concatenating it with an empty string, so it prints in
        // Java's default number format.
        helper.setText(R.id.tv_frequency, item.getTotalPaidAmount() + "");
        helper.setText(R.id.tv_number, item.getStatusName());
    }

}
