/*
 * Launches a WeChat mini-program through the open SDK. Each call builds an API client for this
 * app, fills a launch request with the mini-program's original id and, optionally, a page path,
 * then sends it. The launch result is delivered by the SDK to WXEntryActivity.onResp, which only
 * logs it and closes.
 */
package com.ixvirel.kalazan.mobile.wxapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ToWxXcxUtils {

    /** The mini-program the old team-up screen opens when the server names none. */
    private static final String DEFAULT_MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";

    /**
     * Opens the default mini-program's live page for the given room by delegating to the
     * three-argument overload.
     */
    public static void goToXcxDetail(Context context, String roomId) {
        goToXcxDetail(context, DEFAULT_MINI_PROGRAM_ID, roomId);
    }

    /** Opens the mini-program's home page. */
    public static void goToXcx(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // No path is set, so the mini-program opens on its default page.
        req.userName = DEFAULT_MINI_PROGRAM_ID;
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    public static void goToXcxDetail(Context context, String user, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = user; // 填小程序原始id
        // For example, a roomId of "88" gives the path "/pages/live/live?roomId=88"; the value is
        // appended exactly as passed.
        req.path = "/pages/live/live?roomId="+path;                  //拉起小程序页面的可带参路径
        Log.e("goToXcxDetail", "goToXcx: 地址："+"/pages/live/live?roomId="+path );
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
}
