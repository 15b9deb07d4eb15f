/*
 * Empty event object, posted sticky to EventBus when the APK download succeeds.
 */
package com.ixvirel.kalazan.mobile.service;

public class DownloadSuccessBean {
    public DownloadSuccessBean() {
    }
}
