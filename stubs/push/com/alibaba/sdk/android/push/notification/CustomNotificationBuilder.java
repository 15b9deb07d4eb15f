/* Stand-in for Aliyun cloud push (not served by any registry): written from this app's calls.
   There is no push channel here: the device registers locally and no pushes arrive. */
package com.alibaba.sdk.android.push.notification;

import android.util.SparseArray;

/** Keeps the notification styles by the id a push names. */
public final class CustomNotificationBuilder {

    private static final CustomNotificationBuilder INSTANCE = new CustomNotificationBuilder();

    private final SparseArray<AdvancedCustomPushNotification> styles = new SparseArray<>();

    private CustomNotificationBuilder() {
    }

    public static CustomNotificationBuilder getInstance() {
        return INSTANCE;
    }

    public boolean setCustomNotification(int id, AdvancedCustomPushNotification notification) {
        styles.put(id, notification);
        return true;
    }

    public AdvancedCustomPushNotification getCustomNotification(int id) {
        return styles.get(id);
    }
}
