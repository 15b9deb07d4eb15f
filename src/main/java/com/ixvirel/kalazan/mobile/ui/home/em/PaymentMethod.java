/*
 * Enumerates the payment methods, each constant written with a Chinese label.
 */
package com.ixvirel.kalazan.mobile.ui.home.em;

public enum PaymentMethod {
	ALIPAY("支付宝"),
	WECHAT_PAY("微信"),
	CREDIT("赞分");

	PaymentMethod(String dec) {

	}

}
