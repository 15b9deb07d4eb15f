/*
 * Bottom sheet offering to place a quote with an amount of points given as strHigher; it shares
 * its layout and flow with KmPayZDPopupView. onCreate labels the pay button with the amount, and
 * that button sends type 1 with strHigher to OnKmPay and closes. The close and submit buttons only
 * dismiss.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * desc   : 自定义弹窗
 */
public class KmPayZFPopupView extends BottomPopupView  {
    private Context mContext;
    /**
     * Amount as text, shown in the label and passed to the callback unchanged.
     */
    private String strHigher;
    private KmBottomPopupView.OnKmPay onKmPay;
    public KmPayZFPopupView(Context context , String strHigher, KmBottomPopupView.OnKmPay onKmPay) {
        super(context);
        this.mContext = context;
        this.strHigher = strHigher;
        this.onKmPay = onKmPay;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_km_shop_pay_zf;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView delete = findViewById(R.id.iv_delete);

        Button btnPayFixed = findViewById(R.id.btn_pay_fixed);
        Button btnSubmit = findViewById(R.id.btn_submit);

        btnPayFixed.setText("使用" + strHigher + "赞分进行报价");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnPayFixed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKmPay.onKmPayClick(1 ,strHigher );
                dismiss();
            }
        });
        // Submit closes without any callback.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
