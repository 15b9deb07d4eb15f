/* Stand-in for RxTool (not served by any registry): written from this app's calls. */
package com.tamsiree.rxui.view.tablayout.listener;

/** Taps on the tabs of a {@link com.tamsiree.rxui.view.tablayout.TSectionTabLayout}. */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
