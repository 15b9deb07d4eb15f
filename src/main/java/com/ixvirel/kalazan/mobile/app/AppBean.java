package com.ixvirel.kalazan.mobile.app;

/** EventBus event asking MainActivity to check for an app update; it carries nothing. */
public class AppBean {
}
