/*
 * Shows each RankStateBean's name in an item_rank_state row, with selected entries in white text
 * on the blue1 background and unselected ones in sub_title text on the gray2 background.
 */
package com.ixvirel.kalazan.mobile.ui.rank.adapter;

import androidx.annotation.Nullable;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.rank.bean.RankStateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RankStateAdapter extends BaseQuickAdapter<RankStateBean, BaseViewHolder> {
    public RankStateAdapter(@Nullable List<RankStateBean> data) {
        super(R.layout.item_rank_state, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RankStateBean item) {
        helper.setText(R.id.tv_state, item.getName());
        // Both colour and background are set in each branch, because a recycled row would
        // otherwise keep the previous item's look.
        if (item.isSelect()) {
            helper.setTextColorRes(R.id.tv_state, R.color.white);
            helper.setBackgroundResource(R.id.tv_state, R.drawable.bg_common_blue1);
        } else {
            helper.setTextColorRes(R.id.tv_state, R.color.sub_title);
            helper.setBackgroundResource(R.id.tv_state, R.drawable.bg_common_gray2);
        }
    }
}
