/*
 * Holds detail data for one item as a Serializable object: a wrapper with a numeric code, a
 * message and a nested DataBean, whose own nested PromotionInfoVosBean list carries price options.
 * Every method is a getter or setter over a field, with no computed values and no checks, so
 * names, prices, times, image references, limits and contact details come out exactly as set. The
 * outer class and both nested classes implement Serializable, so a whole instance can go through
 * Java object serialization, provided every List it holds is itself a serializable list
 * implementation.
 */
package com.ixvirel.kalazan.mobile.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * changing a field or a non-private method changes it, and copies serialized earlier then fail to
 * read back with InvalidClassException.
 */
public class TeamUpDetailBean implements Serializable {

    /**
     * Primitive int, so an unset code reads as 0.
     */
    private int code;
    private DataBean data;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This nested class must stay Serializable as well, or serializing the outer object throws
     * NotSerializableException when it reaches data.
     */
    public static class DataBean implements Serializable{

        private String id;
        private String roomId;
        private String name;
        private String process;
        /**
         * These quantities are primitive int and read 0 when never set, while the limit and count
         * fields further down are boxed Integer and read null. Comparing totalSoldQuantity with
         * totalQuantity when both read 0 cannot tell two real zeros from two unset values.
         */
        private int totalQuantity;
        private int totalSoldQuantity;
        /**
         * totalGoodAmount and the other price and amount fields are Strings, so arithmetic on them
         * needs parsing, and a null or non-numeric value fails at that point, not here.
         */
        private String totalGoodAmount;
        /**
         * status, teamMode and randomMode are plain ints whose codes are not interpreted anywhere
         * in this class.
         */
        private int status;
        /**
         * teamMode and teamModeName, like randomMode and randomModeName, are set separately; no
         * setter keeps a code and its name in step, so changing one leaves the other stale.
         */
        private int teamMode;
        private String noPay;
        private String description;
        private String subTitle;
        /**
         * Time fields such as reportReleasedAt, onSaleAt, saleEndedAt, soldOutAt and the two
         * countdowns are kept as unparsed Strings, so any date handling happens in callers.
         */
        private String  reportReleasedAt;

        /**
         * Accessors sometimes sit above the field they use; Java resolves fields anywhere in the
         * class, so moving these declarations does not change behavior.
         */
        public String getGoodOriginalUnitPrice() {
            return goodOriginalUnitPrice;
        }

        public void setGoodOriginalUnitPrice(String goodOriginalUnitPrice) {
            this.goodOriginalUnitPrice = goodOriginalUnitPrice;
        }

        private String goodOriginalUnitPrice;
        private String goodNum;
        private String merchantId;
        private String onSaleAt;
        private String saleEndedAt;
        private String soldOutAt;
        private int randomMode;
        /**
         * Cover, rotation and detail images each come in plain, Mini and Max forms. Each form is a
         * separate single String rather than a list; this class neither splits nor checks them,
         * and the forms are not tied to one another.
         */
        private String coverImageUrl;
        private String rotationPics;
        private String detailPics;
        private String randomModeName;
        private String teamModeName;
        private String saleEndedAtCountDown;
        private String countDown;
        private String coverImageUrlMini;
        private String coverImageUrlMax;

        public String getMiniAppOriginalId() {
            return miniAppOriginalId;
        }

        public void setMiniAppOriginalId(String miniAppOriginalId) {
            this.miniAppOriginalId = miniAppOriginalId;
        }

        private String miniAppOriginalId;

        public String getSoldOutAt() {
            return soldOutAt;
        }

        public void setSoldOutAt(String soldOutAt) {
            this.soldOutAt = soldOutAt;
        }

        private String rotationPicsMini;


        private String rotationPicsMax;
        private String detailPicsMax;
        private String detailPicsMini;
        /**
         * teamDone is a String, not a boolean, so a caller must compare its text rather than test
         * it as true or false.
         */
        private String teamDone;
        private String nickName;
        private String contactName;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public void setPhonenumber(String phonenumber) {
            this.phonenumber = phonenumber;
        }

        private String avatar;
        private String phonenumber;

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        /**
         * phonenumber and cellphoneNumber are separate fields with separate accessors; setting one
         * leaves the other unchanged.
         */
        private String cellphoneNumber;


        private String merchantQrcode;
        private String merchantEventTitle;
        private String merchantEventDescription;
        /**
         * The getter returns this same list and the setter stores the caller's reference, so edits
         * through either side show in both places; it is null until set.
         */
        private List<PromotionInfoVosBean> promotionInfoVos;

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

        public String getMerchantQrcode() {
            return merchantQrcode;
        }

        public void setMerchantQrcode(String merchantQrcode) {
            this.merchantQrcode = merchantQrcode;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public boolean isCanOpenUnifiedOrderItems() {
            return canOpenUnifiedOrderItems;
        }

        public void setCanOpenUnifiedOrderItems(boolean canOpenUnifiedOrderItems) {
            this.canOpenUnifiedOrderItems = canOpenUnifiedOrderItems;
        }

        /**
         * Boolean flags such as canOpenUnifiedOrderItems and allowSelectSecrets are primitives and
         * read false when never set, so an absent flag and a false one look the same.
         */
        private boolean canOpenUnifiedOrderItems;

        public boolean isAllowSelectSecrets() {
            return allowSelectSecrets;
        }

        public void setAllowSelectSecrets(boolean allowSelectSecrets) {
            this.allowSelectSecrets = allowSelectSecrets;
        }

        private boolean allowSelectSecrets;

        public String getReportReleasedAt() {
            return reportReleasedAt;
        }

        public void setReportReleasedAt(String reportReleasedAt) {
            this.reportReleasedAt = reportReleasedAt;
        }

        public Integer getMaxAllowedQuantity() {
            return maxAllowedQuantity;
        }

        public void setMaxAllowedQuantity(Integer maxAllowedQuantity) {
            this.maxAllowedQuantity = maxAllowedQuantity;
        }

        public Integer getPurchaseLimitPerUser() {
            return purchaseLimitPerUser;
        }

        public void setPurchaseLimitPerUser(Integer purchaseLimitPerUser) {
            this.purchaseLimitPerUser = purchaseLimitPerUser;
        }

        /**
         * Boxed Integer, so it may be null, and unboxing it, as in int max =
         * getMaxAllowedQuantity(), then throws NullPointerException; purchaseLimitPerUser and
         * purchasedSecretsCount below behave the same.
         */
        private  Integer maxAllowedQuantity;

        public String getCashPaidAmount() {
            return cashPaidAmount;
        }

        public void setCashPaidAmount(String cashPaidAmount) {
            this.cashPaidAmount = cashPaidAmount;
        }

        public String getShareEncrypt() {
            return shareEncrypt;
        }

        public void setShareEncrypt(String shareEncrypt) {
            this.shareEncrypt = shareEncrypt;
        }

        public String getZanCreditAmount() {
            return zanCreditAmount;
        }

        public void setZanCreditAmount(String zanCreditAmount) {
            this.zanCreditAmount = zanCreditAmount;
        }

        public Integer getPurchasedSecretsCount() {
            return purchasedSecretsCount;
        }

        public void setPurchasedSecretsCount(Integer purchasedSecretsCount) {
            this.purchasedSecretsCount = purchasedSecretsCount;
        }

        public List<String> getCashPaymentMethodOptions() {
            return cashPaymentMethodOptions;
        }

        public void setCashPaymentMethodOptions(List<String> cashPaymentMethodOptions) {
            this.cashPaymentMethodOptions = cashPaymentMethodOptions;
        }

        private Integer purchasedSecretsCount;
        private Integer purchaseLimitPerUser;
        private String cashPaidAmount;
        private String shareEncrypt;
        private String zanCreditAmount;
        /**
         * The runtime list stored here must be serializable too, since the List interface itself
         * does not extend Serializable. java.util.ArrayList qualifies, while a list that lacks
         * Serializable makes serialization of the whole object fail.
         */
        private List<String> cashPaymentMethodOptions;

        public String getDetailPicsMini() {
            return detailPicsMini;
        }

        public void setDetailPicsMini(String detailPicsMini) {
            this.detailPicsMini = detailPicsMini;
        }

        public String getDetailPicsMax() {
            return detailPicsMax;
        }

        public void setDetailPicsMax(String detailPicsMax) {
            this.detailPicsMax = detailPicsMax;
        }

        public String getRotationPicsMax() {
            return rotationPicsMax;
        }

        public void setRotationPicsMax(String rotationPicsMax) {
            this.rotationPicsMax = rotationPicsMax;
        }

        public String getRotationPicsMini() {
            return rotationPicsMini;
        }

        public void setRotationPicsMini(String rotationPicsMini) {
            this.rotationPicsMini = rotationPicsMini;
        }

        public String getCoverImageUrlMini() {
            return coverImageUrlMini;
        }

        public void setCoverImageUrlMini(String coverImageUrlMini) {
            this.coverImageUrlMini = coverImageUrlMini;
        }

        public String getCoverImageUrlMax() {
            return coverImageUrlMax;
        }

        public void setCoverImageUrlMax(String coverImageUrlMax) {
            this.coverImageUrlMax = coverImageUrlMax;
        }

        public String getProcess() {
            return process;
        }

        public void setProcess(String process) {
            this.process = process;
        }

        public String getCellphoneNumber() {
            return cellphoneNumber;
        }

        public void setCellphoneNumber(String cellphoneNumber) {
            this.cellphoneNumber = cellphoneNumber;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public String getCountDown() {
            return countDown;
        }

        public void setCountDown(String countDown) {
            this.countDown = countDown;
        }

        public String getDetailPics() {
            return detailPics;
        }

        public void setDetailPics(String detailPics) {
            this.detailPics = detailPics;
        }

        public String getSaleEndedAtCountDown() {
            return saleEndedAtCountDown;
        }

        public void setSaleEndedAtCountDown(String saleEndedAtCountDown) {
            this.saleEndedAtCountDown = saleEndedAtCountDown;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodNum() {
            return goodNum;
        }

        public void setGoodNum(String goodNum) {
            this.goodNum = goodNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTotalSoldQuantity() {
            return totalSoldQuantity;
        }

        public void setTotalSoldQuantity(int totalSoldQuantity) {
            this.totalSoldQuantity = totalSoldQuantity;
        }

        public int getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(int totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public String getNoPay() {
            return noPay;
        }

        public void setNoPay(String noPay) {
            this.noPay = noPay;
        }

        public String getOnSaleAt() {
            return onSaleAt;
        }

        public void setOnSaleAt(String onSaleAt) {
            this.onSaleAt = onSaleAt;
        }

        public String getTeamDone() {
            return teamDone;
        }

        public void setTeamDone(String teamDone) {
            this.teamDone = teamDone;
        }

        public String getRandomModeName() {
            return randomModeName;
        }

        public void setRandomModeName(String randomModeName) {
            this.randomModeName = randomModeName;
        }

        public int getRandomMode() {
            return randomMode;
        }

        public void setRandomMode(int randomMode) {
            this.randomMode = randomMode;
        }

        public int getTeamMode() {
            return teamMode;
        }

        public void setTeamMode(int teamMode) {
            this.teamMode = teamMode;
        }

        public String getTeamModeName() {
            return teamModeName;
        }

        public void setTeamModeName(String teamModeName) {
            this.teamModeName = teamModeName;
        }

        public String getSaleEndedAt() {
            return saleEndedAt;
        }

        public void setSaleEndedAt(String saleEndedAt) {
            this.saleEndedAt = saleEndedAt;
        }

    /**
     * Belongs to DataBean despite its indentation and returns the totalGoodAmount String
     * unchanged.
     */
    public String getTotalGoodAmount() {
        return totalGoodAmount;
    }

    public void setTotalGoodAmount(String totalGoodAmount) {
        this.totalGoodAmount = totalGoodAmount;
    }

    public String getRotationPics() {
            return rotationPics;
        }

        public void setRotationPics(String rotationPics) {
            this.rotationPics = rotationPics;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public List<PromotionInfoVosBean> getPromotionInfoVos() {
            return promotionInfoVos;
        }

        public void setPromotionInfoVos(List<PromotionInfoVosBean> promotionInfoVos) {
            this.promotionInfoVos = promotionInfoVos;
        }

        /**
         * Static nested, Serializable entry for promotionInfoVos; each entry holds a price, a num
         * value and a select flag.
         */
        public static class PromotionInfoVosBean implements Serializable{

            /**
             * price and num are Strings, so a product such as price times num needs both parsed
             * first; for example "9.90" and "3" give 29.70 only after converting each.
             */
            private String price;
            private String num;

            /**
             * select starts false and is set per entry. Nothing in this class clears other entries
             * when one is selected, so keeping a single choice across the list is up to the
             * caller.
             */
            private boolean select;

            public boolean isSelect() {
                return select;
            }

            /**
             * Changes only this entry, but because promotionInfoVos hands out its list directly,
             * the change is visible to anyone else holding the same DataBean.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
