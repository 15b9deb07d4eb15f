/*
 * Same row rendering as the SelectBean version, but for OptionCommonBean items and their
 * isSelected flag. Selected rows get orange text and the tick image; the rest get the small-title
 * colour and no image.
 */
package com.ixvirel.kalazan.mobile.adapter;

import android.content.Context;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.collage.bean.OptionCommonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PopBottomAdapter2 extends BaseQuickAdapter<OptionCommonBean, BaseViewHolder> {

	public PopBottomAdapter2(Context context, List<OptionCommonBean> list ) {
        super(R.layout.item_pop_bottom, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionCommonBean item) {
        helper.setText(R.id.tv_txt, item.getName());
		// Each branch resets both the text colour and the image, so a reused row never keeps stale
		// styling.
		if (item.isSelected()){
			helper.setTextColor(R.id.tv_txt, getContext().getResources().getColor(R.color.orange));
			helper.setVisible(R.id.iv_nike, true);
		} else {
			helper.setTextColor(R.id.tv_txt, getContext().getResources().getColor(R.color.color_txt_title_small));
			helper.setGone(R.id.iv_nike, true);
		}
    }
}
