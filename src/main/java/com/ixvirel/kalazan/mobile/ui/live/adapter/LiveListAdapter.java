/*
 * Fills each item_live_list row from a live item. It sets the anchor name, the title, the start
 * time and the cover image, then shows at most one of the living icon, the state label and the
 * time according to the live status. Visibility is reset on every bind before the status switch is
 * applied.
 */
package com.ixvirel.kalazan.mobile.ui.live.adapter;

import android.widget.ImageView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.live.bean.LiveBean;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 直播列表
 */
public class LiveListAdapter extends BaseQuickAdapter<LiveBean.DataBean.ListBean, BaseViewHolder> {
    public LiveListAdapter(List<LiveBean.DataBean.ListBean> data) {
        super(R.layout.item_live_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveBean.DataBean.ListBean item) {
        // The anchor name is cast to String. A non-String value would throw ClassCastException
        // while the row is bound.
        holder.setText(R.id.tv_live_name, (String) item.getAnchorName());
        holder.setText(R.id.tv_live_title, item.getLiveName());
        holder.setText(R.id.tv_live_time, item.getStartAt());

        // The cover image URL is loaded into the iv view through BitmapUtils.bitmapBanner.
        BitmapUtils.bitmapBanner(getContext(), (ImageView) holder.getView(R.id.iv), item.getCoverImageUrl());
        // Status 101 shows the living icon, 102 shows the state label, and 103 to 107 show the
        // time. Status 0 and any other value keep the layout's defaults: the time shows, the icon
        // and the state label don't.
        holder.setGone(R.id.iv_living, true);
        holder.setGone(R.id.tv_live_state, true);
        holder.setVisible(R.id.tv_live_time, true);
        // The three resets run on every bind. Because of that, a holder reused from a 101 or 102
        // item does not keep that item's icon or label.
        switch (item.getLiveStatus()) {
            case 0:
                break;
            case 101:
                holder.setVisible(R.id.iv_living, true);
                holder.setGone(R.id.tv_live_state, true);
                holder.setGone(R.id.tv_live_time, true);
                break;
            case 102:
                holder.setVisible(R.id.tv_live_state, true);
                holder.setGone(R.id.iv_living, true);
                holder.setGone(R.id.tv_live_time, true);
                break;
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
                holder.setVisible(R.id.tv_live_time, true);
                holder.setGone(R.id.iv_living, true);
                holder.setGone(R.id.tv_live_state, true);
                break;
            default:
                break;
        }

    }
}
