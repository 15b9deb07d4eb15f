/*
 * Logs in by phone and SMS code. Tapping get-code checks the number, then sendCode asks the server
 * and locks the button for 60 seconds. Tapping login checks the number, the code and the agreement
 * box, then calls smsLogin. A successful answer goes to startSession, which LoginByAliActivity
 * also calls: it checks the token by reading the profile and only then stores it, binds the push
 * alias, posts the LoginBean and finishes the calling activity. The WeChat button only sends the
 * WeChat auth request and finishes this screen, and the two text links open the agreement pages in
 * the web screen.
 */
package com.ixvirel.kalazan.mobile.ui.login;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.common.Constants;
import com.ixvirel.kalazan.mobile.ui.login.bean.LoginBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.PersonInfoBean;
import com.ixvirel.kalazan.mobile.ui.web.MyWebCommonActivity;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.wxapi.WXEntryActivity;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.SpUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.RxHttp;

/**
 * Login with phone number and SMS code (or WeChat); the agreement box must be checked.
 */
public class LoginByOtherPhoneActivity extends BaseActivity {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    @BindView(R.id.title_bar)
    TitleBar tabLayout;
    @BindView(R.id.edt_login_phone)
    EditText edtLoginPhone;
    @BindView(R.id.iv_login_delete)
    ImageView ivLoginDelete;
    @BindView(R.id.edt_login_code)
    EditText edtLoginCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_login_wx)
    ImageView ivLoginWx;
    @BindView(R.id.ck_xy)
    CheckBox ckXy;
    @BindView(R.id.tv_xy)
    TextView tvXy;

    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_by_other_phone;
    }

    /**
     * One handler serves six views. The phone text is read up front although only the get-code and
     * login branches use it, and only the two agreement links use map.
     */
    @OnClick({R.id.iv_login_delete, R.id.tv_get_code, R.id.btn_login, R.id.iv_login_wx, R.id.tv_xy, R.id.tv_ys})
    public void onViewClicked(View view) {
        String phone = edtLoginPhone.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.iv_login_delete:
                edtLoginPhone.setText("");
                break;
            case R.id.tv_get_code:
                // Only the length is checked, so any 11-character trimmed text passes, e.g.
                // "12345678901".
                if (phone.length() != 11) {
                    toast("请输入正确的手机号");
                } else {
                    sendCode(phone);
                }
                break;
            case R.id.btn_login:
                String code = edtLoginCode.getText().toString().trim();
                // The checks run in the order number, code, agreement, so only the first one that
                // fails is toasted.
                if (phone.length() != 11) {
                    toast("请输入正确的手机号");
                } else if (code.isEmpty()) {
                    toast("请输入验证码");
                } else if (!ckXy.isChecked()) {
                    toast("请勾选同意协议");
                } else {
                    smsLogin(phone, code);
                }
                break;
            case R.id.iv_login_wx:
                // WeChat login needs the agreement box too, but no phone number.
                if (!ckXy.isChecked()) {
                    toast("请勾选同意协议");
                    break;
                }
                // The app id is registered on each tap, before the installed check; if WeChat is
                // missing, the flow stops here with a toast.
                IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
                api.registerApp(WX_APP_ID);
                if (!api.isWXAppInstalled()) {
                    toast("您没有安装微信");
                    break;
                }
                // As in LoginActivity: WXEntryActivity finishes the login when WeChat answers.
                WXEntryActivity.TYPE = 100;
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                Constants.setWxCode(1);
                api.sendReq(req);
                // This screen finishes at once, without waiting for WeChat's answer.
                finish();
                break;
            case R.id.tv_xy:
                map.put("web_title", "用户协议");
                map.put("web_url", "http://www.app-site.example/fenxiang/userAgreement.html");
                // Both links pass the title and the address in the map to the common web screen.
                UiManager.switcher(this, map, MyWebCommonActivity.class);
                break;
            case R.id.tv_ys:
                map.put("web_title", "隐私协议");
                map.put("web_url", "http://www.app-site.example/fenxiang/userPrivacy.html");
                UiManager.switcher(this, map, MyWebCommonActivity.class);
                break;
            default:
                break;
        }
    }

    private void sendCode(String phone) {
        RxHttp.get("/app/user/ua/sendSmsCode")
                .add("phone", phone)
                .asClass(LoginBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        toast("验证码已发送");
                        // The lock starts only after the server accepts the request, so a failed
                        // send leaves the button usable for a retry.
                        startCountDown();
                    } else {
                        toast(bean.getMsg());
                    }
                }, throwable -> toast(getString(R.string.common_network_error)));
    }

    /**
     * The get-code button stays disabled for 60 s, showing the seconds left.
     */
    private void startCountDown() {
        // A disabled view takes no taps, which keeps a second request and a second timer from
        // starting during the countdown.
        tvGetCode.setEnabled(false);
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 42700 ms left shows "42s".
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("获取验证码");
            }
        }.start();
    }

    private void smsLogin(String phone, String code) {
        RxHttp.postJson("/V2/smsLogin")
                .add("phone", phone)
                .add("code", code)
                .add("deviceId", SpUtils.get("deviceId", ""))
                .asClass(LoginBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // On a rejected code the user stays here and can resend or retype it.
                    if (bean.getCode() == 200) {
                        startSession(this, bean);
                    } else {
                        toast(bean.getMsg());
                    }
                }, throwable -> toast(getString(R.string.common_network_error)));
    }

    /**
     * Starts the session for a login answer the way WXEntryActivity does: the profile is read with
     * the new token, then the token is stored, the push alias set, LoginBean posted (LoginActivity
     * closes on it) and the activity closed.
     */
    static void startSession(Activity activity, LoginBean loginBean) {
        String token = loginBean.getToken();
        // The token is not stored yet, so this request switches off RxHttp's common assembly and
        // sends the token in its own Authorization header.
        RxHttp.get("/app/me/V2/getPersonalInformation")
                .setAssemblyEnabled(false)
                .addHeader("Authorization", "Bearer " + token)
                .asClass(PersonInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(personInfoBean -> {
                    // A non-200 profile answer stores nothing and leaves the calling activity
                    // open, so the login can be tried again.
                    if (personInfoBean.getCode() == 200) {
                        // The token is saved before LoginBean is posted, so anything reacting to
                        // the event can already read it from SpUtils; the activity finishes last.
                        SpUtils.put("token", token);
                        addAlias(activity, personInfoBean.getData().getUserId());
                        ToastUtils.show("登录成功");
                        EventBus.getDefault().post(loginBean);
                        activity.finish();
                    } else {
                        ToastUtils.show(personInfoBean.getMsg());
                    }
                }, throwable -> ToastUtils.show(activity.getString(R.string.common_network_error)));
    }

    /**
     * Binds the user id as the push alias. The failure callback is empty, so a failed bind is
     * silent and the login still completes.
     */
    private static void addAlias(Activity activity, String alias) {
        // Bound only when notifications are allowed.
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled() && StringUtils.isNotBlank(alias)) {
            PushServiceFactory.getCloudPushService().addAlias(alias, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.e("rx", "onSuccess: 添加别名" + alias);
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to tvGetCode after the activity is gone. The
        // timer is null if no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
