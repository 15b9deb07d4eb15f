package com.ixvirel.kalazan.mobile.app;

import android.app.Application;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.ixvirel.mylibrary.utils.SpUtils;

import rxhttp.RxHttpPlugins;

/**
 * The Application: keeps its instance, sets up preferences and toasts, and has every RxHttp request
 * carry the stored login token.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        SpUtils.init(this);
        ToastUtils.init(this);
        // Requests that keep assembly enabled get "Authorization: Bearer <token>" once a token is stored.
        RxHttpPlugins.setOnParamAssembly(rxHttp -> {
            String token = (String) SpUtils.get("token", "");
            if (!TextUtils.isEmpty(token)) {
                rxHttp.addHeader("Authorization", "Bearer " + token);
            }
        });
    }
}
