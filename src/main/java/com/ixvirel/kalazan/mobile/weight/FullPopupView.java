/*
 * Full-screen popup built directly on BasePopupView; its only control is an OK button that closes
 * it.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.shape.view.ShapeButton;
import com.lxj.xpopup.core.BasePopupView;

public class FullPopupView extends BasePopupView {
    public FullPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ShapeButton btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * BasePopupView takes its content from getInnerLayoutId, unlike the bottom and center popups,
     * which use getImplLayoutId.
     */
    @Override
    protected int getInnerLayoutId() {
        return R.layout.veiw_full_popup;
    }
}
