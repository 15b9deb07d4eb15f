/*
 * Holds one process-wide WeChat API client. createWxApi must be called first: it builds and
 * registers the client and caches whether WeChat is installed. Until then, isWXAppInstalled
 * returns false, and getWxAPI returns a new client on each call.
 */
package com.ixvirel.kalazan.mobile.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiRegister {

    private boolean isWxAppInstall;
    private IWXAPI api;
    private Context mContext;

    public static WxApiRegister getInstance() {
        return WxApiRegisterHolder.wxApiRegister;
    }

    private WxApiRegister() {
    }

    private static class WxApiRegisterHolder {
        /**
         * Created once, the first time getInstance touches the holder class; JVM class
         * initialization makes this single creation thread-safe.
         */
        private static WxApiRegister wxApiRegister = new WxApiRegister();
    }

    public void createWxApi(Context context) {
        this.mContext = context;

        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");

        // The install state is read once, at registration; installing or removing WeChat later
        // does not change the cached value.
        isWxAppInstall = api.isWXAppInstalled();
    }

    public IWXAPI getWxAPI() {
        if (api == null) {
            // This fallback client is neither registered nor cached, so each call before
            // createWxApi builds a separate one.
            return WXAPIFactory.createWXAPI(mContext,"YOUR_WX_APP_ID");

        }

        return api;
    }

    /**
     * 判断用户是否安装微信
     *
     * @return 返回true则已安装该应用
     */
    public boolean isWXAppInstalled() {
        return isWxAppInstall;
    }
}
