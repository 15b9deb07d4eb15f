/*
 * Draws bottom-pop rows from SelectBean items. The selected row gets orange text and a visible
 * tick image; every other row gets the small-title colour and no image.
 */
package com.ixvirel.kalazan.mobile.adapter;

import android.content.Context;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.collage.bean.SelectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PopBottomAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {

    public PopBottomAdapter(Context mContext, List<SelectBean> list ) {
        super(R.layout.item_pop_bottom, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectBean item) {
        helper.setText(R.id.tv_txt, item.getName());
		// Both branches set the colour and the image, because a recycled row may still carry the
		// other state.
		if (item.isSelect()){
			helper.setTextColor(R.id.tv_txt, getContext().getResources().getColor(R.color.orange));
			helper.setVisible(R.id.iv_nike, true);
		} else {
			helper.setTextColor(R.id.tv_txt, getContext().getResources().getColor(R.color.color_txt_title_small));
			helper.setGone(R.id.iv_nike, true);
		}
    }
}
