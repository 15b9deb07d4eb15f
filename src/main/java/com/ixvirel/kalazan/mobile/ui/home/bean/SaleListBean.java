package com.ixvirel.kalazan.mobile.ui.home.bean;

/**
 * The old detail screen's name for the recent-buyers carousel: the same answer as
 * TeamUpCarouselBean (so SaleListBean.DataBean is TeamUpCarouselBean.DataBean).
 */
public class SaleListBean extends TeamUpCarouselBean {
}
