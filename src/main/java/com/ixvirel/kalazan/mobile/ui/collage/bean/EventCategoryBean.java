/*
 * Mutable carrier for one set of filter choices. It holds display strings (statesItem,
 * progressItem, pricesItem, seriesItem, goodSpecsItem, statusStr, series, goodSpecs) next to int
 * ids and order values. Each of the four constructors fills a different subset and leaves the rest
 * at their defaults, so a reader has to know which constructor built an instance. Every field can
 * also be changed later through its setter.
 */
package com.ixvirel.kalazan.mobile.ui.collage.bean;

public class EventCategoryBean {
    /**
     * The five *Item strings start as "" rather than null, but the five-string constructor and the
     * setters can still store null in them; statusStr, series and goodSpecs start null.
     */
    private String statesItem = ""; //状态
    private String statusStr; //状态
    private String progressItem = ""; //组队进度
    private String pricesItem = ""; //价格排序
    private String seriesItem = ""; //商品系列
    private String goodSpecsItem = ""; //商品规格
    private String series; //商品系列
    private String goodSpecs; //商品规格
    /**
     * Int fields stay 0 when a constructor does not set them; no constructor sets categoryId, so
     * it changes only through setCategoryId.
     */
    private int code;
    private int type;
    private int status;
    private int categoryId;
    private int seriesId;
    private int goodSpecsId;
    private int progressOrder;
    private int priceOrder;

    /**
     * Sets only code and type; every other int stays 0 and the *Item strings stay empty.
     */
    public EventCategoryBean(int code, int type) {
        this.code = code;
        this.type = type;
    }

    /**
     * Fills code, the status with its label, both order values and the id/name pairs for series
     * and specs; type stays 0 and the *Item strings stay empty.
     */
    public EventCategoryBean(int code, int status, String statusStr, int progressOrder, int priceOrder, int seriesId, String series, int goodSpecsId, String goodSpecs) {
        this.code = code;
        this.status = status;
        this.seriesId = seriesId;
        this.goodSpecsId = goodSpecsId;
        this.progressOrder = progressOrder;
        this.priceOrder = priceOrder;
        this.statusStr = statusStr;
        this.series = series;
        this.goodSpecs = goodSpecs;
    }

    /**
     * Sets type and statesItem only; code and every other int stay 0.
     */
    public EventCategoryBean(int type, String statesItem) {
        this.type = type;
        this.statesItem = statesItem;
    }


    /**
     * Sets only the five *Item display strings, leaving every int, including code and type, at 0.
     */
    public EventCategoryBean(String statesItem, String progressItem, String pricesItem, String seriesItem, String goodSpecsItem) {
        this.statesItem = statesItem;
        this.progressItem = progressItem;
        this.pricesItem = pricesItem;
        this.seriesItem = seriesItem;
        this.goodSpecsItem = goodSpecsItem;
    }

    public String getStatesItem() {
        return statesItem;
    }

    public void setStatesItem(String statesItem) {
        this.statesItem = statesItem;
    }

    public String getProgressItem() {
        return progressItem;
    }

    public void setProgressItem(String progressItem) {
        this.progressItem = progressItem;
    }

    public String getPricesItem() {
        return pricesItem;
    }

    public void setPricesItem(String pricesItem) {
        this.pricesItem = pricesItem;
    }

    public String getSeriesItem() {
        return seriesItem;
    }

    public void setSeriesItem(String seriesItem) {
        this.seriesItem = seriesItem;
    }

    public String getGoodSpecsItem() {
        return goodSpecsItem;
    }

    public void setGoodSpecsItem(String goodSpecsItem) {
        this.goodSpecsItem = goodSpecsItem;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getGoodSpecsId() {
        return goodSpecsId;
    }

    public void setGoodSpecsId(int goodSpecsId) {
        this.goodSpecsId = goodSpecsId;
    }

    public int getProgressOrder() {
        return progressOrder;
    }

    public void setProgressOrder(int progressOrder) {
        this.progressOrder = progressOrder;
    }

    public int getPriceOrder() {
        return priceOrder;
    }

    public void setPriceOrder(int priceOrder) {
        this.priceOrder = priceOrder;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getGoodSpecs() {
        return goodSpecs;
    }

    public void setGoodSpecs(String goodSpecs) {
        this.goodSpecs = goodSpecs;
    }
}
