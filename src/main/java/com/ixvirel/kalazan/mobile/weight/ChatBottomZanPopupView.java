/*
 * Shares the chat popup layout but always shows the customer-service QR code. Its headline and
 * second line are fixed text, and the close icon dismisses it.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class ChatBottomZanPopupView extends BottomPopupView {

    private Context mContext;
    public ChatBottomZanPopupView(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivDelete = (ImageView) findViewById(R.id.iv_delete);
        ImageView ivMerchant = (ImageView) findViewById(R.id.iv_merchant);
        TextView tvTip = (TextView) findViewById(R.id.tv_tip);
        TextView tvTipTwo = (TextView) findViewById(R.id.tv_tip_two);
        BitmapUtils.bitmapBanner(mContext, ivMerchant, "https://img.example/assets/cs_qr_code.jpg");
        tvTip.setText("赞分兑换");
        // The second line comes from a string resource, while the headline above is set in code.
        tvTipTwo.setText(mContext.getString(R.string.str_chat_tip2));
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_chat_bottom;
    }

}
