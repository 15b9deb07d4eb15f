package com.ixvirel.kalazan.mobile.ui.kami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.ui.kami.mykm.ReceiveKmOfferActivity;
import com.ixvirel.mylibrary.utils.SpUtils;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The kami of one team-up, reached from a row of the offers screen. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveKmListTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * The token is stored before the screen starts, and the "code" int extra decides which of the
     * two lists it shows.
     */
    private void openTeamUps(String token, int code) {
        SpUtils.put("token", token);
        host.start(new Intent(RuntimeEnvironment.getApplication(), ReceiveKmOfferActivity.class).putExtra("code", code));
    }

    @Test
    public void offersReceivedListSearchesAndOpensTheDetail() {
        openTeamUps("tok-10001", 1);
        // The first team-up row opens its list of kami.
        host.item("recyclerView", 0);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("‹ 收到报价的卡密", "万智牌阿尔法 补充包", "组队编号：T103", "出价/一口价",
                "Black Lotus", "30/--", "1个新报价", "1/1")));
        assertEquals(2, ((RecyclerView) host.view("recyclerView")).getAdapter().getItemCount());
        assertEquals("23", host.text("tv_hour"));
        // With a single page ("1/1") the next-page button is disabled.
        assertFalse(host.view("btn_down").isEnabled());

        // Each typed keyword reruns the search. "Time" leaves one of the two rows.
        host.type("edt_search", "Time");
        assertEquals(1, ((RecyclerView) host.view("recyclerView")).getAdapter().getItemCount());
        assertTrue(host.texts().containsAll(List.of("Time Walk", "45/--")));
        // A keyword with no match reports page "0/0".
        host.type("edt_search", "Mew");
        assertEquals("0/0", host.text("tv_page"));
        // Typing a blank keyword does not toast. Only the IME search action on a blank field shows
        // the toast asking for content.
        host.type("edt_search", " ");
        ((EditText) host.view("edt_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Clearing the field brings back both rows.
        host.type("edt_search", "");
        assertEquals(2, ((RecyclerView) host.view("recyclerView")).getAdapter().getItemCount());
        host.item("recyclerView", 0);
        assertTrue(host.current() instanceof KmDetailActivity);
        assertEquals("黑莲花", host.text("tv_title"));
    }

    @Test
    public void myOffersOfAnEndedTradeShowTheEndTime() {
        openTeamUps("tok-10001", 2);
        ((ViewGroup) host.view("tabLayout")).getChildAt(1).performClick();
        host.idle();
        host.item("recyclerView", 0);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("‹ 我出价的卡密", "游戏王传说 整盒", "最新出价", "50", "已成交", "已售出")));
        // On an ended trade the countdown block is gone, and its line reads "ended at" followed by
        // a yyyy-MM-dd HH:mm:ss time.
        assertFalse(host.has("ll_count_down"));
        assertTrue(host.text("tv_count_down_time").matches("卡密交易已于 \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d 结束"));
    }
}
