/*
 * Holds one card record as plain mutable fields, each read and written by a matching getter and
 * setter with no checks, conversion or derived values. Text fields stay null and int fields stay 0
 * until set. A 0 in status, rareLevel or the is-prefixed ints can therefore mean either a real
 * zero or a value that never arrived.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

public class ListBeanItem {

    /**
     * The three card-set texts are independent; cardSetNo is a String, so leading zeros or
     * non-digit characters in it are kept exactly as given.
     */
    private String cardName;
    private String cardSet;
    private String cardSetNo;
    /**
     * The plain, Max and Mini picture strings are stored separately; setting one never fills in
     * the others, so a caller picking a size needs its own fallback when that variant is null.
     */
    private String frontBackPic;
    private String frontBackPicMax;
    private String frontBackPicMini;
    private int id;
    /**
     * isAnonymous, isOwner and isRc are ints rather than booleans, so tests must compare against
     * the values the data actually uses instead of assuming a boolean.
     */
    private int isAnonymous;
    private int isOwner;
    private int isRc;
    /**
     * openingStatus and openingStatusName are set independently; changing the code does not update
     * the name, so both must be written together to stay consistent.
     */
    private int openingStatus;
    private String openingStatusName;
    /**
     * orderId is an int while orderNumber is text; they are separate values and nothing here links
     * or checks one against the other.
     */
    private int orderId;
    private String orderNumber;
    private String ownUserName;
    /**
     * The five player name parts are kept apart and never joined here; building a full name, and
     * skipping parts that are null, is left to the caller.
     */
    private String playerChName;
    private String playerChSurname;
    private String playerEnMidName;
    private String playerEnName;
    private String playerEnSurname;
    private String primaryPicUrl;
    private int rareLevel;
    private int secretDealingStatus;
    private int secretType;
    /**
     * seq is held as text, so sorting by it as a string puts "10" before "9"; parse it first when
     * numeric order is needed.
     */
    private String seq;
    private int status;
    private String teamChName;
    private String teamEnName;
    /**
     * teamUpId is an int here, while OrderBean keeps its teamUpId as a String, so comparing the
     * two needs a conversion.
     */
    private int teamUpId;
    /**
     * updatedAt is raw text with no parsing, so its format is whatever was set.
     */
    private String updatedAt;

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardSet() {
        return cardSet;
    }

    public void setCardSet(String cardSet) {
        this.cardSet = cardSet;
    }

    public String getCardSetNo() {
        return cardSetNo;
    }

    public void setCardSetNo(String cardSetNo) {
        this.cardSetNo = cardSetNo;
    }

    public String getFrontBackPic() {
        return frontBackPic;
    }

    public void setFrontBackPic(String frontBackPic) {
        this.frontBackPic = frontBackPic;
    }

    public String getFrontBackPicMax() {
        return frontBackPicMax;
    }

    public void setFrontBackPicMax(String frontBackPicMax) {
        this.frontBackPicMax = frontBackPicMax;
    }

    public String getFrontBackPicMini() {
        return frontBackPicMini;
    }

    public void setFrontBackPicMini(String frontBackPicMini) {
        this.frontBackPicMini = frontBackPicMini;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public int getIsRc() {
        return isRc;
    }

    public void setIsRc(int isRc) {
        this.isRc = isRc;
    }

    public int getOpeningStatus() {
        return openingStatus;
    }

    public void setOpeningStatus(int openingStatus) {
        this.openingStatus = openingStatus;
    }

    public String getOpeningStatusName() {
        return openingStatusName;
    }

    public void setOpeningStatusName(String openingStatusName) {
        this.openingStatusName = openingStatusName;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOwnUserName() {
        return ownUserName;
    }

    public void setOwnUserName(String ownUserName) {
        this.ownUserName = ownUserName;
    }

    public String getPlayerChName() {
        return playerChName;
    }

    public void setPlayerChName(String playerChName) {
        this.playerChName = playerChName;
    }

    public String getPlayerChSurname() {
        return playerChSurname;
    }

    public void setPlayerChSurname(String playerChSurname) {
        this.playerChSurname = playerChSurname;
    }

    public String getPlayerEnMidName() {
        return playerEnMidName;
    }

    public void setPlayerEnMidName(String playerEnMidName) {
        this.playerEnMidName = playerEnMidName;
    }

    public String getPlayerEnName() {
        return playerEnName;
    }

    public void setPlayerEnName(String playerEnName) {
        this.playerEnName = playerEnName;
    }

    public String getPlayerEnSurname() {
        return playerEnSurname;
    }

    public void setPlayerEnSurname(String playerEnSurname) {
        this.playerEnSurname = playerEnSurname;
    }

    public String getPrimaryPicUrl() {
        return primaryPicUrl;
    }

    public void setPrimaryPicUrl(String primaryPicUrl) {
        this.primaryPicUrl = primaryPicUrl;
    }

    public int getRareLevel() {
        return rareLevel;
    }

    public void setRareLevel(int rareLevel) {
        this.rareLevel = rareLevel;
    }

    public int getSecretDealingStatus() {
        return secretDealingStatus;
    }

    public void setSecretDealingStatus(int secretDealingStatus) {
        this.secretDealingStatus = secretDealingStatus;
    }

    public int getSecretType() {
        return secretType;
    }

    public void setSecretType(int secretType) {
        this.secretType = secretType;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTeamChName() {
        return teamChName;
    }

    public void setTeamChName(String teamChName) {
        this.teamChName = teamChName;
    }

    public String getTeamEnName() {
        return teamEnName;
    }

    public void setTeamEnName(String teamEnName) {
        this.teamEnName = teamEnName;
    }

    public int getTeamUpId() {
        return teamUpId;
    }

    public void setTeamUpId(int teamUpId) {
        this.teamUpId = teamUpId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


}
