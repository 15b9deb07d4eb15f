/*
 * Flat holder for a contracted secret listing: team-up code, name, image and package text, the
 * secret's name and image key, merchant event text, the current bid price with its bidder type,
 * the auto-accept flag and a category identifier. It carries the same kind of data as
 * ContractAutoAcceptBidSettingBean.DataBean but without a response envelope, and several fields
 * have different names there.
 */
package com.ixvirel.kalazan.mobile.ui.home.bean;

public class ContractSecretsBean {
    private String teamUpCode;
    /**
     * secretName takes the place of itemName in the other contract bean.
     */
    private String secretName;
    private String teamUpName;
    private String teamUpImageKey;
    private String teamUpPackageDescription;
    private String secretImageKey;
    private String merchantEventTitle;
    private String merchantEventDescription;
    /**
     * The price stays a string, so a numeric comparison needs parsing by the caller.
     */
    private String currentBidPrice;
    /**
     * Named bidderType here, where the other contract bean uses currentBidderType.
     */
    private String bidderType;
    /**
     * Primitive, so it defaults to false when never set.
     */
    private boolean autoAcceptBid;
    /**
     * Unprefixed here, unlike teamUpCategoryIdentifier in the other contract bean; copying between
     * the two needs that name mapped.
     */
    private String categoryIdentifier;

    public String getTeamUpCode() {
        return teamUpCode;
    }

    public void setTeamUpCode(String teamUpCode) {
        this.teamUpCode = teamUpCode;
    }

    public String getSecretName() {
        return secretName;
    }

    public void setSecretName(String secretName) {
        this.secretName = secretName;
    }

    public String getTeamUpName() {
        return teamUpName;
    }

    public void setTeamUpName(String teamUpName) {
        this.teamUpName = teamUpName;
    }

    public String getTeamUpImageKey() {
        return teamUpImageKey;
    }

    public void setTeamUpImageKey(String teamUpImageKey) {
        this.teamUpImageKey = teamUpImageKey;
    }

    public String getTeamUpPackageDescription() {
        return teamUpPackageDescription;
    }

    public void setTeamUpPackageDescription(String teamUpPackageDescription) {
        this.teamUpPackageDescription = teamUpPackageDescription;
    }

    public String getSecretImageKey() {
        return secretImageKey;
    }

    public void setSecretImageKey(String secretImageKey) {
        this.secretImageKey = secretImageKey;
    }

    public String getMerchantEventTitle() {
        return merchantEventTitle;
    }

    public void setMerchantEventTitle(String merchantEventTitle) {
        this.merchantEventTitle = merchantEventTitle;
    }

    public String getMerchantEventDescription() {
        return merchantEventDescription;
    }

    public void setMerchantEventDescription(String merchantEventDescription) {
        this.merchantEventDescription = merchantEventDescription;
    }

    public String getCurrentBidPrice() {
        return currentBidPrice;
    }

    public void setCurrentBidPrice(String currentBidPrice) {
        this.currentBidPrice = currentBidPrice;
    }

    public String getBidderType() {
        return bidderType;
    }

    public void setBidderType(String bidderType) {
        this.bidderType = bidderType;
    }

    public boolean isAutoAcceptBid() {
        return autoAcceptBid;
    }

    public void setAutoAcceptBid(boolean autoAcceptBid) {
        this.autoAcceptBid = autoAcceptBid;
    }

    public String getCategoryIdentifier() {
        return categoryIdentifier;
    }

    public void setCategoryIdentifier(String categoryIdentifier) {
        this.categoryIdentifier = categoryIdentifier;
    }
}
