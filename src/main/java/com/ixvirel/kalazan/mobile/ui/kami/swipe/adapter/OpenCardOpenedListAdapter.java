/*
 * Binds each secret item into a list row: its name, a 1-based row number and a rarity-colored
 * label. BaseQuickAdapter calls convert once per bound row, passing the holder for that row's
 * views and the item at its position.
 */
package com.ixvirel.kalazan.mobile.ui.kami.swipe.adapter;

import androidx.annotation.NonNull;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.bean.ContractSecretsBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OpenCardOpenedListAdapter extends BaseQuickAdapter<ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean, BaseViewHolder> {
    public OpenCardOpenedListAdapter(List<ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean> data) {
        super(R.layout.item_open_card_opened_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Adapter positions start at zero, so the first row shows 1; appending "" turns the int
        // into the String that setText takes.
        helper.setText(R.id.tv_number, (helper.getAdapterPosition() + 1) + "");
        // A null rarity or BLANK keeps the label's default grey.
        helper.setBackgroundResource(R.id.tv_label, R.color.tv_gray_light);
        // The grey is set before the switch on every bind because holders are reused; without it a
        // recycled row would keep the previous item's color when this item has no rarity.
        if (item.getRarityCode() != null && StringUtils.isNotBlank(item.getRarityCode().name())) {
            switch (item.getRarityCode()) {
                case BLANK:
                    break;
                case BLUE:
                    helper.setBackgroundResource(R.id.tv_label, R.color.blue_txt);
                    break;
                case GOLD:
                    helper.setBackgroundResource(R.id.tv_label, R.color.gold);
                    break;
                case GREEN:
                    helper.setBackgroundResource(R.id.tv_label, R.color.green_light);
                    break;
                case PURPLE:
                    helper.setBackgroundResource(R.id.tv_label, R.color.purple);
                    break;
            }
        }
    }
}
