/*
 * Declares an empty class: no fields, no methods, only the default constructor.
 */
package com.ixvirel.kalazan.mobile.ui.home.bean;

public class SpNewsListBean {
}
