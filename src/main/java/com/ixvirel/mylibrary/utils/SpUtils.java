/*
 * Wraps one SharedPreferences file, named after the package plus "_preferences", held in a static
 * field set by init. put chooses the editor method from the value's runtime type, and get chooses
 * the getter from the default's runtime type. A key must therefore be read with a default of the
 * type it was written as; otherwise SharedPreferences throws ClassCastException.
 */
package com.ixvirel.mylibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Static access to the app's SharedPreferences; BaseApplication calls init() first. */
public final class SpUtils {

    private static SharedPreferences sPreferences;

    private SpUtils() {
    }

    /**
     * Must run before put, get or remove; until then sPreferences is null.
     */
    public static void init(Context context) {
        sPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Stores the value under its own type (String, Boolean, Integer, Long, Float; others as text). */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Doubles and any other type are stored as text, so 2.5 becomes "2.5" and reads back
            // only with a String default; a null value is stored through putString as null, which
            // SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    /** Reads the value as the type of the default value. */
    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sPreferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sPreferences.getFloat(key, (Float) defaultValue);
        }
        // Any other default type reads as a String; a null default returns null when the key is
        // absent.
        return sPreferences.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public static void remove(String key) {
        sPreferences.edit().remove(key).apply();
    }
}
