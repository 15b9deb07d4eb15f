/*
 * Robolectric tests of the home tab of MainActivity. They check that each feed section and banner
 * tap opens its screen, and cover load-more and tab switching on the team-up grid. They also check
 * that a featured live stream launches a mini-program through a content provider registered under
 * WeChat's authority. Tests needing more data build a second server from AppHost's seed with extra
 * team-ups, and tearDown stops it. Frames are paused, so helpers move animations by idling the
 * clock in steps, lay out banner pagers by hand to reach their pages, and look up views only
 * inside HomeFragment.
 */
package com.ixvirel.kalazan.mobile.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.MainActivity;
import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.collage.CollageIndexActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.MerchantDetailsActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.TeamUpDetailActivity;
import com.ixvirel.kalazan.mobile.ui.live.LiveActivity;
import com.ixvirel.kalazan.mobile.ui.search.SearchActivity;
import com.ixvirel.kalazan.mobile.ui.web.MyWebCommonActivity;
import com.ixvirel.kalazan.mobile.wxapi.WXEntryActivityTest;
import com.ixvirel.kalazan.server.StubServer;
import com.ixvirel.mylibrary.utils.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

/** The home feed; a featured live stream opens the WeChat mini-program room. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private final AppHost host = new AppHost();
    private StubServer more;

    @Before
    public void setUp() {
        // the team-up detail's "who bought" ticker scrolls without end; frames then run only as the clock moves
        ShadowChoreographer.setPaused(true);
        // Marks the app as launched before, as MainTabsTest's openMain does.
        SpUtils.put("first_enter", false);
    }

    @After
    public void tearDown() {
        host.close();
        if (more != null) more.stop();
    }

    /** The seed with ten more selling team-ups "宝可梦加开 1..10" (nothing sold, listed first) and a featured stream without room ids; the app pointed at it. */
    public static StubServer moreTeamUps() throws IOException {
        JsonObject seed = AppHost.seed();
        JsonArray teamUps = new JsonArray();
        for (int i = 1; i <= 10; i++) {
            // Deep copies of seed team-up 1, so changing id and name leaves the original
            // untouched; the ids run from 201 to 210.
            JsonObject t = seed.getAsJsonArray("teamUps").get(1).getAsJsonObject().deepCopy();
            t.addProperty("id", "" + (200 + i));
            t.addProperty("name", "宝可梦加开 " + i);
            teamUps.add(t);
        }
        // The seed's own team-ups follow the ten new ones, so the new ones are listed first.
        teamUps.addAll(seed.getAsJsonArray("teamUps"));
        seed.add("teamUps", teamUps);
        // Appended after the items of featuredNav row 1; the stream test reaches it at page 1 of
        // banner_blue.
        seed.getAsJsonArray("featuredNav").get(1).getAsJsonArray().add(JsonParser.parseString("{\"itemType\":\"stream\",\"imageKey\":\"/nav/live2.png\"}"));
        return AppHost.serverOn(seed);
    }

    /** WeChat's provider the SDK asks to launch a mini-program; keeps the last request's arguments. */
    public static class WeChatLaunch extends ContentProvider {
        /**
         * Arguments of the last launchWXMiniprogram query, or null if none came since the last
         * reset; static, so tests read it without the provider instance.
         */
        public static String[] last;

        /** Installs WeChat with this provider. */
        public static void install() {
            // Cleared so a launch from an earlier test cannot satisfy the check.
            last = null;
            WXEntryActivityTest.installWeChat();
            Robolectric.setupContentProvider(WeChatLaunch.class, "com.tencent.mm.sdk.comm.provider");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only mini-program launch queries are recorded; every query returns null.
            if (uri.getPath().equals("/launchWXMiniprogram")) last = args;
            return null;
        }

        @Override
        public boolean onCreate() { return true; }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private void home() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.idle(1200);
    }

    /** Taps the page of a banner. */
    private void page(String banner, int position) {
        // The banner's first child is its ViewPager. The page is set without animation and the
        // pager is laid out at 720 by 300. Then the child whose left edge equals the scroll
        // offset, the page in view, is clicked.
        ViewPager pager = (ViewPager) ((ViewGroup) host.view(banner)).getChildAt(0);
        pager.setCurrentItem(position, false);
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 300);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
        // Lets the activity started by the click come up.
        host.idle();
    }

    /** The home tab's views (the live tab beside it has views of the same ids). */
    private View homeView() {
        // The first HomeFragment among the activity's fragments; null when none is attached.
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return f.getView();
        }
        return null;
    }

    /**
     * Checks the screen class and one string extra, then goes back and checks MainActivity is on
     * top again, so the next tap starts from home.
     */
    private void opened(Class<?> screen, String extra, String value) {
        assertEquals(screen, host.current().getClass());
        assertEquals(value, host.current().getIntent().getStringExtra(extra));
        host.back();
        assertTrue(host.current() instanceof MainActivity);
    }

    /** Lets the pull animation run: each step is one frame, as the frames are paused. */
    private void frames() {
        // 20 steps of 100 ms, two seconds of clock in all.
        for (int i = 0; i < 20; i++) host.idle(100);
    }

    private int position(String text) {
        // Index in host.texts(), -1 when absent; the tests compare these indices to check the
        // order on screen.
        return host.texts().indexOf(text);
    }

    @Test
    public void feedShowsItsSectionsAndEachTapOpensItsScreen() {
        SpUtils.put("token", "tok-10001");
        home();
        // The section names and the first two team-ups show on load.
        assertTrue(host.texts().containsAll(List.of("宝可梦", "万智牌", "游戏王", "宝可梦小站", "宝可梦基础系列 原盒", "宝可梦化石系列 单包")));
        // Banner pages 0, 1 and 2 open a team-up, a collection and a web page.
        page("banner_home", 0);
        opened(TeamUpDetailActivity.class, "id", "101");
        page("banner_home", 1);
        opened(CollageIndexActivity.class, "id", "mtg");
        page("banner_home", 2);
        opened(MyWebCommonActivity.class, "web_url", "https://www.example/guide.html");
        host.item("recyclerView_collection", 2);
        opened(CollageIndexActivity.class, "id", "yugioh");
        page("banner_red", 0);
        opened(CollageIndexActivity.class, "id", "pokemon");
        host.item("recyclerView_all", 1);
        // The grid passes the cover image path along with the id.
        assertEquals("/teamup/102.png", host.current().getIntent().getStringExtra("coverPic"));
        opened(TeamUpDetailActivity.class, "id", "102");
        RecyclerView grid = (RecyclerView) host.view("recyclerView_all");
        // The merchant area of grid item 0 opens merchant 11 instead of the team-up.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_top).performClick();
        host.idle();
        opened(MerchantDetailsActivity.class, "id", "11");
        host.click("edt_home_search");
        // Search opens both from the field and from the title bar's third child, clicked next.
        opened(SearchActivity.class, "id", null);
        ((ViewGroup) homeView().findViewById(R.id.title_bar)).getChildAt(2).performClick();
        host.idle();
        opened(SearchActivity.class, "id", null);
        host.click("iv_home_live");
        opened(LiveActivity.class, "id", null);
        host.click("ll_home_tab");
        opened(MyWebCommonActivity.class, "web_url", "https://www.baidu.com");
    }

    @Test
    public void loadMoreStopsOnTheLastPageAndTheSecondTabSortsByProgress() throws IOException {
        more = moreTeamUps();
        home();
        RecyclerView grid = (RecyclerView) host.view("recyclerView_all");
        SmartRefreshLayout refresh = (SmartRefreshLayout) host.view("refresh_home");
        // The first page holds 10 items; one load-more brings the last 2, and after that
        // autoLoadMore returns false, as no load starts past the last page.
        assertEquals(10, grid.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        frames();
        assertEquals(12, grid.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());

        ((TabLayout) homeView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // 300 ms lets tab 1 load. Its progress order puts the seed team-ups before the new ones,
        // which have nothing sold.
        host.idle(300);
        assertTrue(position("宝可梦基础系列 原盒") < position("宝可梦化石系列 单包"));
        assertTrue(position("宝可梦化石系列 单包") < position("宝可梦加开 1"));
        // the first tab reached its end; the new tab pages again
        assertTrue(refresh.autoLoadMore());
        frames();
        // Still 12: this tab's list ends there as well.
        assertEquals(12, grid.getAdapter().getItemCount());
        ((TabLayout) homeView().findViewById(R.id.tab_layout)).getTabAt(0).select();
        host.idle(300);
        // Back on tab 0, the new team-ups are shown again and the seed's first title is gone.
        assertTrue(position("宝可梦加开 1") >= 0 && position("宝可梦基础系列 原盒") < 0);

        // A refresh goes back to the first page of 10, after which load-more can start again.
        assertTrue(refresh.autoRefresh());
        frames();
        assertEquals(10, grid.getAdapter().getItemCount());
        frames();
        assertTrue(refresh.autoLoadMore());
    }

    @Test
    public void featuredStreamLaunchesTheLiveRoomOrToastsWithoutIds() throws IOException {
        more = moreTeamUps();
        WeChatLaunch.install();
        home();
        page("banner_blue", 0);
        // Query arguments 1 and 2 carry the mini-program id and the page path with roomId 9003.
        assertEquals(List.of("gh_000000000001", "/pages/live/live?roomId=9003"), List.of(WeChatLaunch.last[1], WeChatLaunch.last[2]));
        // Cleared so the next tap can be shown to launch nothing.
        WeChatLaunch.last = null;
        page("banner_blue", 1);
        // The stream without room ids only shows a toast.
        assertEquals("未获取到直播间信息", ShadowToast.getTextOfLatestToast());
        assertEquals(null, WeChatLaunch.last);
    }
}
