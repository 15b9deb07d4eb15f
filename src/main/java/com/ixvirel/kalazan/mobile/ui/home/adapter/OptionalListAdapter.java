/*
 * Shows one of two mutually exclusive images for each SecretsBean entry in item_optional_list,
 * chosen by its availability flag; nothing else from the entry is bound.
 */
package com.ixvirel.kalazan.mobile.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.bean.SecretsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OptionalListAdapter extends BaseQuickAdapter<SecretsBean.DataBean, BaseViewHolder> {

    public OptionalListAdapter(@Nullable List<SecretsBean.DataBean> data) {
        super(R.layout.item_optional_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SecretsBean.DataBean item) {
        // Each branch sets both views, so a recycled row never shows both images or neither.
        if (item.isIsAvailable()) {
            helper.setVisible(R.id.iv_optional, true);
            helper.setGone(R.id.iv_optional_sold, true);
        }else{
            helper.setVisible(R.id.iv_optional_sold, true);
            helper.setGone(R.id.iv_optional, true);
        }


    }
}
