/*
 * Describes one featured banner entry: an item type, an image key, merchant details, a room id,
 * mini-app identifiers, and a team-up id and name. It implements BaseBannerInfo, but both of that
 * interface's methods return null. The title and URL hooks therefore supply nothing, and the
 * fields shown here are the only data it holds.
 */
package com.ixvirel.kalazan.mobile.ui.home.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class FeaturedBean implements BaseBannerInfo {

    /**
     * itemType is a free string; nothing here ties it to which of the later fields are filled.
     */
    private String itemType;
    private String imageKey;
    /**
     * Typed as Object, unlike the string identifiers, so its runtime type depends on what was
     * stored.
     */
    private Object collectionIdentifier;
    private String merchantId;
    private String merchantDisplayName;
    private String merchantAvatarImageKey;
    private String roomId;
    private String miniAppIdentifier;
    private String miniAppOriginalId;
    private String teamUpId;
    private String teamUpName;

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getImageKey() {
        return imageKey;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public Object getCollectionIdentifier() {
        return collectionIdentifier;
    }

    public void setCollectionIdentifier(Object collectionIdentifier) {
        this.collectionIdentifier = collectionIdentifier;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantDisplayName() {
        return merchantDisplayName;
    }

    public void setMerchantDisplayName(String merchantDisplayName) {
        this.merchantDisplayName = merchantDisplayName;
    }

    public String getMerchantAvatarImageKey() {
        return merchantAvatarImageKey;
    }

    public void setMerchantAvatarImageKey(String merchantAvatarImageKey) {
        this.merchantAvatarImageKey = merchantAvatarImageKey;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getMiniAppIdentifier() {
        return miniAppIdentifier;
    }

    public void setMiniAppIdentifier(String miniAppIdentifier) {
        this.miniAppIdentifier = miniAppIdentifier;
    }

    public String getMiniAppOriginalId() {
        return miniAppOriginalId;
    }

    public void setMiniAppOriginalId(String miniAppOriginalId) {
        this.miniAppOriginalId = miniAppOriginalId;
    }

    public String getTeamUpId() {
        return teamUpId;
    }

    public void setTeamUpId(String teamUpId) {
        this.teamUpId = teamUpId;
    }

    public String getTeamUpName() {
        return teamUpName;
    }

    public void setTeamUpName(String teamUpName) {
        this.teamUpName = teamUpName;
    }

    /**
     * Always null: this bean supplies no banner title.
     */
    @Override
    public String getXBannerTitle() {
        return null;
    }

    /**
     * Always null: the banner URL does not come from this bean.
     */
    @Override
    public Object getXBannerUrl() {
        return null;
    }
}
