package com.ixvirel.mylibrary.action;

import com.ixvirel.mylibrary.widget.StatusLayout;

/** Loading / content states of a screen's StatusLayout. */
public interface StatusAction {

    StatusLayout getStatusLayout();

    default void showLoading() {
        getStatusLayout().showLoading();
    }

    default void showComplete() {
        getStatusLayout().showComplete();
    }
}
