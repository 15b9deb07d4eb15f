/*
 * Tapping the agreement link in the first-run dialog must open MyWebCommonActivity with a title
 * containing 用户协议 and the agreement page in its web view.
 */
package com.ixvirel.kalazan.mobile.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ixvirel.kalazan.mobile.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Web1: the agreement link of the first launch opens the common web page. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void agreementLinkShowsItsTitleAndLoadsItsPage() {
        host.launch();
        host.click("tv_dialog_xy");
        assertTrue(host.current() instanceof MyWebCommonActivity);
        assertTrue(host.texts().stream().anyMatch(t -> t.contains("用户协议")));
        WebView web = (WebView) host.view("web_view");
        // Robolectric's WebView only records the URL it is asked to load; nothing is fetched.
        assertEquals("http://www.app.example/fenxiang/userAgreement.html", shadowOf(web).getLastLoadedUrl());
    }
}
