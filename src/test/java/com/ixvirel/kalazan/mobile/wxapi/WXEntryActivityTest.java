/*
 * Plays WeChat's side of the exchange with WXEntryActivity. Helpers install a package with
 * WeChat's signature, catch the auth request the app sends, and build the intents WeChat sends
 * back, with the SDK's token, version, package and CHECK_SUM extras. The login test goes from the
 * tabs to LoginActivity, sends the request and answers with a code. It expects the token, a push
 * alias and the user's name. Share cards, whose messageExt is a type and an optional id, must open
 * the named screen carrying that id. Failed answers and non-login answers must toast and leave
 * nothing open. WXEntryActivity.TYPE is static and shared by all tests, so each test sets it
 * itself.
 */
package com.ixvirel.kalazan.mobile.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;

import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.MainActivity;
import com.ixvirel.kalazan.mobile.ui.collage.CollageIndexActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.MerchantDetailsActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.TeamUpDetailActivity;
import com.ixvirel.kalazan.mobile.ui.kami.KmDetailActivity;
import com.ixvirel.kalazan.mobile.ui.login.LoginActivity;
import com.ixvirel.kalazan.mobile.ui.rank.RankDetailActivity;
import com.ixvirel.mylibrary.utils.SpUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

/** WeChat login, share cards opening screens, the other WeChat answers. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void weChatLoginSavesTokenSetsAliasAndShowsTheUser() {
        // Clears whatever an earlier test left in the static TYPE before the real login flow sets
        // it.
        WXEntryActivity.TYPE = -1;
        host.launch();
        host.click("tv_dialog_ok");
        host.idle(1600);
        // Index 4 is the fifth and last navigation entry, the tab holding tv_mine_to_login.
        host.item("rv_home_navigation", 4);
        host.click("tv_mine_to_login");
        assertTrue(host.current() instanceof LoginActivity);
        // Installed before the tap, so the SDK finds WeChat present and sends the request.
        installWeChat();
        // The ck_xy box is ticked before the tap; this test does not tap with it unticked.
        host.click("ck_xy");
        SendAuth.Req req = tapAndTakeWeChatRequest(host, host.view("btn_login_by_wx"));
        assertEquals("snsapi_userinfo", req.scope);
        // The helper idles after the send, and by then the login screen has gone and MainActivity
        // is back on top.
        assertTrue(host.current() instanceof MainActivity);

        // The test expects code wx-code-1 to come back from the host's server as token tok-10001
        // for user 10001, named 小赞.
        host.start(authAnswer(BaseResp.ErrCode.ERR_OK, "wx-code-1"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("tok-10001", SpUtils.get("token", ""));
        // The null default means a missing alias set fails at contains with a NullPointerException
        // rather than at an assertion.
        Set<String> aliases = RuntimeEnvironment.getApplication()
                .getSharedPreferences("push_stand_in", 0).getStringSet("aliases", null);
        assertTrue(aliases.contains("10001"));
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(host.texts().contains("小赞"));
    }

    @Test
    public void shareCardsOpenTheScreenTheyName() {
        // The cards are opened with a stored token, as after a login.
        SpUtils.put("token", "tok-10001");
        // Each row holds the messageExt, the activity expected, the extra key and its value; for
        // example km,101001 must open KmDetailActivity with orderSecretId 101001.
        // certificationList has no id, lands on MainActivity and has no extra checked.
        String[][] cards = {
                {"pt,105", TeamUpDetailActivity.class.getName(), "id", "105"},
                {"km,101001", KmDetailActivity.class.getName(), "orderSecretId", "101001"},
                {"me,11", MerchantDetailsActivity.class.getName(), "id", "11"},
                {"co,pokemon", CollageIndexActivity.class.getName(), "id", "pokemon"},
                {"certificationDetail,c1", RankDetailActivity.class.getName(), "id", "c1"},
                {"certificationList", MainActivity.class.getName(), null, null},
        };
        for (String[] card : cards) {
            Activity shown = host.start(fromWeChat(showMessage(card[0])));
            // The card's messageExt is the assertion message, so a failure names its row.
            assertEquals(card[0], card[1], shown.getClass().getName());
            if (card[2] != null) {
                assertEquals(card[0], card[3], shown.getIntent().getStringExtra(card[2]));
            }
        }
    }

    @Test
    public void deniedCancelledAndOtherAnswersToastAndClose() {
        WXEntryActivity.TYPE = 100; // a login request was sent, as LoginActivity.weLogin leaves it
        int[] codes = {BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_SENT_FAILED};
        String[] toasts = {"发送被拒绝", "用户取消", "发送返回"};
        for (int i = 0; i < codes.length; i++) {
            // Null means the entry screen closed and nothing stayed on top.
            assertNull(host.start(authAnswer(codes[i], null)));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // No failed answer may store a token; the empty default shows none was written.
        assertEquals("", SpUtils.get("token", ""));

        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        assertNull(host.start(fromWeChat(shared)));
        // The three failed answers made the three toasts, so the share answer must close without a
        // toast of its own.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    // ---- WeChat, the outside app: installed, receiving a request, answering

    /** Installs a WeChat package carrying the signature the SDK checks for. */
    public static void installWeChat() {
        // The signature hex goes to Signature(String) as its encoded bytes; the package name must
        // be the one the SDK looks for.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature(WECHAT_SIGNATURE)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Taps a view that sends WeChat an auth request, takes the request WeChat receives, then follows the app. */
    public static SendAuth.Req tapAndTakeWeChatRequest(AppHost host, View view) {
        view.performClick();
        // The SDK starts WeChat for a result, and the request is rebuilt from that intent's
        // extras.
        ShadowActivity.IntentForResult sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
        assertEquals("com.tencent.mm", sent.intent.getComponent().getPackageName());
        SendAuth.Req req = new SendAuth.Req(sent.intent.getExtras());
        // Runs what the app queued after sending, so the caller sees the screen the app goes to
        // next.
        host.idle();
        return req;
    }

    /** What WeChat sends back for an auth request. */
    public static Intent authAnswer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        return fromWeChat(resp);
    }

    private static ShowMessageFromWX.Req showMessage(String messageExt) {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = messageExt;
        return req;
    }

    /**
     * Any message that is neither a BaseResp nor a ShowMessageFromWX.Req fails with a
     * ClassCastException.
     */
    private static Intent fromWeChat(Object message) {
        Bundle bundle = new Bundle();
        if (message instanceof BaseResp) {
            ((BaseResp) message).toBundle(bundle);
        } else {
            ((ShowMessageFromWX.Req) message).toBundle(bundle);
        }
        // These three values feed both their own extras and the CHECK_SUM computation, so they
        // stay in step.
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        int sdkVersion = 638058496;
        // Targets WXEntryActivity by class name, as WeChat addresses the app's entry screen.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), WXEntryActivity.class.getName());
        intent.putExtras(bundle);
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        intent.putExtra(ConstantsAPI.CONTENT, content);
        intent.putExtra(ConstantsAPI.SDK_VERSION, sdkVersion);
        intent.putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm");
        intent.putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        return intent;
    }

    private static final String WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
}
