/* Stand-in for hjq TitleBar (not served by any registry): written from this app's calls. */
package com.hjq.bar;

/** Clicks on the three parts of a {@link TitleBar}. */
public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
