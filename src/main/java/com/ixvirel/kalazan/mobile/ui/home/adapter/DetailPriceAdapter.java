/*
 * Shows tiered price options as item_price rows, each reading the minimum quantity and unit price
 * of a promotion tier. Each item's select flag decides whether it is drawn as the filled,
 * highlighted choice or as an outlined one.
 */
package com.ixvirel.kalazan.mobile.ui.home.adapter;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.bean.TeamUpDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DetailPriceAdapter extends BaseQuickAdapter<TeamUpDetailBean.DataBean.PromotionInfoVosBean, BaseViewHolder> {
    public DetailPriceAdapter( List<TeamUpDetailBean.DataBean.PromotionInfoVosBean> data) {
        super(R.layout.item_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamUpDetailBean.DataBean.PromotionInfoVosBean item) {
        // For a tier with num 10 and price 5 the text reads "单笔满10笔 | 单价5元".
        helper.setText(R.id.tv_item_price,"单笔满"+item.getNum()+"笔 | 单价"+item.getPrice()+"元");
        // The selection state lives on the item itself; this adapter only reads it, so changing a
        // selection means updating the items and refreshing the rows.
        if (item.isSelect()){
            helper.setBackgroundResource(R.id.tv_item_price,R.drawable.bg_common_blue1);
            helper.setTextColorRes(R.id.tv_item_price,R.color.white);
        }else {
            helper.setBackgroundResource(R.id.tv_item_price,R.drawable.bg_common_blue_line1);
            helper.setTextColorRes(R.id.tv_item_price,R.color.color_txt_title);
        }
    }
}
