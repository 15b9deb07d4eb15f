/*
 * Binds one winning report row with its formatted release time and the first of its image keys,
 * and shows two marker views on every third row.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.adapter;

import android.widget.ImageView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.WinningBean;
import com.ixvirel.kalazan.mobile.utils.TimeUtils;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WinningAdapter extends BaseQuickAdapter<WinningBean.ListBean, BaseViewHolder> {

    public WinningAdapter(List<WinningBean.ListBean> data) {
        super(R.layout.item_winning , data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WinningBean.ListBean item) {
        // The markers show when the layout position minus one is a multiple of 3. Positions 1, 4
        // and 7 show them, while position 0 gives -1 % 3 = -1 in Java and stays hidden.
        if ((helper.getLayoutPosition() -1)%3==0){
            helper.setVisible(R.id.view,true);
            helper.setVisible(R.id.view_start,true);
        }else {
            helper.setGone(R.id.view,true);
            helper.setGone(R.id.view_start,true);

        }
        // The release time is passed through TimeUtils.formatDate rather than shown raw.
        helper.setText(R.id.tv_time,TimeUtils.formatDate(item.getReportReleasedAt()));

        // Only the first image key is loaded. With no keys the image view is cleared.
        if (item.getImageKeys() != null && item.getImageKeys().size() > 0 ){
            BitmapUtils.bitmap(getContext(),(ImageView) helper.getView(R.id.iv),"https://images.example"+item.getImageKeys().get(0));
        }else {
            ((ImageView) helper.getView(R.id.iv)).setImageDrawable(null);
        }
    }
}
