/*
 * Binds each address entry to one item_address row. The default-address marker is shown only for
 * the default entry and is removed from the layout otherwise. Province, city and district are
 * joined with no separator above the street line, and a third line holds the contact name and the
 * encoded phone number.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.adapter;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.AddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean.DataBean, BaseViewHolder> {


    public AddressAdapter(List<AddressBean.DataBean> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressBean.DataBean item) {

        if (item.isIsDefaultAddress()) {
            holder.setVisible(R.id.iv_m, true);
        } else {
            holder.setGone(R.id.iv_m, true);
        }
        holder.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getDistrict());
        holder.setText(R.id.tv_address_detail, item.getStreetAddress());
        holder.setText(R.id.tv_address_name, item.getContactName() + " " +  item.getEncodedPhoneNumber());
    }
}
