/*
 * Robolectric tests open item 3 of the main screen's navigation, the credit shop, as user 10001,
 * whose token openShop stores before launch. Neighbouring tabs share view ids, so in() reads views
 * from ZanShopIndexFragment's own view. One test checks the balance, the first page of 10 goods,
 * the exchange sheet a row opens and the ledger button; the other checks that loading more adds
 * the one last item, then turns off, and that coming back to the tab reloads page one.
 */
package com.ixvirel.kalazan.mobile.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.ZFDetailActivity;
import com.ixvirel.mylibrary.utils.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The zan-credit shop (main tab 3) for user 10001. */
@RunWith(RobolectricTestRunner.class)
public class ZanShopTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void shopShowsBalanceAndGoodsExchangeSheetAndLedger() {
        openShop();
        assertEquals("5000", ((TextView) in("tv_zf_num")).getText().toString());
        RecyclerView goods = (RecyclerView) in("recyclerView");
        assertEquals(10, goods.getAdapter().getItemCount());
        View first = AppHost.row(goods, 0);
        assertEquals("卡砖 35pt", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1200", ((TextView) first.findViewById(R.id.tv_zf)).getText().toString());
        // Tapping a good opens the exchange sheet; iv_delete closes it before the ledger button is
        // pressed.
        click(first);
        assertEquals("赞分兑换", host.text("tv_tip"));
        assertEquals(host.current().getString(R.string.str_chat_tip2), host.text("tv_tip_two"));
        host.click("iv_delete");
        click(in("btn_zf_list"));
        assertTrue(host.current() instanceof ZFDetailActivity);
    }

    @Test
    public void loadMoreAddsTheLastPageThenTurnsOff() {
        openShop();
        SmartRefreshLayout refresh = (SmartRefreshLayout) in("refresh");
        assertTrue(refresh.autoLoadMore());
        // 3000 ms of clock let the automatic load finish: 10 + 1 = 11 goods, and load-more turns
        // off.
        host.idle(3000);
        assertEquals(11, ((RecyclerView) in("recyclerView")).getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());
        // back to the tab: page 1 again, and load-more on
        host.item("rv_home_navigation", 4);
        host.item("rv_home_navigation", 3);
        assertEquals(10, ((RecyclerView) in("recyclerView")).getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
    }

    private void openShop() {
        SpUtils.put("first_enter", false);
        SpUtils.put("token", "tok-10001");
        host.launch();
        host.idle(2500);
        // Start-up gets 2500 ms of clock, the tab 500 ms more for its first page.
        host.item("rv_home_navigation", 3);
        host.idle(500);
    }

    /** A view of the shop tab's own layout (the neighbouring tabs use the same ids). */
    private View in(String idName) {
        FragmentActivity main = (FragmentActivity) host.current();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZanShopIndexFragment) {
                return f.getView().findViewById(main.getResources().getIdentifier(idName, "id", main.getPackageName()));
            }
        }
        // Thrown when no ZanShopIndexFragment is attached, as when the shop tab was never opened.
        throw new IllegalStateException("no shop tab");
    }

    private void click(View v) {
        v.performClick();
        host.idle();
    }
}
