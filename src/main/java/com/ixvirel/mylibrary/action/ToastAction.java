/*
 * Default toast methods that send every call to ToastUtils.show, so error, warning and loading
 * toasts look the same as plain ones.
 */
package com.ixvirel.mylibrary.action;

import com.hjq.toast.ToastUtils;

/** Toast shortcuts for screens and views, shown through the app-wide ToastUtils. */
public interface ToastAction {

    default void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    /**
     * Any object is shown through String.valueOf, so null appears as the text "null".
     */
    default void toast(Object object) {
        ToastUtils.show(String.valueOf(object));
    }

    default void toastError(CharSequence text) {
        ToastUtils.show(text);
    }

    default void toastWarn(CharSequence text) {
        ToastUtils.show(text);
    }

    default void toastLoading(CharSequence text) {
        ToastUtils.show(text);
    }
}
