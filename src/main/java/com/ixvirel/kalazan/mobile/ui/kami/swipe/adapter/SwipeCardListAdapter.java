/*
 * Fills one row of the swipe card list. Each row shows the item's secret name and its one-based
 * position. A label's background colour comes from the item's rarity level.
 */
package com.ixvirel.kalazan.mobile.ui.kami.swipe.adapter;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.bean.SwipeCardBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SwipeCardListAdapter extends BaseQuickAdapter<SwipeCardBean.DataBean, BaseViewHolder> {

    public SwipeCardListAdapter(List<SwipeCardBean.DataBean> data) {
        super(R.layout.item_swipe_card_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SwipeCardBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getSecretName());
        // getAdapterPosition is zero-based, so the first row shows "1". Prefixing with "" makes
        // the value a String, so setText does not treat the int as a string resource id.
        helper.setText(R.id.tv_number, "" + (helper.getAdapterPosition() + 1));

        // Only levels 100–400 colour the label; blank, "500" or other values keep its default grey.
        helper.setBackgroundResource(R.id.tv_label, R.color.tv_gray_light);
        // The grey is set before the switch on every bind, so a reused row that last showed a
        // coloured item starts from grey again.
        if (StringUtils.isNotBlank(item.getRareLevel())) {
            switch (item.getRareLevel()) {
                // Exact string match: "400" gives gold, and "300", "200" and "100" give purple,
                // blue and light green.
                case "400":
                    helper.setBackgroundResource(R.id.tv_label, R.color.gold);
                    break;
                case "300":
                    helper.setBackgroundResource(R.id.tv_label, R.color.purple);
                    break;
                case "200":
                    helper.setBackgroundResource(R.id.tv_label, R.color.blue_txt);
                    break;
                case "100":
                    helper.setBackgroundResource(R.id.tv_label, R.color.green_light);
                    break;
                default:
                    break;
            }
        }
    }
}
