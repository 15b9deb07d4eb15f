/*
 * Groups num, orderId, an open flag and a list of KaMiBeanV4.DataBean.ListBean into one mutable
 * record; equals and hashCode use every field except open.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

import java.util.List;
import java.util.Objects;

/**
 * 类描述：卡密V4
 */
public class KmTotalEntity {
    private String num;
    private int orderId;
    private List<KaMiBeanV4.DataBean.ListBean> mList;
    private boolean open;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<KaMiBeanV4.DataBean.ListBean> getList() {
        return mList;
    }

    public void setList(List<KaMiBeanV4.DataBean.ListBean> list) {
        mList = list;
    }

    /**
     * With orderId 7, num "2" and element-wise equal lists, an open entity and a closed one are
     * equal and hash alike. Changing num, orderId or the list while the entity sits in a HashSet
     * or is a HashMap key leaves it filed under its old hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KmTotalEntity entity = (KmTotalEntity) o;
        return orderId == entity.orderId &&
                Objects.equals(num, entity.num) &&
                Objects.equals(mList, entity.mList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(num, orderId, mList);
    }
}
