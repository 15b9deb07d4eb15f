package com.ixvirel.kalazan.mobile.ui.login.bean;

/**
 * EventBus event (posted sticky) meaning the session has ended and the user must log in again.
 */
public class Logout {
}
