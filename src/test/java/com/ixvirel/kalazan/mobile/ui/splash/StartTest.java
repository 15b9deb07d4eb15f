/*
 * Drives the app from its launcher through the first-run agreement dialog. Agreeing must leave the
 * splash for MainActivity, clear the first_enter flag, show five navigation entries and fill the
 * team-up list. Refusing must close the app with the flag still set. Each test uses its own
 * AppHost, closed after it.
 */
package com.ixvirel.kalazan.mobile.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.MainActivity;
import com.ixvirel.mylibrary.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher, the first-run agreement and the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void firstLaunchAgreeOpensTheFiveTabsWithTeamUps() {
        host.launch();
        assertTrue(host.current() instanceof SplashActivity);
        host.click("tv_dialog_ok");
        // Advances 1600 ms before expecting MainActivity, so the splash has time to move on.
        host.idle(1600);
        assertTrue(host.current() instanceof MainActivity);
        // The default passed here is true, so false can only come from a stored value.
        assertEquals(false, SpUtils.get("first_enter", true));
        RecyclerView navigation = (RecyclerView) host.view("rv_home_navigation");
        assertEquals(5, navigation.getAdapter().getItemCount());
        host.idle(1200);
        RecyclerView teamUps = (RecyclerView) host.view("recyclerView_all");
        assertTrue(teamUps.getAdapter().getItemCount() > 1);
    }

    @Test
    public void disagreeClosesAndAsksAgainNextTime() {
        host.launch();
        host.click("tv_dialog_no");
        // Null means no activity is left on top after refusing.
        assertNull(host.current());
        // This also holds when nothing was stored; it proves false was not written.
        assertEquals(true, SpUtils.get("first_enter", true));
    }
}
