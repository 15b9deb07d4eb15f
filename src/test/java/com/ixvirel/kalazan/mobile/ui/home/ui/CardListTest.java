/*
 * Robolectric tests that open the team-up detail for id 104 and drive two screens reached from it:
 * the card checklist behind rl_five and the card-opening report behind btn_go. setUp pauses
 * frames, stores the preferences and the token, then starts the detail and idles, so each test
 * begins on a loaded detail. tearDown closes the host and stops the extra server if a test started
 * one. The first helper reads a view in row 0 of the current list, and the paging test uses it to
 * build a search term that is sure to match a shown row.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.server.StubServer;
import com.ixvirel.mylibrary.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** The card checklist and the card-opening report, both reached from the team-up detail. */
@RunWith(RobolectricTestRunner.class)
public class CardListTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own host and no screen
     * state carries over.
     */
    private final AppHost host = new AppHost();
    /**
     * Only the paging test sets this. It stays null otherwise, which is why tearDown checks it
     * before stopping.
     */
    private StubServer more;

    @Before
    public void setUp() {
        // With frames paused, they run only as the Robolectric clock is advanced, so the host's
        // idle calls decide how far timers and animations get.
        ShadowChoreographer.setPaused(true);
        // Both values are written before the activity starts, so the detail reads them on its
        // first load.
        SpUtils.put("first_enter", false);
        SpUtils.put("token", "tok-10001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), TeamUpDetailActivity.class).putExtra("id", "104"));
        // The first load of the detail is idled through here, before any test clicks on it.
        host.idle(300);
    }

    @After
    public void tearDown() {
        host.close();
        if (more != null) more.stop();
    }

    /** The text of a view in the first row of the list. */
    private String first(int id) {
        // Row 0 of "recyclerView" is searched for the id and its text returned; an empty list or
        // an id missing from that row makes this throw, so it is called only once a page is shown.
        return ((TextView) AppHost.row((RecyclerView) host.view("recyclerView"), 0).findViewById(id)).getText().toString();
    }

    @Test
    public void aSearchFromPageTwoStartsAtPageOne() throws IOException {
        // every card 21 times, and 30 secrets of the team-up sold: both lists have a second page
        JsonObject seed = AppHost.seed();
        AppHost.repeat(seed, "cards", 21);
        seed.getAsJsonArray("teamUps").get(3).getAsJsonObject().addProperty("totalQuantity", 30);
        // Adds the numbers 9 through 30, 22 values in all, to the picks of the sixth order in the
        // seed.
        for (int i = 9; i <= 30; i++) seed.getAsJsonArray("orders").get(5).getAsJsonObject().getAsJsonArray("picks").add(i);
        // The server is built from the seed only after every edit, and kept in "more" so tearDown
        // can stop it.
        more = AppHost.serverOn(seed);

        host.click("rl_five");
        host.click("btn_down");
        // Only the prefix is checked, since the page count depends on how many rows the repeated
        // seed yields.
        assertTrue(host.text("tv_page").startsWith("2/"));
        host.type("edt_search", first(R.id.tv_two_name));
        // Searching while on page 2 must send the list back to page 1, even though the term is
        // taken from a row on page 2.
        assertTrue(host.text("tv_page").startsWith("1/"));

        host.back();
        host.click("btn_go");
        host.click("btn_down");
        // Back on the detail, the report for the same seed also spans exactly two pages.
        assertEquals("2/2", host.text("tv_page"));
        // Report rows show the name after a fixed label, so cutting off that label's length leaves
        // the bare name to search for.
        host.type("edt_search", first(R.id.tv_km_title).substring("卡密名称：".length()));
        assertEquals("1/1", host.text("tv_page"));
    }

    @Test
    public void cardChecklistSearchesAndPages() {
        host.click("rl_five");
        assertTrue(host.current() instanceof CardListActivity);
        assertEquals("游戏王传说 整盒", host.text("tv_title"));
        host.type("edt_search", "龙");
        assertTrue(host.texts().contains("青眼白龙"));
        assertFalse(host.texts().contains("喷火龙"));
        assertEquals("1/1", host.text("tv_page"));
        // When results fit on one page, both paging buttons are disabled.
        assertFalse(host.view("btn_up").isEnabled());
        assertFalse(host.view("btn_down").isEnabled());
    }

    @Test
    public void reportSearchesAndPreviewsBothSides() {
        host.click("btn_go");
        assertTrue(host.current() instanceof CardRemovalReportActivity);
        assertTrue(host.texts().containsAll(java.util.List.of("卡密名称：黑魔导", "卡密名称：青眼白龙", "我的中卡", "卡友阿明", "1/1")));
        host.type("edt_search", "黑");
        assertTrue(host.texts().contains("卡密名称：黑魔导"));
        assertFalse(host.texts().contains("卡密名称：青眼白龙"));
        // Tapping the first report row opens a preview dialog, which Robolectric's shadow records
        // as the latest dialog.
        host.item("recyclerView", 0);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The pager is the first child of the dialog's content frame; two pages match the two
        // sides the test name refers to.
        ViewPager pages = (ViewPager) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
    }
}
