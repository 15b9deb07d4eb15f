/*
 * Shows a centered popup after payment, with an image loaded from a fixed media path.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class PaySuccessPopupView extends CenterPopupView {

    private Context mContext;
    private String url;

    public PaySuccessPopupView(@NonNull Context context, String url) {
        super(context);
        mContext = context;
        this.url = url;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        final ImageView ivSuccess = findViewById(R.id.iv_success);
        // The image address is fixed here, so every instance shows the same QR code image through
        // the banner loader.
        BitmapUtils.bitmapBanner(mContext, ivSuccess, "https://media.example/assets/cs_qr_code.jpg");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_pay_success;

    }

}
