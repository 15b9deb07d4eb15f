/*
 * Tests drive SearchActivity against the host's stub server and, for paging, a second StubServer
 * from HomeFeedTest.moreTeamUps that tearDown stops. setUp pauses the Choreographer, so frames
 * only run as the host moves the clock on, and stores the login token. results counts result rows,
 * and history forces a layout so the history chips have view holders before reading their texts.
 * Tests close and reopen the screen to show that the history lasts past the activity.
 */
package com.ixvirel.kalazan.mobile.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.HomeFeedTest;
import com.ixvirel.kalazan.mobile.ui.home.ui.MerchantDetailsActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.TeamUpDetailActivity;
import com.ixvirel.kalazan.server.StubServer;
import com.ixvirel.mylibrary.utils.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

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

/** Searching team-ups, with the search history kept in SQLite. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private final AppHost host = new AppHost();
    private StubServer more;

    @Before
    public void setUp() {
        // Frames then run only as the clock moves; the load-more animation below is played out in
        // 100 ms steps.
        ShadowChoreographer.setPaused(true);
        SpUtils.put("token", "tok-10001");
    }

    @After
    public void tearDown() {
        host.close();
        // Only the paging tests start the second server.
        if (more != null) more.stop();
    }

    private void open() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
    }

    private int results() {
        return ((RecyclerView) host.view("recyclerView_team")).getAdapter().getItemCount();
    }

    private List<String> history() {
        RecyclerView list = (RecyclerView) host.view("recyclerView_search");
        // Without measure and layout the list binds no holders and
        // findViewHolderForAdapterPosition returns null; width is fixed at 720 and height capped
        // at 2000.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_search_history)).getText().toString());
        }
        return out;
    }

    @Test
    public void searchPagesTheResultsAndOpensThem() throws Exception {
        more = HomeFeedTest.moreTeamUps();
        open();
        host.click("btn_search");
        // An empty box only shows the enter-text toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        host.type("edt_search", "宝可梦");
        host.click("btn_search");
        // A search hides the history block and shows the first page of 10 results.
        assertFalse(host.has("ll_search"));
        assertEquals(10, results());
        SmartRefreshLayout refresh = (SmartRefreshLayout) host.view("refresh");
        // autoLoadMore returns true when it starts a load; after the animation the list has 10 + 4
        // = 14 rows, and a second call returns false as no page is left.
        assertTrue(refresh.autoLoadMore());
        for (int i = 0; i < 10; i++) host.idle(100); // the pull animation, one frame a step
        assertEquals(14, results());
        assertFalse(refresh.autoLoadMore());

        host.item("recyclerView_team", 0);
        assertEquals(TeamUpDetailActivity.class, host.current().getClass());
        assertEquals("201", host.current().getIntent().getStringExtra("id"));
        host.back();
        RecyclerView list = (RecyclerView) host.view("recyclerView_team");
        // ll_top inside the row opens the merchant, id 11, rather than the team-up.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_top).performClick();
        host.idle();
        assertTrue(host.current() instanceof MerchantDetailsActivity);
        assertEquals("11", host.current().getIntent().getStringExtra("id"));
        host.back();

        // an edit drops the results and shows the history; a history chip searches again
        host.type("edt_search", "宝");
        assertFalse(host.texts().contains("宝可梦加开 1"));
        // The earlier search is now in the history, and its chip fills the box and searches page
        // one again.
        assertEquals(List.of("宝可梦"), history());
        host.item("recyclerView_search", 0);
        assertEquals("宝可梦", host.text("edt_search"));
        assertEquals(10, results());
    }

    @Test
    public void theSearchKeyStartsAgainFromPageOneWithTheTrimmedText() throws Exception {
        more = HomeFeedTest.moreTeamUps();
        open();
        // The trailing space is trimmed, so this finds the same 10 results as the plain word.
        host.type("edt_search", "宝可梦 ");
        EditText box = (EditText) host.view("edt_search");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.idle();
        assertEquals(10, results());
        assertTrue(host.pull("refresh", false));
        assertEquals(14, results());
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.idle();
        // After a load-more to 14, the search key starts again from page one: 10 rows.
        assertEquals(10, results());
    }

    @Test
    public void historyIsNewestFirstWithoutRepeatsAndDeletes() {
        open();
        // The repeat of 万智牌 is dropped without moving it: stored as 万智牌, 宝可梦, 游戏王, read newest
        // first as 游戏王, 宝可梦, 万智牌.
        for (String word : new String[]{"万智牌", "宝可梦", "万智牌", "游戏王"}) {
            host.type("edt_search", word);
            ((EditText) host.view("edt_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            host.idle();
        }
        host.back();
        open();
        assertEquals(List.of("游戏王", "宝可梦", "万智牌"), history());

        RecyclerView chips = (RecyclerView) host.view("recyclerView_search");
        // Deleting chip 1 removes 宝可梦, and the list stays so after reopening.
        chips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_search_item_delete).performClick();
        host.idle();
        assertEquals(List.of("游戏王", "万智牌"), history());
        host.back();
        open();
        assertEquals(List.of("游戏王", "万智牌"), history());

        // iv_search_delete clears the whole history, also after reopening.
        host.click("iv_search_delete");
        assertEquals(List.of(), history());
        host.back();
        open();
        assertEquals(List.of(), history());
    }
}
