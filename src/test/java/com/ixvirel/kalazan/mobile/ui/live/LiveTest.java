/*
 * Tests the live lists in two places, as the second bottom tab of MainActivity and as
 * LiveActivity, and also tests LiveSearchActivity. tabCounts selects each of the five status tabs
 * in turn and records the row count of recyclerView_bottom. The search tests check the result
 * count, the WeChat launch path of a row, the blank-keyword toast and paging. That paging test
 * runs its own server on a seed whose lives are repeated.
 */
package com.ixvirel.kalazan.mobile.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.MainActivity;
import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.HomeFeedTest;
import com.ixvirel.kalazan.server.StubServer;
import com.ixvirel.mylibrary.utils.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The live lists, as the second tab and as a screen; live search. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    private final AppHost host = new AppHost();
    /**
     * This server is set only by the paging test, and tearDown stops it when it is set.
     */
    private StubServer more;

    @Before
    public void setUp() {
        // The first-run flag is cleared before each test so the main screen starts without the
        // first-run path.
        SpUtils.put("first_enter", false);
    }

    @After
    public void tearDown() {
        host.close();
        if (more != null) more.stop();
    }

    /** Live counts of the five tabs: all, live now, coming, replays, mine. */
    private List<Integer> tabCounts(View screen) {
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        RecyclerView list = screen.findViewById(R.id.recyclerView_bottom);
        List<Integer> counts = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            tabs.getTabAt(i).select();
            host.idle();
            counts.add(list.getAdapter().getItemCount());
        }
        return counts;
    }

    @Test
    public void liveTabAndScreenListByStatusAndMine() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.idle(1200);
        host.item("rv_home_navigation", 1);
        View tab = null;
        // The live tab's view is found among the activity's fragments. If none is a
        // LiveIndexFragment, tab stays null.
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveIndexFragment) tab = f.getView();
        }
        // not logged in: "my lives" answers 401, the list stays and its title hides
        assertEquals(List.of(4, 1, 1, 2, 2), tabCounts(tab));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_my_live).getVisibility());
        ((ViewGroup) tab.findViewById(R.id.title_bar)).getChildAt(2).performClick();
        host.idle();
        assertTrue(host.current() instanceof LiveSearchActivity);
        host.back();

        // logged in as 10002, who follows merchant 11 (two of the lives)
        SpUtils.put("token", "tok-10002");
        host.start(new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class));
        View screen = host.current().getWindow().getDecorView();
        assertEquals(List.of(4, 1, 1, 2, 2), tabCounts(screen));
        assertTrue(host.texts().containsAll(List.of("基础系列预告", "即将开播", "游戏王拆盒回放")));
        assertFalse(host.texts().contains("直播拆盒"));
        host.click("edt_search");
        assertTrue(host.current() instanceof LiveSearchActivity);
    }

    @Test
    public void liveSearchCountsTheResultsAndLaunchesTheRoom() {
        // The WeChat launch hook is installed before the search screen starts, so the room launch
        // is recorded in last instead of reaching WeChat.
        HomeFeedTest.WeChatLaunch.install();
        host.start(new Intent(RuntimeEnvironment.getApplication(), LiveSearchActivity.class));
        host.type("edt_search", "回放");
        assertEquals("共2条搜索结果", host.text("tv_search_content"));
        assertEquals(2, ((RecyclerView) host.view("recyclerView")).getAdapter().getItemCount());
        host.item("recyclerView", 0);
        // Element 2 of the recorded launch is the mini-program path, which carries the room id.
        assertEquals("/pages/live/live?roomId=9002", HomeFeedTest.WeChatLaunch.last[2]);

        host.type("edt_search", " ");
        ((EditText) host.view("edt_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewKeywordPagesAgainAfterAListReachedItsEnd() throws IOException {
        // every live 11 times: 22 replays, two pages
        JsonObject seed = AppHost.seed();
        AppHost.repeat(seed, "lives", 11);
        more = AppHost.serverOn(seed);
        host.start(new Intent(RuntimeEnvironment.getApplication(), LiveSearchActivity.class));
        // After a keyword that matches nothing, autoLoadMore returns false, meaning no further
        // page is loaded.
        host.type("edt_search", "无此直播");
        SmartRefreshLayout refresh = (SmartRefreshLayout) host.view("refresh");
        assertFalse(refresh.autoLoadMore());
        // A new keyword resets paging, so loading more works again.
        host.type("edt_search", "回放");
        assertTrue(refresh.autoLoadMore());
        // The 3000 ms idle lets the page requests finish before the rows are counted.
        host.idle(3000);
        assertEquals(20, ((RecyclerView) host.view("recyclerView")).getAdapter().getItemCount());
    }
}
