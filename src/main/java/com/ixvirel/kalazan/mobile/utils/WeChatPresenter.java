package com.ixvirel.kalazan.mobile.utils;

/**
 * The picker presenter ImagePickerUtils uses; same behaviour as WeChatPresenter2.
 */
public class WeChatPresenter extends WeChatPresenter2 {
}
