/*
 * Plain mutable holder for one payment record: five top-level String values plus two nested
 * holders, OrderSecretBean and TeamUpBean, that are attached through setOrderSecret and setTeamUp.
 * Every getter returns its field as last stored, and every setter stores its argument unchanged.
 * No method validates, converts, copies or derives anything. Whatever fills the bean decides what
 * each value means, and any reader must handle the defaults: null for Strings and nested beans,
 * and 0 for ints.
 */
package com.ixvirel.kalazan.mobile.ui.kami.bean;

public class KmPayBean {

    /**
     * Every String field at this level keeps the text exactly as set, and the bean does no
     * arithmetic on it. A caller that adds, for example, cashPaidAmount and freightAmount must
     * parse both first and handle null or non-numeric text itself.
     */
    private String cashPaidAmount;
    private String freightAmount;
    private String offerPrice;
    /**
     * Stays null until setOrderSecret is called. getOrderSecret creates nothing on demand, so code
     * that reads nested values such as getOrderSecret().getOrderId() must check for null first.
     */
    private OrderSecretBean orderSecret;
    /**
     * Stays null until setTeamUp is called, with the same null check needed before reading nested
     * values.
     */
    private TeamUpBean teamUp;
    private String zanCreditAmount;
    private String zanCreditBalance;

    public String getCashPaidAmount() {
        return cashPaidAmount;
    }

    public void setCashPaidAmount(String cashPaidAmount) {
        this.cashPaidAmount = cashPaidAmount;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(String freightAmount) {
        this.freightAmount = freightAmount;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    /**
     * Returns the stored instance itself, so changes made through the returned object are seen by
     * this bean as well.
     */
    public OrderSecretBean getOrderSecret() {
        return orderSecret;
    }

    public void setOrderSecret(OrderSecretBean orderSecret) {
        this.orderSecret = orderSecret;
    }

    public TeamUpBean getTeamUp() {
        return teamUp;
    }

    public void setTeamUp(TeamUpBean teamUp) {
        this.teamUp = teamUp;
    }

    public String getZanCreditAmount() {
        return zanCreditAmount;
    }

    public void setZanCreditAmount(String zanCreditAmount) {
        this.zanCreditAmount = zanCreditAmount;
    }

    public String getZanCreditBalance() {
        return zanCreditBalance;
    }

    public void setZanCreditBalance(String zanCreditBalance) {
        this.zanCreditBalance = zanCreditBalance;
    }

    /**
     * Being a static nested class, an OrderSecretBean can be created without a KmPayBean and holds
     * no reference back to one. It becomes part of a KmPayBean only through setOrderSecret.
     */
    public static class OrderSecretBean {

        /**
         * Every int field here defaults to 0 when never set, so a reader cannot tell an unset id
         * from an id of 0.
         */
        private int buyerUserId;
        /**
         * buyoutPrice and highestPrice are int, while the outer offerPrice is a String. Comparing
         * them needs a conversion first, for example parsing "100" to 100.
         */
        private int buyoutPrice;
        private String cardSet;
        private String goodName;
        private int highestPrice;
        private int id;
        private int offerBillId;
        /**
         * offerNewNum and offerNum also exist in TeamUpBean. The two pairs are separate fields,
         * and nothing here keeps them equal.
         */
        private int offerNewNum;
        private int offerNum;
        private int orderId;
        private int secretDealingStatus;
        private int secretId;
        private String secretName;
        private int secretRuleId;
        private int sellerUserId;
        private String seq;
        /**
         * teamUpId and teamUpName sit beside TeamUpBean's own id and name, but no code here checks
         * that they agree.
         */
        private int teamUpId;
        private String teamUpName;

        public int getBuyerUserId() {
            return buyerUserId;
        }

        public void setBuyerUserId(int buyerUserId) {
            this.buyerUserId = buyerUserId;
        }

        public int getBuyoutPrice() {
            return buyoutPrice;
        }

        public void setBuyoutPrice(int buyoutPrice) {
            this.buyoutPrice = buyoutPrice;
        }

        public String getCardSet() {
            return cardSet;
        }

        public void setCardSet(String cardSet) {
            this.cardSet = cardSet;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public int getHighestPrice() {
            return highestPrice;
        }

        public void setHighestPrice(int highestPrice) {
            this.highestPrice = highestPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOfferBillId() {
            return offerBillId;
        }

        public void setOfferBillId(int offerBillId) {
            this.offerBillId = offerBillId;
        }

        public int getOfferNewNum() {
            return offerNewNum;
        }

        public void setOfferNewNum(int offerNewNum) {
            this.offerNewNum = offerNewNum;
        }

        public int getOfferNum() {
            return offerNum;
        }

        public void setOfferNum(int offerNum) {
            this.offerNum = offerNum;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getSecretDealingStatus() {
            return secretDealingStatus;
        }

        public void setSecretDealingStatus(int secretDealingStatus) {
            this.secretDealingStatus = secretDealingStatus;
        }

        public int getSecretId() {
            return secretId;
        }

        public void setSecretId(int secretId) {
            this.secretId = secretId;
        }

        public String getSecretName() {
            return secretName;
        }

        public void setSecretName(String secretName) {
            this.secretName = secretName;
        }

        public int getSecretRuleId() {
            return secretRuleId;
        }

        public void setSecretRuleId(int secretRuleId) {
            this.secretRuleId = secretRuleId;
        }

        public int getSellerUserId() {
            return sellerUserId;
        }

        public void setSellerUserId(int sellerUserId) {
            this.sellerUserId = sellerUserId;
        }

        public String getSeq() {
            return seq;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public int getTeamUpId() {
            return teamUpId;
        }

        public void setTeamUpId(int teamUpId) {
            this.teamUpId = teamUpId;
        }

        public String getTeamUpName() {
            return teamUpName;
        }

        public void setTeamUpName(String teamUpName) {
            this.teamUpName = teamUpName;
        }
    }

    /**
     * Also static and standalone. It is linked to a KmPayBean only through setTeamUp, and it has
     * no link to the OrderSecretBean held by the same parent.
     */
    public static class TeamUpBean {

        private String avatar;
        private String coverPic;
        private String coverPicMax;
        private String coverPicMini;
        /**
         * goodOriginalUnitPrice and totalGoodAmount are Strings, unlike the int counters in this
         * class, so they need parsing before any calculation.
         */
        private String goodOriginalUnitPrice;
        private int id;
        private int merchantId;
        private String name;
        private String nickName;
        private int offerNewNum;
        private int offerNum;
        /**
         * Kept as a String, so leading zeros or a leading plus sign survive, which an int field
         * would drop.
         */
        private String phoneNumber;
        private int randomMode;
        /**
         * saleEndedAt, soldOutAt and tranEndedAt are stored as plain text and never parsed.
         * tranCountDown is a separate int that is not computed from them.
         */
        private String saleEndedAt;
        private int seriesId;
        private String soldOutAt;
        private String specName;
        private int specNum;
        /**
         * status and statusName are set independently. setStatus does not update statusName, so
         * the two can disagree if only one is changed.
         */
        private int status;
        private String statusName;
        private int teamMode;
        private String totalGoodAmount;
        private int tranCountDown;
        private String tranEndedAt;
        private int tranNum;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public void setCoverPic(String coverPic) {
            this.coverPic = coverPic;
        }

        public String getCoverPicMax() {
            return coverPicMax;
        }

        public void setCoverPicMax(String coverPicMax) {
            this.coverPicMax = coverPicMax;
        }

        public String getCoverPicMini() {
            return coverPicMini;
        }

        public void setCoverPicMini(String coverPicMini) {
            this.coverPicMini = coverPicMini;
        }

        public String getGoodOriginalUnitPrice() {
            return goodOriginalUnitPrice;
        }

        public void setGoodOriginalUnitPrice(String goodOriginalUnitPrice) {
            this.goodOriginalUnitPrice = goodOriginalUnitPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(int merchantId) {
            this.merchantId = merchantId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getOfferNewNum() {
            return offerNewNum;
        }

        public void setOfferNewNum(int offerNewNum) {
            this.offerNewNum = offerNewNum;
        }

        public int getOfferNum() {
            return offerNum;
        }

        public void setOfferNum(int offerNum) {
            this.offerNum = offerNum;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public int getRandomMode() {
            return randomMode;
        }

        public void setRandomMode(int randomMode) {
            this.randomMode = randomMode;
        }

        public String getSaleEndedAt() {
            return saleEndedAt;
        }

        public void setSaleEndedAt(String saleEndedAt) {
            this.saleEndedAt = saleEndedAt;
        }

        public int getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(int seriesId) {
            this.seriesId = seriesId;
        }

        public String getSoldOutAt() {
            return soldOutAt;
        }

        public void setSoldOutAt(String soldOutAt) {
            this.soldOutAt = soldOutAt;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public int getSpecNum() {
            return specNum;
        }

        public void setSpecNum(int specNum) {
            this.specNum = specNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public int getTeamMode() {
            return teamMode;
        }

        public void setTeamMode(int teamMode) {
            this.teamMode = teamMode;
        }

        public String getTotalGoodAmount() {
            return totalGoodAmount;
        }

        public void setTotalGoodAmount(String totalGoodAmount) {
            this.totalGoodAmount = totalGoodAmount;
        }

        public int getTranCountDown() {
            return tranCountDown;
        }

        public void setTranCountDown(int tranCountDown) {
            this.tranCountDown = tranCountDown;
        }

        public String getTranEndedAt() {
            return tranEndedAt;
        }

        public void setTranEndedAt(String tranEndedAt) {
            this.tranEndedAt = tranEndedAt;
        }

        public int getTranNum() {
            return tranNum;
        }

        public void setTranNum(int tranNum) {
            this.tranNum = tranNum;
        }
    }
}
