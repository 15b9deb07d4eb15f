/* Stand-in for Aliyun phone-number authentication (not served by any registry): written from
   this app's calls. There is no carrier gateway here: the page makes its token locally. */
package com.mobile.auth.gatewayauth;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Opens a plain auth page (a full-screen dialog built in code) with the slogan, the login button,
 * the privacy box and the app's registered views. The login button ({@code android.R.id.button1})
 * hands the listener a TokenRet with {@link ResultCode#CODE_SUCCESS} and a token made here; leaving
 * the page hands it {@link ResultCode#CODE_ERROR_USER_CANCEL}. The app closes the page with
 * {@link #quitLoginPage()}.
 */
public class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;
    private AuthUIConfig uiConfig = new AuthUIConfig.Builder().create();
    private final Map<String, AuthRegisterViewConfig> viewConfigs = new LinkedHashMap<>();
    private Dialog page;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** The secret would identify the app to the carrier gateway, which is not here. */
    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
        viewConfigs.put(id, config);
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    /** Only views are registered here, never XML, so there is nothing to remove. */
    public void removeAuthRegisterXmlConfig() {
    }

    /** Opens the page; {@code context} must be an activity. No gateway is asked, so no timeout. */
    public void getLoginToken(Context context, int timeoutMillis) {
        quitLoginPage();
        page = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        page.setContentView(buildPage(context));
        page.setOnCancelListener(d -> {
            page = null;
            answer(false, new TokenRet(ResultCode.CODE_ERROR_USER_CANCEL, "用户取消操作", null));
        });
        page.show();
    }

    public void quitLoginPage() {
        if (page != null) {
            Dialog shown = page;
            page = null;
            shown.setOnCancelListener(null);
            shown.dismiss();
        }
    }

    private View buildPage(Context context) {
        RelativeLayout body = new RelativeLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        body.addView(column, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = dp(context, 12);

        if (!uiConfig.navHidden) {
            TextView nav = new TextView(context);
            nav.setText(uiConfig.navReturnHidden ? uiConfig.navText : "‹ " + uiConfig.navText);
            nav.setBackgroundColor(uiConfig.navColor);
            nav.setTextColor(0xFFFFFFFF);
            nav.setPadding(pad, pad, pad, pad);
            nav.setOnClickListener(v -> {
                if (page != null) {
                    page.cancel();
                }
            });
            column.addView(nav, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TextView slogan = new TextView(context);
        slogan.setText(uiConfig.sloganText);
        slogan.setTextColor(uiConfig.sloganTextColor);
        slogan.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.sloganTextSizeDp);
        slogan.setPadding(pad, dp(context, 120), pad, pad);
        column.addView(slogan);

        CheckBox privacy = new CheckBox(context);
        privacy.setId(android.R.id.checkbox);
        privacy.setText("同意" + (uiConfig.privacyOneName != null ? uiConfig.privacyOneName : "")
                + (uiConfig.privacyTwoName != null ? uiConfig.privacyTwoName : ""));
        privacy.setChecked(uiConfig.privacyState);
        privacy.setVisibility(uiConfig.checkboxHidden ? View.GONE : View.VISIBLE);

        Button login = new Button(context);
        login.setId(android.R.id.button1);
        login.setText(uiConfig.logBtnText);
        login.setTextColor(uiConfig.logBtnTextColor);
        login.setTextSize(TypedValue.COMPLEX_UNIT_DIP, uiConfig.logBtnTextSizeDp);
        login.setBackgroundColor(uiConfig.navColor);
        login.setOnClickListener(v -> {
            if (!uiConfig.checkboxHidden && !privacy.isChecked()) {
                Toast.makeText(context, "请先阅读并同意服务条款", Toast.LENGTH_SHORT).show();
                return;
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            answer(true, new TokenRet(ResultCode.CODE_SUCCESS, "获取token成功", token));
        });
        LinearLayout.LayoutParams loginParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loginParams.setMargins(pad * 2, pad, pad * 2, pad);
        column.addView(login, loginParams);
        column.addView(privacy);

        // The app's views keep the layout params it gave them (relative to the page body).
        for (AuthRegisterViewConfig config : viewConfigs.values()) {
            View view = config.getView();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (config.getCustomInterface() != null) {
                view.setOnClickListener(v -> config.getCustomInterface().onClick(context));
            }
            body.addView(view);
        }
        return body;
    }

    private void answer(boolean success, TokenRet ret) {
        if (listener == null) {
            return;
        }
        if (success) {
            listener.onTokenSuccess(ret.toJsonString());
        } else {
            listener.onTokenFailed(ret.toJsonString());
        }
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
