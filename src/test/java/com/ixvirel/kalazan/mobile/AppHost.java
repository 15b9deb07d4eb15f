package com.ixvirel.kalazan.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvirel.kalazan.mobile.common.ServiceConfig;
import com.ixvirel.kalazan.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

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
            ShadowActivity.IntentForResult next = instrumentation.getNextStartedActivityForResult();
            if (next != null) {
                if (next.intent.getComponent() != null) {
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
                    below.controller.start().resume();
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

    public void back() {
        current().onBackPressed();
        idle();
    }

    /** The shown view with this id name in the top activity (popups included), the last one drawn on top. */
    public View view(String idName) {
        Activity a = current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        List<View> found = new ArrayList<>();
        if (id != 0) {
            collect(a.getWindow().getDecorView(), id, found);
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
        view(idName).performClick();
        idle();
    }

    public void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        idle();
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    /** Clicks the item at a position of a RecyclerView. */
    public void item(String listIdName, int position) {
        row((RecyclerView) view(listIdName), position).performClick();
        idle();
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

    /** The shown text view with exactly this text in the top activity's window, the last one drawn. */
    public View withText(String text) {
        View found = withText(current().getWindow().getDecorView(), text);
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

    /** Every shown text in the top activity's window, popups included, in drawing order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        texts(current().getWindow().getDecorView(), out);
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
