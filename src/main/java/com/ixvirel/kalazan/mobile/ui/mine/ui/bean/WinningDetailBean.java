/*
 * Holds one current item with its position and total, plus lists of the items before and after it.
 * The outer class and the nested CurrentSecretBean are plain field holders with a getter and
 * setter per field. Nothing is computed, checked or defaulted, so any field not set stays null and
 * readers must check for that. The getters return the stored list references themselves, so
 * editing a returned list edits the bean's data.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

import com.ixvirel.kalazan.mobile.ui.kami.swipe.em.RarityEm;

import java.util.List;

public class WinningDetailBean {

    /**
     * The centre item; prevSecrets and nextSecrets hold the items on either side of it, using the
     * same nested type.
     */
    private CurrentSecretBean currentSecret;
    /**
     * Position and total are strings, so any arithmetic or comparison needs parsing first, and the
     * caller must handle a null or non-numeric value.
     */
    private String currentSecretIndex;
    private String totalSecretsCount;
    /**
     * Can be null as well as empty, because no setter here replaces null with an empty list.
     */
    private List<CurrentSecretBean> prevSecrets;
    private List<CurrentSecretBean> nextSecrets;

    public CurrentSecretBean getCurrentSecret() {
        return currentSecret;
    }

    public void setCurrentSecret(CurrentSecretBean currentSecret) {
        this.currentSecret = currentSecret;
    }

    public String getCurrentSecretIndex() {
        return currentSecretIndex;
    }

    public void setCurrentSecretIndex(String currentSecretIndex) {
        this.currentSecretIndex = currentSecretIndex;
    }

    public String getTotalSecretsCount() {
        return totalSecretsCount;
    }

    public void setTotalSecretsCount(String totalSecretsCount) {
        this.totalSecretsCount = totalSecretsCount;
    }

    public List<CurrentSecretBean> getPrevSecrets() {
        return prevSecrets;
    }

    public void setPrevSecrets(List<CurrentSecretBean> prevSecrets) {
        this.prevSecrets = prevSecrets;
    }

    public List<CurrentSecretBean> getNextSecrets() {
        return nextSecrets;
    }

    public void setNextSecrets(List<CurrentSecretBean> nextSecrets) {
        this.nextSecrets = nextSecrets;
    }

    /**
     * Data for one item. The outer class uses this type for the current entry and for both
     * neighbour lists, so a field added here appears in all three places.
     */
    public static class CurrentSecretBean {

        private String id;
        private String name;
        private String teamUpCode;
        private String teamUpName;
        private String teamUpStatus;
        private String teamUpImageKey;
        /**
         * Typed as Object, so it can hold a value of any type or null. Callers must check the type
         * before casting or displaying it.
         */
        private Object teamUpMerchantEventTitle;
        private Object teamUpMerchantEventDescription;
        private String teamUpPackageDescription;
        private String secretPrimaryImageKey;
        /**
         * The only field typed as RarityEm instead of String or Object; like the rest, it stays
         * null until set.
         */
        private RarityEm secretRarity;
        private String teamUpCategoryIdentifier;
        private String merchantName;
        private String merchantId;
        private String merchantSid;
        private String merchantAvatarImageKey;
        private String merchantQrcode;
        private String reportReleasedAt;
        /**
         * Each item carries its own count and display index next to the outer class's
         * totalSecretsCount and currentSecretIndex. Nothing here keeps the two sets in step.
         */
        private String totalSecretsCount;
        private String currentSecretDisplayIndex;
        private String collectionIdentifier;
        /**
         * Null until setImageKeys is called, and handed out by reference like the outer lists.
         */
        private List<String> imageKeys;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it reach this bean.
         */
        public List<String> getImageKeys() {
            return imageKeys;
        }

        public void setImageKeys(List<String> imageKeys) {
            this.imageKeys = imageKeys;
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

        public Object getTeamUpMerchantEventTitle() {
            return teamUpMerchantEventTitle;
        }

        public void setTeamUpMerchantEventTitle(Object teamUpMerchantEventTitle) {
            this.teamUpMerchantEventTitle = teamUpMerchantEventTitle;
        }

        public Object getTeamUpMerchantEventDescription() {
            return teamUpMerchantEventDescription;
        }

        public void setTeamUpMerchantEventDescription(Object teamUpMerchantEventDescription) {
            this.teamUpMerchantEventDescription = teamUpMerchantEventDescription;
        }

        public String getTeamUpPackageDescription() {
            return teamUpPackageDescription;
        }

        public void setTeamUpPackageDescription(String teamUpPackageDescription) {
            this.teamUpPackageDescription = teamUpPackageDescription;
        }

        public String getSecretPrimaryImageKey() {
            return secretPrimaryImageKey;
        }

        public void setSecretPrimaryImageKey(String secretPrimaryImageKey) {
            this.secretPrimaryImageKey = secretPrimaryImageKey;
        }

        public RarityEm getSecretRarity() {
            return secretRarity;
        }

        public void setSecretRarity(RarityEm secretRarity) {
            this.secretRarity = secretRarity;
        }

        public String getTeamUpCategoryIdentifier() {
            return teamUpCategoryIdentifier;
        }

        public void setTeamUpCategoryIdentifier(String teamUpCategoryIdentifier) {
            this.teamUpCategoryIdentifier = teamUpCategoryIdentifier;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getMerchantSid() {
            return merchantSid;
        }

        public void setMerchantSid(String merchantSid) {
            this.merchantSid = merchantSid;
        }

        public String getMerchantAvatarImageKey() {
            return merchantAvatarImageKey;
        }

        public void setMerchantAvatarImageKey(String merchantAvatarImageKey) {
            this.merchantAvatarImageKey = merchantAvatarImageKey;
        }

        public String getMerchantQrcode() {
            return merchantQrcode;
        }

        public void setMerchantQrcode(String merchantQrcode) {
            this.merchantQrcode = merchantQrcode;
        }

        public String getReportReleasedAt() {
            return reportReleasedAt;
        }

        public void setReportReleasedAt(String reportReleasedAt) {
            this.reportReleasedAt = reportReleasedAt;
        }

        public String getTotalSecretsCount() {
            return totalSecretsCount;
        }

        public void setTotalSecretsCount(String totalSecretsCount) {
            this.totalSecretsCount = totalSecretsCount;
        }

        public String getCurrentSecretDisplayIndex() {
            return currentSecretDisplayIndex;
        }

        public void setCurrentSecretDisplayIndex(String currentSecretDisplayIndex) {
            this.currentSecretDisplayIndex = currentSecretDisplayIndex;
        }

        public String getCollectionIdentifier() {
            return collectionIdentifier;
        }

        public void setCollectionIdentifier(String collectionIdentifier) {
            this.collectionIdentifier = collectionIdentifier;
        }
    }
}
