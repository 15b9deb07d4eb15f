/*
 * Bottom sheet letting the user accept or reject the current highest offer, each behind a
 * confirmation dialog from DialogManager. Accepting sends type 2 with the offer as text. Rejecting
 * sends type 1 with a single space as the amount, so the receiver must tell the two apart by type,
 * the reverse of KmBottomPopupView, where 1 is a bid.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * desc   : 自定义弹窗
 */
public class KmShopBottomPayPopupView extends BottomPopupView {
    private Context mContext;
    /**
     * An int amount, shown in both labels and turned into text for the accept callback.
     */
    private int strHigher;
    private KmBottomPopupView.OnKmPay onKmPay;
    public KmShopBottomPayPopupView(Context context , int strHigher, KmBottomPopupView.OnKmPay onKmPay) {
        super(context);
        this.mContext = context;
        this.strHigher = strHigher;
        this.onKmPay = onKmPay;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_choise_photo_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView delete = findViewById(R.id.iv_delete);

        Button payJieShou = findViewById(R.id.btn_pay_fixed);
        Button payJuJue = findViewById(R.id.btn_submit);

        payJieShou.setText("接受报价(当前最高报价￥" + strHigher + ")");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        payJieShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed only inside onConfirm, so cancelling the confirmation
                // leaves it open for another choice.
                DialogManager.showCommonDialog(mContext, "确认接收报价", "请确认您接受当前报价￥" + strHigher, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        onKmPay.onKmPayClick(2 ,strHigher +"" );
                        dismiss();
                    }
                });

            }
        });
        payJuJue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.showCommonDialog(mContext, "确认拒绝报价", "请确认您拒绝当前报价", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // A single space instead of an amount, so a receiver that trims the text
                        // gets an empty string.
                        onKmPay.onKmPayClick(1 ," ");
                        dismiss();
                    }
                });
            }
        });
    }

}
