package com.ixvirel.mylibrary.manager;

import android.app.Activity;

import androidx.collection.ArrayMap;

/** The app's live activities (BaseActivity adds itself on create and removes itself on destroy). */
public final class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final ArrayMap<String, Activity> mActivitySet = new ArrayMap<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public ArrayMap<String, Activity> getActivitySet() {
        return mActivitySet;
    }
}
