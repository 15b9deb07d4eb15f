/*
 * Robolectric tests of CollageIndexActivity, opened for the "pokemon" id with a token stored and
 * frames paused. Helpers lay out the team-up list to read its titles in order, pick and confirm an
 * option in a filter sheet, and check which sort arrow is visible. The tests cover the filters,
 * the share sheet, and taps into a team-up or its merchant. They also cycle the price and progress
 * sorts, and retry a failed load-more against a second server.
 */
package com.ixvirel.kalazan.mobile.ui.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.common.ServiceConfig;
import com.ixvirel.kalazan.mobile.ui.home.ui.MerchantDetailsActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.TeamUpDetailActivity;
import com.ixvirel.kalazan.server.StubServer;
import com.ixvirel.mylibrary.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The collection page: filters, the two sort chips, share, taps. */
@RunWith(RobolectricTestRunner.class)
public class CollageTest {

    /**
     * The four titles in the server's order when no sort is set; the default state filter shows
     * only the first two.
     */
    private static final List<String> POKEMON = List.of("宝可梦基础系列 原盒", "宝可梦化石系列 单包", "宝可梦丛林系列 原盒", "宝可梦直播拆盒");

    private final AppHost host = new AppHost();
    /**
     * A second server, used by only one test; tearDown stops it when it was started.
     */
    private StubServer more;

    @Before
    public void setUp() {
        // With frames paused, animations advance only as host.idle moves the clock.
        ShadowChoreographer.setPaused(true);
        SpUtils.put("token", "tok-10001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), CollageIndexActivity.class).putExtra("id", "pokemon"));
    }

    @After
    public void tearDown() {
        host.close();
        if (more != null) more.stop();
    }

    /** The team-ups shown, in order. */
    private List<String> shown() {
        RecyclerView list = (RecyclerView) host.view("recyclerView");
        // Lays the list out at 720 px wide and up to 8000 px tall so every row gets a holder; a
        // row still without one is left out of the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) out.add(((TextView) holder.itemView.findViewById(R.id.tv_item_title)).getText().toString());
        }
        return out;
    }

    /**
     * The chip opens its sheet, option is the row position in the sheet's recyclerView, and tv_ok
     * confirms it.
     */
    private void choose(String chip, int option) {
        host.click(chip);
        host.item("recyclerView", option);
        host.click("tv_ok");
    }

    private boolean arrow(String id) {
        return host.view(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void collectionPageFiltersSharesAndOpensItems() {
        assertEquals(POKEMON.subList(0, 2), shown());
        // Row 0 of the state sheet is the all option, which shows all four.
        choose("rl_pay_state", 0);
        assertEquals("全部", host.text("tv_pay_state"));
        assertEquals(POKEMON, shown());
        host.click("rl_pay_content");
        assertTrue(host.texts().containsAll(List.of("全部", "基础系列", "化石系列", "丛林系列")));
        // Series row 1 keeps team-ups 0 and 3.
        host.item("recyclerView", 1);
        host.click("tv_ok");
        assertEquals("基础系列", host.text("tv_pay_content"));
        assertEquals(List.of(POKEMON.get(0), POKEMON.get(3)), shown());

        host.click("iv_share");
        assertTrue(host.texts().containsAll(List.of("分享到", "微信好友", "微信朋友圈")));
        // Reuses MerchantPageTest's row tap on the share sheet; the toast follows because WeChat
        // is not installed here.
        com.ixvirel.kalazan.mobile.ui.home.MerchantPageTest.tapText(host, "微信朋友圈");
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());

        // Under this filter, row 1 is team-up 3, whose id is 107.
        host.item("recyclerView", 1);
        assertTrue(host.current() instanceof TeamUpDetailActivity);
        assertEquals("107", host.current().getIntent().getStringExtra("id"));
        host.back();
        RecyclerView list = (RecyclerView) host.view("recyclerView");
        // ll_top in the same row opens that row's merchant, 12, not the team-up.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_top).performClick();
        host.idle();
        assertTrue(host.current() instanceof MerchantDetailsActivity);
        assertEquals("12", host.current().getIntent().getStringExtra("id"));
    }

    @Test
    public void sortChipsCycleAndOnlyOneSortIsSent() {
        choose("rl_pay_state", 0);
        // prices 12, 25, 15, 40; sold 7/20, 2/10, 0/10, 6/6
        host.click("rl_pay_price");
        // The first price tap sorts high to low: 40, 25, 15, 12 is items 3, 1, 2, 0; the second
        // tap reverses it.
        assertEquals(List.of(POKEMON.get(3), POKEMON.get(1), POKEMON.get(2), POKEMON.get(0)), shown());
        assertTrue(arrow("iv_pay_price_down"));
        host.click("rl_pay_price");
        assertEquals(List.of(POKEMON.get(0), POKEMON.get(2), POKEMON.get(1), POKEMON.get(3)), shown());
        assertTrue(arrow("iv_pay_price_up"));
        // progress replaces the price sort: only the progress order is sent
        host.click("rl_pay_progress");
        // Progress high to low: 6/6 = 1.0, 7/20 = 0.35, 2/10 = 0.2, 0/10 = 0 gives 3, 0, 1, 2, and
        // the price chip falls back to its neutral arrow.
        assertEquals(List.of(POKEMON.get(3), POKEMON.get(0), POKEMON.get(1), POKEMON.get(2)), shown());
        assertTrue(arrow("iv_pay_progress_down") && arrow("iv_pay_price_up_down"));
        host.click("rl_pay_progress");
        assertEquals(List.of(POKEMON.get(2), POKEMON.get(1), POKEMON.get(0), POKEMON.get(3)), shown());
        assertTrue(arrow("iv_pay_progress_up"));
        // A third tap drops the sort, so the server's order returns with both chips neutral.
        host.click("rl_pay_progress");
        assertEquals(POKEMON, shown());
        assertTrue(arrow("iv_pay_progress_up_down") && arrow("iv_pay_price_up_down"));
        // Price then starts its cycle again at high to low, and progress stays neutral.
        host.click("rl_pay_price");
        assertTrue(arrow("iv_pay_price_down") && arrow("iv_pay_progress_up_down"));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainByTheNext() throws Exception {
        JsonObject seed = AppHost.seed();
        // AppHost.repeat grows the team-up list so the first page holds 10 rows and one more load
        // brings 12.
        AppHost.repeat(seed, "teamUps", 6);
        more = AppHost.serverOn(seed);
        host.start(new Intent(RuntimeEnvironment.getApplication(), CollageIndexActivity.class).putExtra("id", "pokemon"));
        assertEquals(10, shown().size());
        // Nothing answers on port 1 of localhost, so the load-more fails and the list keeps its 10
        // rows.
        ServiceConfig.setBaseUrl("http://127.0.0.1:1");
        assertTrue(host.pull("refresh", false));
        assertEquals(10, shown().size());
        host.idle(1000);
        // After a second of clock, the app points back at the working server.
        ServiceConfig.setBaseUrl(more.url());
        // The next load-more asks for the page that failed, which brings the list to 12.
        assertTrue(host.pull("refresh", false));
        assertEquals(12, shown().size());
    }
}
