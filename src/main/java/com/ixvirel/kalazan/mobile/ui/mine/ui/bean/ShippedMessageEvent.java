package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

//已发货更新
public class ShippedMessageEvent {
}
