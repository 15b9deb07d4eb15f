/*
 * Holds a response envelope of a numeric code, a message and one DataBean payload about a
 * contracted item for the auto-accept-bid setting. The payload covers item and team-up identity,
 * images, rarity, merchant event text, the current bid with its bidder type, and the auto-accept
 * flags. There is no logic; every member is a plain getter or setter over its field.
 */
package com.ixvirel.kalazan.mobile.ui.home.bean;

import com.ixvirel.kalazan.mobile.ui.kami.swipe.em.RarityEm;

public class ContractAutoAcceptBidSettingBean {

    /**
     * Status code of the response; as a primitive int it reads 0 when never set.
     */
    private int code;
    private String msg;
    private DataBean data;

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
     * Payload for one item; ids, status, price and bidder type are all strings, so any numeric
     * handling is left to callers.
     */
    public static class DataBean {

        /**
         * Fields run in groups: item identity, team-up details, secret image and rarity, merchant
         * event text, then bid state.
         */
        private String itemId;
        private String itemName;
        private String teamUpCode;
        private String teamUpName;
        private String teamUpStatus;
        private String teamUpImageKey;
        private String teamUpPackageDescription;
        private String teamUpCategoryIdentifier;
        private String secretImageKey;
        /**
         * Unlike the other descriptive fields, rarity is typed as the RarityEm enum.
         */
        private RarityEm secretRarity;
        private String merchantEventTitle;
        private String merchantEventDescription;
        /**
         * The current bid stays a string; comparing or formatting it needs parsing by the caller.
         */
        private String currentBidPrice;
        private String currentBidderType;
        /**
         * Primitive, so an unset value reads false; contrast canSetAutoAcceptBid, which can be
         * null.
         */
        private boolean autoAcceptBid;
        /**
         * Typed as Object, so callers must check its runtime type before treating it as a flag or
         * as text.
         */
        private Object isSold;
        /**
         * Boxed Boolean, so null means no value was given, which is distinct from false; unboxing
         * a null into a boolean throws.
         */
        private Boolean canSetAutoAcceptBid;

        public Boolean getCanSetAutoAcceptBid() {
            return canSetAutoAcceptBid;
        }

        public void setCanSetAutoAcceptBid(Boolean canSetAutoAcceptBid) {
            this.canSetAutoAcceptBid = canSetAutoAcceptBid;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getTeamUpCode() {
            return teamUpCode;
        }

        public void setTeamUpCode(String teamUpCode) {
            this.teamUpCode = teamUpCode;
        }

        public String getTeamUpName() {
            return teamUpName;
        }

        public void setTeamUpName(String teamUpName) {
            this.teamUpName = teamUpName;
        }

        public String getTeamUpStatus() {
            return teamUpStatus;
        }

        public void setTeamUpStatus(String teamUpStatus) {
            this.teamUpStatus = teamUpStatus;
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

        public String getTeamUpCategoryIdentifier() {
            return teamUpCategoryIdentifier;
        }

        public void setTeamUpCategoryIdentifier(String teamUpCategoryIdentifier) {
            this.teamUpCategoryIdentifier = teamUpCategoryIdentifier;
        }

        public String getSecretImageKey() {
            return secretImageKey;
        }

        public void setSecretImageKey(String secretImageKey) {
            this.secretImageKey = secretImageKey;
        }

        public RarityEm getSecretRarity() {
            return secretRarity;
        }

        public void setSecretRarity(RarityEm secretRarity) {
            this.secretRarity = secretRarity;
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

        public String getCurrentBidderType() {
            return currentBidderType;
        }

        public void setCurrentBidderType(String currentBidderType) {
            this.currentBidderType = currentBidderType;
        }

        public boolean isAutoAcceptBid() {
            return autoAcceptBid;
        }

        public void setAutoAcceptBid(boolean autoAcceptBid) {
            this.autoAcceptBid = autoAcceptBid;
        }

        /**
         * Returns the stored object as is, with no conversion.
         */
        public Object getIsSold() {
            return isSold;
        }

        public void setIsSold(Object isSold) {
            this.isSold = isSold;
        }
    }
}
