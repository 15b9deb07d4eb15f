/*
 * Shows a bottom sheet with two radio options. When the user confirms, it passes the listener
 * whether the first option is checked.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvirel.kalazan.mobile.R;
import com.lxj.xpopup.core.BottomPopupView;

public class PSAPopupView extends BottomPopupView {

    private Context mContext;
    OnMyConfirmListener confirmListener1;
    /**
     * Both flags default to true: the second option shows, and the first counts as selected until
     * the user changes it.
     */
    private boolean isHaveBSG = true;
    private boolean isPSA = true;

    public PSAPopupView(@NonNull Context context) {
        super(context);
        mContext = context;
    }


    public PSAPopupView(@NonNull Context context, boolean isHaveBSG, OnMyConfirmListener confirmListener1) {
        super(context);
        mContext = context;
        this.isHaveBSG = isHaveBSG;
        this.confirmListener1 = confirmListener1;
    }

    public interface OnMyConfirmListener {
        void onConfirm(boolean isPSA);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final TextView tvReset = findViewById(R.id.tv_reset);
        final TextView tvOk = findViewById(R.id.tv_ok);
        final RadioButton wx = findViewById(R.id.rb_wx);
        final RadioButton zfb = findViewById(R.id.rb_zfb);
        // INVISIBLE rather than GONE keeps the hidden option's space in the row.
        if (isHaveBSG) {
            zfb.setVisibility(View.VISIBLE);
        } else {
            zfb.setVisibility(View.INVISIBLE);
        }
        // isPSA tracks every change to the first option's checked state. That value is what gets
        // reported.
        wx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isPSA = isChecked;
            }
        });
        tvOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the tracked choice and closes the sheet.
                confirmListener1.onConfirm(isPSA);
                dismiss();
            }
        });
        tvReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking the first option again fires the listener above, which sets isPSA back
                // to true.
                wx.setChecked(true);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {

        return R.layout.view_psa_bottom;
    }

}
