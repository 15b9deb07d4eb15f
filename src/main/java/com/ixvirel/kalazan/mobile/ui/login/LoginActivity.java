/*
 * Runs the login screen, which offers WeChat login, phone login and links to the privacy and user
 * agreements. WeChat login goes ahead only when the agreement box is ticked and the WeChat app is
 * installed. It then creates and registers the API, sets WXEntryActivity.TYPE and
 * Constants.setWxCode, sends a SendAuth request for user-info scope and finishes this screen at
 * once. Phone login opens LoginByAliActivity. The activity also listens on EventBus and closes
 * when a LoginBean event is posted.
 */
package com.ixvirel.kalazan.mobile.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.common.Constants;
import com.ixvirel.kalazan.mobile.ui.login.bean.LoginBean;
import com.ixvirel.kalazan.mobile.ui.web.MyWebCommonActivity;
import com.ixvirel.kalazan.mobile.wxapi.WXEntryActivity;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    /**
     * The same id is passed both to createWXAPI and to registerApp.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.btn_login_by_wx)
    Button btnLoginByWx;
    @BindView(R.id.btn_login_by_phone)
    ShapeButton btnLoginByPhone;
    @BindView(R.id.ck_xy)
    CheckBox ckXy;
    @BindView(R.id.tv_xy)
    TextView tvXy;

    /**
     * This stays null until the WeChat button is pressed with the box ticked. weLogin depends on
     * it having been set there.
     */
    private IWXAPI api;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login2;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * ck_xy is wired here but falls to the default case. Its checked state is read only when the
     * WeChat button is pressed.
     */
    @OnClick({R.id.btn_login_by_wx, R.id.btn_login_by_phone,R.id.ck_xy,R.id.tv_xy,R.id.tv_ys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ys:
                // Each agreement link opens MyWebCommonActivity, passing web_title and web_url in
                // a map through UiManager.switcher.
                Map<String, Object> maps = new HashMap<>();
                maps.put("web_title", "隐私协议");
                maps.put("web_url","http://www.app-site.example/fenxiang/userPrivacy.html");
                UiManager.switcher(this, maps, MyWebCommonActivity.class);
                break;
            case R.id.tv_xy:
                Map<String, Object> map = new HashMap<>();
                map.put("web_title", "用户协议");
                map.put("web_url","http://www.app-site.example/fenxiang/userAgreement.html");
                UiManager.switcher(this, map, MyWebCommonActivity.class);
                break;
            case R.id.btn_login_by_wx:
                // The API is created and registered again on each valid press.
                if (ckXy.isChecked()) {
                    //1. 通过WXAPIFactory工厂获取IWXApI的示例
                    api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
//2.将应用的appId注册到微信
                    api.registerApp(WX_APP_ID);
                    // If WeChat is missing, a toast is shown and no request is sent.
                    if (api.isWXAppInstalled()) {
                        weLogin();
                    } else {
                        toast("您没有安装微信");
                    }
                } else {
                    toast("请勾选同意协议");
                }
                break;
            case R.id.btn_login_by_phone:
                UiManager.switcher(this, LoginByAliActivity.class);
                break;
            default:
                break;
        }
    }

    private void weLogin() {
        // Both static values are set before sendReq, so they are in place before the request
        // leaves.
        WXEntryActivity.TYPE = 100;
        SendAuth.Req req = new SendAuth.Req();
        //授权读取用户信息
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";

        Constants.setWxCode(1);
        api.sendReq(req);
        // The screen closes right after sending, without waiting for the authorization result.
        finish();
    }

    @Override
    protected boolean enableEventBus() {
        // Returning true opts this activity into EventBus, and loginSuccess needs that to receive
        // events.
        return true;
    }


    /**
     * Runs on the main thread. Any LoginBean posted while this screen is registered closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginBean loginBean) {
        finish();
    }

}
