/*
 * Enumerates the states an order can be in, each constant written with a Chinese display label.
 */
package com.ixvirel.kalazan.mobile.ui.home.em;

public enum OrderStatus {
	PENDING("待付款"),
	CONFIRMED("已付款"),
	UNSUCCESSFUL("未成团"),
	REFUNDED("已退款"),
	PENDING_FULFILLMENT("待发货"),
	FULFILLED("已发货/待收货"),
	DELIVERED("已签收"),
	COMPLETED("已完成"),
	CLOSED("已关闭"),
	PAID("已付款查询条件")
	;

	OrderStatus (String dec) {

	}
}
