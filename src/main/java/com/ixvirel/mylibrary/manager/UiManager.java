/*
 * Starts activities from any Context. createIntent builds every Intent, adding
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity and copying an optional map into
 * typed extras through putExtra. The switcher overloads differ only in whether they pass extras
 * and whether they ask for a result. The request-code overload casts the context to Activity, so
 * it needs an Activity.
 */
package com.ixvirel.mylibrary.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

/** Opens screens; every map entry becomes an intent extra of its own type. */
public final class UiManager {

    private UiManager() {
    }

    public static void switcher(Context context, Class<? extends Activity> cls) {
        // A null map means the intent carries no extras.
        context.startActivity(createIntent(context, null, cls));
    }

    public static void switcher(Context context, Map<String, Object> map, Class<?> cls) {
        context.startActivity(createIntent(context, map, cls));
    }

    public static void switcher(Context context, Map<String, Object> map, Class<?> cls, int requestCode) {
        ((Activity) context).startActivityForResult(createIntent(context, map, cls), requestCode);
    }

    /** Leaves the splash: opens the screen with a fade instead of the slide. */
    public static void switcherSplash(Context context, Class<?> cls) {
        // overridePendingTransition applies to the transition just started, so it must follow
        // startActivity; a non-Activity context keeps the default animation.
        context.startActivity(createIntent(context, null, cls));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    private static Intent createIntent(Context context, Map<String, Object> map, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Starting an activity from a context outside an activity, such as the Application, needs
        // a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                putExtra(intent, entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }

    /**
     * The checks run in order, so boxed numbers go in as primitives: an Integer 5 becomes an int
     * extra read with getIntExtra. A class that is both Parcelable and Serializable goes in as
     * Parcelable. Any other object goes in as its String.valueOf text, and a null value adds no
     * extra, so the key is absent.
     */
    private static void putExtra(Intent intent, String key, Object value) {
        if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (int) (Integer) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (boolean) (Boolean) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (long) (Long) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (double) (Double) value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (float) (Float) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else if (value != null) {
            intent.putExtra(key, String.valueOf(value));
        }
    }
}
