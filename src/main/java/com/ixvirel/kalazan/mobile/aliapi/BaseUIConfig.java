package com.ixvirel.kalazan.mobile.aliapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.utils.AppUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Base of the one-key-login page configurations: holds the activity and the auth helper, and builds
 * the "switch to another number" link.
 */
public abstract class BaseUIConfig {

    protected Activity mActivity;
    protected Context mContext;
    protected PhoneNumberAuthHelper mAuthHelper;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    public abstract void configAuthPage();

    /**
     * The link text, centred horizontally, marginTop dp from the top of the page body.
     */
    protected View initSwitchView(int marginTop) {
        TextView switchTV = new TextView(mActivity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, AppUtils.dp2px(mContext, 50));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setMargins(0, AppUtils.dp2px(mContext, marginTop), 0, 0);
        switchTV.setText("切换到其他号码");
        switchTV.setTextColor(Color.BLACK);
        switchTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        switchTV.setLayoutParams(layoutParams);
        return switchTV;
    }
}
