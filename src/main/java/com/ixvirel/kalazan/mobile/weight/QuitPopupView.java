/*
 * Shows a bottom sheet that asks the user to confirm one of two account actions, picked by code,
 * and reports the confirmation through the OnKmPay callback. onCreate sets the title, message and
 * confirm-button text from code, then wires three controls. The close control and btn_submit only
 * dismiss the popup. btn_pay_fixed calls onKmPayClick(1, "") and then dismisses. Both modes pass
 * the same arguments, so the callback cannot tell the two modes apart from its arguments alone.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * @描述 弹出屏幕底部的dialog
 */

public class QuitPopupView extends BottomPopupView {

    private Context mContext;
    private int code = 1;//1:退出登录，其他是注销
    private KmBottomPopupView.OnKmPay onKmPay;

    /**
     * With this constructor, code keeps its default of 1, so onCreate takes the first branch.
     */
    public QuitPopupView(Context mContext, KmBottomPopupView.OnKmPay onKmPay) {
        super(mContext);
        this.mContext = mContext;
        this.onKmPay = onKmPay;
    }

    /**
     * Any value other than 1, for example 0 or 2, makes onCreate take the else branch.
     */
    public QuitPopupView(Context mContext, int code, KmBottomPopupView.OnKmPay onKmPay) {
        super(mContext);
        this.mContext = mContext;
        this.onKmPay = onKmPay;
        this.code = code;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        // The layout must declare iv_delete as a TextView or one of its subclasses, or this
        // assignment fails with a cast error.
        TextView iv_delete = findViewById(R.id.iv_delete);
        Button btn_pay_fixed = findViewById(R.id.btn_pay_fixed);
        Button btn_submit = findViewById(R.id.btn_submit);
        if(code == 1){
            tv_title.setText("退出登录");
            tv_content.setText("您真的要退出当前的卡拉赞账号么？");
            btn_pay_fixed.setText("残忍退出");
        }else {
            tv_title.setText("注销账号");
            tv_content.setText("是否要注销您的账号？该操作不可恢复，请再三确认哦");
            btn_pay_fixed.setText("残忍注销");
        }
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_pay_fixed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onKmPay must be non-null. The callback runs before dismiss(), so it sees the
                // popup still showing.
                onKmPay.onKmPayClick(1,"");
                dismiss();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain all five ids that onCreate looks up.
        return R.layout.view_quit;
    }
}
