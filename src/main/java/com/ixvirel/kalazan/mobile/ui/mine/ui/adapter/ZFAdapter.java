/*
 * Binds one balance bill row with its remark, creation time and signed amount.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.adapter;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.ZFBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ZFAdapter extends BaseQuickAdapter<ZFBean.UserBalanceBillListBean.ListBean, BaseViewHolder> {
    /**
     * Rewritten at the start of every convert before it is read, so it only ever holds the current
     * row's sign.
     */
    private String jia;

    public ZFAdapter(List<ZFBean.UserBalanceBillListBean.ListBean> data) {
        super(R.layout.item_my_zf , data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZFBean.UserBalanceBillListBean.ListBean item) {
        // Positive amounts get a leading +, negative amounts already print their own minus sign,
        // and zero gets no sign. For example, a value printing as 5 shows +5, and -3 shows -3.
        if (item.getMoney() > 0){
            jia = "+";
        } else {
            jia = "";
        }
        helper.setText(R.id.tv_zf_name,item.getRemark());
        helper.setText(R.id.tv_zf_time,item.getCreatedAt());
        helper.setText(R.id.tv_zf_number,jia+item.getMoney());



    }
}
