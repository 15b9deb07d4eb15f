/*
 * Pairs the hasNextPage flag with the page's OrderItemBean rows; when never filled, these stay
 * false and null.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

import java.util.List;

/**
 * One page of the user's orders.
 */
public class orderListBean {

    private boolean hasNextPage;
    private List<OrderItemBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<OrderItemBean> getList() {
        return list;
    }
}
