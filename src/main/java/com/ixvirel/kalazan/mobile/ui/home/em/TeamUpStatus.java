/*
 * Enumerates the states of a team-up, from review and listing through sale, streaming and shipping
 * to completion.
 */
package com.ixvirel.kalazan.mobile.ui.home.em;

public enum TeamUpStatus {
	PENDING_APPROVAL("待审核"),
	REJECTED("已驳回"),
	CANCELED("已撤销"),
	NOT_STARTED("待上架"),
	SCHEDULED("即将开售"),
	IN_PROGRESS("在售"),
	UNSUCCESSFUL("未成团"),
	SOLD_OUT("售罄"),
	PENDING_STREAMING("待直播"),
	STREAMING("直播中"),
	PENDING_FULFILLMENT("待发货"),
	FULFILLED("全部发货"),
	COMPLETED("已完成");

	TeamUpStatus (String dec) {

	}
}
