/*
 * Shows the view_sex_bottom layout as a bottom sheet. Only its close icon is wired, and it
 * dismisses the popup; no choice is passed back from this code.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixvirel.kalazan.mobile.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * @描述 弹出屏幕底部的dialog
 */

public class SexPopupView extends BottomPopupView {

    private Context mContext;

    public SexPopupView(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Here iv_delete must be an ImageView in the layout, or the assignment fails with a cast
        // error.
        ImageView iv_delete = findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_sex_bottom;
    }
}
