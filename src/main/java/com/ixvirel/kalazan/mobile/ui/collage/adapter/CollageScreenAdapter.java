/*
 * Shows OptionCommonBean filter options as rows with a title and a checkbox whose ticked state
 * comes from the item's temporary selection flag. A tap on a checkbox sends only the option's name
 * to the listener set through setCollageScreenChangeListener. The adapter itself never changes the
 * selection flag.
 */
package com.ixvirel.kalazan.mobile.ui.collage.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.collage.bean.OptionCommonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CollageScreenAdapter extends BaseQuickAdapter<OptionCommonBean, BaseViewHolder> {
    public CollageScreenAdapter(List<OptionCommonBean> data) {
        super(R.layout.item_collage_screen, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionCommonBean item) {
        helper.setText(R.id.tv_title, item.getName());
        CheckBox ck = helper.getView(R.id.ck);
        // The checked state is set before the listener is attached, so a recycled row shows this
        // item's state and not the previous one's.
        ck.setChecked(item.isSelectedTemporary());
        ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so setCollageScreenChangeListener must
                // be called before the user can tap a checkbox.
                mCollageScreenChangeListener.onSelect(item.getName());
            }
        });
    }

    /**
     * Receives the name of each option the user taps; set through setCollageScreenChangeListener.
     */
    private CollageScreenChangeListener mCollageScreenChangeListener;

    public void setCollageScreenChangeListener(CollageScreenChangeListener listener) {
        this.mCollageScreenChangeListener = listener;
    }

    /**
     * Reports a tapped option by its name only, so option names are what identify the options.
     */
    public interface CollageScreenChangeListener {
        void onSelect(String name);
    }


}
