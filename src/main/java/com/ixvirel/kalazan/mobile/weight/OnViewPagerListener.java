/*
 * Callbacks for pager setup completion, page release and page selection, with direction flags.
 */
package com.ixvirel.kalazan.mobile.weight;

public interface OnViewPagerListener {
    void onInitComplete();
    void onPageRelease(boolean isNext,int position);
    void onPageSelected(int position,boolean isBottom,boolean isNext);
}
