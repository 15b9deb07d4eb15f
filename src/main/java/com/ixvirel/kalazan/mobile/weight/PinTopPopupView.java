/*
 * Shows a static bottom sheet whose only behavior is closing when its delete icon is tapped.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixvirel.kalazan.mobile.R;
import com.lxj.xpopup.core.BottomPopupView;

public class PinTopPopupView extends BottomPopupView {

    private Context mContext;

    public PinTopPopupView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The icon dismisses the sheet, and no result is passed back to the caller.
        final ImageView ivDelete = findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {

        return R.layout.view_pin_top;
    }

}
