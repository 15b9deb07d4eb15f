/*
 * Bottom sheet offering to pay with an amount of points given as strHigher. It uses the same
 * layout as KmPayZFPopupView and differs from it only in the button wording. The pay button calls
 * onKmPayClick with type 1 and strHigher, then dismisses. The close and submit buttons only
 * dismiss, so no callback reaches the caller from them.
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
public class KmPayZDPopupView extends BottomPopupView  {
    private Context mContext;
    private String strHigher;
    private com.ixvirel.kalazan.mobile.weight.KmBottomPopupView.OnKmPay onKmPay;
    public KmPayZDPopupView(Context context , String strHigher, com.ixvirel.kalazan.mobile.weight.KmBottomPopupView.OnKmPay onKmPay) {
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

        // strHigher is inserted as given, so a null shows as the text "null".
        btnPayFixed.setText("使用" + strHigher + "赞分进行支付");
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
        // Submit closes without sending anything.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
