package com.ixvirel.kalazan.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvirel.kalazan.mobile.common.ServiceConfig;
import com.ixvirel.kalazan.mobile.utils.ClickUtils;
import com.ixvirel.kalazan.server.StubServer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The host's part, for the tests and the start: runs the server stand-in, points the app at it, launches
 * activities as Android would (following each startActivity / finish / result), and drives views.
 */
public final class AppHost implements AutoCloseable {

    public final StubServer server = new StubServer();
    private final Deque<Entry> stack = new ArrayDeque<>();
    /** What the app started in other apps (WeChat): none of their screens runs here. */
    public final List<Intent> sentOut = new ArrayList<>();
    private ShadowActivity.PermissionsRequest answered;

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        final Intent intent;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    public AppHost() {
        server.start();
        ServiceConfig.setBaseUrl(server.url());
        // a new app process: the tap guard's last time belongs to the previous clock
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        // network calls run where they are subscribed, so each step finishes before the next
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    /** The server stand-in's seed data, to change for {@link #serverOn}. */
    public static JsonObject seed() throws IOException {
        return JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
    }

    /** Repeats a list of the seed this many times, e.g. to give a screen a second page. */
    public static void repeat(JsonObject seed, String list, int times) {
        JsonArray copies = new JsonArray();
        for (int i = 0; i < times; i++) copies.addAll(seed.getAsJsonArray(list));
        seed.add(list, copies);
    }

    /** A second server stand-in started on this seed, the app pointed at it; the caller stops it. */
    public static StubServer serverOn(JsonObject seed) throws IOException {
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        StubServer server = new StubServer(file);
        server.start();
        ServiceConfig.setBaseUrl(server.url());
        return server;
    }

    /** Starts the app as the launcher intent would. */
    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), "com.ixvirel.kalazan.mobile.ui.splash.SplashActivity");
        return start(intent);
    }

    public Activity start(Intent intent) {
        push(intent, -1);
        settle();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** Runs what is due on the main looper for the given time, then follows started and finished activities. */
    public void idle(long millis) {
        for (long step = 0; step < millis; step += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - step)));
        }
        settle();
    }

    public void idle() {
        idle(50);
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) {
        try {
            ComponentName component = intent.getComponent();
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            if (!stack.isEmpty()) {
                stack.peek().controller.pause().stop();
            }
            stack.push(new Entry(c, intent, requestCode));
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void settle() {
        ShadowApplication instrumentation = shadowOf(RuntimeEnvironment.getApplication());
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            boolean changed = false;
            // the newest comes first: stack them in the order they were started
            Deque<ShadowActivity.IntentForResult> started = new ArrayDeque<>();
            for (ShadowActivity.IntentForResult next; (next = instrumentation.getNextStartedActivityForResult()) != null; ) {
                started.push(next);
            }
            for (ShadowActivity.IntentForResult next : started) {
                ComponentName component = next.intent.getComponent();
                if (component == null) {
                    continue;
                }
                if (!component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    sentOut.add(next.intent);
                } else {
                    push(next.intent, next.requestCode);
                    changed = true;
                }
            }
            Intent service = instrumentation.getNextStartedService();
            if (service != null && service.getComponent() != null) {
                startService(service);
                changed = true;
            }
            while (!stack.isEmpty() && stack.peek().controller.get().isFinishing()) {
                Entry top = stack.pop();
                Activity done = top.controller.get();
                top.controller.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    Entry below = stack.peek();
                    if (top.requestCode >= 0) {
                        shadowOf(below.controller.get()).receiveResult(top.intent,
                                shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    }
                    below.controller.restart().resume();
                }
                changed = true;
            }
            if (!changed) {
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The back key, through the top window as the system sends it: an open popup or dialog takes it first. */
    public void back() {
        View root = root();
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** The topmost shown window of the top activity: a shown dialog first, then the activity's own window. */
    public View root() {
        Activity a = current();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context c = dialogs.get(i).getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c == a && dialogs.get(i).isShowing()) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        return a.getWindow().getDecorView();
    }

    /** The shown view with this id name (the app's, else android's) in the top window, the last one drawn on top. */
    public View view(String idName) {
        Activity a = current();
        List<View> found = new ArrayList<>();
        for (String pkg : new String[] {a.getPackageName(), "android"}) {
            int id = a.getResources().getIdentifier(idName, "id", pkg);
            if (id != 0 && found.isEmpty()) {
                collect(root(), id, found);
            }
        }
        if (found.isEmpty()) {
            throw new IllegalArgumentException("no shown view with id " + idName + " in " + a.getClass().getSimpleName());
        }
        // a pager keeps its neighbouring pages, which may reuse the id: prefer what is on the screen
        for (int i = found.size() - 1; i >= 0; i--) {
            if (found.get(i).getGlobalVisibleRect(new Rect())) {
                return found.get(i);
            }
        }
        return found.get(found.size() - 1);
    }

    public boolean has(String idName) {
        try {
            view(idName);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), id, found);
            }
        }
    }

    public void click(String idName) {
        press(view(idName), idName);
    }

    /** Clicks the shown view with exactly this text, or the clickable view around it, as a finger would. */
    public void tap(String text) {
        View target = withText(text);
        for (View v = target; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                target = v;
                break;
            }
        }
        press(target, text);
    }

    private void press(View v, String name) {
        if (!v.isEnabled()) {
            throw new IllegalStateException(name + " is disabled");
        }
        v.performClick();
        idle();
    }

    public void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        idle();
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    /** Touches the item at a position of a RecyclerView (a swipe row's wrapper hands it on) or an AdapterView. */
    public void item(String listIdName, int position) {
        View list = view(listIdName);
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            adapterView.performItemClick(adapterView.getChildAt(position - adapterView.getFirstVisiblePosition()),
                    position, adapterView.getItemIdAtPosition(position));
        } else {
            View row = row((RecyclerView) list, position);
            long now = SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent event = MotionEvent.obtain(now, now, action, row.getWidth() / 2f, row.getHeight() / 2f, 0);
                row.dispatchTouchEvent(event);
                event.recycle();
            }
        }
        idle();
    }

    /** Pulls a SmartRefreshLayout down (refresh) or up (load more) as the gesture does; false where it won't go. */
    public boolean pull(String idName, boolean down) {
        RefreshLayout layout = (RefreshLayout) view(idName);
        boolean started = down ? layout.autoRefresh() : layout.autoLoadMore();
        for (int i = 0; i < 10; i++) {
            idle(100); // the pull animation, one frame a step
        }
        return started;
    }

    /** Answers the top activity's open permission request with "allow", as the system's dialog does. */
    public boolean allow() {
        Activity a = current();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        if (request == null || request == answered) {
            return false;
        }
        answered = request;
        shadowOf(a.getApplication()).grantPermissions(request.requestedPermissions);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]); // all PERMISSION_GRANTED (0)
        idle();
        return true;
    }

    /** The item view at a position of a RecyclerView, laid out first. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new IllegalArgumentException("no item " + position + " in the list");
        }
        return holder.itemView;
    }

    /** The shown text view with exactly this text in the top window, the last one drawn. */
    public View withText(String text) {
        View found = withText(root(), text);
        if (found == null) {
            throw new IllegalArgumentException("no shown text " + text);
        }
        return found;
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        View hit = v instanceof TextView && text.equals(((TextView) v).getText().toString()) ? v : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View inner = withText(((ViewGroup) v).getChildAt(i), text);
                hit = inner != null ? inner : hit;
            }
        }
        return hit;
    }

    /** Every shown text in the top window, popups included, in drawing order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        texts(root(), out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), out);
            }
        }
    }

    @Override
    public void close() {
        while (!stack.isEmpty()) {
            Entry e = stack.pop();
            try {
                e.controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
        RxJavaPlugins.reset();
        server.stop();
    }
}
