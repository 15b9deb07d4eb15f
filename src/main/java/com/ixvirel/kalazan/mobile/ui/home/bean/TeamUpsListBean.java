/*
 * Describes one home-page team-up card with no nesting: ids, display text, image keys, two price
 * texts and three quantity counts. No setters exist, so all of them are set by reflection.
 */
package com.ixvirel.kalazan.mobile.ui.home.bean;

/**
 * One team-up card of the home page (prices are decimal text).
 */
public class TeamUpsListBean {

    private String id;
    private String teamUpCoverImageKey;
    private String merchantId;
    private String name;
    private String gameTypeLabel;
    private String merchantDisplayName;
    private String merchantAvatarImageKey;
    /**
     * Both prices are strings, so formatting or comparing them needs parsing, and an absent key
     * leaves null.
     */
    private String lowestTieredPrice;
    private String unitPrice;
    /**
     * The three counts are independent fields that stay 0 when missing; nothing here checks that
     * sold plus available matches the total.
     */
    private int totalQuantity;
    private int totalSoldQuantity;
    private int availableQuantity;

    public String getId() {
        return id;
    }

    public String getTeamUpCoverImageKey() {
        return teamUpCoverImageKey;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getName() {
        return name;
    }

    public String getGameTypeLabel() {
        return gameTypeLabel;
    }

    public String getMerchantDisplayName() {
        return merchantDisplayName;
    }

    public String getMerchantAvatarImageKey() {
        return merchantAvatarImageKey;
    }

    public String getLowestTieredPrice() {
        return lowestTieredPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public int getTotalSoldQuantity() {
        return totalSoldQuantity;
    }

    public int getAvailableQuantity() {
        return availableQuantity;
    }
}
