/*
 * Draws each swipe card row. convert is called once for each bound item from the list given to the
 * constructor. The exact rarity level string chooses a background image for iv and a top overlay
 * for iv_two. Then the card's main picture is loaded into iv_three from a fixed prefix plus the
 * item's picture path.
 */
package com.ixvirel.kalazan.mobile.ui.kami.swipe.adapter;

import android.widget.ImageView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.bean.SwipeCardBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SwipeCardAdapter extends BaseQuickAdapter<SwipeCardBean.DataBean, BaseViewHolder> {

    public SwipeCardAdapter(List<SwipeCardBean.DataBean> data) {
        super(R.layout.item_swipe_card, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SwipeCardBean.DataBean bean) {
        // Only exact strings match: "400" gives the yellow background and yellow top, while values
        // such as "0400" or " 400" go to default and change neither image.
        if (StringUtils.isNotBlank(bean.getRareLevel())) {
            switch (bean.getRareLevel()) {
                case "500":
                    // Level "500" sets only iv and clears iv_two.
                    holder.setImageResource(R.id.iv, R.mipmap.bg_swipe_splash);
                    ((ImageView) holder.getView(R.id.iv_two)).setImageDrawable(null);
                    break;
                case "400":
                    holder.setImageResource(R.id.iv, R.mipmap.bg_swipe_yellow);
                    holder.setImageResource(R.id.iv_two, R.mipmap.bg_swipe_yellow_top);
                    break;
                case "300":
                    holder.setImageResource(R.id.iv, R.mipmap.bg_swipe_zi);
                    holder.setImageResource(R.id.iv_two, R.mipmap.bg_swipe_zi_top);
                    break;
                case "200":
                    holder.setImageResource(R.id.iv, R.mipmap.bg_swipe_blue);
                    holder.setImageResource(R.id.iv_two, R.mipmap.bg_swipe_blue_top);
                    break;
                case "100":
                    holder.setImageResource(R.id.iv, R.mipmap.bg_swipe_green);
                    holder.setImageResource(R.id.iv_two, R.mipmap.bg_swipe_green_top);
                    break;
                default:
                    break;
            }
        }

        // This runs for every item whatever its level, and getPrimaryPicUrl() is appended to the
        // prefix as-is, with no separator added.
        BitmapUtils.bitmapBanner(getContext(),
                (ImageView) holder.getView(R.id.iv_three),
                "https://cs.example" + bean.getPrimaryPicUrl());
    }
}
