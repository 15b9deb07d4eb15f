/* Stand-in for Aliyun cloud push (not served by any registry): written from this app's calls.
   There is no push channel here: the device registers locally and no pushes arrive. */
package com.alibaba.sdk.android.push.notification;

/** A notification style: the layout and the ids of its icon, title and content views. */
public class AdvancedCustomPushNotification {

    private final int layoutId;
    private final int iconViewId;
    private final int titleViewId;
    private final int contentViewId;
    private boolean serverOptionFirst;
    private boolean buildWhenAppInForeground;

    public AdvancedCustomPushNotification(int layoutId, int iconViewId, int titleViewId, int contentViewId) {
        this.layoutId = layoutId;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.contentViewId = contentViewId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getIconViewId() {
        return iconViewId;
    }

    public int getTitleViewId() {
        return titleViewId;
    }

    public int getContentViewId() {
        return contentViewId;
    }

    public void setServerOptionFirst(boolean serverOptionFirst) {
        this.serverOptionFirst = serverOptionFirst;
    }

    public boolean isServerOptionFirst() {
        return serverOptionFirst;
    }

    public void setBuildWhenAppInForeground(boolean buildWhenAppInForeground) {
        this.buildWhenAppInForeground = buildWhenAppInForeground;
    }

    public boolean isBuildWhenAppInForeground() {
        return buildWhenAppInForeground;
    }
}
