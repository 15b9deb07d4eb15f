/*
 * Pairs an order string, orderSn, with an int position; the constructor sets both, setters can
 * change them later, and position is stored exactly as given with no range check.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

//信息更新
public class EventOrderMessageBean {
    private String orderSn;
    private int position;

    public EventOrderMessageBean(String orderSn, int position) {
        this.orderSn = orderSn;
        this.position = position;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
