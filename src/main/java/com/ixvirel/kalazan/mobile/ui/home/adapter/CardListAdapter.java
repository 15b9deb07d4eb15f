/*
 * Shows card list rows, filling each item_card_list row with the team name, player name, sequence
 * number and card set fields of a list entry, in both Chinese and English where provided. Rows
 * alternate background colours by position so the list reads like a striped table.
 */
package com.ixvirel.kalazan.mobile.ui.home.adapter;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.bean.CardItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CardListAdapter extends BaseQuickAdapter<CardItemBean.DataBean.ListBean,BaseViewHolder> {
    /**
     * Stored from the constructor; convert does not read it.
     */
    private int teamMode;
    public CardListAdapter(List<CardItemBean.DataBean.ListBean> data,int teamMode) {
        super(R.layout.item_card_list, data);
        this.teamMode = teamMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardItemBean.DataBean.ListBean item) {
        // Even positions get the secondary row colour and odd ones the primary colour, so position
        // 0 is table_secondary_row, position 1 table_primary_row, and so on.
        if(helper.getLayoutPosition()%2==0){
            helper.setBackgroundColor(R.id.ll_card,getContext().getResources().getColor(R.color.table_secondary_row));
        }else {
            helper.setBackgroundColor(R.id.ll_card,getContext().getResources().getColor(R.color.table_primary_row));
        }
        helper.setText(R.id.tv_one_name,item.getTeamChName());
        helper.setText(R.id.tv_one_name_e,item.getTeamEnName());
        helper.setText(R.id.tv_two_name,item.getPlayerChName());
        helper.setText(R.id.tv_two_name_e,item.getPlayerEnName());
        helper.setText(R.id.tv_three_code,item.getSeq());
        helper.setText(R.id.tv_three_ka,item.getCardSet());
        helper.setText(R.id.tv_three_ka_code,item.getCardSetNo());
    }
}
