package com.ixvirel.kalazan.mobile.app;

import android.app.Application;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.ixvirel.mylibrary.utils.SpUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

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
        // Every SmartRefreshLayout gets a pull-down header and a pull-up footer, without which it neither refreshes nor loads more.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        // Requests that keep assembly enabled get "Authorization: Bearer <token>" once a token is stored.
        RxHttpPlugins.setOnParamAssembly(rxHttp -> {
            String token = (String) SpUtils.get("token", "");
            if (!TextUtils.isEmpty(token)) {
                rxHttp.addHeader("Authorization", "Bearer " + token);
            }
        });
    }
}
