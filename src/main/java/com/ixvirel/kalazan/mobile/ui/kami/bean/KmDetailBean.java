/*
 * Holds one detail response as a tree of mutable beans: a top-level holder with an int code, a
 * String msg and a DataBean payload, which in turn carries one TeamUpBean, one OrderSecretBean,
 * scalar flags and counts, and four lists of nested beans. Every accessor in every class only
 * reads or writes its own field, so the classes carry no logic, no validation and no derived
 * values, and whatever fills them decides all content. Fields keep Java defaults (0, false, null)
 * until set. Lists and nested beans are stored and returned by reference, so a change made through
 * one holder shows in every other holder of the same object. The nested types are static and need
 * no particular call order.
 */
package com.ixvirel.kalazan.mobile.ui.kami.bean;

import java.util.List;

/**
 * Top-level holder of three independent fields; setting one never touches the others, so a
 * matching code, msg and data trio depends entirely on the caller that fills it.
 */
public class KmDetailBean {

    /**
     * Holds whatever integer is set and reads 0 until then; the class does not tie it to data or
     * msg, so any combination of code and payload is accepted.
     */
    private int code;
    /**
     * Single payload object, null until set, so a chained read such as getData().getTeamUp()
     * throws NullPointerException on an unfilled holder unless the caller checks for null first.
     */
    private DataBean data;
    /**
     * Text kept beside code with no formatting or null handling here; an unset msg reads as null,
     * not as an empty string.
     */
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Payload grouping two single nested beans, scalar flags and counts, and four lists; being
     * static, it can be built as new KmDetailBean.DataBean() without any KmDetailBean instance.
     */
    public static class DataBean {

        /**
         * One nested bean reached only through this field; it is null until set, and nothing here
         * copies it, so edits made through getTeamUp() change this payload's own TeamUpBean.
         */
        private TeamUpBean teamUp;
        /**
         * Separate nested bean with its own ids; nothing here checks that its teamUpId equals
         * teamUp.id, so the two beans can describe different records if filled that way.
         */
        private OrderSecretBean orderSecret;
        /**
         * Plain count reading 0 when unset, so 0 cannot be told apart from "never set"; nothing
         * clamps negative values.
         */
        private int seriesTeamNum;
        /**
         * Returned exactly as stored; nothing in this class encodes, decodes or checks the string.
         */
        private String shareEncrypt;
        /**
         * Integer held without any mapping to named cases here; any value, including 0 from an
         * unset field, passes through unchanged.
         */
        private int userType;
        /**
         * Boolean fields whose names begin with "is" get accessors named isIs… and setIs…; under
         * standard JavaBeans introspection both isIsBuyoutPrice and setIsBuyoutPrice map to the
         * property isBuyoutPrice, matching the field name, so renaming only one accessor splits
         * the pair into two different properties.
         */
        private boolean isBuyoutPrice;
        private boolean isNewOfferPrice;
        private boolean isMeNewOfferPrice;
        /**
         * Flag stored apart from teamUp.tranEndedAt and teamUp.tranCountDown; none is derived from
         * another, so a true flag with a positive countdown is held as is.
         */
        private boolean isTranEnd;
        /**
         * Counts start at 0 and are kept exactly as set; no rule here keeps remainingBuyBackNum at
         * or below any total, and no arithmetic is done on them.
         */
        private int remainingBuyBackNum;
        private int tranCompletedNum;
        /**
         * Its accessor is isHasBuyback, which introspection maps to the property hasBuyback, the
         * same name as this field and its setter.
         */
        private boolean hasBuyback;
        /**
         * Stored string only; nothing here compares it against known values, so an unexpected or
         * null identifier passes through.
         */
        private String categoryIdentifier;
        /**
         * The field name is spelled compaignNameList, and the accessor names repeat that spelling;
         * renaming the field alone would leave getCompaignNameList and setCompaignNameList
         * pointing at a field with another name.
         */
        private List<String> compaignNameList;
        /**
         * Each of the four lists may be null, empty or filled; getters hand back the stored list
         * itself, so callers that iterate must handle null, and adding to a returned list changes
         * this bean's content.
         */
        private List<TranOfferCountBean> tranOfferCount;
        /**
         * Element type holds both images and user details per entry; order in the list is whatever
         * order the filling code used, as nothing here sorts.
         */
        private List<TeamSecretListBean> teamSecretList;
        /**
         * TranOfferBillBean and MyTranOfferBillBean declare the same fields but are distinct
         * types; since Java generics are invariant, a List<TranOfferBillBean> cannot be passed to
         * setMyTranOfferBill, and moving entries between the lists needs a field-by-field copy.
         */
        private List<TranOfferBillBean> tranOfferBill;
        /**
         * Kept separate from tranOfferBill; nothing here checks whether an entry also appears in
         * the other list, so duplicates across the two lists are allowed.
         */
        private List<MyTranOfferBillBean> myTranOfferBill;


        public List<TeamSecretListBean> getTeamSecretList() {
            return teamSecretList;
        }

        /**
         * Stores the given reference without copying, so later changes the caller makes to that
         * list appear here; passing null replaces any earlier list with null.
         */
        public void setTeamSecretList(List<TeamSecretListBean> teamSecretList) {
            this.teamSecretList = teamSecretList;
        }

        public List<TranOfferBillBean> getTranOfferBill() {
            return tranOfferBill;
        }

        public void setTranOfferBill(List<TranOfferBillBean> tranOfferBill) {
            this.tranOfferBill = tranOfferBill;
        }



        public List<MyTranOfferBillBean> getMyTranOfferBill() {
            return myTranOfferBill;
        }

        public void setMyTranOfferBill(List<MyTranOfferBillBean> myTranOfferBill) {
            this.myTranOfferBill = myTranOfferBill;
        }

        public String getCategoryIdentifier() {
            return categoryIdentifier;
        }

        public void setCategoryIdentifier(String categoryIdentifier) {
            this.categoryIdentifier = categoryIdentifier;
        }

        /**
         * Introspection reads the property name hasBuyback from this method, matching
         * setHasBuyback below.
         */
        public boolean isHasBuyback() {
            return hasBuyback;
        }

        public void setHasBuyback(boolean hasBuyback) {
            this.hasBuyback = hasBuyback;
        }

        /**
         * This flag and orderSecret.buyoutPrice are stored separately; setting buyoutPrice to a
         * nonzero value does not make this return true, and the reverse holds too.
         */
        public boolean isIsBuyoutPrice() {
            return isBuyoutPrice;
        }

        public void setIsBuyoutPrice(boolean isBuyoutPrice) {
            this.isBuyoutPrice = isBuyoutPrice;
        }

        public boolean isIsMeNewOfferPrice() {
            return isMeNewOfferPrice;
        }

        public void setIsMeNewOfferPrice(boolean isMeNewOfferPrice) {
            this.isMeNewOfferPrice = isMeNewOfferPrice;
        }

        public boolean isIsNewOfferPrice() {
            return isNewOfferPrice;
        }

        public void setIsNewOfferPrice(boolean isNewOfferPrice) {
            this.isNewOfferPrice = isNewOfferPrice;
        }

        public boolean isIsTranEnd() {
            return isTranEnd;
        }

        public void setIsTranEnd(boolean isTranEnd) {
            this.isTranEnd = isTranEnd;
        }

        public OrderSecretBean getOrderSecret() {
            return orderSecret;
        }

        public void setOrderSecret(OrderSecretBean orderSecret) {
            this.orderSecret = orderSecret;
        }

        /**
         * Not linked to hasBuyback: a count of 3 with hasBuyback false is returned as 3 and false,
         * so callers decide which one to trust.
         */
        public int getRemainingBuyBackNum() {
            return remainingBuyBackNum;
        }

        public void setRemainingBuyBackNum(int remainingBuyBackNum) {
            this.remainingBuyBackNum = remainingBuyBackNum;
        }

        public int getSeriesTeamNum() {
            return seriesTeamNum;
        }

        public void setSeriesTeamNum(int seriesTeamNum) {
            this.seriesTeamNum = seriesTeamNum;
        }

        /**
         * Returns the string as set, null when never set; no trimming or transformation happens on
         * the way out.
         */
        public String getShareEncrypt() {
            return shareEncrypt;
        }

        public void setShareEncrypt(String shareEncrypt) {
            this.shareEncrypt = shareEncrypt;
        }

        public TeamUpBean getTeamUp() {
            return teamUp;
        }

        public void setTeamUp(TeamUpBean teamUp) {
            this.teamUp = teamUp;
        }

        public int getTranCompletedNum() {
            return tranCompletedNum;
        }

        public void setTranCompletedNum(int tranCompletedNum) {
            this.tranCompletedNum = tranCompletedNum;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        /**
         * Returns the stored list itself, so the caller sees the same object the setter received.
         */
        public List<String> getCompaignNameList() {
            return compaignNameList;
        }

        public void setCompaignNameList(List<String> compaignNameList) {
            this.compaignNameList = compaignNameList;
        }

        public List<TranOfferCountBean> getTranOfferCount() {
            return tranOfferCount;
        }

        public void setTranOfferCount(List<TranOfferCountBean> tranOfferCount) {
            this.tranOfferCount = tranOfferCount;
        }


        /**
         * Flat record of ints and strings with no nested beans or lists; its fields are
         * independent, so for example status and statusName can disagree if filled that way.
         */
        public static class TeamUpBean {

            /**
             * int ids default to 0, so an unfilled bean reads id 0 rather than signalling absence.
             */
            private int id;
            private String name;
            /**
             * Three image strings are held side by side; none is derived from another, so setting
             * coverPic leaves coverPicMax and coverPicMini unchanged.
             */
            private String coverPic;
            private String coverPicMax;
            private String coverPicMini;

            /**
             * Number-like values here are held as String, so callers must parse them; a null or
             * empty value passes through unchanged and makes Integer.parseInt or new BigDecimal
             * fail.
             */
            private String goodNum;
            private String goodOriginalUnitPrice;
            /**
             * The int status and the String statusName are set separately; setStatus(2) leaves
             * statusName at its earlier value or null.
             */
            private int status;
            private String statusName;

            private int merchantId;
            /**
             * User details are stored alongside merchantId; nothing here looks them up from that
             * id or checks they belong to it.
             */
            private String nickName;
            private String avatar;
            private String phoneNumber;
            private int specNum;
            private String specName;

            /**
             * No relation is kept between the two offer counts, so offerNewNum may exceed offerNum
             * if set that way.
             */
            private int offerNum;
            private int offerNewNum;
            /**
             * Held as text, unlike the int countdown below; nothing converts between them.
             */
            private String totalTime;
            private int randomMode;
            private int teamMode;

            /**
             * Plain int with no range check; arithmetic on it is left to callers, which must mind
             * int overflow themselves.
             */
            private int tranNum;
            /**
             * The bean does not tick: this holds the value last set and does not change with
             * elapsed time, so a screen counting down must track time on its own.
             */
            private int tranCountDown;
            /**
             * Time values in this class are unparsed strings; format, time zone and null handling
             * are left to whoever reads them.
             */
            private String tranEndedAt;
            private String totalGoodAmount;
            private String saleEndedAt;

            private String soldOutAt;
            /**
             * Bare id with no reference to any series object here; 0 is the unset default.
             */
            private int seriesId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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


            public String getGoodNum() {
                return goodNum;
            }

            public void setGoodNum(String goodNum) {
                this.goodNum = goodNum;
            }

            public String getGoodOriginalUnitPrice() {
                return goodOriginalUnitPrice;
            }

            public void setGoodOriginalUnitPrice(String goodOriginalUnitPrice) {
                this.goodOriginalUnitPrice = goodOriginalUnitPrice;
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

            public int getMerchantId() {
                return merchantId;
            }

            public void setMerchantId(int merchantId) {
                this.merchantId = merchantId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public int getSpecNum() {
                return specNum;
            }

            public void setSpecNum(int specNum) {
                this.specNum = specNum;
            }

            public String getSpecName() {
                return specName;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public int getOfferNum() {
                return offerNum;
            }

            public void setOfferNum(int offerNum) {
                this.offerNum = offerNum;
            }

            public int getOfferNewNum() {
                return offerNewNum;
            }

            public void setOfferNewNum(int offerNewNum) {
                this.offerNewNum = offerNewNum;
            }

            public String getTotalTime() {
                return totalTime;
            }

            public void setTotalTime(String totalTime) {
                this.totalTime = totalTime;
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

            public int getTranNum() {
                return tranNum;
            }

            public void setTranNum(int tranNum) {
                this.tranNum = tranNum;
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

            public String getTotalGoodAmount() {
                return totalGoodAmount;
            }

            public void setTotalGoodAmount(String totalGoodAmount) {
                this.totalGoodAmount = totalGoodAmount;
            }

            public String getSaleEndedAt() {
                return saleEndedAt;
            }

            public void setSaleEndedAt(String saleEndedAt) {
                this.saleEndedAt = saleEndedAt;
            }

            public String getSoldOutAt() {
                return soldOutAt;
            }

            public void setSoldOutAt(String soldOutAt) {
                this.soldOutAt = soldOutAt;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }
        }

        /**
         * Mixes ids of related records (order, buyer, seller, rule, team, offer bill) with display
         * strings; each id is a plain int defaulting to 0, so 0 cannot be told apart from unset.
         */
        public static class OrderSecretBean {


            private int id;
            private int orderId;
            private int buyerUserId;
            private int sellerUserId;
            private int secretRuleId;
            private int secretId;
            private String secretName;
            private int status;
            private String statusName;
            /**
             * Held as String while most other codes here are ints; nothing converts or checks it.
             */
            private String rareLevel;
            private int secretDealingStatus;
            private int offerNewNum;
            private int offerNum;
            private String primaryPicUrl;

            /**
             * Stored number only; it is not synced with DataBean.teamUp.id, and no lookup happens
             * here.
             */
            private int teamUpId;
            /**
             * The int price and its String form are set separately; setHighestPrice(1200) leaves
             * highestPriceFormat at its earlier value or null, so both must be set together to
             * keep display and number in step.
             */
            private int highestPrice;
            private String highestPriceFormat;
            /**
             * Same split as highestPrice: buyoutPrice and buyoutPriceFormat are independent, and
             * neither is checked against the highest price.
             */
            private int buyoutPrice;
            private String buyoutPriceFormat;
            private String playerEnName;

            /**
             * Kept as text, so any ordering by it is string ordering unless the caller parses it:
             * "10" sorts before "9".
             */
            private String seq;
            private String teamUpName;
            /**
             * Holds an id only; nothing here finds the matching entry in tranOfferBill or
             * myTranOfferBill.
             */
            private int offerBillId;
            private String cardSet;

            public String getRareLevel() {
                return rareLevel;
            }

            public void setRareLevel(String rareLevel) {
                this.rareLevel = rareLevel;
            }

            public String getPrimaryPicUrl() {
                return primaryPicUrl;
            }

            public void setPrimaryPicUrl(String primaryPicUrl) {
                this.primaryPicUrl = primaryPicUrl;
            }


            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getBuyerUserId() {
                return buyerUserId;
            }

            public void setBuyerUserId(int buyerUserId) {
                this.buyerUserId = buyerUserId;
            }

            public int getSellerUserId() {
                return sellerUserId;
            }

            public void setSellerUserId(int sellerUserId) {
                this.sellerUserId = sellerUserId;
            }

            public int getSecretRuleId() {
                return secretRuleId;
            }

            public void setSecretRuleId(int secretRuleId) {
                this.secretRuleId = secretRuleId;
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

            public int getSecretDealingStatus() {
                return secretDealingStatus;
            }

            public void setSecretDealingStatus(int secretDealingStatus) {
                this.secretDealingStatus = secretDealingStatus;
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


            public int getTeamUpId() {
                return teamUpId;
            }

            public void setTeamUpId(int teamUpId) {
                this.teamUpId = teamUpId;
            }

            public int getHighestPrice() {
                return highestPrice;
            }

            public void setHighestPrice(int highestPrice) {
                this.highestPrice = highestPrice;
            }

            public String getHighestPriceFormat() {
                return highestPriceFormat;
            }

            public void setHighestPriceFormat(String highestPriceFormat) {
                this.highestPriceFormat = highestPriceFormat;
            }

            public int getBuyoutPrice() {
                return buyoutPrice;
            }

            public void setBuyoutPrice(int buyoutPrice) {
                this.buyoutPrice = buyoutPrice;
            }

            public String getBuyoutPriceFormat() {
                return buyoutPriceFormat;
            }

            public void setBuyoutPriceFormat(String buyoutPriceFormat) {
                this.buyoutPriceFormat = buyoutPriceFormat;
            }

            public String getPlayerEnName() {
                return playerEnName;
            }

            public void setPlayerEnName(String playerEnName) {
                this.playerEnName = playerEnName;
            }

            public String getSeq() {
                return seq;
            }

            public void setSeq(String seq) {
                this.seq = seq;
            }

            public String getTeamUpName() {
                return teamUpName;
            }

            public void setTeamUpName(String teamUpName) {
                this.teamUpName = teamUpName;
            }

            public int getOfferBillId() {
                return offerBillId;
            }

            public void setOfferBillId(int offerBillId) {
                this.offerBillId = offerBillId;
            }

            public String getCardSet() {
                return cardSet;
            }

            public void setCardSet(String cardSet) {
                this.cardSet = cardSet;
            }
        }

        /**
         * Small record of four fields; completedAt and its formatted twin are stored separately,
         * and nothing keeps them in step.
         */
        public static class TranOfferCountBean {

            private int id;
            /**
             * Amount kept as String, so summing several entries needs parsing first; a null entry
             * would make that parse fail.
             */
            private String totalPaidAmount;
            private String completedAt;
            /**
             * Field and accessors use the spelling completedAtFromat; renaming the field alone
             * breaks the match with getCompletedAtFromat and setCompletedAtFromat.
             */
            private String completedAtFromat;

            public String getCompletedAt() {
                return completedAt;
            }

            public void setCompletedAt(String completedAt) {
                this.completedAt = completedAt;
            }

            public String getCompletedAtFromat() {
                return completedAtFromat;
            }

            public void setCompletedAtFromat(String completedAtFromat) {
                this.completedAtFromat = completedAtFromat;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTotalPaidAmount() {
                return totalPaidAmount;
            }

            public void setTotalPaidAmount(String totalPaidAmount) {
                this.totalPaidAmount = totalPaidAmount;
            }
        }

        /**
         * Per-entry record of images, a count and user details; entries are independent, and
         * nothing enforces unique ids across the list.
         */
        public static class TeamSecretListBean {

            private int id;
            private String frontBackPic;
            /**
             * Counter stored as int while howManyTimes below is a String; nothing converts between
             * or compares them.
             */
            private int cardReportNum;
            private String name;
            /**
             * Second image string held apart from frontBackPic; setting one leaves the other as it
             * was.
             */
            private String frontBackPicMini;
            private String nickName;
            private String avatar;
            private String phoneNumber;
            private String updatedAt;
            /**
             * Free-form string returned as stored; callers wanting a number must parse it and
             * handle null or empty.
             */
            private String howManyTimes;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getCardReportNum() {
                return this.cardReportNum;
            }

            public void setCardReportNum(int cardReportNum) {
                this.cardReportNum = cardReportNum;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getFrontBackPic() {
                return frontBackPic;
            }

            public void setFrontBackPic(String frontBackPic) {
                this.frontBackPic = frontBackPic;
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

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public String getUpdatedAt() {
                return this.updatedAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public String getFrontBackPicMini() {
                return this.frontBackPicMini;
            }

            public void setFrontBackPicMini(String frontBackPicMini) {
                this.frontBackPicMini = frontBackPicMini;
            }

            public String getHowManyTimes() {
                return this.howManyTimes;
            }

            public void setHowManyTimes(String howManyTimes) {
                this.howManyTimes = howManyTimes;
            }
        }

        /**
         * Order-like record with buyer and seller details stored side by side; nothing here checks
         * that buyerUserId and sellerUserId differ or that names match ids.
         */
        public static class TranOfferBillBean {

            private int id;
            private String orderNo;
            /**
             * quantity and totalPaidAmount are both Strings with no check that one agrees with the
             * other; parsing and any arithmetic belong to callers.
             */
            private String quantity;
            private String totalPaidAmount;
            /**
             * Plain id, not checked against DataBean.orderSecret.id.
             */
            private int orderSecretId;
            private String offerName;
            /**
             * int status and statusName are independent, as in the other beans; updating one
             * leaves the other untouched.
             */
            private int status;
            private int buyerUserId;
            private int sellerUserId;
            private String paidAt;
            private String sellerUserName;
            private String buyerUserName;
            /**
             * Accessor isIsBuyerOffer and setter setIsBuyerOffer both map to the introspected
             * property isBuyerOffer, matching this field.
             */
            private boolean isBuyerOffer;
            private String statusName;
            private String orderRemark;
            /**
             * Integer with no mapping to named methods here; the unset default is 0.
             */
            private int paymentMethodType;
            private String buyerNickName;
            private String buyerAvatar;
            private String sellerNickName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getTotalPaidAmount() {
                return totalPaidAmount;
            }

            public void setTotalPaidAmount(String totalPaidAmount) {
                this.totalPaidAmount = totalPaidAmount;
            }

            public int getOrderSecretId() {
                return orderSecretId;
            }

            public void setOrderSecretId(int orderSecretId) {
                this.orderSecretId = orderSecretId;
            }

            public String getOfferName() {
                return offerName;
            }

            public void setOfferName(String offerName) {
                this.offerName = offerName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getBuyerUserId() {
                return buyerUserId;
            }

            public void setBuyerUserId(int buyerUserId) {
                this.buyerUserId = buyerUserId;
            }

            public int getSellerUserId() {
                return sellerUserId;
            }

            public void setSellerUserId(int sellerUserId) {
                this.sellerUserId = sellerUserId;
            }

            public String getPaidAt() {
                return paidAt;
            }

            public void setPaidAt(String paidAt) {
                this.paidAt = paidAt;
            }

            public String getSellerUserName() {
                return sellerUserName;
            }

            public void setSellerUserName(String sellerUserName) {
                this.sellerUserName = sellerUserName;
            }

            public String getBuyerUserName() {
                return buyerUserName;
            }

            public void setBuyerUserName(String buyerUserName) {
                this.buyerUserName = buyerUserName;
            }

            public boolean isIsBuyerOffer() {
                return isBuyerOffer;
            }

            public void setIsBuyerOffer(boolean isBuyerOffer) {
                this.isBuyerOffer = isBuyerOffer;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getOrderRemark() {
                return orderRemark;
            }

            public void setOrderRemark(String orderRemark) {
                this.orderRemark = orderRemark;
            }

            public int getPaymentMethodType() {
                return paymentMethodType;
            }

            public void setPaymentMethodType(int paymentMethodType) {
                this.paymentMethodType = paymentMethodType;
            }

            public String getBuyerNickName() {
                return buyerNickName;
            }

            public void setBuyerNickName(String buyerNickName) {
                this.buyerNickName = buyerNickName;
            }

            public String getBuyerAvatar() {
                return buyerAvatar;
            }

            public void setBuyerAvatar(String buyerAvatar) {
                this.buyerAvatar = buyerAvatar;
            }

            public String getSellerNickName() {
                return sellerNickName;
            }

            public void setSellerNickName(String sellerNickName) {
                this.sellerNickName = sellerNickName;
            }
        }

        /**
         * Declares the same nineteen fields, names and types, in the same order as
         * TranOfferBillBean, yet the two classes share no supertype, so code handling both needs
         * two overloads or a copy, and a field added to one class does not appear in the other.
         */
        public static class MyTranOfferBillBean {

            private int id;
            private String orderNo;
            private String quantity;
            private String totalPaidAmount;
            private int orderSecretId;
            private String offerName;
            private int status;
            private int buyerUserId;
            private int sellerUserId;
            private String paidAt;
            private String sellerUserName;
            private String buyerUserName;
            /**
             * Same isIs… accessor pattern as TranOfferBillBean, giving the introspected property
             * isBuyerOffer.
             */
            private boolean isBuyerOffer;
            private String statusName;
            private String orderRemark;
            private int paymentMethodType;
            private String buyerNickName;
            private String buyerAvatar;
            private String sellerNickName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getTotalPaidAmount() {
                return totalPaidAmount;
            }

            public void setTotalPaidAmount(String totalPaidAmount) {
                this.totalPaidAmount = totalPaidAmount;
            }

            public int getOrderSecretId() {
                return orderSecretId;
            }

            public void setOrderSecretId(int orderSecretId) {
                this.orderSecretId = orderSecretId;
            }

            public String getOfferName() {
                return offerName;
            }

            public void setOfferName(String offerName) {
                this.offerName = offerName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getBuyerUserId() {
                return buyerUserId;
            }

            public void setBuyerUserId(int buyerUserId) {
                this.buyerUserId = buyerUserId;
            }

            public int getSellerUserId() {
                return sellerUserId;
            }

            public void setSellerUserId(int sellerUserId) {
                this.sellerUserId = sellerUserId;
            }

            public String getPaidAt() {
                return paidAt;
            }

            public void setPaidAt(String paidAt) {
                this.paidAt = paidAt;
            }

            public String getSellerUserName() {
                return sellerUserName;
            }

            public void setSellerUserName(String sellerUserName) {
                this.sellerUserName = sellerUserName;
            }

            public String getBuyerUserName() {
                return buyerUserName;
            }

            public void setBuyerUserName(String buyerUserName) {
                this.buyerUserName = buyerUserName;
            }

            /**
             * Returns false when never set, as the field keeps Java's boolean default.
             */
            public boolean isIsBuyerOffer() {
                return isBuyerOffer;
            }

            public void setIsBuyerOffer(boolean isBuyerOffer) {
                this.isBuyerOffer = isBuyerOffer;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getOrderRemark() {
                return orderRemark;
            }

            public void setOrderRemark(String orderRemark) {
                this.orderRemark = orderRemark;
            }

            public int getPaymentMethodType() {
                return paymentMethodType;
            }

            public void setPaymentMethodType(int paymentMethodType) {
                this.paymentMethodType = paymentMethodType;
            }

            public String getBuyerNickName() {
                return buyerNickName;
            }

            public void setBuyerNickName(String buyerNickName) {
                this.buyerNickName = buyerNickName;
            }

            public String getBuyerAvatar() {
                return buyerAvatar;
            }

            public void setBuyerAvatar(String buyerAvatar) {
                this.buyerAvatar = buyerAvatar;
            }

            public String getSellerNickName() {
                return sellerNickName;
            }

            public void setSellerNickName(String sellerNickName) {
                this.sellerNickName = sellerNickName;
            }
        }
    }
}
