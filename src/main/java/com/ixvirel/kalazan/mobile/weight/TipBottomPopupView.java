package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvirel.kalazan.mobile.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom sheet explaining how a team-up works, with a close button. The other tip sheets reuse it
 * with their own title and text.
 */
public class TipBottomPopupView extends BottomPopupView {

    private final int titleRes;
    private final int contentRes;

    public TipBottomPopupView(@NonNull Context context) {
        this(context, R.string.own_tip_pin_title, R.string.own_tip_pin_content);
    }

    protected TipBottomPopupView(@NonNull Context context, int titleRes, int contentRes) {
        super(context);
        this.titleRes = titleRes;
        this.contentRes = contentRes;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_tip_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_tip_title)).setText(titleRes);
        ((TextView) findViewById(R.id.tv_tip_content)).setText(contentRes);
        findViewById(R.id.iv_tip_close).setOnClickListener(v -> dismiss());
    }
}
