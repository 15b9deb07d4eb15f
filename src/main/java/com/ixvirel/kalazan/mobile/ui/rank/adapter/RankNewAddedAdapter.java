/*
 * Shows each RankStateBean's name in an item_rank_state3 row and marks the selected entries with
 * the blue1 background, all others with the black_blank background.
 */
package com.ixvirel.kalazan.mobile.ui.rank.adapter;

import androidx.annotation.Nullable;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.rank.bean.RankStateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 新上卡牌
 */
public class RankNewAddedAdapter extends BaseQuickAdapter<RankStateBean, BaseViewHolder> {
    public RankNewAddedAdapter(@Nullable List<RankStateBean> data) {
        super(R.layout.item_rank_state3, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RankStateBean item) {
        helper.setText(R.id.tv_state, item.getName());
        // Both branches set the background because recycled rows keep their last one; the text
        // colour is left to the layout.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.tv_state, R.drawable.bg_common_blue1);
        } else {
            helper.setBackgroundResource(R.id.tv_state, R.drawable.bg_common_black_blank);
        }
    }
}
