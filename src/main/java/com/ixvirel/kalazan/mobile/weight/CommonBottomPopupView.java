/*
 * Bottom sheet that shows a title and a tip with confirm and cancel buttons, and reports
 * confirmation through the KmBottomPopupView.OnKmPay callback passed in. Cancel only closes the
 * sheet; confirm calls back with 1 and the title, then closes.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.lxj.xpopup.core.BottomPopupView;

public class CommonBottomPopupView extends BottomPopupView {
    private String strTitle,strTip;
    private Context mContext;
    private KmBottomPopupView.OnKmPay onKmPay;
    public CommonBottomPopupView(Context mContext, String strTitle, String strTip, KmBottomPopupView.OnKmPay onKmPay) {
        super(mContext);
        this.mContext = mContext;
        this.strTitle = strTitle;
        this.strTip = strTip;
        this.onKmPay = onKmPay;
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_tip = findViewById(R.id.tv_tip);
        Button btn_ok = findViewById(R.id.btn_ok);
        Button btn_esc = findViewById(R.id.btn_esc);
        tv_title.setText(strTitle);
        tv_tip.setText(strTip);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is passed back so one callback can tell which sheet was confirmed; the
                // callback is called without a null check.
                onKmPay.onKmPayClick(1,strTitle);
                dismiss();
            }
        });
        btn_esc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_common_dialog;
    }
}
