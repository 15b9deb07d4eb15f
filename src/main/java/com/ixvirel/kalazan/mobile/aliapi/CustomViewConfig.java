/*
 * Customises the one-tap phone-number login page of the gateway auth SDK held in the inherited
 * helper. configAuthPage first clears earlier registrations, then adds four custom views, then
 * sets the page's look. Each custom view comes from a factory method that fixes its size and
 * position in dp with RelativeLayout rules, and is registered under a string key with a click
 * callback. One callback moves to a separate phone-login screen; another starts a WeChat
 * authorization through weLogin, which depends on the api field set just before. Both exits close
 * the auth page and finish the host activity.
 */
package com.ixvirel.kalazan.mobile.aliapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.common.Constants;
import com.ixvirel.kalazan.mobile.ui.login.LoginByOtherPhoneActivity;
import com.ixvirel.kalazan.mobile.utils.AppUtils;
import com.ixvirel.kalazan.mobile.wxapi.WXEntryActivity;
import com.hjq.toast.ToastUtils;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class CustomViewConfig extends BaseUIConfig {
    /**
     * Created in the WeChat button's click callback and then read by weLogin, so weLogin must only
     * run after that assignment.
     */
    private IWXAPI api;
    public CustomViewConfig(Activity activity, PhoneNumberAuthHelper mAlicomAuthHelper) {
        super(activity, mAlicomAuthHelper);
    }

    @Override
    public void configAuthPage() {
        // Clears XML and view registrations left from an earlier call, so calling configAuthPage
        // again does not stack duplicate custom views.
        mAuthHelper.removeAuthRegisterXmlConfig();

        mAuthHelper.removeAuthRegisterViewConfig();

        // The switch view comes from the inherited initSwitchView. A tap opens the other-phone
        // login screen for result with request code 1002, then closes the auth page and the host
        // activity.
        mAuthHelper.addAuthRegistViewConfig("switch_msg",
                new AuthRegisterViewConfig.Builder()
                        .setView(initSwitchView(400))
                        .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)//设置自定义view相对于authsdk根view的位置
                        .setCustomInterface(new CustomInterface() {
                            @Override
                            public void onClick(Context context) {
                                Intent intent = new Intent(mActivity,  LoginByOtherPhoneActivity.class);
                                mActivity.startActivityForResult(intent, 1002);
                                mAuthHelper.quitLoginPage();
                                mActivity.finish();
                            }
                        }).build());

        // Placed relative to the phone-number area instead of the page body; its click does
        // nothing.
        mAuthHelper.addAuthRegistViewConfig("number_logo",
                new AuthRegisterViewConfig.Builder()
                        .setView(initNumberLogoView())
                        .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_NUMBER)//设置自定义view相对于authsdk根view的位置
                        .setCustomInterface(new CustomInterface() {
                            @Override
                            public void onClick(Context context) {

                            }
                        }).build());

        // Static caption above the WeChat icon; taps are ignored.
        mAuthHelper.addAuthRegistViewConfig("wx_text",
                new AuthRegisterViewConfig.Builder()
                        .setView(initWxTextView())
                        .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)//设置自定义view相对于authsdk根view的位置
                        .setCustomInterface(new CustomInterface() {
                            @Override
                            public void onClick(Context context) {

                            }
                        }).build());
        mAuthHelper.addAuthRegistViewConfig("wx_login",
                new AuthRegisterViewConfig.Builder()
                        .setView(initWxView())
                        .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)//设置自定义view相对于authsdk根view的位置
                        .setCustomInterface(new CustomInterface() {
                            @Override
                            public void onClick(Context context) {
                                // The API object is created and registered on every tap. If WeChat
                                // is not installed, a toast is shown and the method returns before
                                // weLogin runs.
                                api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", true);
                                api.registerApp("YOUR_WECHAT_APP_ID");
                                if (!api.isWXAppInstalled()){
                                    ToastUtils.show("您没有安装微信");

                                    return;
                                }

                                weLogin();
                            }
                        }).build());


        // On API 26 exactly, the page takes the orientation of the activity beneath it. On every
        // other level it is held in portrait, either way up, by the sensor.
        int screenOritation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND:ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        // Sizes and offsets are plain numbers passed to the SDK builder. The privacy state false
        // makes the agreement checkbox start unchecked, and the SDK's own switch-account link is
        // hidden.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setStatusBarColor(mActivity.getResources().getColor(R.color.brand_color))
                .setLightColor(false).setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)
                .setNavHidden(false)
                .setNavReturnHidden(false)
                .setNavColor(mActivity.getResources().getColor(R.color.brand_color))
                .setNavText("")
                .setNavReturnScaleType(ImageView.ScaleType.CENTER_CROP)
                .setNavReturnImgHeight(20)
                .setNavReturnImgWidth(60)
                .setNavReturnImgPath("ic_nav_back")
                .setLogoWidth(42)
                .setLogoHeight(42)
                .setLogoOffsetY(40)
                .setLogoImgPath("ic_logo")
                .setSloganText("本机号码一键登录")
                .setSloganTextColor(0xFF000000)
                .setSloganTextSizeDp(14)
                .setSloganOffsetY(180)
                .setNumberSizeDp(14)
                .setLogBtnText("\u2f00键登录")
                .setLogBtnTextSizeDp(11)
                .setLogBtnTextColor(0xffffffff)
                .setLogBtnBackgroundPath("bg_common_blue_clilck2")
                .setLogBtnHeight(38)
                .setLogBtnOffsetY(350)
                .setLogoHidden(false)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setAppPrivacyOne("《用户协议》","http://www.app.example/fenxiang/userAgreement.html")
                .setAppPrivacyTwo("《隐私协议》","http://www.app.example/fenxiang/userPrivacy.html")
                .setAppPrivacyColor(0xff000000,mActivity.getResources().getColor(R.color.brand_color))
                .setWebViewStatusBarColor(0xffffffff)
                .setAuthPageActIn("in_activity","out_activity")
                .setAuthPageActOut("in_activity","out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")
                .setScreenOrientation(screenOritation)
                .create());
    }
    /**
     * 微信登录
     */
    private View initWxView() {
        // Icon 30dp tall, centred horizontally and pinned to the bottom with an 80dp margin. The
        // caption's 110dp margin places it above this icon.
        ImageView imageView = new ImageView(mActivity);

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,AppUtils.dp2px(mActivity,30));

        layoutParams.setMargins(0, 0, 0,AppUtils.dp2px(mContext,80));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        imageView.setImageResource(R.mipmap.wx);
        imageView.setLayoutParams(layoutParams);

        return imageView;
    }
    /**
     * 微信登录 ——文字
     */
    private View initWxTextView() {
        // 50dp-tall caption with a 110dp bottom margin, centred and bottom-aligned like the icon.
        // Its text size is 12sp.
        TextView textView = new TextView(mActivity);

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,AppUtils.dp2px(mActivity,50));

        layoutParams.setMargins(0, 0, 0,AppUtils.dp2px(mContext,110));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        textView.setText("其他方式登录");
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        textView.setLayoutParams(layoutParams);

        return textView;
    }

    /**
     * Fixed 30dp square, offset 100dp from the left and 120dp from the top of the number area.
     * FIT_XY stretches any image set on it to fill that square.
     */
    private ImageView initNumberLogoView() {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(AppUtils.dp2px(mContext, 30), AppUtils.dp2px(mContext, 30));
        layoutParams.setMargins(AppUtils.dp2px(mContext, 100), AppUtils.dp2px(mContext, 120), 0, 0);

        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * 60dp square image, aligned to the parent's left edge and centred vertically. Its margins are
     * 15dp on the left and 35dp on the top.
     */
    private ImageView initBackBtn() {
        ImageView backBtn = new ImageView(mContext);
        backBtn.setImageResource(R.drawable.ic_launcher_background);
        backBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(AppUtils.dp2px(mContext, 60), AppUtils.dp2px(mContext, 60));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams.setMargins(AppUtils.dp2px(mContext, 15), AppUtils.dp2px(mContext, 35), 0, 0);
        backBtn.setLayoutParams(layoutParams);
        return backBtn;
    }
    /**
     * 微信登录
     */
    private void weLogin() {
        // Static markers are set before sendReq, so they are already in place when the reply is
        // handled by the WeChat entry activity.
        WXEntryActivity.TYPE = 100;
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks WeChat for user-info authorization. The state string is
        // returned unchanged in the response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        Constants.setWxCode(1);
        api.sendReq(req);
        // After the request is sent, the auth page and host activity are closed, so the login flow
        // continues from the WeChat reply.
        mAuthHelper.quitLoginPage();
        mActivity.finish();
    }

}
