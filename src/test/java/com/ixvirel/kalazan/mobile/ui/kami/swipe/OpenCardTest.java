/*
 * Tests the card-opening screen for order 5003 by swiping cards off the stack and reading the
 * progress counter and the card shown. It then opens the list of opened cards and sorts it.
 * Finally it jumps to the order detail. Swipes are real touch sequences sent to rv_secret_list.
 * The screen's animations move only as the clock advances, so frames steps it forward 20 ms at a
 * time. openedNames and collect read the names of the visible cards from the window's view tree.
 */
package com.ixvirel.kalazan.mobile.ui.kami.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.fragment.OrderDetailActivity;
import com.ixvirel.mylibrary.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Opening cards: the swipe stack, the reveal count, the opened list sorted by rarity, skip to the order. */
@RunWith(RobolectricTestRunner.class)
public class OpenCardTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /** Drags the top card of the stack to the right, as a finger would, on the stack as last drawn. */
    private void swipe() {
        // The stack is drawn into a bitmap first, so the touches land on the stack as last drawn.
        // Four events go out 100 ms apart at x = centre, +40, +30% and +60% of the width. With a
        // width of 1000, x = 500 then 540, 800 and 1100. The UP event follows at 400 ms at the
        // last x.
        View stack = host.view("rv_secret_list");
        stack.draw(new Canvas(Bitmap.createBitmap(stack.getWidth(), stack.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = stack.getWidth() / 2f, y = stack.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        float[] path = {x, x + 40, x + stack.getWidth() * 0.3f, x + stack.getWidth() * 0.6f};
        for (int i = 0; i < path.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            stack.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, action, path[i], y, 0));
        }
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, path[path.length - 1], y, 0));
        // a gold card under the top one bounces for 2 s whenever the stack is laid out, and holds the stack meanwhile
        frames(110);
    }

    /** Lets the screen draw some frames (they run only as the clock moves on, one per step). */
    private void frames(int n) {
        // Each idle(20) moves the clock 20 ms, and that lets one frame run.
        for (int i = 0; i < n; i++) {
            host.idle(20);
        }
    }

    private List<String> openedNames() {
        List<String> out = new ArrayList<>();
        // Names come in view-tree order, which is the order the list shows them.
        collect(host.current().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Hidden or gone views are skipped with their whole subtree, so cards of a closed list are
        // not counted.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == R.id.tv_name) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void swipeRevealsTheCardsThenListsThemByRarityAndSkipsToTheOrder() {
        SpUtils.put("token", "tok-10001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), OpenCardActivity.class).putExtra("orderId", "5003"));
        // Before any swipe the counter is "0/4" and no loading mask is shown.
        assertEquals("0/4", host.text("tv_opening_progress"));
        assertFalse(host.has("ll_loading_mask_container"));
        // This waits out the bounce from the first layout before the first swipe.
        frames(110);

        swipe();
        assertEquals("1/4", host.text("tv_opening_progress"));
        assertEquals("黑莲花", host.text("tv_intro"));
        assertEquals("报价:30.00", host.text("tv_current_bid_price"));
        swipe();
        assertEquals("时间漫步", host.text("tv_intro"));
        swipe();
        assertEquals("先祖回忆", host.text("tv_intro"));
        // The third card shows no bid price line.
        assertFalse(host.has("tv_current_bid_price"));
        // The fifth swipe leaves the counter at "4/4".
        swipe();
        swipe();
        assertEquals("4/4", host.text("tv_opening_progress"));
        assertEquals("翡翠宝石", host.text("tv_intro"));

        host.click("btn_show_opened_secret_list");
        // A few frames let the opened list lay out before its names are read.
        frames(3);
        assertEquals(Arrays.asList("黑莲花", "时间漫步", "先祖回忆", "翡翠宝石"), openedNames());
        // tv_sort_two reorders the same four cards by rarity.
        host.click("tv_sort_two");
        frames(3);
        assertEquals(Arrays.asList("黑莲花", "翡翠宝石", "先祖回忆", "时间漫步"), openedNames());
        // iv_delete closes the list before the skip button is tapped.
        host.click("iv_delete");

        host.click("btn_skip_to_order_detail");
        assertTrue(host.current() instanceof OrderDetailActivity);
        assertEquals("SN5003", host.text("tv_order_serial_number"));
    }
}
