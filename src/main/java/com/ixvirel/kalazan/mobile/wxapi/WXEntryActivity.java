/*
 * Receives WeChat SDK callbacks for this app. WeChat starts the activity, its intent is handed to
 * the SDK in onCreate or onNewIntent, and the SDK calls onReq or onResp. onReq turns a shared
 * message's ext string into navigation to a matching screen and always finishes. onResp finishes
 * for mini-program launch and share results; for a successful auth while TYPE is 100, it exchanges
 * the code for a token, loads the profile, stores the token, binds a push alias and posts a
 * LoginBean on the EventBus before closing.
 */
package com.ixvirel.kalazan.mobile.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.ixvirel.kalazan.mobile.MainActivity;
import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.collage.CollageIndexActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.MerchantDetailsActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.TeamUpDetailActivity;
import com.ixvirel.kalazan.mobile.ui.kami.KmDetailActivity;
import com.ixvirel.kalazan.mobile.ui.login.bean.LoginBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.PersonInfoBean;
import com.ixvirel.kalazan.mobile.ui.rank.RankDetailActivity;
import com.ixvirel.kalazan.mobile.ui.rank.RankIndexFragment;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.SpUtils;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import rxhttp.RxHttp;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI  api;
    private String  code;
    /**
     * Only the value 100 makes onResp treat a successful auth result as a login. It is static, so
     * it is shared across instances, and it is reset to -1 once the exchange starts.
     */
    public static int TYPE = -1;
    /*分享页面跳转*/
    private HashMap<String, Object> map;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // handleIntent parses the intent and calls onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one so that later getIntent calls see the current
        // callback when the activity instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);//必须调用此句话
    }


    @Override
    public void onReq(BaseReq baseReq) {
        //重写此方法得到分享跳转数据
        /*分享跳转界面*/
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            String extInfo = ((ShowMessageFromWX.Req) baseReq).message.messageExt;
            // A length over 3 keeps substring(0, 2) and substring(3) in range and makes the id
            // non-empty. For example, "pt,42" opens TeamUpDetailActivity with id "42"; the
            // character at index 2 is skipped whatever it is.
            if (StringUtils.isNotBlank(extInfo) && extInfo.length() > 3) {
                /*拼团详情*/
                if (extInfo.substring(0, 2).equals("pt")) {
                    map = new HashMap<>();
                    map.put("id", extInfo.substring(3));
                    UiManager.switcher(this, map, TeamUpDetailActivity.class);
                }
                /*卡密详情*/
                if (extInfo.substring(0, 2).equals("km")) {
                    map = new HashMap<>();
                    map.put("orderSecretId", extInfo.substring(3));
                    UiManager.switcher(this, map, KmDetailActivity.class);
                }
                /*商家详情*/
                if (extInfo.substring(0, 2).equals("me")) {
                    map = new HashMap<>();
                    // The id is the text after the first comma. "me,9" gives "9"; with no comma,
                    // indexOf returns -1 and the whole string, such as "mexyz", becomes the id.
                    map.put("id", extInfo.substring(extInfo.indexOf(",") + 1));
                    UiManager.switcher(this, map, MerchantDetailsActivity.class);
                }
                /*拼团列表*/
                if (extInfo.substring(0, 2).equals("co")) {
                    map = new HashMap<>();
                    map.put("id", extInfo.substring(extInfo.indexOf(",") + 1));
                    UiManager.switcher(this, map, CollageIndexActivity.class);
                }
                // The checks are separate ifs, but the prefixes "pt", "km", "me", "co" and "ce"
                // differ, so at most one branch matches. This branch opens MainActivity and then
                // asks it to show RankIndexFragment.
                if (extInfo.equals("certificationList")) {
                    map = new HashMap<>();
                    UiManager.switcher(this, map, MainActivity.class);
                    MainActivity.start(this,RankIndexFragment.class);
                }
                // For example, "certificationDetail,7" opens RankDetailActivity with id "7".
                if (extInfo.startsWith("certificationDetail,")) {
                    map = new HashMap<>();
                    map.put("id", extInfo.substring(extInfo.indexOf(",") + 1));
                    UiManager.switcher(this, map, RankDetailActivity.class);
                }
            }

            Log.e("WXEntryActivity", "onReq: " + extInfo);

        }
        // The entry activity closes whatever happened; any screen started above keeps running on
        // its own.
        finish();


    }

    @Override
    public void onResp(BaseResp baseResp) {
        // extMsg is the data the mini-program returns when the user goes back to the app; it is
        // only logged. finish does not return, so the errCode switch below still runs for this
        // response and for share results.
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProResp.extMsg; // 从小程序左上角返回应用携带的参数
            Log.e("WXEntryActivity", "onResp: " + extraData);
            finish();
        }
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            finish();
        }
        Log.e("WXEntryActivity", "errStr: " + baseResp.errCode + baseResp.errStr + baseResp.getType());
        // Denial, cancellation and unknown codes each toast and close. ERR_OK does further work
        // only for the login case below.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                Toast.makeText(this, "发送被拒绝", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                Toast.makeText(this, "用户取消", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK://用户同意
                // Only an auth response arriving while TYPE is 100 starts a login; a successful
                // share or launch does nothing more here.
                if (TYPE == 100 && baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    code = ((SendAuth.Resp) baseResp).code;//即为所需的code
                    WXLogin(code);
                    // Reset right after the asynchronous request starts, so a later auth result is
                    // not treated as a login unless TYPE is set to 100 again.
                    TYPE = -1;
                }
                break;
            default:
                Toast.makeText(this, "发送返回", Toast.LENGTH_LONG).show();
                finish();
                break;
        }
    }


    /*微信登录*/
    private void WXLogin(String code) {
        // Sends the auth code and the stored deviceId, which is empty if unset. Server code 200
        // leads to getMineInfo with the returned token; any other code shows the server message
        // and closes, and a network error closes silently.
        RxHttp
                .get("/V2/wxlogin")
                .add("code", code)
                .add("deviceId", SpUtils.get("deviceId", ""))
                .asClass(LoginBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginBean -> {
                    if (loginBean.getCode() == 200) {
                        getMineInfo(loginBean.getToken());
                    } else {
                        ToastUtils.show(loginBean.getMsg());

                        finish();
                    }
                }, throwable -> {
                    finish();

                });

    }

    /*获取用户信息*/
    private void getMineInfo(String token) {
        // Skips RxHttp's global parameter assembly for this request and sends the new token as a
        // Bearer Authorization header.
        RxHttp
                .get("/app/me/V2/getPersonalInformation")
                .setAssemblyEnabled(false)
                .addHeader("Authorization","Bearer "+token)
                .asClass(PersonInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(personInfoBean -> {
                    if (personInfoBean.getCode() == 200) {
                        // The token is stored only after the profile request succeeds, so a failed
                        // lookup leaves no token saved.
                        SpUtils.put("token",token);
                        addAlias(personInfoBean.getData().getUserId());
                        ToastUtils.show("登录成功");
                        // a login screen still open (the one-key page's WeChat icon) closes on it
                        EventBus.getDefault().post(new LoginBean());
                        finish();
                    } else {
                        ToastUtils.show(personInfoBean.getMsg());
                        finish();
                    }
                }, throwable -> {
                    finish();
                });
    }

    /*消息推送*/
    private void addAlias(final String alias){
        //只有允许消息通知的情况下才绑定
        if (NotificationManagerCompat.from(this).areNotificationsEnabled() && StringUtils.isNotBlank(alias)) {
            // The alias is bound only when notifications are allowed and the user id is not blank;
            // a failed bind is ignored.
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

}
