/*
 * Inflates item_pay_record for each string in its list. Since convert binds nothing, every row
 * shows the layout as defined and the strings only decide the row count.
 */
package com.ixvirel.kalazan.mobile.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvirel.kalazan.mobile.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PayRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PayRecordAdapter(@Nullable List<String> data) {
        super(R.layout.item_pay_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
    }
}
