/*
 * Holds one order row as plain read-only fields with one getter each. Nothing in the class assigns
 * them, so missing values stay null, or 0 for itemsCount, and the class does no parsing or
 * checking of its own.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

import com.ixvirel.kalazan.mobile.ui.home.em.OrderStatus;

/**
 * One row of the order list. containsWinningSecrets may be null; expiresInSeconds is a number as
 * text; totalAmount is decimal text.
 */
public class OrderItemBean {

    private String id;
    /**
     * Typed as OrderStatus from the home package, while statusLabel is a separate text; nothing
     * here keeps the two consistent.
     */
    private OrderStatus status;
    private String statusLabel;
    private String merchantId;
    private String merchantDisplayName;
    private String merchantAvatarImageKey;
    private String teamUpName;
    private String teamUpCoverImageKeySmall;
    private String createdAt;
    private String totalAmount;
    private int itemsCount;
    private String serialNumber;
    /**
     * A boxed Boolean, unlike the primitive flags elsewhere, so true, false and null can be told
     * apart. Unboxing it into a boolean without a null check throws NullPointerException.
     */
    private Boolean containsWinningSecrets;
    private String expiresInSeconds;

    public String getId() {
        return id;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantDisplayName() {
        return merchantDisplayName;
    }

    public String getMerchantAvatarImageKey() {
        return merchantAvatarImageKey;
    }

    public String getTeamUpName() {
        return teamUpName;
    }

    public String getTeamUpCoverImageKeySmall() {
        return teamUpCoverImageKeySmall;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public Boolean getContainsWinningSecrets() {
        return containsWinningSecrets;
    }

    public String getExpiresInSeconds() {
        return expiresInSeconds;
    }
}
