/*
 * Receives WeChat Pay results. The SDK hands the intent to onResp, which stores the error code in
 * the static RESP and reads the order id from the response's extData. On success with a pay code
 * of 1, it asks the server for that order's status and toasts the outcome; on any other success or
 * any failure, it posts a PaymentResultBean on the EventBus. The activity finishes on every path,
 * once the server query returns when there is one.
 */
package com.ixvirel.kalazan.mobile.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.common.Constants;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.home.bean.PaymentResultBean;
import com.ixvirel.kalazan.mobile.ui.kami.bean.PayResultBean;
import com.ixvirel.mylibrary.action.ToastAction;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import rxhttp.RxHttp;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler , ToastAction {

    private IWXAPI api;
    /**
     * The last payment error code, shared statically; it holds 100 until the first result arrives.
     */
    public static int RESP = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        RESP = resp.errCode;
        // Every response is cast to PayResp; extData carries the order id that was attached when
        // the payment was started.
        String orderId = ((PayResp) resp).extData;

        Log.e("WXPayEntryActivity", "onResp: "+RESP+resp.errStr );
        if (RESP == BaseResp.ErrCode.ERR_OK) {
            //支付
            if (Constants.getPayCode() == 1) {
                KmPayResult(orderId);
            } else {

                EventBus.getDefault().post(new PaymentResultBean(orderId,true));
                finish();
            }
        } else if (RESP == BaseResp.ErrCode.ERR_COMM) {
            toastError("支付失败");
            EventBus.getDefault().post(new PaymentResultBean(false));
            finish();
        } else {
            toastError("支付失败");
            EventBus.getDefault().post(new PaymentResultBean(false));
            finish();
        }

    }

    /*卡密支付*/
    private void KmPayResult(String orderId) {
        // A loading dialog shows while the order query runs and closes in doFinally whether it
        // succeeds or fails. isPayStatus chooses the toast, and a request error closes the
        // activity without a toast.
        RxHttp
                .get("/app/tran/orderQuery")
                .add("id", orderId)
                .asClassNeedLogin(PayResultBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(payResultBean -> {
                    if (payResultBean.isPayStatus()) {
                        toast("支付成功");
                    } else {
                        toastError("支付失败，请联系客服");
                    }
                    finish();
                }, throwable -> {
                    finish();

                });
    }
}
