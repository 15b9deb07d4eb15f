/*
 * Runs the app under Robolectric as an interactive command-line session. The one JUnit method
 * launches the app through AppHost, then reads commands one line at a time from standard input.
 * Each command word maps to an AppHost action or to a local helper that prints the view tree or
 * writes a PNG of the root view. After each non-empty command it prints the current activity's
 * class name. After every line it prints the toasts shown since the last prompt, tracked by an
 * index into Robolectric's toast list. The session ends at end of input or on quit or exit, and
 * try-with-resources closes the host in both cases.
 */
package com.ixvirel.kalazan.mobile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test (surefire's default includes skip the name): the start. Launches the app from its launcher
 * activity against the server stand-in and reads commands on standard input. Run by {@link AppCli}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InteractiveSession {
    /**
     * Captured when the instance is built, so a later System.setOut does not redirect this
     * session's output.
     */
    private final PrintStream out = System.out;

    @Test
    public void session() throws Exception {
        // frames run only as the clock moves on, so an endless ticker (a team-up's buyers) cannot hold a command
        ShadowChoreographer.setPaused(true);
        // The host is closed on end of input and also on the return from quit or exit inside the
        // loop.
        try (AppHost host = new AppHost()) {
            host.launch();
            out.println("app started: " + name(host) + "  (server stand-in at " + host.server.url() + "; help for commands)");
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            // The loop re-reads toasts.size() after each command, so it relies on this list
            // growing as toasts are shown; starting toastsSeen at the current size skips toasts
            // from the launch.
            List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            int toastsSeen = toasts.size();
            String line;
            out.print("> ");
            out.flush();
            while ((line = in.readLine()) != null) {
                // Splits into at most three words, so the last keeps its spaces: "type edt_name
                // hello world" gives w[2] = "hello world". A blank line gives w[0] = "", which the
                // first case ignores.
                String[] w = line.trim().split("\\s+", 3);
                try {
                    switch (w[0]) {
                        case "":
                            break;
                        case "help":
                            out.println("views | text ID | click ID | tap TEXT | item LIST POS | type ID TEXT | refresh ID | more ID"
                                    + " | allow | back | wait MS | shot FILE.png | quit");
                            break;
                        case "views":
                            if (host.current() == null) {
                                out.println("(no activity)");
                            } else {
                                dump(host.root(), 0);
                            }
                            break;
                        case "text":
                            out.println(host.text(w[1]));
                            break;
                        case "click":
                            host.click(w[1]);
                            break;
                        case "tap":
                            // tap takes the rest of the line as one text, spaces included;
                            // substring(4) drops "tap" and the character after it, and the trim
                            // drops any extra separators.
                            host.tap(line.trim().substring(4).trim());
                            break;
                        case "refresh":
                        case "more":
                            // pull's flag picks refresh (true) or load-more (false); a false
                            // result is reported as the list not doing that.
                            if (!host.pull(w[1], w[0].equals("refresh"))) {
                                out.println(w[1] + " does not " + (w[0].equals("refresh") ? "refresh" : "load more"));
                            }
                            break;
                        case "allow":
                            if (!host.allow()) {
                                out.println("no permission request open");
                            }
                            break;
                        case "item":
                            // A non-numeric position throws NumberFormatException, which the catch
                            // below reports like any other RuntimeException.
                            host.item(w[1], Integer.parseInt(w[2]));
                            break;
                        case "type":
                            // With no third word an empty string is typed.
                            host.type(w[1], w.length > 2 ? w[2] : "");
                            break;
                        case "back":
                            host.back();
                            break;
                        case "wait":
                            // in steps, so a screen started meanwhile gets the rest of the time too
                            for (long left = Long.parseLong(w[1]); left > 0; left -= 100) {
                                // For example, "wait 250" runs as 100, 100 and 50 ms.
                                host.idle(Math.min(100, left));
                            }
                            break;
                        case "shot":
                            // Draws the root at its current size, as the last command left it.
                            out.println("wrote " + shot(host.root(), new File(w[1])).getAbsolutePath());
                            break;
                        case "quit":
                        case "exit":
                            return;
                        default:
                            out.println("unknown command: " + w[0]);
                    }
                    // Blank lines print neither a status nor an error.
                    if (!w[0].isEmpty()) {
                        out.println("now on " + name(host));
                    }
                } catch (RuntimeException e) {
                    out.println("error: " + e);
                }
                // Runs even after an error, so toasts raised by a failing command are still shown;
                // the text comes from the toast shadow's "text" field via reflection.
                for (; toastsSeen < toasts.size(); toastsSeen++) {
                    out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
                }
                out.print("> ");
                out.flush();
            }
        }
    }

    /**
     * The simple class name of the activity AppHost reports as current, or a marker when there is
     * none.
     */
    private static String name(AppHost host) {
        Activity a = host.current();
        return a == null ? "(no activity)" : a.getClass().getSimpleName();
    }

    /**
     * Renders the view into an ARGB_8888 bitmap of its laid-out width and height and writes it as
     * PNG; a view with zero width or height makes createBitmap throw, and the session prints that
     * as an error.
     */
    private static File shot(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // getAbsoluteFile() gives a bare name such as "a.png" a non-null parent, so the mkdirs
        // call has a folder to create.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return file;
    }

    /**
     * Prints the visible tree one view per line, indented two spaces per depth, with id name, text
     * and a disabled flag; a view that is not VISIBLE is skipped together with all its children.
     */
    private void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder s = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                s.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // generated id
            }
        }
        if (v instanceof TextView) {
            s.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (!v.isEnabled()) {
            s.append(" (disabled)");
        }
        out.println(s);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1);
            }
        }
    }
}
