/*
 * Bottom sheet telling the user an activity's conditions are met and offering to use buyback
 * vouchers. onCreate writes the activity name in red into HTML text and puts strHigher into the
 * voucher button label twice, as both the amount used and the count held. Only that button calls
 * onKmPayClick, with type 1 and strHigher, before closing. The close and submit buttons just
 * dismiss.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * desc   : 自定义弹窗
 */
public class KmPayBuyBackPopupView extends BottomPopupView  {
    private Context mContext;
    /**
     * Voucher figure as text, shown in the label and passed unchanged to the callback.
     */
    private String strHigher;
    private String activeName;
    private KmBottomPopupView.OnKmPay onKmPay;
    public KmPayBuyBackPopupView(Context context , String strHigher,String activeName, KmBottomPopupView.OnKmPay onKmPay) {
        super(context);
        this.mContext = context;
        this.strHigher = strHigher;
        this.onKmPay = onKmPay;
        this.activeName = activeName;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_km_shop_pay_bb;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView delete = findViewById(R.id.iv_delete);
        TextView tv_active = findViewById(R.id.tv_active);

        Button btnPayFixed = findViewById(R.id.btn_pay_fixed);
        Button btnSubmit = findViewById(R.id.btn_submit);

        // fromHtml parses the joined string, so the font tag renders activeName in red inside the
        // sentence.
        tv_active.setText(Html.fromHtml("恭喜您已满足<font color=\"#ff0000\">" + activeName + "</font>活动的条件，点击确认您会收到一个来自官方的原价报价，您仍旧可以选择接受或者等待更高出价者"));

        btnPayFixed.setText("使用回购卷 "+ strHigher +"(当前回购卷数量: " + strHigher + ")");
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
        // Submit here only closes the sheet and sends no callback.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
