package com.ixvirel.kalazan.mobile.ui.web;

import android.webkit.JavascriptInterface;

/**
 * Merchant back-office pages: the web screen with extra "merchantId" kept and handed to the page
 * script as android.getMerchantId().
 */
public class WebMerchantActivity extends MyWebCommonActivity {

    private String merchantId;

    @Override
    protected void initView() {
        super.initView();
        merchantId = getIntent().getStringExtra("merchantId");
        webView.addJavascriptInterface(this, "android");
    }

    @JavascriptInterface
    public String getMerchantId() {
        return merchantId;
    }
}
