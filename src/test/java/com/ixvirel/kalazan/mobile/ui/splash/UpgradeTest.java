/*
 * Checks the upgrade prompt against the version code the host's server announces, with 71
 * installed. A higher code opens UpgradeAppActivity over the tabs, which can be cancelled unless
 * the update is forced. The same code, or a code that is not a plain integer, leaves MainActivity
 * on top. The download test runs DownloadService itself from the recorded start request. It then
 * checks the toast, the installer intent, the saved APK and the button text, including a later
 * prompt that finds the success still posted.
 */
package com.ixvirel.kalazan.mobile.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.MainActivity;
import com.ixvirel.kalazan.mobile.service.DownloadService;
import com.ixvirel.mylibrary.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Version check and upgrade prompt, download and install. The installed versionCode is 71. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The default bus keeps sticky events across tests; without this a success posted by the
        // download test could make another prompt start out showing 更新.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** A later launch with the server announcing this version: the screen on top 1 s after the tabs open. */
    private Activity launchWithVersion(String versionCode, boolean forced) {
        host.server.setVersion(versionCode, forced);
        // Marks the agreement as already accepted, so the launch skips the first-run dialog that
        // StartTest goes through.
        SpUtils.put("first_enter", false);
        host.launch();
        // 1600 ms lets the splash reach the tabs, and the next 1100 ms goes just past the 1 s
        // after which the prompt is expected.
        host.idle(1600);
        host.idle(1100);
        return host.current();
    }

    @Test
    public void newerVersionOffersTheUpgradeThatCanBeCancelled() {
        // 72 is above the installed 71, so the prompt appears; it is not forced, so tv_cancel
        // exists.
        assertTrue(launchWithVersion("72", false) instanceof UpgradeAppActivity);
        host.click("tv_cancel");
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void forcedUpgradeHasNoCancelAndIgnoresBack() {
        launchWithVersion("72", true);
        assertFalse(host.has("tv_cancel"));
        // A forced prompt must survive back, so the same screen stays on top.
        host.back();
        assertTrue(host.current() instanceof UpgradeAppActivity);
    }

    @Test
    public void sameOrNonNumericVersionOffersNothing() {
        assertTrue(launchWithVersion("71", false) instanceof MainActivity);
        // 1.6.26 is not a plain integer, so it must not count as newer; the new MainActivity is
        // then given the same 1100 ms as a launch.
        host.server.setVersion("1.6.26", false);
        host.start(new Intent(app, MainActivity.class));
        host.idle(1100);
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void downloadSavesTheApkAndOpensTheInstaller() {
        launchWithVersion("72", true);
        host.view("tv_download").performClick();
        // 下载中... is the text the button shows while the download runs.
        assertEquals("下载中...", host.text("tv_download"));
        // the service is run here (not by the host) to see the installer intent it starts
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(host.server.url() + "/download/kalazan.apk", service.getStringExtra(DownloadService.KEY_DOWN_URL));
        // Flags 0 and start id 1 give a single plain start of the service.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        // Drains the main looper so the toast and the installer start that the service posts have
        // run before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("已添加下载任务"));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.ixvirel.kalazan.mobile.fileprovider", install.getData().getAuthority());
        // The APK must be written in full to the external cache, 3900 bytes here.
        assertEquals(3900, new File(app.getExternalCacheDir(), "kalazan.apk").length());
        host.idle();
        // Once the queued work runs, the button goes back to 更新.
        assertEquals("更新", host.text("tv_download"));
        // the success stays posted: a later prompt offers to install at once
        host.start(new Intent(app, UpgradeAppActivity.class).putExtra("url", "u").putExtra("isBack", true));
        assertEquals("更新", host.text("tv_download"));
    }
}
