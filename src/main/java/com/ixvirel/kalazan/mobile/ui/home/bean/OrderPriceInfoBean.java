/*
 * Holds a price breakdown for an order as a plain data object: an outer wrapper with a numeric
 * code, a message and one nested DataBean, which carries amounts, purchase limits, credit figures
 * and a list of coupons. No method computes anything: every getter returns its field and every
 * setter overwrites it, so the figures stay exactly as whoever filled the object set them. Callers
 * reach the figures through getData(), which returns null until setData is called, so check it for
 * null first.
 */
package com.ixvirel.kalazan.mobile.ui.home.bean;

import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.CouponListBean;

import java.util.List;

/**
 * Not Serializable, unlike TeamUpDetailBean in the same package, so it cannot go through Java
 * object serialization as it stands.
 */
public class OrderPriceInfoBean {

    /**
     * Primitive int, so a code that was never set reads as 0 and cannot be told apart from a real
     * 0.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer OrderPriceInfoBean instance and
     * keeps no link back to the wrapper.
     */
    public static class DataBean {

        /**
         * Every money figure in this class is a String, not a number, so adding or comparing them
         * needs parsing first. For example, "10.50" and "10.5" are unequal as strings though equal
         * as amounts, and a null field fails any parse.
         */
        private String totalAmount;
        private String baseUnitPrice;
        private String effectiveUnitPrice;
        /**
         * The four quantity fields are boxed Integer and stay null when never set. Unboxing one,
         * as in int limit = getPurchaseLimitPerUser(), then throws NullPointerException, so test
         * for null first.
         */
        private Integer purchaseLimitPerUser;
        private Integer maxAllowedQuantity;
        private Integer purchaseLimitMaxAllowedQuantity;
        private Integer userPurchasedQuantity;
        private String shippingFee;
        private String baseTotalAmount;
        private String couponDiscountAmount;
        /**
         * The coupon id is held apart from userCouponList; nothing here checks that it matches an
         * entry of that list or that couponDiscountAmount agrees with it.
         */
        private String activeUserCouponId;
        private String totalPaymentAmount;
        private String totalDiscountAmount;
        /**
         * The four credit fields are independent strings; no code here keeps userCreditNewBalance
         * consistent with the current balance and the amount to be used.
         */
        private String userCreditCurrentBalance;
        private String userCreditAmountToBeUsed;
        private String userCreditAmountToBeUsedCashValue;
        private String userCreditNewBalance;
        private String cashPaymentAmount;
        /**
         * Elements are CouponListBean.ListBean from the mine package, so this class compiles only
         * alongside that type.
         */
        private List<CouponListBean.ListBean> userCouponList;

        public Integer getMaxAllowedQuantity() {
            return maxAllowedQuantity;
        }

        public void setMaxAllowedQuantity(Integer maxAllowedQuantity) {
            this.maxAllowedQuantity = maxAllowedQuantity;
        }

        public Integer getUserPurchasedQuantity() {
            return userPurchasedQuantity;
        }

        public void setUserPurchasedQuantity(Integer userPurchasedQuantity) {
            this.userPurchasedQuantity = userPurchasedQuantity;
        }

        public Integer getPurchaseLimitPerUser() {
            return purchaseLimitPerUser;
        }

        public void setPurchaseLimitPerUser(Integer purchaseLimitPerUser) {
            this.purchaseLimitPerUser = purchaseLimitPerUser;
        }

        public Integer getPurchaseLimitMaxAllowedQuantity() {
            return purchaseLimitMaxAllowedQuantity;
        }

        public void setPurchaseLimitMaxAllowedQuantity(Integer purchaseLimitMaxAllowedQuantity) {
            this.purchaseLimitMaxAllowedQuantity = purchaseLimitMaxAllowedQuantity;
        }

        public String getBaseUnitPrice() {
            return baseUnitPrice;
        }

        public void setBaseUnitPrice(String baseUnitPrice) {
            this.baseUnitPrice = baseUnitPrice;
        }

        public String getEffectiveUnitPrice() {
            return effectiveUnitPrice;
        }

        public void setEffectiveUnitPrice(String effectiveUnitPrice) {
            this.effectiveUnitPrice = effectiveUnitPrice;
        }

        public String getBaseTotalAmount() {
            return baseTotalAmount;
        }

        public void setBaseTotalAmount(String baseTotalAmount) {
            this.baseTotalAmount = baseTotalAmount;
        }

        public String getTotalDiscountAmount() {
            return totalDiscountAmount;
        }

        public void setTotalDiscountAmount(String totalDiscountAmount) {
            this.totalDiscountAmount = totalDiscountAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getActiveUserCouponId() {
            return activeUserCouponId;
        }

        public void setActiveUserCouponId(String activeUserCouponId) {
            this.activeUserCouponId = activeUserCouponId;
        }

        public String getCouponDiscountAmount() {
            return couponDiscountAmount;
        }

        public void setCouponDiscountAmount(String couponDiscountAmount) {
            this.couponDiscountAmount = couponDiscountAmount;
        }

        public String getTotalPaymentAmount() {
            return totalPaymentAmount;
        }

        public void setTotalPaymentAmount(String totalPaymentAmount) {
            this.totalPaymentAmount = totalPaymentAmount;
        }

        public String getUserCreditCurrentBalance() {
            return userCreditCurrentBalance;
        }

        public void setUserCreditCurrentBalance(String userCreditCurrentBalance) {
            this.userCreditCurrentBalance = userCreditCurrentBalance;
        }

        public String getUserCreditAmountToBeUsed() {
            return userCreditAmountToBeUsed;
        }

        public void setUserCreditAmountToBeUsed(String userCreditAmountToBeUsed) {
            this.userCreditAmountToBeUsed = userCreditAmountToBeUsed;
        }

        public String getUserCreditAmountToBeUsedCashValue() {
            return userCreditAmountToBeUsedCashValue;
        }

        public void setUserCreditAmountToBeUsedCashValue(String userCreditAmountToBeUsedCashValue) {
            this.userCreditAmountToBeUsedCashValue = userCreditAmountToBeUsedCashValue;
        }

        public String getUserCreditNewBalance() {
            return userCreditNewBalance;
        }

        public void setUserCreditNewBalance(String userCreditNewBalance) {
            this.userCreditNewBalance = userCreditNewBalance;
        }

        public String getShippingFee() {
            return shippingFee;
        }

        public void setShippingFee(String shippingFee) {
            this.shippingFee = shippingFee;
        }

        public String getCashPaymentAmount() {
            return cashPaymentAmount;
        }

        public void setCashPaymentAmount(String cashPaymentAmount) {
            this.cashPaymentAmount = cashPaymentAmount;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through the returned
         * list show up in this bean; it is null if never set.
         */
        public List<CouponListBean.ListBean> getUserCouponList() {
            return userCouponList;
        }

        /**
         * Keeps the caller's list reference as given, so later changes the caller makes to that
         * list also change this bean.
         */
        public void setUserCouponList(List<CouponListBean.ListBean> userCouponList) {
            this.userCouponList = userCouponList;
        }
    }
}
