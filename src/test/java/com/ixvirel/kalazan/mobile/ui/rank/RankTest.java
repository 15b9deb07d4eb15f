/*
 * Robolectric tests open the main screen's rank tab, reached through item 2 of rv_home_navigation,
 * and the RankDetailActivity its rows lead to, checking texts and counts from the stub data.
 * Neighbouring tabs share view ids, so in() looks views up inside RankIndexFragment's own view
 * rather than the whole activity. click performs a click and idles the host; clickText climbs from
 * a matching TextView to the first ancestor with a click listener, for sheets whose rows carry it.
 * Preview dialogs are checked by counting the pages of their ViewPager.
 */
package com.ixvirel.kalazan.mobile.ui.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.mylibrary.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rank list (main tab 2) and a certification's detail. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void rankListTabsAndChipsReloadRowOpensDetailImageAndShare() {
        openRank();
        RecyclerView list = (RecyclerView) in("recyclerView");
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("12张", rowText(list, 0, R.id.tv_up_num));
        // ll_up changes the order, so the first row now reads 25.
        click(in("ll_up"));
        assertEquals("25张", rowText(list, 0, R.id.tv_up_num));
        // Chip 4 of the top list reloads the list; its first row reads 1200.
        click(AppHost.row((RecyclerView) in("recyclerView_top"), 4));
        assertEquals("1200张", rowText(list, 0, R.id.tv_up_num));

        // The row's image opens a preview with two pages.
        click(AppHost.row(list, 0).findViewById(R.id.iv));
        assertEquals(2, pages(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        click(in("iv_share"));
        clickText("微信好友");
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());

        // The row opened is the first one after the chip reload, whose id is c2.
        click(AppHost.row(list, 0));
        assertTrue(host.current() instanceof RankDetailActivity);
        assertEquals("c2", host.current().getIntent().getStringExtra("id"));
    }

    @Test
    public void rankDetailDrawsChartsAndRowsAndFollowsTimeframes() {
        openRank();
        click(AppHost.row((RecyclerView) in("recyclerView"), 0));
        assertEquals("皮卡丘", host.text("tv_title"));
        assertEquals("总量1520", host.text("tv_num_total"));
        assertEquals("12张", host.text("tv_add_num"));
        // The line chart starts with 14 entries; selecting item 1 of recyclerView below changes it
        // to 28.
        assertEquals(14, ((LineChart) host.view("chart1")).getData().getAllEntries().size());
        assertEquals(7, ((BarChart) host.view("chart2")).getData().getAllEntries().size());
        assertEquals(4, ((PieChart) host.view("chart3")).getData().getAllEntries().size());
        assertEquals("PSA 10", host.text("tv_spa10_name"));
        assertEquals("50%", host.text("tv_spa10_proportion"));
        assertEquals("760.0(+6)", host.text("tv_spa10_num"));

        host.item("recyclerView", 1);
        assertEquals(28, ((LineChart) host.view("chart1")).getData().getAllEntries().size());
        host.item("recyclerView2", 1);
        // Item 1 of recyclerView2 reloads the bar chart, whose first entry then is 84.
        assertEquals(84f, ((BarChart) host.view("chart2")).getData().getAllEntries().get(0).getY(), 0f);

        host.click("iv_top");
        assertEquals(2, pages(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        host.click("iv_share");
        clickText("微信朋友圈");
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void relatedGradeFromTheBgsSheetReloadsWithItsId() {
        openRank();
        click(AppHost.row((RecyclerView) in("recyclerView"), 0));
        assertEquals("10", host.text("tv_num"));
        // tv_psa opens the sheet, rb_zfb picks a grade and tv_ok confirms it, so tv_num reads 9.5.
        host.click("tv_psa");
        host.click("rb_zfb");
        host.click("tv_ok");
        assertEquals("9.5", host.text("tv_num"));
        // Tapping the grade reloads the detail with its id: total 430 and the PSA label.
        host.click("tv_num");
        assertEquals("总量430", host.text("tv_num_total"));
        assertEquals("PSA", host.text("tv_psa"));
    }

    @Test
    public void unknownCertificationIgnoresShareAndImageTaps() {
        // An id the stub does not know: share and image taps then do nothing and the screen stays.
        host.start(new Intent(RuntimeEnvironment.getApplication(), RankDetailActivity.class).putExtra("id", "certificationDetail"));
        host.click("iv_share");
        host.click("iv_top");
        assertTrue(host.current() instanceof RankDetailActivity);
    }

    // ---- helpers

    private void openRank() {
        SpUtils.put("first_enter", false);
        host.launch();
        host.idle(2500);
        // Tab 2 is opened after 2500 ms of start-up clock, then 500 ms more for its first load.
        host.item("rv_home_navigation", 2);
        host.idle(500);
    }

    /** A view of the rank tab's own layout (the neighbouring tabs use the same ids). */
    private View in(String idName) {
        FragmentActivity main = (FragmentActivity) host.current();
        // Throws if no RankIndexFragment is attached, as when openRank was not called.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RankIndexFragment) {
                return f.getView().findViewById(main.getResources().getIdentifier(idName, "id", main.getPackageName()));
            }
        }
        throw new IllegalStateException("no rank tab");
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) AppHost.row(list, position).findViewById(id)).getText().toString();
    }

    private void click(View v) {
        v.performClick();
        host.idle();
    }

    /** Clicks the row holding this text in the top screen (a list sheet's row). */
    private void clickText(String text) {
        // find returns null when no view shows the text, and hasOnClickListeners then throws
        // NullPointerException.
        View v = find(host.current().getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            // If no ancestor has a listener the climb reaches a parent that is not a View and the
            // cast fails.
            v = (View) v.getParent();
        }
        click(v);
    }

    private static View find(View v, String text) {
        // Depth-first, parent before children; the first exact match wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int pages(Dialog preview) {
        assertTrue(preview.isShowing());
        // The dialog's content view has the ViewPager as its first child; its adapter count is the
        // page count.
        return ((ViewPager) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0)).getAdapter().getCount();
    }
}
