/*
 * A bottom popup showing a QR code image with a heading chosen by code. Codes 1 and 3 load a
 * merchant image from the image host plus url. Code 2 loads the fixed customer-service image and
 * ignores url. Code 3 also fills the second tip line with the merchant name. Any other code leaves
 * the layout text alone and loads nothing.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class ChatBottomPopupView extends BottomPopupView {

    private Context mContext;
    private String url;
    private int code;
    private String merchantName;

    /**
     * Leaves merchantName null, so with code 3 the tip would read "null"; this constructor suits
     * codes 1 and 2.
     */
    public ChatBottomPopupView(Context context, int code, String url) {
        super(context);
        this.mContext = context;
        this.url = url;
        this.code = code;
    }

    public ChatBottomPopupView(Context context, int code, String name, String url) {
        super(context);
        this.mContext = context;
        this.url = url;
        this.code = code;
        this.merchantName = name;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivDelete = (ImageView) findViewById(R.id.iv_delete);
        ImageView ivMerchant = (ImageView) findViewById(R.id.iv_merchant);

        TextView tvTip = (TextView) findViewById(R.id.tv_tip);
        TextView tvTipTwo = (TextView) findViewById(R.id.tv_tip_two);
        if (code == 1) {
            tvTip.setText("联系商家");
            // url is appended straight to the host, so it must be a path that starts with a slash.
            BitmapUtils.bitmapBanner(mContext, ivMerchant, "https://img.example" + url);

        } else if (code == 2) {
            tvTip.setText("在线客服");
            BitmapUtils.bitmapBanner(mContext, ivMerchant, "https://img.example/assets/cs_qr_code.jpg");
        } else if (code == 3) {
            tvTip.setText("联系商家");
            tvTipTwo.setText("截图保存识别二维码，添加"+merchantName+"的专属客服为您服务");
            BitmapUtils.bitmapBanner(mContext, ivMerchant, "https://img.example" + url);
        }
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
