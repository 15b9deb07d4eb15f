package com.ixvirel.kalazan.mobile.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Starts an Alipay payment. The SDK call blocks, so it runs on a worker thread; its result map goes
 * to the handler as msg.obj.
 */
public class AlipayUtils {

    private final Activity activity;
    private final Handler handler;

    public AlipayUtils(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void pay(String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            Message msg = Message.obtain();
            msg.obj = result;
            handler.sendMessage(msg);
        }).start();
    }
}
