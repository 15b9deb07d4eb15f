/*
 * Holds a response-shaped result: a status code, a message and a list of contract items, each
 * carrying its own list of secret items. The nested SecretListItemBean is what the card adapters
 * and the stacking layout manager read: name, rarity, category and image key. Every class here
 * only stores and returns values, with no checks, so any reference field may be null.
 */
package com.ixvirel.kalazan.mobile.ui.kami.swipe.bean;

import com.ixvirel.kalazan.mobile.ui.kami.swipe.em.RarityEm;

import java.util.List;

public class ContractSecretsBean {

    private int code;
    private String msg;
    /**
     * getData returns this same list and setData stores the caller's list, so changes on either
     * side show in the bean.
     */
    private List<ContractSecretsItemBean> data;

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

    public List<ContractSecretsItemBean> getData() {
        return data;
    }

    public void setData(List<ContractSecretsItemBean> data) {
        this.data = data;
    }

    public static class ContractSecretsItemBean {

        private String id;
        private String merchantEventTitle;
        private String serialNumber;
        private boolean areSecretsSelectable;
        /**
         * Boxed, unlike areSecretsSelectable, so it can be null; unboxing the getter's null result
         * throws NullPointerException.
         */
        private Boolean canSetAutoAcceptBid;
        /**
         * Exposed as getSecretList and setSecretList rather than under the field's own name.
         */
        private List<SecretListItemBean> itemList;

        public String getMerchantEventTitle() {
            return merchantEventTitle;
        }

        public void setMerchantEventTitle(String merchantEventTitle) {
            this.merchantEventTitle = merchantEventTitle;
        }

        public Boolean getCanSetAutoAcceptBid() {
            return canSetAutoAcceptBid;
        }

        public void setCanSetAutoAcceptBid(Boolean canSetAutoAcceptBid) {
            this.canSetAutoAcceptBid = canSetAutoAcceptBid;
        }

        public boolean getAreSecretsSelectable() {
            return areSecretsSelectable;
        }

        public void setAreSecretsSelectable(boolean areSecretsSelectable) {
            this.areSecretsSelectable = areSecretsSelectable;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public List<SecretListItemBean> getSecretList() {
            return itemList;
        }

        public void setSecretList(List<SecretListItemBean> itemList) {
            this.itemList = itemList;
        }

        public static class SecretListItemBean {

            private boolean select;
            private String id;
            /**
             * Read through getSecretImageKey; OpenCardSecretListAdapter appends it directly to its
             * image host.
             */
            private String itemImageKey;
            private String name;
            /**
             * Accessed as getRarityCode; may be null, and callers check that before switching on
             * it, because a switch on a null enum throws NullPointerException.
             */
            private RarityEm rarity;
            /**
             * Boxed like canSetAutoAcceptBid, so null is possible, whereas isSold and
             * isCurrentOwner default to false.
             */
            private Boolean isWinningSecret;
            /**
             * Kept as text; nothing here parses it as a number.
             */
            private String currentBidPrice;
            private String currentBidderType;
            private boolean isSold;
            private boolean isCurrentOwner;
            private String bidderType;
            private boolean autoAcceptBid;

            /**
             * OpenCardSecretListAdapter shows the large picture and hides the overlay only when
             * this equals "mtg".
             */
            private String categoryIdentifier;


            public String getCurrentBidderType() {
                return currentBidderType;
            }

            public void setCurrentBidderType(String currentBidderType) {
                this.currentBidderType = currentBidderType;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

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

            public RarityEm getRarityCode() {
                return rarity;
            }

            /**
             * Accepts null, which the adapters treat as no rarity: a grey label and untouched card
             * images.
             */
            public void setRarityCode(RarityEm rarityCode) {
                this.rarity = rarityCode;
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

            public String getSecretImageKey() {
                return itemImageKey;
            }

            public void setSecretImageKey(String itemImageKey) {
                this.itemImageKey = itemImageKey;
            }

            /**
             * Returns the boxed value as is; a null here is distinct from false.
             */
            public Boolean getIsWinningSecret() {
                return isWinningSecret;
            }

            public void setIsWinningSecret(Boolean isWinningSecret) {
                this.isWinningSecret = isWinningSecret;
            }

            public boolean getIsSold() {
                return isSold;
            }

            public void setIsSold(boolean isSold) {
                this.isSold = isSold;
            }

            public boolean getIsCurrentOwner() {
                return isCurrentOwner;
            }

            public void setIsCurrentOwner(boolean isCurrentOwner) {
                this.isCurrentOwner = isCurrentOwner;
            }

            public String getCategoryIdentifier() {
                return categoryIdentifier;
            }

            public void setCategoryIdentifier(String categoryIdentifier) {
                this.categoryIdentifier = categoryIdentifier;
            }
        }
    }
}
