/*
 * Lays out home grid entries as item cells that are each one fifth of the screen width and 80 dp
 * tall, showing a title and a local icon. The icon comes from the item's url value, which is used
 * as a drawable resource id rather than a web address.
 */
package com.ixvirel.kalazan.mobile.ui.home.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.bean.HomeGvBean;
import com.ixvirel.kalazan.mobile.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeGvAdapter extends BaseQuickAdapter<HomeGvBean, BaseViewHolder> {
    public HomeGvAdapter( List<HomeGvBean> data) {
        super(R.layout.home_gv_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeGvBean item) {
        // Width is the full display width divided by 5 using integer division, so a 1080 px wide
        // screen gives 216 px per cell; the height converts 80 dp to pixels.
        LinearLayout.LayoutParams parameters = new
                LinearLayout.LayoutParams(getScreenWidth()/5,
                DensityUtil.dp2px(getContext(),80));
        helper.getView(R.id.ll_item).setLayoutParams(parameters);
        // A null name leaves the title view as it was.
        if (item.getName()!=null){
            helper.setText(R.id.tv_home_gv_title, item.getName());
        }
        // The url value must hold an Integer resource id; any other type makes this cast throw
        // ClassCastException.
        helper.setImageResource(R.id.iv_home_gv_icon, (Integer) item.getUrl());
    }
    /**
     * Measures the whole display width in pixels, not the width of the list that holds the cells.
     */
    private int getScreenWidth() {
        Context context = getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }
}
