/*
 * Shows filter options as rows, each with a name, one colour tag picked from the option's rarity
 * value, and a checkbox. The adapter keeps the list it was given, so the checkbox listener can
 * change the selection flag on every option in it. Checking a row clears the flag on all the other
 * options and then redraws the whole list.
 */
package com.ixvirel.kalazan.mobile.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.collage.bean.FilterOptionBean;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.em.RarityEm;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OrderSecretListFilterActionSheetAdapter extends BaseQuickAdapter<FilterOptionBean, BaseViewHolder> {

    /**
     * Same list object handed to the base adapter, kept here so the listener can walk every
     * option, not just the bound one.
     */
    private  List<FilterOptionBean> data;

    public OrderSecretListFilterActionSheetAdapter(List<FilterOptionBean> data) {
        super(R.layout.item_order_secret_list_filter_action_sheet, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterOptionBean bean) {
        holder.setText(R.id.tv_cate_name, bean.getName());
        // The value is compared with the enum constant names, so for example an option whose value
        // is "GOLD" shows only the yellow tag.
        if (bean.getValue().equals(RarityEm.GOLD.name())) {
            holder.setVisible(R.id.tv_yellow, true);
            holder.setGone(R.id.tv_purple, true);
            holder.setGone(R.id.tv_blue, true);
            holder.setGone(R.id.tv_green, true);
        } else if (bean.getValue().equals(RarityEm.PURPLE.name())) {
            holder.setVisible(R.id.tv_purple, true);
            holder.setGone(R.id.tv_yellow, true);
            holder.setGone(R.id.tv_blue, true);
            holder.setGone(R.id.tv_green, true);
        } else if (bean.getValue().equals(RarityEm.BLUE.name())) {
            holder.setVisible(R.id.tv_blue, true);
            holder.setGone(R.id.tv_purple, true);
            holder.setGone(R.id.tv_yellow, true);
            holder.setGone(R.id.tv_green, true);
        } else if (bean.getValue().equals(RarityEm.GREEN.name())) {
            holder.setVisible(R.id.tv_green, true);
            holder.setGone(R.id.tv_purple, true);
            holder.setGone(R.id.tv_blue, true);
            holder.setGone(R.id.tv_yellow, true);
        }

        CheckBox checkBox = holder.getView(R.id.ck_select);
        // Removes the old listener before restoring the checked state. Otherwise a recycled row
        // would fire the previous bean's listener and overwrite that bean's flag.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(bean.getIsSelected());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bean.setIsSelected(isChecked);
                for (int i = 0; i < data.size(); i++) {
                    // The holder's current position picks out the clicked option, so the loop
                    // never clears the bean it has just set.
                    if(i != holder.getAdapterPosition() ) {
                        if(isChecked)   data.get(i).setIsSelected(false);
                    }
                }
                // Redraws every row so that checkboxes whose flags were cleared show as unchecked.
                notifyDataSetChanged();
            }
        });
    }
}
