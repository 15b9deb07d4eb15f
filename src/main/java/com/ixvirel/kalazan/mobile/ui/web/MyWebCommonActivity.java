package com.ixvirel.kalazan.mobile.ui.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hjq.bar.TitleBar;
import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.mylibrary.base.BaseActivity;

/**
 * Web page screen: the title bar shows extra "web_title" and the WebView loads extra "web_url".
 */
public class MyWebCommonActivity extends BaseActivity {

    protected WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_web_common;
    }

    @Override
    protected void initView() {
        super.initView();
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setLeftTitle(getIntent().getStringExtra("web_title"));
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this screen instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        super.initData();
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
