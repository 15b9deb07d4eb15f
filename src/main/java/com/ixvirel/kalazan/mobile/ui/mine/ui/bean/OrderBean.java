/*
 * Holds one order as mutable fields read and written through getters and setters, plus a nested
 * SecretItemsBean for its item list and an envelope of code, msg and a DataBean. Many accessors
 * carry names that differ from the field they touch, such as getOrderNo reading serialNumber and
 * getGoodNum reading teamUpCode. These names line up with DataBean's getters, so screens can call
 * the same method names on either shape. Statuses and the payment method are enums here, where
 * DataBean holds ints. Apart from the fixed shipping fee, every getter returns its field as
 * stored.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

import com.ixvirel.kalazan.mobile.ui.home.em.OrderStatus;
import com.ixvirel.kalazan.mobile.ui.home.em.PaymentMethod;
import com.ixvirel.kalazan.mobile.ui.home.em.RandomMode;
import com.ixvirel.kalazan.mobile.ui.home.em.TeamUpStatus;

import java.util.List;

public class OrderBean {

    private String createdAt;
    /**
     * The amount fields are kept as text and never added or compared here, so nothing in this
     * class ties baseTotalAmount, the discounts and totalAmount together.
     */
    private String baseTotalAmount;
    private String totalAmount;
    private String cashPaymentAmount;
    private String totalPaidAmount;
    private String totalDiscountAmount;
    private String usedUserCreditAmount;
    /**
     * Integer, so it is null when unset; unboxing it into an int then throws NullPointerException.
     */
    private Integer secondsBeforeAutoClose;
    private String couponDiscountAmount;
    private String teamUpMerchantEventDescription;
    /**
     * goodName, orderRemark and paidAt are typed Object, so callers must check the runtime type
     * before casting, for example before treating paidAt as a String.
     */
    private Object goodName;
    private Object orderRemark;
    private String countDownText;
    private String shippingAddressStreetAddress;
    private String id;
    private PaymentMethod paymentMethod;
    private String paymentMethodName;
    private Object paidAt;
    /**
     * The three Format fields sit beside the raw contact name, phone number and street address
     * fields; setting one side never updates the other.
     */
    private String cellphoneNumberFormat;
    private String contactNameFormat;
    private String detailAddressFormat;
    private String shippingTrackingNumber;
    private String shippingCourierName;
    private String gameType;
    private String coverPicMini;
    private String coverPicMax;
    private String shippingAddressPhoneNumber;
    private String shippingAddressContactName;
    private String shippingAddressRegion;
    private String teamUpName;
    private String teamUpMerchantEventTitle;
    private String teamUpCode;
    private String teamUpReportReleasedAt;
    private String serialNumber;
    private String teamUpImageKey;
    private String secretsCount;
    private String paymentTransactionNumber;
    private Integer winningSecretsCount;
    private String merchantName;
    /**
     * randomMode, teamUpStatus and status use enums from the home em package, while DataBean
     * carries the same three values as ints.
     */
    private RandomMode randomMode;
    private TeamUpStatus teamUpStatus;
    /**
     * The only collection field; getSecretItems returns this same list object without copying it,
     * so changes made through it show up in this order.
     */
    private List<SecretItemsBean> secretList;
    private OrderStatus status;
    private String statusName;
    private String teamUpProgressText;
    private String merchantQRCodeImageKey;
    private String merchantAvatar;
    private String merchantId;
    private String teamUpId;
    private String roomId;

    public String getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public void setCouponDiscountAmount(String couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    public Integer getSecondsBeforeAutoClose() {
        return secondsBeforeAutoClose;
    }

    public void setSecondsBeforeAutoClose(Integer secondsBeforeAutoClose) {
        this.secondsBeforeAutoClose = secondsBeforeAutoClose;
    }

    public String getTeamUpMerchantEventDescription() {
        return teamUpMerchantEventDescription;
    }

    public void setTeamUpMerchantEventDescription(String teamUpMerchantEventDescription) {
        this.teamUpMerchantEventDescription = teamUpMerchantEventDescription;
    }

    /**
     * Backed by teamUpMerchantEventTitle; there is no field named merchantEventTitle.
     */
    public String getMerchantEventTitle() {
        return teamUpMerchantEventTitle;
    }

    public void setMerchantEventTitle(String teamUpMerchantEventTitle) {
        this.teamUpMerchantEventTitle = teamUpMerchantEventTitle;
    }

    /**
     * Returns merchantQRCodeImageKey, an image key, under the name getMerchantQrcode that DataBean
     * also uses.
     */
    public String getMerchantQrcode() {
        return merchantQRCodeImageKey;
    }

    public void setMerchantQrcode(String merchantQRCodeImageKey) {
        this.merchantQRCodeImageKey = merchantQRCodeImageKey;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Returns merchantAvatar; there is no separate avatar field.
     */
    public String getAvatar() {
        return merchantAvatar;
    }

    public void setAvatar(String merchantAvatar) {
        this.merchantAvatar = merchantAvatar;
    }

    /**
     * getZanCreditAmount is backed by usedUserCreditAmount and getCashPaidAmount below by
     * cashPaymentAmount, the same method names DataBean exposes.
     */
    public String getZanCreditAmount() {
        return usedUserCreditAmount;
    }

    public void setZanCreditAmount(String usedUserCreditAmount) {
        this.usedUserCreditAmount = usedUserCreditAmount;
    }

    public String getCashPaidAmount() {
        return cashPaymentAmount;
    }

    public void setCashPaidAmount(String cashPaymentAmount) {
        this.cashPaymentAmount = cashPaymentAmount;
    }

    public String getCoverPicMini() {
        return coverPicMini;
    }

    public void setCoverPicMini(String coverPicMini) {
        this.coverPicMini = coverPicMini;
    }

    public String getCoverPicMax() {
        return coverPicMax;
    }

    public void setCoverPicMax(String coverPicMax) {
        this.coverPicMax = coverPicMax;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public TeamUpStatus getTeamUpStatus() {
        return teamUpStatus;
    }

    public void setTeamUpStatus(TeamUpStatus teamUpStatus) {
        this.teamUpStatus = teamUpStatus;
    }

    /**
     * getPaidAt and getPayAt further down read and write the same paidAt field, so a value set
     * through either is seen by both.
     */
    public Object getPaidAt() {
        return paidAt;
    }

    public void setPaidAt(Object paidAt) {
        this.paidAt = paidAt;
    }

    public String getTeamUpReportReleasedAt() {
        return teamUpReportReleasedAt;
    }

    public void setTeamUpReportReleasedAt(String teamUpReportReleasedAt) {
        this.teamUpReportReleasedAt = teamUpReportReleasedAt;
    }

    public RandomMode getRandomMode() {
        return randomMode;
    }

    public void setRandomMode(RandomMode randomMode) {
        this.randomMode = randomMode;
    }

    /**
     * The shipping address accessors map as follows: getDistrictAddress to shippingAddressRegion,
     * getContactName to shippingAddressContactName and getCellphoneNumber to
     * shippingAddressPhoneNumber.
     */
    public String getDistrictAddress() {
        return shippingAddressRegion;
    }

    public void setDistrictAddress(String shippingAddressRegion) {
        this.shippingAddressRegion = shippingAddressRegion;
    }

    public String getContactName() {
        return shippingAddressContactName;
    }

    public void setContactName(String shippingAddressContactName) {
        this.shippingAddressContactName = shippingAddressContactName;
    }

    public String getCellphoneNumber() {
        return shippingAddressPhoneNumber;
    }

    public void setCellphoneNumber(String shippingAddressPhoneNumber) {
        this.shippingAddressPhoneNumber = shippingAddressPhoneNumber;
    }

    /**
     * Returns countDownText as stored; it is not recalculated from secondsBeforeAutoClose.
     */
    public String getCountDown() {
        return countDownText;
    }

    public void setCountDown(String countDownText) {
        this.countDownText = countDownText;
    }

    /**
     * getTeamMode returns gameType as a String, whereas DataBean.getTeamMode returns an int.
     */
    public String getTeamMode() {
        return gameType;
    }

    public void setTeamMode(String gameType) {
        this.gameType = gameType;
    }

    /**
     * Getter and setter names differ here: the value written with setLogisticsCom is read back
     * with getShippingCourierName, and setLogisticsNo below pairs with getShippingTrackingNumber.
     */
    public String getShippingCourierName() {
        return shippingCourierName;
    }

    public void setLogisticsCom(String shippingCourierName) {
        this.shippingCourierName = shippingCourierName;
    }

    public String getShippingTrackingNumber() {
        return shippingTrackingNumber;
    }

    public void setLogisticsNo(String shippingTrackingNumber) {
        this.shippingTrackingNumber = shippingTrackingNumber;
    }

    /**
     * Returns winningSecretsCount, which may be null, so assigning the result to an int throws
     * when it is unset.
     */
    public Integer getOpeningStatus() {
        return winningSecretsCount;
    }

    public void setOpeningStatus(Integer winningSecretsCount) {
        this.winningSecretsCount = winningSecretsCount;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * getOrderNo returns serialNumber, and getTradeNo further down returns
     * paymentTransactionNumber; the two numbers are stored in distinct fields.
     */
    public String getOrderNo() {
        return serialNumber;
    }

    public void setOrderNo(String serialNumber) {
        this.serialNumber = serialNumber;
    }


    public OrderStatus getStatus() {
        return status;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getContactNameFormat() {
        return contactNameFormat;
    }

    public void setContactNameFormat(String contactNameFormat) {
        this.contactNameFormat = contactNameFormat;
    }

    public String getCellphoneNumberFormat() {
        return cellphoneNumberFormat;
    }

    public void setCellphoneNumberFormat(String cellphoneNumberFormat) {
        this.cellphoneNumberFormat = cellphoneNumberFormat;
    }

    /**
     * getDetailAddress returns the raw shippingAddressStreetAddress, while getDetailAddressFormat
     * returns the separately stored formatted text.
     */
    public String getDetailAddress() {
        return shippingAddressStreetAddress;
    }

    public void setDetailAddress(String shippingAddressStreetAddress) {
        this.shippingAddressStreetAddress = shippingAddressStreetAddress;
    }

    public String getDetailAddressFormat() {
        return detailAddressFormat;
    }

    public void setDetailAddressFormat(String detailAddressFormat) {
        this.detailAddressFormat = detailAddressFormat;
    }

    public String getTeamUpId() {
        return teamUpId;
    }

    public void setTeamUpId(String teamUpId) {
        this.teamUpId = teamUpId;
    }

    /**
     * getTeamName returns teamUpName and getGoodNum below returns teamUpCode.
     */
    public String getTeamName() {
        return teamUpName;
    }

    public void setTeamName(String teamUpName) {
        this.teamUpName = teamUpName;
    }

    public Object getGoodName() {
        return goodName;
    }

    public void setGoodName(Object goodName) {
        this.goodName = goodName;
    }

    public String getGoodNum() {
        return teamUpCode;
    }

    public void setGoodNum(String teamUpCode) {
        this.teamUpCode = teamUpCode;
    }

    public String getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public void setTotalPaidAmount(String totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public String getTradeNo() {
        return paymentTransactionNumber;
    }

    public void setTradeNo(String paymentTransactionNumber) {
        this.paymentTransactionNumber = paymentTransactionNumber;
    }

    public Object getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(Object orderRemark) {
        this.orderRemark = orderRemark;
    }

    /**
     * getQuantity returns secretsCount as a String, so counting needs a parse, and a null or
     * non-numeric value makes Integer.parseInt throw.
     */
    public String getQuantity() {
        return secretsCount;
    }

    public void setQuantity(String secretsCount) {
        this.secretsCount = secretsCount;
    }

    /**
     * Backed by paymentMethod, the enum; the next pair is backed by paymentMethodName, its display
     * text, and the two are set separately.
     */
    public PaymentMethod getPaymentMethodType() {
        return paymentMethod;
    }

    public void setPaymentMethodType(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentMethodTypeName() {
        return paymentMethodName;
    }

    public void setPaymentMethodTypeName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public Object getPayAt() {
        return paidAt;
    }

    public void setPayAt(Object paidAt) {
        this.paidAt = paidAt;
    }

    public String getBaseTotalAmount() {
        return baseTotalAmount;
    }

    public void setBaseTotalAmount(String baseTotalAmount) {
        this.baseTotalAmount = baseTotalAmount;
    }

    public String getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public void setTotalDiscountAmount(String totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }


    public Object getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Always returns the literal "0.00", ignoring every field, and has no setter, so no order
     * value can change it.
     */
    public String getShippingFee() {
        return "0.00";
    }

    /**
     * Returns teamUpProgressText. getCoverPic below returns teamUpImageKey, which is stored apart
     * from coverPicMini and coverPicMax.
     */
    public String getProcess() {
        return teamUpProgressText;
    }

    public void setProcess(String teamUpProgressText) {
        this.teamUpProgressText = teamUpProgressText;
    }


    public String getCoverPic() {
        return teamUpImageKey;
    }

    public void setCoverPic(String teamUpImageKey) {
        this.teamUpImageKey = teamUpImageKey;
    }

    public List<SecretItemsBean> getSecretItems() {
        return secretList;
    }

    public void setSecretItems(List<SecretItemsBean> secretList) {
        this.secretList = secretList;
    }

    /**
     * 秘藏信息。有可能还没起盒中奖
     */
    public static class SecretItemsBean {
        private String id;
        private String name;
        /**
         * These Boolean wrappers may be null; Boolean.TRUE.equals(getWinning()) tests one without
         * an unboxing NullPointerException. Because the getters are named getSold and getWinning,
         * JavaBean introspection sees the properties as sold and winning.
         */
        private Boolean isSold;
        private Boolean isWinning;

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

        public Boolean getSold() {
            return isSold;
        }

        public void setSold(Boolean sold) {
            isSold = sold;
        }

        public Boolean getWinning() {
            return isWinning;
        }

        public void setWinning(Boolean winning) {
            isWinning = winning;
        }
    }

    /** The old order screens read this class as an envelope {code, msg, data:DataBean}. */
    private int code;
    /**
     * Nothing in this class assigns code, msg or data, so an instance built with new reports code
     * 0 and null msg and data.
     */
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    /**
     * Returns the nested DataBean, a separate object from the outer order fields; values are never
     * copied between the two.
     */
    public DataBean getData() { return data; }

    /** Order detail of the old API: statuses are ints (status 200..900, teamUpStatus 1000..13000). */
    public static class DataBean {
        /**
         * Holds the values under the names of the outer accessors, but payAt is a String here
         * where the outer class types it Object, and goodTotalPrice, discount and teamId have no
         * field of that name in the outer class.
         */
        private String merchantQrcode, teamId, teamName, coverPic, roomId, avatar, merchantName, totalPaidAmount,
                quantity, goodNum, statusName, districtAddress, detailAddress, contactName, cellphoneNumber, process,
                logisticsCom, logisticsNo, orderNo, createdAt, paymentMethodTypeName, payAt, goodTotalPrice, discount,
                zanCreditAmount, cashPaidAmount, countDown;
        /**
         * For status and teamUpStatus, 0, the int default when unset, lies below the ranges given
         * above, so it cannot be confused with a listed value.
         */
        private int randomMode, status, teamMode, openingStatus, teamUpStatus, paymentMethodType;
        /**
         * Reuses the outer SecretItemsBean type, so items from either shape are handled by the
         * same class.
         */
        private List<SecretItemsBean> secretItems;

        public String getMerchantQrcode() { return merchantQrcode; }
        public String getTeamId() { return teamId; }
        public String getTeamName() { return teamName; }
        public String getCoverPic() { return coverPic; }
        public String getRoomId() { return roomId; }
        public String getAvatar() { return avatar; }
        public String getMerchantName() { return merchantName; }
        public String getTotalPaidAmount() { return totalPaidAmount; }
        public String getQuantity() { return quantity; }
        public String getGoodNum() { return goodNum; }
        public String getStatusName() { return statusName; }
        public String getDistrictAddress() { return districtAddress; }
        public String getDetailAddress() { return detailAddress; }
        public String getContactName() { return contactName; }
        public String getCellphoneNumber() { return cellphoneNumber; }
        public String getProcess() { return process; }
        public String getLogisticsCom() { return logisticsCom; }
        public String getLogisticsNo() { return logisticsNo; }
        public String getOrderNo() { return orderNo; }
        public String getCreatedAt() { return createdAt; }
        public String getPaymentMethodTypeName() { return paymentMethodTypeName; }
        public String getPayAt() { return payAt; }
        public String getGoodTotalPrice() { return goodTotalPrice; }
        public String getDiscount() { return discount; }
        public String getZanCreditAmount() { return zanCreditAmount; }
        public String getCashPaidAmount() { return cashPaidAmount; }
        public String getCountDown() { return countDown; }
        public int getRandomMode() { return randomMode; }
        public int getStatus() { return status; }
        public int getTeamMode() { return teamMode; }
        public int getOpeningStatus() { return openingStatus; }
        public int getTeamUpStatus() { return teamUpStatus; }
        public int getPaymentMethodType() { return paymentMethodType; }
        public List<SecretItemsBean> getSecretItems() { return secretItems; }
    }
}
