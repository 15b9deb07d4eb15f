/*
 * Shows a bottom sheet of two payment rows, either of which can be hidden. Tapping a row's radio
 * button runs that row's listener and closes the sheet at once, so there is no separate confirm
 * step.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ixvirel.kalazan.mobile.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class PayPopupView extends BottomPopupView {

    private Context mContext;
    OnConfirmListener confirmListener1;
    OnConfirmListener confirmListener2;
    /**
     * Both flags default to false, so the one- and three-argument constructors show both rows.
     */
    private boolean isHideAli = false;
    private boolean isHideWX = false;

    public PayPopupView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The first listener answers the rb_wx button and the second answers rb_zfb, in every
     * constructor.
     */
    public PayPopupView(@NonNull Context context, OnConfirmListener confirmListener1, OnConfirmListener confirmListener2) {
        super(context);
        mContext = context;
        this.confirmListener1 = confirmListener1;
        this.confirmListener2 = confirmListener2;
    }

    public PayPopupView(@NonNull Context context, boolean isHideAli, OnConfirmListener confirmListener1, OnConfirmListener confirmListener2) {
        super(context);
        mContext = context;
        this.isHideAli = isHideAli;
        this.confirmListener1 = confirmListener1;
        this.confirmListener2 = confirmListener2;
    }

    public PayPopupView(@NonNull Context context, boolean isHideAli, boolean isHideWX, OnConfirmListener confirmListener1, OnConfirmListener confirmListener2) {
        super(context);
        mContext = context;
        this.isHideAli = isHideAli;
        this.isHideWX = isHideWX;
        this.confirmListener1 = confirmListener1;
        this.confirmListener2 = confirmListener2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final ImageView ivDelete = findViewById(R.id.iv_delete);
        final RadioButton rbWx = findViewById(R.id.rb_wx);
        final RadioButton rbZfb = findViewById(R.id.rb_zfb);
        final RelativeLayout rlAli = findViewById(R.id.rl_ali);
        final RelativeLayout rlWx = findViewById(R.id.rl_wx);
        final View viewLine = findViewById(R.id.view_line);
        // The divider is hidden when either row is hidden, and no branch shows it again. With both
        // rows visible, it keeps the layout's own visibility.
        if (isHideAli) {
            viewLine.setVisibility(View.GONE);
            rlAli.setVisibility(View.GONE);
        } else {
            rlAli.setVisibility(View.VISIBLE);
        }
        if (isHideWX) {
            viewLine.setVisibility(View.GONE);
            rlWx.setVisibility(View.GONE);
        } else {
            rlWx.setVisibility(View.VISIBLE);
        }
        // Clicking the radio itself is the choice: the listener runs first, then the sheet
        // dismisses.
        rbWx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmListener1.onConfirm();
                dismiss();
            }
        });
        rbZfb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmListener2.onConfirm();
                dismiss();
            }
        });
        // The close icon dismisses without calling either listener.
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {

        return R.layout.view_pay_bottom4;
    }

}
