/*
 * Shows each RankStateBean's name in an item_rank_state2 row, giving selected entries the blue2
 * background and unselected ones the gray4 background.
 */
package com.ixvirel.kalazan.mobile.ui.rank.adapter;

import androidx.annotation.Nullable;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.rank.bean.RankStateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RankState2Adapter extends BaseQuickAdapter<RankStateBean, BaseViewHolder> {
    public RankState2Adapter(@Nullable List<RankStateBean> data) {
        super(R.layout.item_rank_state2, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RankStateBean item) {
        helper.setText(R.id.tv_state, item.getName());
        // Setting a background in both branches keeps recycled rows from showing a stale
        // selection; the text colour is not changed here.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.tv_state, R.drawable.bg_common_blue2);
        } else {
            helper.setBackgroundResource(R.id.tv_state, R.drawable.bg_common_gray4);
        }
    }
}
