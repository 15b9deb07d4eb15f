/*
 * Names two random modes as bare constants, with no fields or methods.
 */
package com.ixvirel.kalazan.mobile.ui.home.em;

public enum RandomMode {
	/**
	 * 保证拆开即有
	 */
	INSTANT,
	/**
	 * 保证拆完全部
	 */
	COMPLETION

}
