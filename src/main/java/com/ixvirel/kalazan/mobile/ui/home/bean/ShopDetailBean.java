package com.ixvirel.kalazan.mobile.ui.home.bean;

/**
 * The old detail screens' name for the team-up detail: the same answer as TeamUpDetailBean (so
 * ShopDetailBean.DataBean and its PromotionInfoVosBean are TeamUpDetailBean's, Serializable).
 */
public class ShopDetailBean extends TeamUpDetailBean {
}
