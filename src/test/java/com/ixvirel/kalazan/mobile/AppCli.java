/*
 * Runs InteractiveSession with JUnitCore, prints each failure's stack trace to standard error, and
 * exits with 0 on success or 1 otherwise.
 */
package com.ixvirel.kalazan.mobile;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start's entry point: runs {@link InteractiveSession} (a Robolectric-run class) through JUnitCore. */
public final class AppCli {
    public static void main(String[] args) {
        // Set only when not already given, so a value passed on the command line wins.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(InteractiveSession.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
