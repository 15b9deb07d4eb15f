/*
 * Runs the carrier one-key login. initView builds the auth helper with a token listener,
 * configures the auth page and asks for a login token with a 5-second limit. A successful token
 * goes to aliLogin, which exchanges it at the server and passes the answer to
 * LoginByOtherPhoneActivity.startSession. Token failures and failed exchanges close the auth page
 * and this activity; only SDK failures other than a user cancel move on to the SMS login screen.
 */
package com.ixvirel.kalazan.mobile.ui.login;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.aliapi.CustomViewConfig;
import com.ixvirel.kalazan.mobile.ui.login.bean.LoginBean;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.SpUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.RxHttp;

/**
 * One-key login with the carrier number: the auth page (configured by CustomViewConfig) gives a
 * token, the server turns it into a session token, then the session starts as after an SMS login.
 */
public class LoginByAliActivity extends BaseActivity {

    private static final String AUTH_SECRET = "YOUR_AUTH_SECRET";

    private PhoneNumberAuthHelper mAuthHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_by_ali;
    }

    @Override
    protected void initView() {
        super.initView();
        // The listener is given at creation, so both outcomes of getLoginToken below arrive
        // through it.
        mAuthHelper = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String result) {
                // Other success codes (e.g. the page being shown) need nothing.
                TokenRet tokenRet = TokenRet.fromJson(result);
                if (ResultCode.CODE_SUCCESS.equals(tokenRet.getCode())) {
                    aliLogin(tokenRet.getToken());
                }
            }

            @Override
            public void onTokenFailed(String result) {
                mAuthHelper.quitLoginPage();
                // Unless the user left the page, login goes on with the SMS code.
                if (!ResultCode.CODE_ERROR_USER_CANCEL.equals(TokenRet.fromJson(result).getCode())) {
                    UiManager.switcher(LoginByAliActivity.this, LoginByOtherPhoneActivity.class);
                }
                finish();
            }
        });
        // The key is set and the page configured before getLoginToken, which shows that page.
        mAuthHelper.setAuthSDKInfo(AUTH_SECRET);
        new CustomViewConfig(this, mAuthHelper).configAuthPage();
        // 5000 is the timeout in milliseconds.
        mAuthHelper.getLoginToken(this, 5000);
    }

    private void aliLogin(String accessToken) {
        RxHttp.postJson("/V2/aliLogin")
                .add("accessToken", accessToken)
                .add("deviceId", SpUtils.get("deviceId", ""))
                .asClass(LoginBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The auth page is closed before either branch runs. On 200 this activity
                    // stays open until startSession finishes it after the profile read.
                    mAuthHelper.quitLoginPage();
                    if (bean.getCode() == 200) {
                        LoginByOtherPhoneActivity.startSession(this, bean);
                    } else {
                        toast(bean.getMsg());
                        finish();
                    }
                }, throwable -> {
                    // A network error closes both the page and this activity.
                    mAuthHelper.quitLoginPage();
                    toast(getString(R.string.common_network_error));
                    finish();
                });
    }
}
