/*
 * Binds each card-secret list item into one striped table row. Missing text fields and
 * non-positive prices show "--", and a status icon is hidden or shown from a status code. It also
 * fills a headline name, choosing between the player name and the card set, and tints that
 * headline by rarity level. The headline is set once during binding, then set again in a posted
 * Runnable once the two name views are laid out and their line counts are known.
 */
package com.ixvirel.kalazan.mobile.ui.kami.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.kami.bean.KmListBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class KmCardListAdapter extends BaseQuickAdapter<KmListBean.DataBean.SecretListBean.ListBean, BaseViewHolder> {


    public KmCardListAdapter(@Nullable List<KmListBean.DataBean.SecretListBean.ListBean> data) {
        super(R.layout.item_km_card_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, KmListBean.DataBean.SecretListBean.ListBean reparItem) {
        //设置position达成条纹效果
        int position = holder.getLayoutPosition();
        // Even layout positions get the secondary row colour and odd ones the primary, so position
        // 0 is secondary, 1 is primary and 2 is secondary again, giving alternating stripes.
        if (position % 2 == 0) {
            holder.setBackgroundColor(R.id.ll_card, getContext().getResources().getColor(R.color.table_secondary_row));
        } else {
            holder.setBackgroundColor(R.id.ll_card, getContext().getResources().getColor(R.color.table_primary_row));
        }

        if (StringUtils.isNotBlank(reparItem.getPlayerEnName())) {
            holder.setText(R.id.tv_one_name, reparItem.getPlayerEnName());
        } else {
            holder.setText(R.id.tv_one_name, "--");
        }

        if (StringUtils.isNotBlank(reparItem.getSeq())) {
            holder.setText(R.id.tv_one_name_e, reparItem.getSeq() + "");
        } else {
            holder.setText(R.id.tv_one_name_e, "--");
        }

        if (StringUtils.isNotBlank(reparItem.getCardSet())) {
            holder.setText(R.id.tv_two_name, reparItem.getCardSet());
        } else {
            holder.setText(R.id.tv_two_name, "--");
        }

        // Only a price above zero is printed, so a price of 0 shows "--" rather than "0"; the
        // buyout price below follows the same rule.
        if (reparItem.getHighestPrice() > 0) {
            holder.setText(R.id.tv_two_name_e, reparItem.getHighestPrice() + "");
        } else {
            holder.setText(R.id.tv_two_name_e, "--");
        }

        if (reparItem.getBuyoutPrice() > 0) {
            holder.setText(R.id.tv_three_code, reparItem.getBuyoutPrice() + "");
        } else {
            holder.setText(R.id.tv_three_code, "--");
        }

        holder.setText(R.id.tv_three_ka, "查看");

        // Code 100 hides the icon and 200 shows it; any other code leaves the icon in whatever
        // state the reused row view already had.
        if (reparItem.getSecretDealingStatus() == 100) {
            holder.setGone(R.id.iv_status, true);
        } else if (reparItem.getSecretDealingStatus() == 200) {
            holder.setVisible(R.id.iv_status, true);
        }

        //卡密名字优化
        if (StringUtils.isEmpty(reparItem.getCardSet())) {
            // This first pass only fills the headline when one of the two names is empty; when
            // both are present, the headline is left for the posted Runnable to decide.
            holder.setText(R.id.tv_one_name_new, reparItem.getPlayerEnName());
        } else if (StringUtils.isEmpty(reparItem.getPlayerEnName())) {
            holder.setText(R.id.tv_one_name_new, reparItem.getCardSet());
        }
        TextView tvName = holder.getView(R.id.tv_one_name);
        TextView tvCard = holder.getView(R.id.tv_two_name);
        // 显示行数较多的那一个名字
        tvCard.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, when getLineCount reflects real wrapping. The card set wins
                // if it wraps to more lines or the player name is empty; for example, 3 lines
                // against 2 picks the card set, while 2 against 2 keeps the player name.
                if (tvCard.getLineCount() > tvName.getLineCount() || StringUtils.isEmpty(reparItem.getPlayerEnName())) {
                    holder.setText(R.id.tv_one_name_new, reparItem.getCardSet());
                } else {
                    holder.setText(R.id.tv_one_name_new, reparItem.getPlayerEnName());
                }
            }
        });


        //设置稀有度
        if (StringUtils.isNotBlank(reparItem.getRareLevel())) {
            // Rarity strings "100" to "400" each select a gradient background; a blank value or
            // any other string leaves the headline background unchanged.
            switch (reparItem.getRareLevel()) {
                case "100":
                    holder.setBackgroundResource(R.id.tv_one_name_new, R.drawable.shape_gradient_green);
                    break;
                case "200":
                    holder.setBackgroundResource(R.id.tv_one_name_new, R.drawable.shape_gradient_blue);
                    break;
                case "300":
                    holder.setBackgroundResource(R.id.tv_one_name_new, R.drawable.shape_gradient_zi);
                    break;
                case "400":
                    holder.setBackgroundResource(R.id.tv_one_name_new, R.drawable.shape_gradient_yellow);
                    break;
                default:
                    break;
            }
        }

    }
}
